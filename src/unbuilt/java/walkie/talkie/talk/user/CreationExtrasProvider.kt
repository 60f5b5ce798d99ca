/*
 * Returns the activity's default view model creation extras each time it is invoked, as a function
 * object.
 */
package walkie.talkie.talk.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = activity.defaultViewModelCreationExtras
        return extras
    }

}
