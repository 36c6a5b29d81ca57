/*
 * Shows the screen that follows a finished enquete and offers a close button that goes to the main
 * destination. The view binding is created in onCreateView, used in onViewCreated and dropped in
 * onDestroyView. It is non-null only between those calls, and the click listener is only attached
 * inside that window.
 */
package jp.co.syvovio.movieplayer.feature.enquete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteInputCompleteBinding
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import timber.log.Timber

class EnqueteInputCompleteFragment : Fragment() {
    /**
     * Non-null only while the view exists, so the fragment does not keep a destroyed view
     * hierarchy alive after onDestroyView.
     */
    private var binding: FragmentEnqueteInputCompleteBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("[onCreateView]")

        binding = FragmentEnqueteInputCompleteBinding.inflate(inflater, container, false).apply {
            // Ties layout LiveData observation to the view lifecycle rather than the fragment's,
            // which can outlive its view.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[onViewCreated]")

        requireNotNull(binding).frameComplete.closeButton.setOnClickListener {
            findNavController().navigateSafe(R.id.action_enquete_input_complete_to_main)
        }
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")

        // Cleared before super.onDestroyView so nothing in the fragment still points at the views
        // being torn down.
        binding = null

        super.onDestroyView()
    }
}
