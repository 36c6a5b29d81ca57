/*
 * Shows the splash screen and moves on to the next screen whenever the view model posts a
 * destination event. onCreateView inflates the binding and keeps it, and onViewCreated then
 * connects the error dialog handler and observes destinations. The main-screen route first lets
 * the ad block run in the ad layout and navigates only when that finishes. onDestroyView undoes
 * both attachments and drops the binding, while error dialogs and activity results go through the
 * shared error procedure.
 */
package jp.co.syvovio.movieplayer.feature.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentSplashBinding
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.main.AdBlock
import jp.co.syvovio.movieplayer.feature.parts.procedure.DialogErrorProcedure
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.error.TFError
import timber.log.Timber

/**
 * スプラッシュ画面を表示します。
 */
class SplashFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily through the injected factory, so viewModelFactory must already be set when
     * viewModel is first read.
     */
    val viewModel by viewModels<SplashViewModel> { viewModelFactory }

    var _binding: FragmentSplashBinding? = null
    val adBlock = AdBlock()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d("[onCreateView]")
        return FragmentSplashBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // Kept so the destination observer can reach the ad layout and logo; onDestroyView
            // sets it back to null.
            _binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        errorProcedure.attach(this, viewModel)

        // Only a non-null contentIfNotHandled is acted on, and it is destructured into a
        // destination id and an argument.
        viewModel.destination.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.also { (id, args) ->
                when (id) {
                    R.id.action_splash_to_main -> {
                        // If the view is already gone the binding is null, so neither the ad nor
                        // the navigation to main happens.
                        _binding?.also {
                            // Navigation to main waits for the onFinished callback, so the ad
                            // block decides when the splash ends.
                            adBlock.attach(
                                it.adLayout,
                                this,
                                viewModel.getAdConfig(),
                                onFinished = {
                                    findNavController().navigateSafe(
                                        R.id.action_splash_to_main)
                                }
                            )
                            it.logo.visibility = View.GONE
                        }
                    }
                    R.id.action_splash_to_privacy_policy -> {
                        (args as? String)?.also { url ->
                            findNavController()
                                .navigateSafe(
                                    SplashFragmentDirections.actionSplashToPrivacyPolicy(
                                        url,
                                        "privacy",
                                        EventScreenType.Splash.key
                                    )
                                )
                        }
                    }
                    else -> {
                        // Any other id navigates by action id with no arguments.
                        findNavController().navigateSafe(id)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adBlock.detach()
        errorProcedure.detach()
        _binding = null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The error procedure gets the result first; super sees it only when that call returns
        // false.
        if (!errorProcedure.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Property initializers run while the fragment is constructed, so this is set before
     * onViewCreated uses it.
     */
    private val errorProcedure = object : DialogErrorProcedure<SplashFragment, SplashViewModel>() {
        override fun getLiveData(viewModel: SplashViewModel): LiveData<Event<TFError>> {
            return viewModel.error
        }

        override fun onErrorHandled(self: Fragment) {
            // Once the error dialog is handled, the screen is ended through finish.
            finish(self)
        }
    }
}
