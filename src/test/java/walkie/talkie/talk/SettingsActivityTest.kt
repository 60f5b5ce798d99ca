package walkie.talkie.talk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.repository.local.LocalPreferences

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun pickThemeAndLanguage() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val colors = activity.resources.getIntArray(R.array.colors_color)
        val list = activity.binding.themeList
        list.measure(0, 0); list.layout(0, 0, 2000, 200)
        assertEquals(colors.size, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.app_version, "1.0"), activity.binding.versionText.text.toString())

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        list.measure(0, 0); list.layout(0, 0, 2000, 200)
        assertEquals(2, LocalPreferences.getThemeIndex())
        assertEquals(colors[2], activity.window.statusBarColor)
        val check = { i: Int -> (list.findViewHolderForAdapterPosition(i) as SettingsActivity.ThemeHolder).binding.checkImage.alpha }
        assertEquals(1f, check(2))
        assertEquals(0.5f, check(0))

        activity.binding.lanSettingsItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        find(activity.window.decorView, "German")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("de", LocalPreferences.getLanguage())
        assertEquals("German", activity.binding.languageText.text.toString())

        activity.binding.pushSettingsItem.performClick()
        assertEquals(PushSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
