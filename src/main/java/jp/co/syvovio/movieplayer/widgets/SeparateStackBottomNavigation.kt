/*
 * Gives a BottomNavigationView one NavHostFragment per navigation graph, each in its own
 * sub-container, so every tab keeps its own back stack while the other tabs are detached rather
 * than removed. _attach creates or reuses the hosts and records each graph id with its fragment
 * tag in graphIdToTagMap. It then wires up the tab, lifecycle, back-stack and back-press
 * listeners, and detach removes them again. Tab taps and ON_RESUME both go through update, which
 * attaches the chosen host, detaches the rest and makes that host's controller current. A
 * destination change in any host sets the bar's visibility from the DestinationSetting map and is
 * passed on to the caller's listener, and a back press first navigates up inside the current host
 * before falling through to the activity.
 */
package jp.co.syvovio.movieplayer.widgets

import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.syvovio.movieplayer.R
import timber.log.Timber

/**
 * Bottom navigation that keeps a separate back stack for each tab,
 * each one held by its own NavHostFragment.
 */
open class SeparateStackBottomNavigation {

    /**
     * Called for each tap before update runs, so the graph id it gets is the one shown until then,
     * or null if no tab has been shown yet.
     */
    fun interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(currGraphId: Int?, item: MenuItem)
    }

    /**
     * The map built from these is keyed by graphId but looked up with NavDestination ids, and an
     * entry whose graphId equals DEFAULT is the fallback for destinations without their own entry.
     */
    class DestinationSetting(
        val graphId: Int,
        val enableBottomNavigation: Boolean
    ) {
        companion object {
            @Suppress("unused")
            const val DEFAULT = 0
        }
    }

    /**
     * Set by _attach. detach clears the view, owner, manager, activity and outside listener, but
     * keeps the settings map, item listener, current graph, current controller and
     * graphIdToTagMap.
     */
    protected var _view: BottomNavigationView? = null
    protected var _lifecycleOwner: LifecycleOwner? = null
    protected var _fragmentManager: FragmentManager? = null
    protected var _activity: AppCompatActivity? = null
    protected var _destinationChangedListener: NavController.OnDestinationChangedListener? = null
    protected var _settingsMap: Map<Int, DestinationSetting>? = null
    protected var _navigationItemSelectedListener: OnNavigationItemSelectedListener? = null
    /**
     * Null until an update matches a host; while it is null, update(force) uses the view's
     * selected item instead.
     */
    protected var _currGraphId: Int? = null
    /**
     * Back presses and updateDestination act on this controller.
     */
    protected var _currNavController: NavController? = null
    /**
     * Keyed by each host's inflated graph id, so a menu item id must equal one of these keys for
     * its tap to switch tabs.
     */
    protected val graphIdToTagMap = SparseArray<String>()
    /**
     * False while _attach adds listeners, so destination events fired during setup still set the
     * bar but are not forwarded to the caller.
     */
    protected var enableCallback = false

    /**
     * These four resources go to setCustomAnimations on every tab-switch transaction built by
     * update.
     */
    var enterAnim = R.anim.fade_in
    var exitAnim = R.anim.fade_out
    var popEnterAnim = R.anim.fade_in
    var popExitAnim = R.anim.fade_out

    @Suppress("MemberVisibilityCanBePrivate")
    protected open val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        // Each resume re-runs the switch with force, so a switch that update skipped while state
        // was saved is applied, and the bar and outside listener are refreshed.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            update(force = true)
        }
    }

    /**
     * One shared instance is added to every host's controller, so
     * cleanupLocalDestinationChangedListener can remove it by the same reference.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open val localDestinationChangedListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { controller, destination, _ ->
            handleDestinationChange(controller, destination)
        }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open val navigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { onNavigationItemSelected(it) }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed(this)
        }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open val onBackStackChangedListener: FragmentManager.OnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            // Forwards to the hook only while a manager is attached.
            _fragmentManager?.also(::onBackStackStackChanged)
        }

    /**
     * The hosts go into the fragment's child manager and follow the fragment's lifecycle. The cast
     * throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    open fun attach(
        view: BottomNavigationView,
        fragment: Fragment,
        navGraphIds: List<Int>,
        container: FrameLayout,
        destinationChangedListener: NavController.OnDestinationChangedListener?,
        destinationSettings: List<DestinationSetting>?,
        listener: OnNavigationItemSelectedListener?
    ) = _attach(
        view,
        fragment,
        fragment.childFragmentManager,
        fragment.requireActivity() as AppCompatActivity,
        navGraphIds,
        container,
        destinationChangedListener,
        destinationSettings,
        listener
    )

    /**
     * The hosts go into the activity's own fragment manager and follow the activity's lifecycle.
     */
    open fun attach(
        view: BottomNavigationView,
        activity: AppCompatActivity,
        navGraphIds: List<Int>,
        container: FrameLayout,
        destinationChangedListener: NavController.OnDestinationChangedListener?,
        destinationSettings: List<DestinationSetting>?,
        listener: OnNavigationItemSelectedListener?
    ) = _attach(
        view,
        activity,
        activity.supportFragmentManager,
        activity,
        navGraphIds,
        container,
        destinationChangedListener,
        destinationSettings,
        listener
    )

    protected fun _attach(
        view: BottomNavigationView,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        activity: AppCompatActivity,
        navGraphIds: List<Int>,
        container: FrameLayout,
        destinationChangedListener: NavController.OnDestinationChangedListener?,
        destinationSettings: List<DestinationSetting>?,
        listener: OnNavigationItemSelectedListener?
    ) {
        // Cleared first, so a second attach also keeps its setup events away from the caller's
        // listener.
        enableCallback = false

        _view = view
        _lifecycleOwner = lifecycleOwner
        _fragmentManager = fragmentManager
        _activity = activity
        _destinationChangedListener = destinationChangedListener
        // A later setting with the same graphId replaces an earlier one, and a null list leaves
        // the bar's visibility untouched.
        _settingsMap = destinationSettings?.associateBy { it.graphId }
        _navigationItemSelectedListener = listener

        // add navHost and set up their own nav controller with a local DestinationChangedListener
        navGraphIds.indices.forEach { index ->
            val navGraphId = navGraphIds[index]
            // Tags depend on position, so after a recreation the graphs must be passed in the same
            // order for each saved host to be reused for its own graph.
            val navHostFragmentTag = getNavHostFragmentTag(index)
            // An index past the sixth entry of subContainerIdList throws
            // IndexOutOfBoundsException, which caps this at six graphs.
            val navHostFragment = obtainNavHostFragment(
                fragmentManager,
                navHostFragmentTag,
                navGraphId,
                container,
                subContainerIdList[index]
            )

            // Read after the host is committed; this is the graph's own id, which need not equal
            // the navGraphId resource passed in.
            val graphId = navHostFragment.navController.graph.id
            graphIdToTagMap.put(graphId, navHostFragmentTag)

            navHostFragment.navController.addOnDestinationChangedListener(localDestinationChangedListener)
        }

        // set nav item selected listener
        view.setOnNavigationItemSelectedListener(navigationItemSelectedListener)

        // set lifecycle state change listener
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // fragmentManager listener
        fragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)

        // set onBackPressedCallback
        activity.onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // initial update
        enableCallback = true
        // On a fresh instance _currGraphId is null, so the view's selected item picks the tab.
        // After a re-attach, _currGraphId already matches and nothing is committed until the
        // forced update on resume.
        update(false)
    }

    /**
     * Overrides must return a tag that is unique per index and stable across recreation.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun getNavHostFragmentTag(index: Int) = "NavHostFragment#$index"

    protected fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        navHostFragmentTag: String,
        navGraphId: Int,
        container: FrameLayout,
        subContainerId: Int
    ): NavHostFragment {
        // A host that the manager restored, for example after a configuration change, is found by
        // its tag and reused with its saved back stack, and navGraphId is then ignored.
        val navHostFragment =
            fragmentManager.findFragmentByTag(navHostFragmentTag) as? NavHostFragment
        navHostFragment?.also {
            return it
        }
        // commitNow is used so the host and its controller's graph already exist when _attach
        // reads graph.id right after this call.
        return NavHostFragment.create(navGraphId).also { created ->
            fragmentManager.beginTransaction()

                .add(subContainerId, created, navHostFragmentTag)
                .commitNow()
        }
    }

    open fun detach() {
        // Runs while _fragmentManager is still set, because it needs the manager to find the hosts
        // by tag.
        cleanupLocalDestinationChangedListener()

        _view?.setOnNavigationItemSelectedListener(null)
        _view = null

        _lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        _lifecycleOwner = null

        _fragmentManager?.removeOnBackStackChangedListener(onBackStackChangedListener)
        _fragmentManager = null

        _destinationChangedListener = null

        // Removing the callback here is what stops back presses from reaching this object after
        // detach.
        onBackPressedCallback.remove()

        _activity = null
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun cleanupLocalDestinationChangedListener() {
        val fragmentManager = _fragmentManager ?: return
        // Hosts that can no longer be found by tag are skipped.
        for (index in 0 until graphIdToTagMap.size()) {
            graphIdToTagMap.keyAt(index)
            val navHostFragmentTag = graphIdToTagMap.valueAt(index)

            val navHostFragment =
                fragmentManager.findFragmentByTag(navHostFragmentTag) as? NavHostFragment
            navHostFragment?.also {
                it.navController.removeOnDestinationChangedListener(localDestinationChangedListener)
            }
        }
    }

    /**
     * Returns true only when a transaction is committed. This result is also returned to the view
     * for a tap, so false leaves the previously checked item in place.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun update(nextGraphId: Int, force: Boolean): Boolean {
        val fm = _fragmentManager ?: return false
        // Committing after state is saved would throw, so the switch is skipped here and left to
        // the forced update on the next resume.
        if (fm.isStateSaved) {
            return false
        }

        // Tapping the tab that is already shown does nothing unless force is set.
        if (!force && nextGraphId == _currGraphId) {
            return false
        }

        fm.beginTransaction().also { transaction ->

            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)

            // Example: with hosts for graphs A and B and nextGraphId B, A's host is detached and
            // B's host is attached, and B's view and back stack come back as they were.
            for (index in 0 until graphIdToTagMap.size()) {
                val graphId = graphIdToTagMap.keyAt(index)
                val fragmentTag = graphIdToTagMap.valueAt(index)
                // Logs the tag and then throws IllegalStateException if a recorded host has been
                // removed from the manager.
                val navHostFragment =
                    fm.findFragmentByTag(fragmentTag) as? NavHostFragment
                        ?: throw IllegalStateException()
                        .also { Timber.e("navHostFragment not exist: $fragmentTag") }

                when (graphId) {
                    nextGraphId -> {
                        // show selected fragment and hides others.
                        _currGraphId = nextGraphId
                        _currNavController = navHostFragment.navController
                        transaction.attach(navHostFragment)
                    }
                    else -> {
                        transaction.detach(navHostFragment)
                    }
                }
            }

            // commit runs asynchronously, so the fragment change takes effect after this method
            // returns.
            transaction
                .setReorderingAllowed(true)
                .commit()

            // Works from _currNavController, which was set above, so the bar and outside listener
            // update at once without waiting for the transaction to run.
            updateDestination()

            return true
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun update(force: Boolean = false): Boolean {
        val view = _view ?: return false
        val graphId = _currGraphId ?: view.selectedItemId
        return update(graphId, force)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun callOnDestinationChanged(
        navController: NavController,
        destination: NavDestination
    ) {
        Timber.d("[callOnDestinationChanged] $enableCallback $navController $destination")
        // Set to true only at the end of _attach.
        if (!enableCallback) {
            return
        }
        // The arguments bundle is always passed as null.
        _destinationChangedListener?.onDestinationChanged(navController, destination, null)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun handleDestinationChange(
        navController: NavController,
        destination: NavDestination
    ) {
        // The bar is updated before the outside listener runs, so the listener already sees the
        // new visibility.
        updateBottomNavigationView(navController, destination)
        callOnDestinationChanged(navController, destination)
    }

    protected fun updateDestination() {
        _currNavController?.also {
            // Throws if the current controller has no destination yet.
            val destination = requireNotNull(it.currentDestination)
            handleDestinationChange(it, destination)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate", "COMPATIBILITY_WARNING")
    protected open fun updateBottomNavigationView(
        navController: NavController,
        destination: NavDestination
    ) {
        val view = _view ?: return
        val settingsMap = _settingsMap ?: return
        // Example: for a destination id 7 with no entry, a DEFAULT entry that disables the bar
        // hides it. With neither entry, a warning is logged and the visibility stays as it was.
        val setting = settingsMap[destination.id]
            ?: settingsMap[DestinationSetting.DEFAULT]
            ?: return Timber.w("Unknown destination: $destination")

        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        view.visibility = when (setting.enableBottomNavigation) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    @Suppress("MemberVisibilityCanBePrivate", "RedundantNullableReturnType")
    protected open fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The listener is also called for taps that update then ignores, such as tapping the tab
        // already shown.
        _navigationItemSelectedListener?.onNavigationItemSelected(_currGraphId, item)
        return update(item.itemId, false)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun onBackPressed(callback: OnBackPressedCallback) {
        Timber.d("[onBackPressed]")
        _currNavController?.also {
            // navigateUp fails at the host's start destination, and then a subclass may consume
            // the press through onNavStackBottom.
            if (it.navigateUp()) {
                // success navigate up at the internal navigation.
                return
            }
            if (onNavStackBottom(it)) {
                return
            }
        }
        // remove myself from stack and get callback that next to me.
        callback.remove()
        // The callback is removed for good before the press is re-dispatched, so the press goes to
        // the next callback or to the default behaviour instead of coming back here. After this,
        // the current attach no longer handles back presses.
        _activity?.onBackPressed()
    }

    /**
     * Called on every back stack change of the attached manager; the base version does nothing.
     */
    @Suppress("unused")
    protected open fun onBackStackStackChanged(fragmentManager: FragmentManager) {
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    protected open fun onNavStackBottom(navController: NavController): Boolean {
        // The base version lets every press fall through to the activity.
        return false
    }

    /**
     * Expects a graph id as stored in graphIdToTagMap. It returns null with a warning if the
     * manager is gone, the id is unknown or the tagged fragment is missing.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getNavHostFragment(navGraphId: Int): NavHostFragment? {
        val fm = _fragmentManager ?: return Timber.w("fragmentManager is null").let { null }
        val navHostFragmentTag = graphIdToTagMap[navGraphId]
            ?: return Timber.w("navHostFragmentTag not found: $navGraphId").let { null }

        return (fm.findFragmentByTag(navHostFragmentTag) as? NavHostFragment)
            ?: return Timber.w("navHostFragment not found: $navHostFragmentTag").let { null }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun unselectMenu() {
        val view = _view ?: return
        val menu = view.menu

        // Items in an exclusive group cannot all be left unchecked. Exclusive checking on group 0
        // is therefore turned off while every item is unchecked and turned back on afterwards, so
        // later taps again check a single item.
        menu.setGroupCheckable(0, true, false)
        for (index in 0 until menu.size()) {
            menu.getItem(index).isChecked = false
        }
        menu.setGroupCheckable(0, true, true)
    }

    companion object {
        /**
         * One sub-container id per tab index. The layout must contain views with these ids for the
         * hosts to be added, and the list length caps the number of tabs at six.
         */
        private val subContainerIdList = listOf(
            R.id.nav_host_fragment_container_0,
            R.id.nav_host_fragment_container_1,
            R.id.nav_host_fragment_container_2,
            R.id.nav_host_fragment_container_3,
            R.id.nav_host_fragment_container_4,
            R.id.nav_host_fragment_container_5
        )
    }

}
