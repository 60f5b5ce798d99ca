/*
 * Creates view models that need the application and the local repository; only MainViewModel is
 * supported.
 */
package walkie.talkie.talk.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.repository.LocalRepository

class ViewModelFactory(
    private val application: WalkieApplication, private val repository: LocalRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The check passes for MainViewModel or any of its supertypes; any other class throws.
        return if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            MainViewModel(application,repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
