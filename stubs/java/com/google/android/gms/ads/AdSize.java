// Stand-in for Google Mobile Ads' AdSize, not the real SDK; only the sizes the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
  /** A size that follows the width of its container; its height comes from the ad. */
  public static final AdSize FLUID = new AdSize(-3, -4);

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return this == FLUID ? "fluid" : width + "x" + height;
  }
}
