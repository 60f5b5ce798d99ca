/*
 * Opens the welcome screen from the splash activity, with a shared-element transition on its logo.
 * Every value of c takes this one path.
 */
package androidx.room

import android.content.Intent
import walkie.talkie.talk.SplashActivity
import walkie.talkie.talk.WelcomeActivityAnim

class g(@JvmField val d: Any, @JvmField val c: Int): Runnable {
    override fun run() {
        when(c){
            else -> {
                val activity = d as SplashActivity
                val intent = Intent(activity, WelcomeActivityAnim::class.java)
                val options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity, androidx.core.util.Pair.create(activity.binding.logoImage, "icon_app"))
                // Extras and data are copied from the intent that started the splash, so whatever
                // launched the app still reaches the welcome screen.
                activity.intent?.extras?.let { intent.putExtras(it) }
                activity.intent?.data?.let { intent.data = it }
                activity.startActivity(intent, options.toBundle())
            }
        }
    }

}
