/*
 * Returns the activity's default ViewModel creation extras on each invocation, matching the
 * function shape of an extras producer.
 */
package walkie.talkie.talk.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val activity:ComponentActivity) :() -> CreationExtras{
    override fun invoke(): CreationExtras =  activity.defaultViewModelCreationExtras

}
