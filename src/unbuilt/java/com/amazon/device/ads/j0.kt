/*
 * A Runnable whose c picks one of five actions on d. Values 0 to 2 pass d to a static method of
 * DTBMetricsProcessor, c9 or m1, and 3 clears a banner loader's pending click action and turns off
 * its auto reload. Any other value writes the no-data string into the online count text of an
 * audio room screen.
 */
package com.amazon.device.ads

import com.inmobi.media.c9
import com.inmobi.media.m1
import com.smaato.sdk.banner.widget.BannerViewLoader
import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.R
import walkie.talkie.talk.databinding.ActivityAudioRoomBinding

class j0(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {
    override fun run() {
        when (c) {
            0 -> DTBMetricsProcessor.a(d as DTBMetricsProcessor?)
            1 -> c9.E(d as c9?)
            2 -> m1.d(d as m1?)
            3 -> {
                val bannerViewLoader: BannerViewLoader.b = d as BannerViewLoader.b
                bannerViewLoader.`this$0`.clickPendingActionRef.set(null)
                bannerViewLoader.`this$0`.disableAutoReload()
            }
            else -> {
                val mainActivity: MainActivity = d as MainActivity
                val text: String = mainActivity.getString(R.string.audio_room_no_data)
                val binding: ActivityAudioRoomBinding = mainActivity.getBinding() as ActivityAudioRoomBinding
                binding.onlineCountText.setText(text)
            }
        }
    }
}
