/* Stand-in for WorkManager's BackoffPolicy (shrunk name b.d0.a_2); only AppUtils' unused converters name it. */
package b.d0;

public enum a_2 {
    EXPONENTIAL,
    LINEAR
}
