/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's current
 * ViewModelStore each time it is invoked.
 */
package walkie.talkie.talk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
