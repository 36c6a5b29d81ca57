/*
 * Drives the questionnaire edit screen, a view-bound layout whose gender toggle group, birth and
 * postcode fields and submit button are wired to EnqueteEditViewModel. The toggle group and
 * viewModel.gender are kept in step in both directions, with a guard that stops the two listeners
 * from bouncing off each other. IME actions on each text field move focus along the form, and
 * focus changes show or hide the soft keyboard. Navigation follows the view model's destination
 * events, where 0 means go back up and any other value is a navigation action id.
 */
package jp.co.syvovio.movieplayer.feature.enquete

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButtonToggleGroup
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteEditBinding
import jp.co.syvovio.movieplayer.feature.parts.fragment.AbsEditFragment
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.EnqueteData
import timber.log.Timber

class EnqueteEditFragment : AbsEditFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; callbacks that may run
     * outside that window read it with safe calls, while onViewCreated and getFocusView require it
     * to be present.
     */
    private var _binding: FragmentEnqueteEditBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: EnqueteEditViewModel by viewModels { viewModelFactory }

    /**
     * Maps whichever button is checked after any change to a Gender, or to null when nothing is
     * checked, for example after clearChecked; the checked-id and isChecked arguments are ignored
     * because the group's current state is read directly.
     */
    private val genderCheckedListener =
        MaterialButtonToggleGroup.OnButtonCheckedListener { group, _, _ ->
            Timber.d("[onButtonChecked]")
            viewModel.gender.value = when (group.checkedButtonId) {
                R.id.gender_male_button -> EnqueteData.Gender.MALE
                R.id.gender_female_button -> EnqueteData.Gender.FEMALE
                R.id.gender_not_known_button -> EnqueteData.Gender.NOT_KNOWN
                R.id.gender_not_applicable_button -> EnqueteData.Gender.NOT_APPLICABLE
                else -> null
            }
        }

    /**
     * Runs the given action and consumes the event for Next, Go and Done, returning false for any
     * other action so the default handling still applies.
     */
    private class MyImeActionListener(private val action: () -> Unit) :
        TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            Timber.d("[onEditorAction]")
            return when (actionId) {
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_DONE -> {
                    action()
                    true
                }
                else -> false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("[onCreateView]")

        val binding = FragmentEnqueteEditBinding.inflate(inflater, container, false)

        // With the view lifecycle owner set, data-bound LiveData in the layout stops updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        _binding = binding

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        return binding.root
    }

    override fun getFocusView(): View = requireNotNull(_binding).focusLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[onViewCreated]")

        val binding = requireNotNull(_binding)

        binding.editFrame.genderLayout.addOnButtonCheckedListener(genderCheckedListener)

        binding.editFrame.textAboutPrivacyPolicy.setOnClickListener {
            viewModel.privacyPolicyLink?.let {
                // Tapping does nothing while privacyPolicyLink is null.
                findNavController().navigateSafe(
                    EnqueteEditFragmentDirections.actionEnqueteEditToWebView(
                        it,
                        "privacy",
                        null
                    )
                )
            }
        }

        binding.editFrame.birthEdit.apply {
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showSoftKeyboard(v)
                }
            }
            // After the birth field's IME action, the keyboard is hidden and focus moves to the
            // gender group; the safe calls make this a no-op if the view is already gone.
            setOnEditorActionListener(MyImeActionListener {
                hideSoftKeyboard()
                _binding?.editFrame?.genderLayout?.requestFocus()
            })
        }

        // Each non-text control in the form hides the keyboard when it gains focus, so a keyboard
        // opened by a text field does not stay up.
        binding.editFrame.genderLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.editFrame.genderMaleButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.editFrame.genderFemaleButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.editFrame.genderNotKnownButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
        binding.editFrame.genderNotApplicableButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }

        binding.editFrame.postcodeEdit.apply {
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showSoftKeyboard(v)
                }
            }
            // The postcode field is the last text input, so its IME action jumps focus straight to
            // the submit button.
            setOnEditorActionListener(MyImeActionListener {
                hideSoftKeyboard()
                _binding?.editFrame?.submitButton?.requestFocus()
            })
        }

        binding.editFrame.submitButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.d("[onActivityCreated]")

        attachProgresses(arrayOf(viewModel.progress))

        // Mirrors the view model's gender onto the toggle group. Checking a button fires
        // genderCheckedListener, which writes the same gender back; on that second pass the id
        // already equals checkedButtonId, so nothing changes and the cycle stops. A null gender
        // maps to View.NO_ID and clears the group.
        viewModel.gender.observe(viewLifecycleOwner) { gender ->
            @IdRes
            val genderButtonId = when (gender) {
                EnqueteData.Gender.MALE -> R.id.gender_male_button
                EnqueteData.Gender.FEMALE -> R.id.gender_female_button
                EnqueteData.Gender.NOT_KNOWN -> R.id.gender_not_known_button
                EnqueteData.Gender.NOT_APPLICABLE -> R.id.gender_not_applicable_button
                else -> View.NO_ID
            }

            _binding?.editFrame?.genderLayout?.let {
                if (genderButtonId != it.checkedButtonId) {
                    if (genderButtonId == View.NO_ID) it.clearChecked() else it.check(genderButtonId)
                }
            }
        }

        // Acts only when contentIfNotHandled yields a value; 0 pops back up, and any other value,
        // such as the complete action id, is handed to navigateSafe.
        viewModel.destination.observe(viewLifecycleOwner) { ev ->
            ev.contentIfNotHandled?.let {
                when (it) {
                    0 -> findNavController().navigateUp()
                    else -> findNavController().navigateSafe(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")
        // The listener is removed before the binding is dropped, while the group can still be
        // reached through it.
        _binding?.editFrame?.genderLayout?.removeOnButtonCheckedListener(genderCheckedListener)

        _binding = null

        super.onDestroyView()
    }
}
