/*
 * Looks up the requested class by exact key, so a subclass or superclass of a bound class is not
 * found and an unbound class throws IllegalArgumentException.
 */
package jp.co.syvovio.movieplayer.lib.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates ViewModels from the providers that Dagger bound with ViewModelKey.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?: throw IllegalArgumentException("unknown model class $modelClass")
        // The unchecked cast holds only if each provider builds the class it is keyed by; a
        // mismatch shows up as a ClassCastException at the caller.
        return creator.get() as T
    }
}
