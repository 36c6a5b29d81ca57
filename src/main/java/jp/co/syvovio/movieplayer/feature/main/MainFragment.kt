/*
 * Hosts the main screen's toolbar and a bottom navigation that keeps a separate back stack per
 * graph, and routes clicks and destination changes between them. onCreateView attaches the toolbar
 * and the navigation to the binding's views with their per-destination settings and listeners.
 * Each destination change updates the toolbar and invalidates the options menu. Reselecting the
 * current bottom item calls onNavigateSelf on that stack's first fragment. A notification LiveData
 * drives the toolbar badge. onDestroyView detaches both helpers and drops the binding.
 */
package jp.co.syvovio.movieplayer.feature.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import dagger.android.support.DaggerFragment
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentMainBinding
import jp.co.syvovio.movieplayer.feature.common.NotificationViewModel
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbar2
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbarHost
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.widgets.SeparateStackBottomNavigation
import androidx.lifecycle.ViewModelProvider
import timber.log.Timber
import javax.inject.Inject

class MainFragment : DaggerFragment(), CustomToolbarHost {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * The factory is injected before the delegate is first read, so notificationViewModel must not
   * be touched before injection.
   */
  private val notificationViewModel: NotificationViewModel by viewModels { viewModelFactory }

  private var _binding: FragmentMainBinding? = null
  /**
   * Adds a one-shot return path: a programmatic jump to another graph remembers where it came
   * from.
   */
  class MyBottomNavigation : SeparateStackBottomNavigation() {
    private var _lastNavResId: Int? = null
    /**
     * Stores the current graph id from the superclass before switching. For example, calling it
     * with R.id.nav_query from the home graph stores the home graph's id.
     */
    fun navigate(navResId: Int): Boolean {
      _lastNavResId = _currGraphId
      return update(navResId, true)
    }

    /**
     * When the stack of a graph reached through navigate hits its bottom, the stored graph is
     * restored once. The stored id is cleared first, so a second bottom reached on the restored
     * graph returns false and falls through to the default handling.
     */
    override fun onNavStackBottom(navController: NavController): Boolean {
      Timber.d("[onNavStackBottom]")
      _lastNavResId?.let { navResId ->
        _lastNavResId = null
        return update(navResId, true)
      }
      return false
    }
  }
  private val separateStackBottomNavigation = MyBottomNavigation()

  override val customToolbar: CustomToolbar2 = CustomToolbar2()

  /**
   * The entry with graphId 0 is the only one with isShow false. Among the shown entries, only
   * fragment_home turns on the information menu.
   */
  private val toolbarSettings = listOf(
    CustomToolbar2.DestinationSetting(
      graphId = 0,
      isShow = false,
      isVisibleLogImage = false,
      isVisibleBack = false,
      isNavigateUp = false,
      isInformationMenuVisible = false
    ),

    CustomToolbar2.DestinationSetting(
      graphId = R.id.fragment_program_list,
      isShow = true,
      isVisibleLogImage = false,
      isVisibleBack = false,
      isNavigateUp = false,
      isInformationMenuVisible = false
    ),

    CustomToolbar2.DestinationSetting(
      graphId = R.id.fragment_home,
      isShow = true,
      isVisibleLogImage = false,
      isVisibleBack = false,
      isNavigateUp = false,
      isInformationMenuVisible = true
    ),

    CustomToolbar2.DestinationSetting(
      graphId = R.id.fragment_ranking,
      isShow = true,
      isVisibleLogImage = false,
      isVisibleBack = false,
      isNavigateUp = false,
      isInformationMenuVisible = false
    ),

    CustomToolbar2.DestinationSetting(
      graphId = R.id.fragment_catalog_user_history,
      isShow = true,
      isVisibleLogImage = false,
      isVisibleBack = false,
      isNavigateUp = false,
      isInformationMenuVisible = false
    ),

    CustomToolbar2.DestinationSetting(
      graphId = R.id.fragment_other,
      isShow = true,
      isVisibleLogImage = false,
      isVisibleBack = false,
      isNavigateUp = false,
      isInformationMenuVisible = false
    )
  )

  /**
   * Only the entry for destination id 0 enables the bottom navigation.
   */
  private val bottomNavigationSettings = listOf(
    SeparateStackBottomNavigation.DestinationSetting(
      graphId = 0,
      enableBottomNavigation = true
    ),
    SeparateStackBottomNavigation.DestinationSetting(
      graphId = R.id.fragment_playlist,
      enableBottomNavigation = false
    ),
    SeparateStackBottomNavigation.DestinationSetting(
      graphId = R.id.fragment_program,
      enableBottomNavigation = false
    ),
    SeparateStackBottomNavigation.DestinationSetting(
      graphId = R.id.fragment_episode_detail,
      enableBottomNavigation = false
    ),
    SeparateStackBottomNavigation.DestinationSetting(
      graphId = R.id.fragment_enquete_edit,
      enableBottomNavigation = false
    ),
    SeparateStackBottomNavigation.DestinationSetting(
      graphId = R.id.fragment_web_view,
      enableBottomNavigation = false
    )
  )

