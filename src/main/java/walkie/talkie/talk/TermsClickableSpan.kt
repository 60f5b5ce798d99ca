/*
 * Clickable text span that opens WebViewActivity on the terms page, sending the page address and
 * the localized title as the uri and title extras.
 */
package walkie.talkie.talk

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View

class TermsClickableSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val title = activity.getString(R.string.terms_and_conditions)

        try {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("uri", "https://radio-app.example/term.html")
            intent.putExtra("title", title)

            // An exception from startActivity is swallowed, so the click has no visible effect.
            activity.startActivity(intent)
        } catch (_: Exception) {
        }
    }
}
