/*
 * Implements Flashbar.f with an a that only dismisses the passed Flashbar.
 */
package walkie.talkie.talk.repository.remote

import com.andrognito.flashbar.Flashbar

class ManualFlashbarDismissListener() : Flashbar.f {
    override fun a(flashbar: Flashbar) {
        flashbar.dismiss()
    }
}
