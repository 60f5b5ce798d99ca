/*
 * Restyles the settings premium button once the observed list holds any item, giving it a new
 * label, emerald background and gem icon and making it unclickable; a null or empty list changes
 * nothing.
 */
package walkie.talkie.talk

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

@Suppress("ClassName", "MemberVisibilityCanBePrivate")
class SettingsListObserver(private val activity: SettingsActivity) : Observer<Any?> {

    override fun onChanged(invoke: Any?) {
        val s = invoke as List<*>? ?: return
        if (s.size > 0) {
            activity.binding.premiumButton.text = activity.resources.getString(R.string.it1792)
            activity.binding.premiumButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.amerald))
            val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_gem) as BitmapDrawable
            // setCompoundDrawables needs bounds set first, so they are taken from the bitmap's own
            // size.
            drawable.setBounds(0, 0, drawable.bitmap.width, drawable.bitmap.height)
            activity.binding.premiumButton.setCompoundDrawables(drawable, null, null, null)
            activity.binding.premiumButton.isClickable = false
        }
    }
}
