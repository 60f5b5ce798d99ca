/*
 * Implements Flashbar.f; its a dismisses the passed Flashbar, then runs the supplied onDismiss.
 */
package walkie.talkie.talk.repository.remote

import com.andrognito.flashbar.Flashbar

class DismissCallbackFlashbarListener(val onDismiss: () -> Unit) : Flashbar.f {
    override fun a(flashbar: Flashbar) {
        flashbar.dismiss()
        onDismiss()
    }
}
