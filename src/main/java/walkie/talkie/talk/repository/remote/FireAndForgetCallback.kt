/*
 * OkHttp Callback whose failure and response handlers both do nothing, so each call's outcome goes
 * unhandled.
 */
package walkie.talkie.talk.repository.remote

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FireAndForgetCallback(tag: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {}
}
