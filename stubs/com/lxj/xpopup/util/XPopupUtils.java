// Stand-in for XPopup's XPopupUtils (XPopup is not served here): screen height from the display metrics.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
