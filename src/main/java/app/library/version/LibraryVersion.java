/*
 * Immutable pair of a library name and a version string with value equality. The constructor
 * rejects null for both parts, so equals, hashCode and toString can use them without checks.
 */
package app.library.version;

import javax.annotation.Nonnull;

public final class LibraryVersion extends AbstractLibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Nonnull
  @Override
  public String libraryName() {
    return libraryName;
  }

  @Nonnull
  @Override
  public String version() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any AbstractLibraryVersion and compares through its accessors, not its
    // fields.
    if (o instanceof AbstractLibraryVersion) {
      AbstractLibraryVersion that = (AbstractLibraryVersion) o;
      return (this.libraryName.equals(that.libraryName()))
           && (this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds both hashes with the multiplier 1000003 in int arithmetic, wrapping on overflow,
    // giving ((1000003 ^ nameHash) * 1000003) ^ versionHash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

}
