package walkie.talkie.talk.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import io.agora.rtc.RtcEngine
import walkie.agora.advancedaudio.component.rtc.EventHandler
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.local.LocalPreferences

/**
 * Base of the app's screens: inflates the screen's binding, paints the chosen theme colour on the
 * status bar and the screen's background view, gives the RTC engine and receives its callbacks
 * once the screen adds itself to WalkieApplication.rtcEventHandler.handlers.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), EventHandler {

    lateinit var binding: VB

    abstract fun createBinding(): VB

    /** The view that takes the theme colour; none by default. */
    open fun getBackgroundView(): View? = null

    open fun getRootContainer(): View? = null

    /**
     * Throws when the application has no engine yet. rtcEngine() and getEngine() are the same
     * getter.
     */
    val rtcEngine: RtcEngine
        get() = (application as WalkieApplication).rtcEngine!!

    fun rtcEngine(): RtcEngine = rtcEngine

    fun getEngine(): RtcEngine = rtcEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        // This runs after setContentView, so the background view already exists.
        updateStatusBarBackground()
    }

    fun updateStatusBarBackground() {
        val colors = resources.getIntArray(R.array.colors_color)
        // The index is clamped, so an out-of-range theme shows an edge colour instead of crashing.
        // For example, 9 with 6 colours gives the last one.
        val color = colors[LocalPreferences.getThemeIndex().coerceIn(0, colors.size - 1)]
        window.statusBarColor = color
        getBackgroundView()?.setBackgroundColor(color)
    }
}
