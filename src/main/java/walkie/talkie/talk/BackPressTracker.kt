package walkie.talkie.talk

import android.os.SystemClock

/** Records when back was last pressed on a welcome screen. */
object BackPressTracker {
    var lastBackPress = 0L

    fun record() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes. A
        // value of 0 means back was never pressed.
        lastBackPress = SystemClock.elapsedRealtime()
    }
}
