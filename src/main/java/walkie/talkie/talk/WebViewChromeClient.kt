/*
 * Shows the activity's top progress bar while a page loads, updating its value and tint colors,
 * and hides it once progress reaches 100. Received titles only get the default handling.
 */
package walkie.talkie.talk

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.ContextCompat

import walkie.talkie.talk.R

import walkie.talkie.talk.kotlinEx.setVisible

class WebViewChromeClient(private val activity: WebViewActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val binding = activity.binding
        binding.topProgress.setVisible(newProgress != 100)
        binding.topProgress.setVisible(newProgress != 100)
        // This reads the visibility set by setVisible above, so progress and tints are written
        // only while the bar ends up VISIBLE.
        if (binding.topProgress.visibility == View.VISIBLE) {
            binding.topProgress.progress = newProgress
            // Progress uses the app's black color, while the indeterminate and secondary tints
            // come from another module's R class.
            binding.topProgress.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black))
            binding.topProgress.indeterminateTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, io.agora.advancedaudio.component.R.color.gray))
            binding.topProgress.secondaryProgressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity, io.agora.advancedaudio.component.R.color.gray_light))
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        return true
    }
}
