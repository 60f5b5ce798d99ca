/*
 * A debug screen that shows the device's FCM token and device id, wires the toolbar back button, a
 * copy action on the device id and a notification entry, and opens the speech-to-text debug
 * activity. The token arrives asynchronously from Firebase Messaging, while the device id is set
 * as soon as the screen is created. Tapping the token text opens the privacy policy in
 * WebViewActivity.
 */
package walkie.talkie.talk

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessaging
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.DebugActivityBinding
import walkie.talkie.talk.utils.AppUtils

class DebugActivity : BaseActivity<DebugActivityBinding>() {

    companion object {

        const val initialValue = 0


    }

    override fun createBinding(): DebugActivityBinding {
        return DebugActivityBinding.inflate(layoutInflater)
    }

    override fun getBackgroundView(): View? {
        return binding.rootLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏设置
        com.jaeger.library.StatusBarUtil.setLightMode(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's navigation icon is handled by FinishOnClickListener, which is given this
        // activity.
        binding.toolbar.setNavigationOnClickListener(FinishOnClickListener(this))

        binding.fcmTokenTv.setOnClickListener {
            // Tapping the token text opens the privacy policy page (in WebViewActivity); the toast
            // appears only in debug builds.
            startActivity(Intent(this, WebViewActivity::class.java)
                .putExtra("uri", "https://legal-docs.example/policy.html")
                .putExtra("title", getString(R.string.privacy_policy)))
            if (BuildConfig.DEBUG) {
                Toast.makeText(this, "隐私政策页面", Toast.LENGTH_SHORT).show()
            }
        }
        // The listener is tied to this activity, so it is dropped when the activity stops. The
        // text keeps its layout value until a token arrives, and nothing changes if the request
        // fails.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) {
            binding.fcmTokenTv.text = it
        }
        binding.deviceIdTv.text = AppUtils.getDeviceId()
        // The device id view uses ClickActionListener with ACTION_COPY.
        binding.deviceIdTv.setOnClickListener(ClickActionListener(this, ClickActionListener.ACTION_COPY))
        binding.notificationLayout.setOnClickListener(DebugNotificationClickListener(this))

    }

    /**
     * The View parameter matches the signature of a layout onClick handler, and the view itself is
     * not read.
     */
    fun openSpeechToText(view: View) {
        startActivity(Intent(this, DebugSpeedToTextActivity::class.java))
    }

}
