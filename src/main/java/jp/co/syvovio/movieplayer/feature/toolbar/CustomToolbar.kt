/*
 * Configures an app toolbar for the current Navigation destination. attach stores the views, the
 * settings keyed by graph id and the menu listener, and inflates an information menu item with a
 * badge view. onDestinationChanged, or update with a fragment, then finds the destination's
 * setting, falling back to the DEFAULT entry, and applies logo, back, title, up navigation and
 * menu visibility. The up icon navigates the last controller seen, and clicks on the information
 * action view go to the stored menu listener. detach drops all listeners and references, after
 * which updates return without effect.
 */
package jp.co.syvovio.movieplayer.feature.toolbar

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.LayoutCustomToolbarBinding
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.preferences.ThemePreferencesManager
import timber.log.Timber

class CustomToolbar {

    /**
     * One toolbar configuration. graphId is matched against NavDestination.id, getTitle defaults
     * to the destination's label, and a null getTitle clears the title.
     */
    class DestinationSetting(
        @IdRes val graphId: Int,
        val isVisibleLogImage: Boolean,
        val isVisibleBack: Boolean,
        val isNavigateUp: Boolean,
        val isInformationMenuVisible: Boolean,
        val getTitle: ((Context, NavDestination) -> CharSequence?)? = { _, destination -> destination.label }
    ) {
        companion object {
            /**
             * A graphId of 0 marks the fallback setting for destinations that have no entry of
             * their own.
             */
            const val DEFAULT = 0
        }
    }

    private var _appContext: Context? = null
    private var _binding: LayoutCustomToolbarBinding? = null
    private var _toolbar: Toolbar? = null
    private var _settingMap: Map<Int, DestinationSetting>? = null
    private var _onMenuItemClickListener: Toolbar.OnMenuItemClickListener? = null
    private var _themePreferences: ThemePreferencesManager? = null
    private var _currController: NavController? = null
    private var _currDestination: NavDestination? = null
    private var _informationMenu: MenuItem? = null

    /**
     * おしらせメニューのバッジ表示用View
     */
    private var _informationBadge: View? = null

    fun attach(
        context: Context,
        toolbar: Toolbar,
        binding: LayoutCustomToolbarBinding,
        settings: List<DestinationSetting>,
        onMenuItemClickListener: Toolbar.OnMenuItemClickListener?,
    ) {
        Timber.d("[attach]")

        _appContext = context.applicationContext
        _binding = binding
        _toolbar = toolbar
        // If two settings share a graphId, only the last one in the list is kept.
        _settingMap = settings.associateBy { it.graphId }
        _onMenuItemClickListener = onMenuItemClickListener
        // Dark mode is read only here, so a theme change shows only after the next attach.
        _themePreferences = ThemePreferencesManager(PreferencesHelper(context.applicationContext))

        val isDarkMode = _themePreferences!!.isDarkMode()
        binding.setIsDarkMode(isDarkMode)

        toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
        toolbar.inflateMenu(R.menu.menu_badge_information)
        // requireNotNull throws if the inflated menu lacks the item or its action view lacks the
        // badge.
        val informationMenu = requireNotNull(toolbar.menu.findItem(R.id.action_information))
        _informationMenu = informationMenu
        _informationBadge =
            requireNotNull(informationMenu.actionView?.findViewById<View>(R.id.view_information_badge))
        // The action view takes its own clicks, so they are forwarded through
        // informationMenuClickListener instead of reaching the toolbar's menu listener directly.
        informationMenu.actionView?.setOnClickListener(informationMenuClickListener)
    }

    fun detach() {
        Timber.d("[detach]")
        // Listeners are cleared before the references are dropped, so the views keep no callbacks
        // into this object.
        _toolbar?.setOnMenuItemClickListener(null)
        _toolbar?.setNavigationOnClickListener(null)
        _informationMenu?.actionView?.setOnClickListener(null)
        _informationBadge?.setOnClickListener(null)

        _appContext = null
        _toolbar = null
        _binding = null
        _settingMap = null
        _onMenuItemClickListener = null

        _themePreferences = null
        _currController = null
        _currDestination = null
        _informationMenu = null
        _informationBadge = null
    }

    fun getVisibility(): Int? {
        return _toolbar?.visibility
    }

    fun setVisibility(visibility: Int) {
        Timber.d("[setVisibility]")
        _toolbar?.visibility = visibility
    }

    fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        Timber.d("[onDestinationChanged] $controller $destination")

        // The controller is stored so the up button can navigate it later.
        _currController = controller
        _currDestination = destination
        _update(controller, destination)
    }

    fun update(fragment: Fragment) {
        Timber.d("[update]")
        val controller = try {
            // findNavController throws when the fragment has no NavController, and the update is
            // then skipped with a warning.
            fragment.findNavController()
        } catch (e: Exception) {
            Timber.w(e)
            return
        }

        val destination = controller.currentDestination
        if (destination == null) {
            Timber.w("no currentDestination")
            return
        }
        onDestinationChanged(controller, destination)
    }

    /**
     * 遷移先に合わせた設定を取得する
     */
    private fun getSetting(destination: NavDestination): DestinationSetting? {
        val settingMap = _settingMap
        if (settingMap == null) {
            Timber.w("settingMap is null ")
            return null
        }
        // Example: with settings for ids 0 and X, destination X gets its own entry and any other
        // id gets the id-0 entry. With no 0 entry the result is null, and _update stops.
        return settingMap[destination.id]
            ?: settingMap[DestinationSetting.DEFAULT].also {
                if (it == null) {
                    Timber.w("Unknown destination: $destination")
                }
            }
    }

    private fun _update(controller: NavController, destination: NavDestination) {
        Timber.d("[_update]")

        // Before attach or after detach these references are null, so nothing changes.
        val context = _appContext ?: return
        val toolbar = _toolbar ?: return
        val binding = _binding ?: return

        // 遷移先に合わせた設定を取得し表示設定する
        val setting = getSetting(destination) ?: return
        binding.setIsVisibleLogoImage(setting.isVisibleLogImage)
        binding.setIsVisibleBack(setting.isVisibleBack)
        binding.textTitle.text = setting.getTitle?.invoke(context, destination)
        // Icon and click handler are set or cleared together, so a back arrow from an earlier
        // destination does not remain.
        if (setting.isNavigateUp) {
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener(navigationOnClickListener)
        } else {
            toolbar.navigationIcon = null
            toolbar.setNavigationOnClickListener(null)
        }
        // The item is looked up again on each update, and its visibility follows the current
        // setting.
        toolbar.menu.findItem(R.id.action_information)?.isVisible =
            setting.isInformationMenuVisible
    }

    private val navigationOnClickListener = View.OnClickListener {
        Timber.d("[onClick]")
        // Nothing happens until a destination change has been recorded.
        _currController?.navigateUp()
    }

    private val informationMenuClickListener = View.OnClickListener {
        Timber.d("[onClick]")
        // The stored information item is passed, so the listener gets the same MenuItem as a
        // normal menu click. If either the listener or the item is null, the click is ignored.
        _onMenuItemClickListener?.let { listener ->
            _informationMenu?.let { listener.onMenuItemClick(it) }
        }
    }

}
