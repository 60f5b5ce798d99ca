/*
 * Returns the given activity's own ViewModelStore on each call, for use as the store lambda of
 * ViewModelLazy.
 */
package walkie.talkie.talk.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val store = activity.viewModelStore
        return store
    }

}
