/*
 * Supplies the activity's ViewModelStore each time it is invoked, as the store producer for
 * ViewModelLazy.
 */
package walkie.talkie.talk.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
