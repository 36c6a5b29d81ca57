/*
 * Drives a shared app-bar toolbar whose look follows the current navigation destination. attach
 * stores the views, the binding and the per-destination settings keyed by graphId, and wires the
 * click listeners. detach unhooks those listeners and clears every reference. Each destination,
 * whether reported through onDestinationChanged or pulled from a fragment by update, is matched to
 * a setting (falling back to the DEFAULT entry) and applied to visibility, the title logo or text,
 * the up icon and the information menu. State lives in nullable fields, so toolbar updates made
 * before attach or after detach do nothing.
 */
package jp.co.syvovio.movieplayer.feature.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.LayoutCustomToolbar2Binding
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.preferences.ThemePreferencesManager

import timber.log.Timber

/**
 * カスタムツールバー
 */
class CustomToolbar2 {
    /**
     * Display rules for one destination, found by matching graphId against NavDestination.id; an
     * entry whose graphId equals DEFAULT covers every destination without its own entry.
     */
    class DestinationSetting(
        val graphId: Int,

        // ツールバーの表示/非表示
        val isShow: Boolean,

        // titleエリアをロゴ表示とするか
        val isVisibleLogImage: Boolean,

        // titleエリアにbackボタンを表示するか
        val isVisibleBack: Boolean,

        // navIconボタンを表示するか
        val isNavigateUp: Boolean,

        // informationメニューの表示/非表示
        val isInformationMenuVisible: Boolean,

        // titleエリアに表示するテキストを返すロジック
        val getTitle: ((context: Context, destination: NavDestination) -> CharSequence?)? = { _, destination -> destination.label },
    ) {
        companion object {
            const val DEFAULT = 0
        }
    }

    /**
     * Set by attach and nulled by detach; every reader goes through null checks, so an unattached
     * instance changes nothing.
     */
    private var _appContext: Context? = null
    private var _appBarLayout: AppBarLayout? = null
    private var _toolbar: Toolbar? = null
    private var _binding: LayoutCustomToolbar2Binding? = null
    private var _settingMap: Map<Int, DestinationSetting>? = null
    private var _onClickListener: View.OnClickListener? = null
    private var _themePreferences: ThemePreferencesManager? = null

    /**
     * Last reported controller and destination; navigationOnClickListener navigates up on this
     * controller.
     */
    private var _currController: NavController? = null
    private var _currDestination: NavDestination? = null
    private var _informationMenu: MenuItem? = null
    private var _informationBadge: View? = null

    fun attach(
        context: Context,
        appBarLayout: AppBarLayout,
        toolbar: Toolbar,
        binding: LayoutCustomToolbar2Binding,
        settings: List<DestinationSetting>,
        onClickListener: View.OnClickListener?
    ) {
        Timber.d("[attach]")
        _appContext = context.applicationContext
        _appBarLayout = appBarLayout
        _toolbar = toolbar
        _binding = binding
        _settingMap = settings.associateBy { it.graphId }
        _onClickListener = onClickListener
        _themePreferences = ThemePreferencesManager(PreferencesHelper(_appContext!!))
        // Dark mode is read once here, so later theme changes show only after attach runs again.
        binding.isDarkMode = _themePreferences!!.isDarkMode()

        loadLogoImage(context, binding, _themePreferences!!.isDarkMode())

        // Both title views share one listener that forwards taps to every registered
        // TitleClickListener.
        binding.titleLogoButton.setOnClickListener(titleClickListener)
        binding.titleTextButton.setOnClickListener(titleClickListener)
        // The bell and search views report straight to the caller's listener, which can tell them
        // apart by the view passed to onClick.
        binding.infoMenu.imageNotificationsBell.setOnClickListener(onClickListener)
        binding.searchMenu.setOnClickListener(onClickListener)

        // Kept so updateInformationBadge can toggle it without the binding.
        _informationBadge = binding.infoMenu.viewInformationBadge

    }

    /**
     * Loads app_logo asynchronously; logoRequestListener hands the result to titleLogoButton
     * instead of letting Glide fill titleLogoImage.
     */
    private fun loadLogoImage(context: Context, binding: LayoutCustomToolbar2Binding, isDarkMode: Boolean) {
        Timber.d("[loadLogoImage]")

        // DrawableにしてIconに設定する
        Glide.with(context).asDrawable()
            .load(R.drawable.app_logo)
            .listener(logoRequestListener)
            .into(binding.titleLogoImage)

    }

