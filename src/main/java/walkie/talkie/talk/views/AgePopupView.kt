package walkie.talkie.talk.views

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/** The age question popup of the welcome tutorial (its page is off while pageCount is 4). */
class AgePopupView(context: Context) : CenterPopupView(context)
