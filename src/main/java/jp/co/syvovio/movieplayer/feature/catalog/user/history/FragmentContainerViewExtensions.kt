package jp.co.syvovio.movieplayer.feature.catalog.user.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * The fragment shown in this container, as FragmentContainerView.getFragment() gives it from
 * fragment 1.4 on (the fragment library in the build is 1.3.6): looked up by the container's id in
 * the child fragment manager of the fragment whose view holds the container.
 */
@Suppress("UNCHECKED_CAST")
internal fun <F : Fragment> FragmentContainerView.getFragment(): F =
    FragmentManager.findFragment<Fragment>(this).childFragmentManager.findFragmentById(id) as F
