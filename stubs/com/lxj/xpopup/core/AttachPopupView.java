// Stand-in for XPopup's AttachPopupView (XPopup is not served here): content placed just below PopupInfo.atView, kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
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
        // As XPopup does, a menu that would run off the screen opens leftwards from the view's
        // right edge, or upwards from its top.
        View content = getPopupContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
        if (params.leftMargin + content.getMeasuredWidth() > parent.getWidth()) {
            params.leftMargin = Math.max(0, at[0] - origin[0] + popupInfo.atView.getWidth() - content.getMeasuredWidth());
        }
        if (params.topMargin + content.getMeasuredHeight() > parent.getHeight()) {
            params.topMargin = Math.max(0, at[1] - origin[1] - content.getMeasuredHeight());
        }
    }
}
