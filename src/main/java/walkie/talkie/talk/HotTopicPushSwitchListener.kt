/*
 * Reacts to the hot-topic push switch by updating the topic subscription and saving the switch
 * state to local preferences.
 */
package walkie.talkie.talk

import android.widget.CompoundButton

import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.TopicSubscriber

class HotTopicPushSwitchListener(private val activity: PushSettingsActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        val defaultIndex = PushSettingsActivity.DEFAULT_INDEX
        TopicSubscriber.subscribeHotData(isChecked)
        // This runs after the subscription call, so if that call throws, the stored state is not
        // updated.
        LocalPreferences.putBoolean("hot_topic_push_open", isChecked)
    }
}
