// Stand-in for XPopup's AttachListPopupView (XPopup is not served here): a menu of strings below the attached view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOffsetXAndY(int offsetX, int offsetY) {
        this.defaultOffsetX += offsetX;
        this.defaultOffsetY += offsetY;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        ((ViewGroup) getPopupContentView()).addView(ListRows.build(getContext(), data, iconIds, -1, (position, text) -> {
            if (selectListener != null) selectListener.onSelect(position, text);
            dismiss();
        }));
    }
}

/** Rows of the list popups: one TextView per item, with its icon when given; the checked one in bold. */
final class ListRows {
    /** Dark text on the white popups, whatever the app's theme gives a TextView. */
    static final int TEXT_COLOR = 0xFF212121;

    static LinearLayout build(Context context, String[] data, int[] iconIds, int checkedPosition, OnSelectListener onClick) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setTextColor(TEXT_COLOR);
            row.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            // This stub only sets the checked row in bold. XPopup's BottomListPopupView shows a
            // check mark beside the checked item and tints its text with the primary colour.
            if (i == checkedPosition) row.setTypeface(row.getTypeface(), android.graphics.Typeface.BOLD);
            final int position = i;
            row.setOnClickListener(v -> onClick.onSelect(position, data[position]));
            column.addView(row);
        }
        return column;
    }
}
