package app.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Factory für die DI-Viewmodels.
 * ViewModels werden mit der DI gebaut, deren Provider hier übergeben werden.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val creators:
    Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Hole den "Creator" für dieses ViewModel
        // (ein Provider vom ViewModel).
        // Sonst wird ein Eintrag gesucht, dessen Klasse der angefragten Klasse zuweisbar ist.
        var creator = creators[modelClass]
        // Fallback: the first key that is a subtype of modelClass wins, so with several matches
        // the map's iteration order decides.
        if (creator == null) {
            creator = creators.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            }?.value
        }

        // Neither an exact key nor a subtype key matched.
        if (creator == null) throw IllegalArgumentException("Unknown ViewModel class $modelClass")

        try {
            // ViewModel über den Provider erzeugen.
            return creator.get() as T
        } catch (e: Exception) {
            // Provider failures are rethrown unchecked, with the original kept as the cause.
            throw RuntimeException(e)
        }
    }
}
