package walkie.talkie.talk

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /** Hides the soft keyboard from the activity's focused window. */
    fun hide(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's token works whichever view has focus. Flags 0 hide the keyboard even
        // when it was shown explicitly.
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
