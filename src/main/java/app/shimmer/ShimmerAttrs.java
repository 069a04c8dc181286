package app.shimmer;

/**
 * Each entry's position is its styleable index, so do not reorder the array.
 */
public final class ShimmerAttrs {

  // Attribute resource ids of the shimmer styleable
  public static final int[] shimmerAttributes = {
      2130903840, 2130903841, 2130903842, 2130903843, 2130903844, 2130903845, 2130903846,
      2130903847, 2130903848, 2130903849
  };
}
