package walkie.talkie.talk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import walkie.talkie.talk.repository.local.LocalPreferences
import java.io.File

/**
 * The start (not a test: its name doesn't end in Test): launches the manifest's launcher with the
 * Application (and the backend replacement, see base/TestWalkieApplication) under Robolectric,
 * follows the screen it opens (the tutorial on a first open), prints each screen's visible texts
 * and writes a screenshot of the last one to -Dshot.file (default target/shot.png).
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.returning=true]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // -Dstart.returning=true: a user who has been through the first-open tutorial before.
        if (System.getProperty("start.returning") == "true") LocalPreferences.putBoolean("is_first_open", false)
        // Fails here if the manifest declares no launcher activity for the package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // Runs work the launcher posted in onCreate before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        show(activity)
        // Only one hand-off is followed. A screen the second activity opens is neither shown nor
        // captured.
        val next = shadowOf(app).nextStartedActivity
        if (next?.component != null) {
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            show(activity)
        }
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out. setup() does that at the configured 360x640 dp xhdpi, which gives 720x1280 px.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("shot.file", "target/shot.png"))
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out (${root.width}x${root.height})")
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // isShown also checks ancestors, so a hidden group drops its whole subtree.
        !view.isShown -> emptyList()
        // Null or blank texts are left out.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
