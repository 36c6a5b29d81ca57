/*
 * Collects enquete answers (birth, gender, postcode) into EnqueteInputViewModel through data
 * binding and listeners, then navigates wherever the view model's destination event points. The
 * steps run in order: onCreateView builds the binding and hands it the view model, and
 * onViewCreated wires gender selection and a keyboard focus chain from birth to gender to submit.
 * onActivityCreated then attaches the progress indicator and observes navigation. Every onResume
 * logs a screen-view event, so the event fires again on each return to this screen.
 */
package jp.co.syvovio.movieplayer.feature.enquete

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteInputBinding
import jp.co.syvovio.movieplayer.feature.parts.fragment.AbsEditFragment
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.EnqueteData
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import androidx.lifecycle.ViewModelProvider
import timber.log.Timber

class EnqueteInputFragment : AbsEditFragment() {
    /**
     * Lives only from onCreateView to onDestroyView; lambdas that may fire late read it with safe
     * calls.
     */
    private var binding: FragmentEnqueteInputBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    @Inject
    lateinit var faRepo: FaRepository

    /**
     * viewModelFactory must be injected before viewModel is first read, which happens at the
     * latest when the binding is set up in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: EnqueteInputViewModel by viewModels { viewModelFactory }


    /**
     * Runs the action only for GO, NEXT and DONE and reports them as handled. Any other id returns
     * false so the default editor handling still applies; the KeyEvent is ignored.
     */
    private class MyImeActionListener(private val action: () -> Unit) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            Timber.d("[onEditorAction]")

            var handled = false

            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                action()
                handled = true
            }

            return handled
        }
    }

    private val genderCheckedListener = RadioGroup.OnCheckedChangeListener { group, _ ->
        Timber.d("[onButtonChecked]")

        // Example: checking gender_female_button yields FEMALE. Clearing the group gives
        // checkedRadioButtonId -1, which falls to else and sets gender to null.
        viewModel.gender.value = when (group?.checkedRadioButtonId) {
            R.id.gender_male_button -> EnqueteData.Gender.MALE
            R.id.gender_female_button -> EnqueteData.Gender.FEMALE
            R.id.gender_not_known_button -> EnqueteData.Gender.NOT_KNOWN
            R.id.gender_not_applicable_button -> EnqueteData.Gender.NOT_APPLICABLE
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("[onCreateView]")

        binding = FragmentEnqueteInputBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // Exposes the view model to the layout's binding expressions.
            viewModel = this@EnqueteInputFragment.viewModel
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[onViewCreated]")

        // Local non-null copy for wiring; the callbacks below reread this.binding because they can
        // run after it is nulled.
        val binding = requireNotNull(this.binding)

        // A tap does nothing when privacyPolicyLink is null; otherwise it opens the link in the
        // web view with the "privacy" argument.
        binding.inputFrame.textAboutPrivacyPolicy.setOnClickListener {
            viewModel.privacyPolicyLink?.let {
                findNavController().navigateSafe(EnqueteInputFragmentDirections.actionEnqueteInputToWebView(it, "privacy", null))
            }
        }

        // Each button writes its gender on click, and the group's checked-change listener below
        // writes the value mapped from the checked id.
        binding.inputFrame.genderMaleButton.setOnClickListener {
            viewModel.gender.value = EnqueteData.Gender.MALE
        }

        binding.inputFrame.genderFemaleButton.setOnClickListener {
            viewModel.gender.value = EnqueteData.Gender.FEMALE
        }

        binding.inputFrame.genderNotApplicableButton.setOnClickListener {
            viewModel.gender.value = EnqueteData.Gender.NOT_APPLICABLE
        }

        binding.inputFrame.genderNotKnownButton.setOnClickListener {
            viewModel.gender.value = EnqueteData.Gender.NOT_KNOWN
        }

        binding.inputFrame.genderLayout.setOnCheckedChangeListener(genderCheckedListener)

        // Text fields show the soft keyboard on focus, while the gender group, each gender button
        // and the submit button hide it.
        binding.inputFrame.birthEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showSoftKeyboard(v)
            }
        }
        // The IME action on birth hides the keyboard and moves focus to the gender group, whose
        // own focus listener hides the keyboard again.
        binding.inputFrame.birthEdit.setOnEditorActionListener(MyImeActionListener {
            hideSoftKeyboard()
            this.binding?.inputFrame?.genderLayout?.requestFocus()
        })
        binding.inputFrame.genderLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.inputFrame.genderMaleButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.inputFrame.genderFemaleButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.inputFrame.genderNotKnownButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.inputFrame.genderNotApplicableButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.inputFrame.postcodeEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showSoftKeyboard(v)
            }
        }
        // The IME action on postcode moves focus to the submit button, ending the focus chain.
        binding.inputFrame.postcodeEdit.setOnEditorActionListener(MyImeActionListener {
            hideSoftKeyboard()
            this.binding?.inputFrame?.submitButton?.requestFocus()
        })
        binding.inputFrame.submitButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.d("[onActivityCreated]")

        attachProgresses(arrayOf(viewModel.progress))

        // Observed with viewLifecycleOwner so the observer is removed with the view; navigation
        // runs only when contentIfNotHandled is non-null.
        viewModel.destination.observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let {
                findNavController().navigateSafe(it)
            }
        })
    }

    /**
     * Needs a live view: called after onDestroyView, requireNotNull throws
     * IllegalArgumentException.
     */
    override fun getFocusView(): View {
        return requireNotNull(binding).focusLayout
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")

        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the web view logs the screen again.
        sendScreenTracking()
    }

    fun sendScreenTracking() {
        // Logs a fixed screen name through the analytics instance held by faRepository.
        FaScreen(screen_name = "アンケートページ").logEvent(faRepository.fa)
    }
}
