/*
 * Base for a procedure bound to a Fragment. attach stores weak references to the fragment, its
 * view lifecycle owner and an optional ViewModel, then calls the _attach hook. detach calls
 * _detach and then clears those references. onActivityResult offers a result to the registered
 * dialogs in order until one claims it. The protected accessors return null after detach, or once
 * the referent has been garbage collected.
 */
package jp.co.syvovio.movieplayer.lib.procedure

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import jp.co.syvovio.movieplayer.lib.dialog.AcDialog
import timber.log.Timber

/**
 * 内部に[jp.co.syvovio.movieplayer.lib.dialog.AcDialog]を持ち、
 * [androidx.fragment.app.Fragment]に関連させる手続き
 */
abstract class AcProcedure<F : Fragment, VM : ViewModel> constructor(
    dialogs: List<AcDialog>? = null
) {
    /**
     * Weak references let the fragment, owner and view model be collected even if detach is never
     * called.
     */
    private var fragmentRef: WeakReference<F>? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private var viewModelRef: WeakReference<VM>? = null

    private val dialogList = ArrayList<AcDialog>()

    init {
        if (dialogs != null) {
            dialogList.addAll(dialogs)
        }
    }

    protected val _fragment: F?
        get() = fragmentRef?.get()

    protected val _viewModel: VM?
        get() = viewModelRef?.get()

    protected val _lifecycleOwner: LifecycleOwner?
        get() = lifecycleOwnerRef?.get()

    /**
     * ダイアログ登録
     */
    protected fun addDialogs(dialogs: List<AcDialog>) {
        dialogList.addAll(dialogs)
    }

    /**
     * 手続きのScopeに入ったタイミング([Fragment.onActivityCreated]で発動)
     */
    fun attach(fragment: F, viewModel: VM?) {
        Timber.d("[onActivityCreated] $this")
        // viewLifecycleOwner is only available while the fragment has a view, so attach must run
        // after the view exists.
        val lifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        fragmentRef = WeakReference(fragment)
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        // A null viewModel keeps any reference left from an earlier attach.
        if (viewModel != null) {
            viewModelRef = WeakReference(viewModel)
        }
        _attach(fragment, viewModel, lifecycleOwner)
    }

    /**
     * Fragmentに[Fragment.startActivityForResult]の結果が回ってきたときに対応する
     */
    fun onActivityResult(
        fragment: F,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // The first dialog that returns true stops the loop, so later dialogs never see the
        // result. The method returns false when the list is empty or no dialog handles the result.
        dialogList.forEach {
            if (it.onActivityResult(fragment, requestCode, resultCode, data)) {
                return true
            }
        }
        return false
    }

    protected open fun _attach(fragment: F, viewModel: VM?, lifecycleOwner: LifecycleOwner) {
        //NOP
    }

    fun detach() {
        // The hook runs before the references are cleared, so subclasses can still reach _fragment
        // and the other references during cleanup.
        _detach()
        fragmentRef = null
        lifecycleOwnerRef = null
        viewModelRef = null
    }

    protected open fun _detach() {
        //NOP
    }
}
