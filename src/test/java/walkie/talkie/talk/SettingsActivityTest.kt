/*
 * Checks the settings screen: it shows one theme tile per colour in colors_color, and picking a
 * theme stores its index and colours the status bar. The language dialog stores the choice, and
 * push settings opens PushSettingsActivity.
 */
package walkie.talkie.talk

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.user.clickText
import walkie.talkie.talk.user.idle

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun pickThemeAndLanguage() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        val colors = activity.resources.getIntArray(R.array.colors_color)
        val list = activity.binding.themeList
        // The list is measured and laid out by hand at 2000 by 200 pixels so its holders exist;
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        list.measure(0, 0); list.layout(0, 0, 2000, 200)
        assertEquals(colors.size, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.app_version, "1.0"), activity.binding.versionText.text.toString())

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Laying out again after the click rebinds the holders, so their check marks show the new
        // choice.
        list.measure(0, 0); list.layout(0, 0, 2000, 200)
        assertEquals(2, LocalPreferences.getThemeIndex())
        assertEquals(colors[2], activity.window.statusBarColor)
        val check = { i: Int -> (list.findViewHolderForAdapterPosition(i) as SettingsActivity.ThemeHolder).binding.checkImage.alpha }
        assertEquals(1f, check(2))
        // The chosen tile's check is fully opaque (1) and the others are at half alpha (0.5).
        assertEquals(0.5f, check(0))

        activity.binding.lanSettingsItem.performClick()
        idle()
        clickText(activity.window.decorView, "German")
        assertEquals("de", LocalPreferences.getLanguage())
        assertEquals("German", activity.binding.languageText.text.toString())

        activity.binding.pushSettingsItem.performClick()
        assertEquals(PushSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
