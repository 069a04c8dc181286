/*
 * Two abstract accessors without arguments; a subclass supplies the name and the version text.
 */
package app.library.version;

/**
 * A library's name and version; LibraryVersion is the value type that holds them.
 */
public abstract class AbstractLibraryVersion {

    public abstract String libraryName();

    public abstract String version();
}
