package walkie.talkie.talk.user

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/** The user sheet MainActivity keeps references to. */
class UserPopup(context: Context) : BottomPopupView(context)
