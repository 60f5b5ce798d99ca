package app.common.core

import com.google.android.gms.tasks.OnFailureListener

/** A failed channel read leaves the default channel unset, as the current welcome screens do. */
object ChannelConfigFailureListener : OnFailureListener {
    /**
     * The body is empty, so after a failed read the channel list is never loaded and no default is
     * stored.
     */
    override fun onFailure(e: Exception) {}
}
