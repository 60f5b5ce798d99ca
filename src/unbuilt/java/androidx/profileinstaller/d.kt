/*
 * Runs one deferred action on d, with c choosing which. Cases 0 to 3 pass d to a static helper of
 * the class it is cast to. Any other c treats d as the main activity and updates its talk screen.
 * d must have the type its branch casts to, or run throws ClassCastException.
 */
package androidx.profileinstaller

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.ogury.ed.internal.hk
import com.smaato.sdk.nativead.view.ViewVisibilityObserver
import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.R

class d(@JvmField val d: Any, @JvmField val c: Int): Runnable {
    override fun run() {
        when(c){
            0 -> ProfileInstallerInitializer.b((d as Context))
            1 -> StyledPlayerControlView.b((d as StyledPlayerControlView))
            2 -> hk.d((d as hk))
            3 -> ViewVisibilityObserver.c((d as ViewVisibilityObserver))
            else -> {
                val activity = d as MainActivity
                // If speaking is false when this runs, nothing changes. The label, the icon tint
                // and the long-press vibration are applied together only while speaking.
                if (activity.speaking) {
                    activity.binding.run {
                        onlineCountText.setText(R.string.bg_talking)
                        backButtonIcon.setColorFilter(ContextCompat.getColor(activity, R.color.talking_green))
                        sendButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }
                }
            }
        }
    }


}
