/*
 * Implements a.e with empty bodies for a, b and c, ignoring every call.
 */
package walkie.talkie.talk.repository.remote

import com.andrognito.flashbar.a

class NoOpFlashbarListener : a.e {
    override fun a(bar: a) {}
    override fun b(bar: a) {}
    override fun c(bar: a) {}
}
