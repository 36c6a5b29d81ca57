package jp.co.syvovio.movieplayer.lib.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination knows the action, so a second tap that arrives
 * after the first one has already left the screen is ignored instead of throwing.
 */
fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(resId) != null) {
        navigate(resId, args)
    }
}

fun NavController.navigateSafe(other: NavDirections) {
    if (currentDestination?.getAction(other.actionId) != null) {
        navigate(other)
    }
}
