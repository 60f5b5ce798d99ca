// Stand-in for XPopup's AttachPopupView (XPopup is not served here): content placed just below PopupInfo.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class AttachPopupView extends BasePopupView {
    protected int defaultOffsetX;
    protected int defaultOffsetY;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void placeContent(ViewGroup parent, LayoutParams params) {
        if (popupInfo.atView == null) {
            super.placeContent(parent, params);
            return;
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        parent.getLocationInWindow(origin);
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = at[0] - origin[0] + defaultOffsetX;
        params.topMargin = at[1] - origin[1] + popupInfo.atView.getHeight() + defaultOffsetY;
    }
}
