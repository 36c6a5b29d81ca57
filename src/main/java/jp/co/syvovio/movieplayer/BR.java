/*
 * Integer ids that data binding uses to name bindable variables and properties; the bindings and
 * the mapper refer to each one by these constants, so each number must match the mapper's lookup.
 */
package jp.co.syvovio.movieplayer;

/** Binding-resource ids, as the data-binding compiler would write them: in the order the mapper's lookup gives. */
public class BR {
  /**
   * 0 is the id data binding reads as every property at once; the rest run 1 to 17 in alphabetical
   * order of name.
   */
  public static final int _all = 0;
  public static final int arrowDrawable = 1;
  public static final int hint = 2;
  public static final int isDarkMode = 3;
  public static final int isFavorite = 4;
  public static final int isTitleLogoVisible = 5;
  public static final int isTitleTextVisible = 6;
  public static final int isVisibleBack = 7;
  public static final int isVisibleLogoImage = 8;
  public static final int noContents = 9;
  public static final int owner = 10;
  public static final int progress = 11;
  public static final int resourceId = 12;
  public static final int selectItemTitle = 13;
  public static final int sharedViewModel = 14;
  public static final int title = 15;
  public static final int viewModel = 16;
  public static final int widthResId = 17;
}
