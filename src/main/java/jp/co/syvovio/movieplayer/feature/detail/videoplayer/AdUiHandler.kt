/*
 * Finds the first WebView under a given view and runs a JavaScript snippet in it. The snippet
 * clicks the first element with the class videoAdUiLearnMore. clickLearnMore returns false when no
 * WebView is found or loadUrl throws. A true result only means the script was handed to the
 * WebView, not that any element matched.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import timber.log.Timber

object AdUiHandler {

  private const val CLICK_LEARN_MORE =
      "document.getElementsByClassName('videoAdUiLearnMore')[0].click();"

  fun _clickLearnMore(
      webView: WebView
  ): Boolean {
    Timber.d("[_clickLearnMore]")
    return try {
      // If the page has no matching element, the script fails inside the page, and this still
      // returns true.
      webView.loadUrl("javascript:${CLICK_LEARN_MORE}")
      true
    } catch (e: Exception) {
      Timber.e(e)
      false
    }
  }

  fun clickLearnMore(
      view: View?
  ): Boolean {
    Timber.d("[clickLearnMore]")
    return findWebView(
        view = view
    )?.let { webView ->
      _clickLearnMore(
          webView = webView
      )
    } ?: let {
      false
    }
  }

  // Depth-first search for the first WebView in the view hierarchy
  private fun findWebView(
      view: View?
  ): WebView? {
    Timber.d("[findWebView]")
    if (view == null) {
      return null
    }
    if (view is WebView) {
      return view as? WebView
    }
    if (view is ViewGroup) {
      var child: View? = null
      // Children are checked in index order, and the first non-null result from a subtree ends the
      // loop.
      for (index in 0 until view.childCount) {
        child = findWebView(view.getChildAt(index))
        if (child != null) {
          break
        }
      }
      if (child != null) {
        return child as? WebView
      }
    }
    return null
  }
}
