/*
 * Saves the chosen theme color to both the in-memory cache and SharedPreferences, then refreshes
 * the status bar and redraws the theme list.
 */
package walkie.talkie.talk

import android.view.View
import walkie.talkie.talk.repository.local.LocalPreferences

class ThemeColorClickListener(
    private val themeColor: Int,
    private val activity: SettingsActivity,
    private val adapter: SettingsActivity.ThemeAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        LocalPreferences.cache["theme_color"] = themeColor
        LocalPreferences.preferences.edit().putInt("theme_color", themeColor).apply()
        activity.updateStatusBarBackground()
        adapter.notifyDataSetChanged()
    }
}
