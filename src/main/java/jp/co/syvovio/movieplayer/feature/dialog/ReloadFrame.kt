/*
 * Runs an error panel held in a LayoutReloadBinding: attach stores the context and binding and
 * hides the panel, dispatch turns a TFError into a title, message and reload flag through
 * getErrorSpec and fills the views, and detach drops both references. Subclasses decide through
 * shouldReload whether an error is shown or just cleared, and they get the onClear and onReload
 * callbacks. The reload button and the public reload call both go through _reload, which hides the
 * panel and calls onClear before onReload. Until attach is called, and after detach, dispatch
 * changes nothing and returns false.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import android.content.Context
import android.view.View
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding
import jp.co.syvovio.movieplayer.model.error.TFApiError
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFHttpError
import jp.co.syvovio.movieplayer.model.error.TFNetworkConnectError
import jp.co.syvovio.movieplayer.model.error.TFNetworkNoConnectionError
import jp.co.syvovio.movieplayer.model.error.TFNetworkTimeoutError
import jp.co.syvovio.movieplayer.model.error.TFUnknownError
import timber.log.Timber

abstract class ReloadFrame {

	/**
	 * A null or blank title or message hides its text view in dispatch, and reloadable decides
	 * whether the reload button is shown and enabled.
	 */
	protected class ErrorSpec(val title: String?, val message: String?, val reloadable: Boolean)


	private var _binding: LayoutReloadBinding? = null
	private var _context: Context? = null


	protected abstract fun shouldReload(error: TFError): Boolean

	protected abstract fun onReload(forced: Boolean)

	protected abstract fun onClear()


	/**
	 * The button is also disabled here, so a listener left from an earlier dispatch gets no clicks
	 * while the panel is hidden.
	 */
	protected open fun gone(binding: LayoutReloadBinding) {
		binding.root.visibility = View.GONE
		binding.errorTitleText.text = null
		binding.errorMessageText.text = null
		binding.reloadButton.isEnabled = false
	}

	/**
	 * A reload from a user click always counts as forced.
	 */
	protected open val reloadClickListener: View.OnClickListener = object : View.OnClickListener {
		override fun onClick(v: View?) {
			Timber.d("[onClick]")
			_reload(true)
		}
	}


	fun attach(context: Context, binding: LayoutReloadBinding) {
		Timber.d("[attach]")
		_context = context
		_binding = binding
		gone(binding)
	}

	fun detach() {
		Timber.d("[detach]")
		// The listener is removed before the binding is dropped, so the button no longer refers to
		// this frame.
		_binding?.reloadButton?.setOnClickListener(null)
		_binding = null
		_context = null
	}

	/**
	 * Returns true when the error was handled, including a null error that hides the panel or one
	 * that shouldReload rejects; returns false when not attached or when getErrorSpec has no spec,
	 * so the caller can handle it another way.
	 */
	fun dispatch(error: TFError?): Boolean {
		Timber.d("[dispatch] $error")
		val context = _context ?: return false
		val binding = _binding ?: return false
		if (error == null) {
			gone(binding)
			return true
		}
		val errorSpec = getErrorSpec(context, error) ?: return false
		// This check runs after the spec lookup, so an error type with no spec returns false even
		// if shouldReload would reject it.
		if (!shouldReload(error)) {
			_clear()
			return true
		}
		binding.errorTitleText.text = errorSpec.title
		binding.errorTitleText.visibility = if (errorSpec.title.isNullOrBlank()) View.GONE else View.VISIBLE
		binding.errorMessageText.text = errorSpec.message
		binding.errorMessageText.visibility = if (errorSpec.message.isNullOrBlank()) View.GONE else View.VISIBLE
		if (errorSpec.reloadable) {
			binding.reloadButton.setOnClickListener(reloadClickListener)
			binding.reloadButton.isEnabled = true
			binding.reloadButton.visibility = View.VISIBLE
		} else {
			binding.reloadButton.isEnabled = false
			binding.reloadButton.visibility = View.GONE
		}
		binding.root.visibility = View.VISIBLE
		Timber.d("[dispatch] end")
		return true
	}

	/**
	 * When detached, gone is skipped but onClear still runs.
	 */
	protected open fun _clear() {
		Timber.d("[_clear]")
		_binding?.let {
			gone(it)
		}
		onClear()
	}

	/**
	 * The panel is hidden and onClear runs before onReload, so the subclass starts reloading from
	 * a cleared state.
	 */
	protected open fun _reload(forced: Boolean) {
		Timber.d("[_reload]")
		_clear()
		onReload(forced)
	}

	fun reload(forced: Boolean) {
		Timber.d("[reload]")
		_reload(forced)
	}

	fun clear() {
		Timber.d("[clear]")
		_clear()
	}

	/**
	 * The first matching branch wins, any other TFError gives null, and every mapped case is
	 * reloadable.
	 */
	protected open fun getErrorSpec(context: Context, error: TFError): ErrorSpec? {
		Timber.d("[getErrorSpec]")
		return when {
			error is TFNetworkNoConnectionError ->
				ErrorSpec(
					context.getString(R.string.network_no_connection_error_title),
					context.getString(R.string.network_no_connection_error_message),
					true
				)
			error is TFNetworkTimeoutError ->
				ErrorSpec(
					context.getString(R.string.network_timeout_error_title),
					null,
					true
				)
			error is TFNetworkConnectError ->
				ErrorSpec(
					context.getString(R.string.network_connect_error_title),
					context.getString(R.string.network_connect_error_message),
					true
				)
			// The message is built from the HTTP message, or an empty string when it is null,
			// together with the status code.
			error is TFHttpError ->
				ErrorSpec(
					null,
					context.getString(R.string.http_error_message, error._message ?: "", error._code),
					true
				)
			error is TFApiError ->
				ErrorSpec(
					null,
					context.getString(R.string.api_error_message),
					true
				)
			error is TFUnknownError ->
				ErrorSpec(
					context.getString(R.string.unknown_error_title),
					context.getString(R.string.unknown_error_message, error.e.toString()),
					true
				)
			else -> null
		}
	}

}
