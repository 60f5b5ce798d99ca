/*
 * Shows a splash layout and starts MainActivity after a 100 ms delay posted on the logo view. It
 * finishes itself when an EventConstants object arrives on RxBus, handled on the main thread.
 * Stream errors go to SplashErrorHandler.
 */
package walkie.talkie.talk

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ActivitySplashBinding
import walkie.talkie.talk.event.EventConstants
import walkie.talkie.talk.utils.RxBus

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.logoImage.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
        }, 100)

        RxBus.instance.toObservable(EventConstants::class.java).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            // Any event of that type finishes the splash, whatever its content.
            finish()
        }, SplashErrorHandler)
    }

    override fun createBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
    override fun getBackgroundView(): View = binding.adContainer

    companion object {
        const val NO_FLAG = 0
    }
}