  /**
   * Runs the toolbar update before the options menu is invalidated, so the menu is rebuilt against
   * the new destination's settings.
   */
  private val destinationChangedListener = object : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
      controller: NavController,
      destination: NavDestination,
      arguments: Bundle?
    ) {
      Timber.d("[onDestinationChanged]")
      customToolbar.onDestinationChanged(controller, destination)
      activity?.invalidateOptionsMenu()
    }
  }

  private val navigationItemSelectedListener = object : SeparateStackBottomNavigation.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(currGraphId: Int?, item: MenuItem) {
      Timber.d("[onNavigationItemSelected]")
      gaBottomNavigation(item)
      handleNavigateSelf(currGraphId = currGraphId, menuItem = item)
    }
  }

  /**
   * Clicks are told apart by view id. Any other id does nothing.
   */
  private val menuItemOnClickListener = object : View.OnClickListener {
    override fun onClick(v: View?) {
      when (v?.id) {
        R.id.search_menu                -> {
          // Goes through navigate rather than a plain selection, so backing out of the bottom of
          // the query stack returns to the graph that was showing.
          separateStackBottomNavigation.navigate(R.id.nav_query)
        }
        R.id.image_notifications_bell   -> {
          // Uses this fragment's own NavController, not a tab's, so the information screen opens
          // outside the bottom-navigation stacks.
          findNavController().navigateSafe(MainFragmentDirections.actionMainToInformation())
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is kept in _binding only from here until onDestroyView.
    val binding = FragmentMainBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    _binding = binding

    // init toolbar
    customToolbar.attach(
      context = requireContext(),
      appBarLayout = binding.layoutToolbar.layoutAppBar,
      toolbar = binding.layoutToolbar.toolbar,
      binding = binding.layoutToolbar.layoutCustomToolbar,
      settings = toolbarSettings,
      onClickListener = menuItemOnClickListener
    )

    // init navigation
    binding.navView.selectedItemId = R.id.nav_home
    // Each entry in navGraphIds gets its own stack. The query graph has no counterpart in the
    // toolbar settings and is reached here through the search button.
    separateStackBottomNavigation.attach(
      view = binding.navView,
      fragment = this,
      navGraphIds = listOf(
        R.navigation.nav_program_list,
        R.navigation.nav_ranking,
        R.navigation.nav_home,
        R.navigation.nav_user_history,
        R.navigation.nav_other,
        R.navigation.nav_query
      ),
      container = binding.navHostFragmentContainer,

      destinationChangedListener = destinationChangedListener,
      destinationSettings = bottomNavigationSettings,
      listener = navigationItemSelectedListener
    )

    // lifecycle binding
    viewLifecycleOwner.lifecycle.addObserver(notificationViewModel)

    // done
    return binding.root
  }

  /**
   * Observing with viewLifecycleOwner ties the subscription to the view, so a recreated view gets
   * a fresh observer instead of a duplicate.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    Timber.d("[onActivityCreated]")

    notificationViewModel.getNewsNotification().observe(viewLifecycleOwner, Observer {
      customToolbar.updateInformationBadge(it)
    })
  }

  /**
   * Removes the notification observer and detaches both helpers before clearing the binding whose
   * views they were attached to.
   */
  override fun onDestroyView() {
    Timber.d("[onDestroyView]")
    viewLifecycleOwner.lifecycle.removeObserver(notificationViewModel)
    customToolbar.detach()
    separateStackBottomNavigation.detach()
    _binding = null
    super.onDestroyView()
  }

  // helpers
  private fun handleNavigateSelf(currGraphId: Int?, menuItem: MenuItem) {
    Timber.d("[handleNavigateSelf]")
    val menuItemGraphId = menuItem.itemId
    // Acts only on reselection, which relies on menu item ids being equal to graph ids. A null
    // current id or a different item returns at once. Reselecting R.id.nav_home while on nav_home
    // goes on to getFragment.
    if (currGraphId == null || currGraphId != menuItemGraphId) {
      return
    }
    getFragment(currGraphId)?.let {
      (it as? BottomNavigationFragment)?.onNavigateSelf()
    }
  }

  /**
   * Returns null when the navigation has no host for the id. A child that is not a
   * BottomNavigationFragment is ignored by the caller.
   */
  private fun getFragment(@IdRes currGraphId: Int): Fragment? {
    Timber.d("[getFragment]")
    val navHostFragment = separateStackBottomNavigation.getNavHostFragment(currGraphId)
    if (navHostFragment == null) {
      Timber.w("NavHostFragment not found: $currGraphId")
      return null
    }
    // Takes the first child of the host's childFragmentManager as the stack's fragment.
    val fragment = navHostFragment.childFragmentManager.fragments[0]
    if (fragment == null) {
      Timber.w("fragment not found: $currGraphId")
      return null
    }
    return fragment
  }

  private fun gaBottomNavigation(item: MenuItem) {
    Timber.d("[gaBottomNavigation]")
    item.itemId
  }
}
