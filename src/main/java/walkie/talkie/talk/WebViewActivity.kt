/*
 * Shows a web page, taking the toolbar title from the "title" extra and the address from "uri".
 * With no connected network the WebView and progress bar are hidden and a network-unavailable
 * message is shown; otherwise the WebView is configured and given download, page and chrome
 * clients that each receive this activity. Back steps through the WebView history before closing
 * the activity.
 */
package walkie.talkie.talk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    /**
     * Set in onCreate before any load; a missing "uri" extra gives an empty string.
     */
    lateinit var mUrl: String

    override fun getBackgroundView() = binding.main

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.apply {
            // Without a title extra the toolbar keeps its existing title.
            intent.getStringExtra("title")?.let { title = it }
            setNavigationIcon(R.drawable.ic_back_button)
            setNavigationOnClickListener { onBackPressed() }
        }
        mUrl = intent.getStringExtra("uri") ?: ""
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing ConnectivityManager or active network counts as offline.
        val isConnected = cm?.activeNetworkInfo?.isConnected ?: false
        if (isConnected) {
            with(binding.webView.settings) {
                setSupportZoom(false)
                builtInZoomControls = false
                setLoadWithOverviewMode(true)
                loadsImagesAutomatically = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = false
                javaScriptEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                useWideViewPort = true
            }

            // Color 0 is fully transparent, so whatever lies behind the WebView shows through.
            binding.webView.setBackgroundColor(0)
            binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            binding.webView.setPadding(0, 0, 0, 0)
            binding.webView.setDownloadListener(WebViewDownloadListener(this))
            binding.webView.webViewClient = WebViewActivityClient(this)
            binding.webView.webChromeClient = WebViewChromeClient(this)
            binding.webView.loadUrl(mUrl)
        } else {
            binding.webView.isVisible = false
            binding.topProgress.isVisible = false
            binding.titleText.text = getString(R.string.network_unavailable)
            binding.titleText.isVisible = true
        }
    }

    /**
     * Each call also tints the spinner black, whatever visibility is requested.
     */
    fun setProgressVisible(visible: Boolean) {
        binding.topProgress.visibility = if (visible) View.VISIBLE else View.GONE
        binding.topProgress.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN)
    }

    override fun onBackPressed() {
        // Going back through page history first means Back closes the activity only from the first
        // page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        updateStatusBarBackground()
    }

    override fun createBinding() = ActivityWebViewBinding.inflate(layoutInflater)
}
