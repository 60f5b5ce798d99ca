/*
 * Reports a cancelled Play services task to the ShareHelper callback as an empty result.
 */
package walkie.talkie.talk.utils

import com.google.android.gms.tasks.OnCanceledListener

class CancelCallListener(val call: ShareHelper.ResultCallback) : OnCanceledListener {
    override fun onCanceled() {
        call.onResult("")
    }
}
