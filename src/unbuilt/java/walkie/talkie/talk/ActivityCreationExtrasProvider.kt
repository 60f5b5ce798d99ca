/*
 * Wraps a ComponentActivity as a no-argument function that returns its default ViewModel creation
 * extras on each call.
 */
package walkie.talkie.talk

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

}
