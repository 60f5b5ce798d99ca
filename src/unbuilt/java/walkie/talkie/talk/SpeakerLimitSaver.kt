/*
 * Copies the guest and sender speaker and user limits from a document into local preferences,
 * storing 0 for any missing field. A null document stores nothing.
 */
package walkie.talkie.talk

import walkie.talkie.talk.repository.local.LocalPreferences

object SpeakerLimitSaver : Function1<com.google.firebase.firestore.g?, Unit> {

    override fun invoke(it: com.google.firebase.firestore.g?) {
        it?.let {
            // All four reads happen before any write, so a failed cast leaves every stored limit
            // unchanged.
            val guestSpeakerLimit = (it.b("g_speaker_limit") ?: 0L) as Long
            val guestChannelLimit = (it.b("g_user_limit") ?: 0L) as Long
            val senderSpeakerLimit = (it.b("s_speaker_limit") ?: 0L) as Long
            val senderChannelLimit = (it.b("s_user_limit") ?: 0L) as Long
            LocalPreferences.putLong("g_speaker_limit", guestSpeakerLimit)
            LocalPreferences.putLong("g_user_limit", guestChannelLimit)
            LocalPreferences.putLong("s_speaker_limit", senderSpeakerLimit)
            LocalPreferences.putLong("s_user_limit", senderChannelLimit)

            val unsetCode = MainActivity.unsetCode
        } ?: run {
            val unsetCode = MainActivity.unsetCode
        }
    }
}
