/*
 * After BaseActivity has inflated the binding and coloured the status bar, onCreate switches the
 * bar to light mode, routes toolbar navigation to PushSettingsCloseListener, and seeds the switch
 * from LocalPreferences before attaching HotTopicPushSwitchListener.
 */
package walkie.talkie.talk

import android.os.Bundle
import android.view.View
import com.jaeger.library.StatusBarUtil
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.SettingsPushActivityBinding
import walkie.talkie.talk.repository.local.LocalPreferences

/**
 * Push settings: one switch for hot-topic pushes, stored as hot_topic_push_open (default on, as
 * MainActivity and DeviceDataBuilder read it).
 */
class PushSettingsActivity : BaseActivity<SettingsPushActivityBinding>() {

    override fun createBinding() = SettingsPushActivityBinding.inflate(layoutInflater)

    /**
     * BaseActivity paints this layout with the chosen theme colour.
     */
    override fun getBackgroundView(): View = binding.contentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        binding.toolbar.setNavigationOnClickListener(PushSettingsCloseListener(this))
        // The value is set before the listener is attached, so restoring the stored value does not
        // trigger a write back.
        binding.pushSwitch.isChecked = LocalPreferences.getBoolean("hot_topic_push_open", true)
        binding.pushSwitch.setOnCheckedChangeListener(HotTopicPushSwitchListener(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
