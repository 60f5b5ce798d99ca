/*
 * Hands every WebView download URL to an ACTION_VIEW intent instead of downloading in-app, and
 * logs the mimetype when no activity can open it.
 */
package walkie.talkie.talk

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

import timber.log.Timber

class WebViewDownloadListener(private val activity: WebViewActivity) : DownloadListener {

    override fun onDownloadStart(
        url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e("Couldn't find activity to view mimetype: $mimetype")
        }
    }
}
