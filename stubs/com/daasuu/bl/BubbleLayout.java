// Stand-in for BubbleLayout (daasuu; not served here): a plain frame holding the bubble's children.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    /**
     * Bubble attributes are ignored here; the library reads them to draw its outline and arrow.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
