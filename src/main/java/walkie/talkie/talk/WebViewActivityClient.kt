/*
 * Drives the activity's progress indicator and routes some links out of the WebView. Play Store
 * detail pages open in the market app, mailto links and .apk URLs go to an ACTION_VIEW intent, and
 * all other URLs stay in the WebView. After each page finishes, it injects a script that clears
 * body margins and padding and makes the background transparent.
 */
package walkie.talkie.talk

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewActivityClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        activity.setProgressVisible(false)
        val js = "javascript:(function() {" +
                "   document.body.style.margin = '0';" +
                "   document.body.style.padding = '0';" +
                "   document.body.style.backgroundColor = 'transparent';" +
                "   document.body.style.color = '#010200'; " +
                "})()"
        // Loading a javascript: URL runs the script in the current page instead of navigating
        // away.
        view.loadUrl(js)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.setProgressVisible(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the text "null", which matches no branch and is left to the
        // WebView.
        val url = request?.url.toString()
        if (url.startsWith("https://play.google.com/store/apps/details?id=")) {
            try {
                // Everything after the Play Store prefix is the application id
                val applicationId = url.substring(46)
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$applicationId")
                    )
                )
            } catch (t: Exception) {
                activity.setProgressVisible(true)
                // Returning false after a failed launch lets the WebView load the URL itself.
                return false
            }
            return true
        }

        if (url.startsWith("mailto:") || url.endsWith(".apk")) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (t: Exception) {
                activity.setProgressVisible(true)
                return false
            }
            return true
        }
        activity.setProgressVisible(true)
        return false
    }
}
