// Stand-in for XPopup's BottomListPopupView (XPopup is not served here): a titled list at the bottom of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private CharSequence title;
    private String[] data = new String[0];
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        LinearLayout rows = ListRows.build(getContext(), data, iconIds, checkedPosition, (position, text) -> {
            if (selectListener != null) selectListener.onSelect(position, text);
            dismiss();
        });
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(ListRows.TEXT_COLOR);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, pad);
            rows.addView(titleView, 0);
        }
        ((ViewGroup) getPopupContentView()).addView(rows);
    }
}