    private val logoRequestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            Timber.d("[onLoadFailed]")
            // Returning true marks the failure as handled, so Glide puts no error drawable into
            // the target.
            return true // setErrorはしない
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            Timber.d("[onResourceReady]")
            // Goes through _binding, so a load that finishes after detach is dropped; returning
            // true keeps Glide from also setting the drawable on titleLogoImage.
            _binding?.titleLogoButton?.setIcon(resource)
            return true
        }
    }

    /**
     * Unhooks listeners and drops all references so the views and context are no longer held here;
     * registered TitleClickListeners are left in place.
     */
    fun detach() {
        Timber.d("[detach]")

        _binding?.apply {
            titleLogoButton.setOnClickListener(null)
            titleTextButton.setOnClickListener(null)
            infoMenu.imageNotificationsBell.setOnClickListener(null)
            searchMenu.setOnClickListener(null)
        }

        _toolbar?.setOnMenuItemClickListener(null)

        _informationBadge?.setOnClickListener(null)

        _appContext = null
        _appBarLayout = null
        _toolbar = null
        _binding = null
        _settingMap = null
        _onClickListener = null
        _themePreferences = null

        _currController = null
        _currDestination = null
        _informationMenu = null
        _informationBadge = null

    }

    /**
     * Returns null when not attached.
     */
    fun getVisibility(): Int? {
        return _toolbar?.visibility
    }

    fun setVisibility(visibility: Int): Unit {
        Timber.d("[setVisibility]")
        _toolbar?.visibility = visibility
    }

    private val navigationOnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            Timber.d("[onClick]")
            // Does nothing until onDestinationChanged has stored a controller.
            _currController?.navigateUp()
        }
    }

    /**
     * Stores the controller first so the up button uses it, then applies the matching setting.
     */
    fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        Timber.d("[onDestinationChanged] $controller $destination")
        _currController = controller
        _currDestination = destination
        // ツールバーの表示更新を行う
        _update(controller, destination)
    }

    /**
     * Reads the fragment's NavController and current destination and reapplies them;
     * findNavController throws when the fragment has no NavHost, in which case it logs and leaves
     * the toolbar unchanged.
     */
    fun update(fragment: Fragment) {
        Timber.d("[update]")
        val controller = try {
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

    private fun getSetting(destination: NavDestination): DestinationSetting? {
        val settingMap = _settingMap
        if (settingMap == null) {
            Timber.w("settingMap is null ")
            return null
        }
        // Example: with settings for graphIds 0 and 5, destination 5 uses its own entry and
        // destination 7 falls back to entry 0; without an entry 0 the result is null and no update
        // happens.
        val setting = settingMap[destination.id]
            ?: settingMap[DestinationSetting.DEFAULT]
        if (setting == null) {
            Timber.w("Unknown destination: $destination")
            return null
        }
        return setting
    }

    /**
     * 指定のDestinationに応じたツールバー表示に変更する
     */
    private fun _update(controller: NavController, destination: NavDestination) {
        Timber.d("[_update]")

        // Returns quietly if attach has not run or detach has cleared the fields.
        val context = _appContext ?: return
        val appBarLayout = _appBarLayout ?: return
        val toolbar = _toolbar ?: return
        val binding = _binding ?: return
        val setting = getSetting(destination) ?: return


        // toolbar isShow/isNavigateUp update
        if (setting.isShow) {
            toolbar.visibility = View.VISIBLE
            // The second argument turns off animation, so the bar snaps to its state on each
            // navigation.
            appBarLayout.setExpanded(true, false)
        } else {
            toolbar.visibility = View.GONE
            appBarLayout.setExpanded(false, false)
        }
        binding.isTitleLogoVisible = setting.isVisibleLogImage
        // Text shows only when the logo is off and isVisibleBack is set: logo false and back true
        // shows text, logo true hides it whatever back is.
        binding.isTitleTextVisible = !setting.isVisibleLogImage && setting.isVisibleBack
        // A null getTitle leaves the text null.
        binding.titleTextButton.text = setting.getTitle?.invoke(context, destination)
        if (setting.isNavigateUp) {
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener(navigationOnClickListener)
        } else {
            toolbar.setNavigationIcon(null)
            toolbar.setNavigationOnClickListener(null)
        }

        // Runs on every destination change, so it replaces whatever an earlier
        // updateInformationIcon call set.
        toolbar.menu.findItem(R.id.action_information)?.isVisible = setting.isInformationMenuVisible
    }

    //ツールバーのinformationアイコンの表示・非表示
    fun updateInformationIcon(visible: Boolean) {
        // Looks the item up on each call, so it works even if the menu was inflated after attach.
        _informationMenu = _toolbar?.menu?.findItem(R.id.action_information)
        _informationMenu?.apply {
            this.isVisible = visible
        }
    }

    //ツールバーのinformationバッジの表示・非表示
    fun updateInformationBadge(visible: Boolean) {
        Timber.d("[updateInformationBadge] visible:$visible")
        _informationBadge?.apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    // titleエリアをクリックされたことを伝えたい場合のリスナ実装
    private val titleClickListeners = ArrayList<TitleClickListener>(2 shl 5)
    /**
     * Shared by both title views; listeners run in the order they were added.
     */
    private val titleClickListener = View.OnClickListener {
        titleClickListeners.forEach {
            it.onClicked()
        }
    }

    interface TitleClickListener {
        fun onClicked()
    }

    // addTitleClickListener/removeTitleClickListenerで追加・削除する場合のメソッド
    fun addTitleClickListener(l: TitleClickListener): TitleClickListener {
        // Duplicates are ignored, so a listener added twice still gets one call per tap; l is
        // returned so the caller can keep it for removal.
        if (!titleClickListeners.contains(l)) {
            titleClickListeners.add(l)
        }
        return l
    }

    fun removeTitleClickListener(l: TitleClickListener) {
        if (titleClickListeners.contains(l)) {
            titleClickListeners.remove(l)
        }
    }
}
