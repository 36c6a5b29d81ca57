/*
 * Shows the screen that confirms the survey edit is done. The toolbar back icon leaves through the
 * activity's back press and the close button navigates up in the navigation graph. The binding is
 * held only from onCreateView to onDestroyView.
 */
package jp.co.syvovio.movieplayer.feature.enquete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentEnqueteEditCompleteBinding
import timber.log.Timber

class EnqueteEditCompleteFragment : Fragment() {

	private var _binding: FragmentEnqueteEditCompleteBinding? = null


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		Timber.d("[onCreateView]")
		val binding = FragmentEnqueteEditCompleteBinding.inflate(
			inflater,
			container,
			false
		)
		// The view's lifecycle is used so the layout's LiveData observers stop when the view is
		// destroyed, even if the fragment lives on.
		binding.lifecycleOwner = viewLifecycleOwner
		_binding = binding

		binding.toolbarLayout.toolbar.apply {
			setNavigationIcon(R.drawable.ic_back)
			setNavigationOnClickListener {
				activity?.onBackPressed()
			}
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		Timber.d("[onViewCreated]")

		// onViewCreated runs after onCreateView returns, so the binding is already set here.
		val binding = requireNotNull(_binding)
		binding.frameComplete.closeButton.setOnClickListener {
			findNavController().navigateUp()
		}
	}

	override fun onDestroyView() {
		Timber.d("[onDestroyView]")
		// Dropping the binding stops the fragment from keeping a destroyed view hierarchy while it
		// sits on the back stack.
		_binding = null
		super.onDestroyView()
	}

}
