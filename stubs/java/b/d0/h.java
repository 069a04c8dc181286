/* Stand-in for WorkManager's NetworkType (shrunk name b.d0.h), constant names as AppUtils' unused converter spells them. */
package b.d0;

public enum h {
    NOT_REQUIRED,
    связанный,
    UNMETERED,
    NOT_ROAMING,
    METERED
}
