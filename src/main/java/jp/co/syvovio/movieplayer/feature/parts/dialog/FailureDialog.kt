/*
 * An OkDialog whose button label defaults to the platform OK string.
 */
package jp.co.syvovio.movieplayer.feature.parts.dialog

import androidx.annotation.StringRes

abstract class FailureDialog(
    name    : String                                    ,
    @StringRes okResId : Int = android.R.string.ok
): OkDialog(name, okResId) {


}
