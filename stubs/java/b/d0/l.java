/* Stand-in for WorkManager's WorkInfo.State (shrunk name b.d0.l), in the order AppUtils' unused converters rely on. */
package b.d0;

public enum l {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
