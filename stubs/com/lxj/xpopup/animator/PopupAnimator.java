// Stand-in for XPopup's PopupAnimator (XPopup is not served here): runs on the popup's content when it shows and dismisses.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public abstract void animateShow();

    public abstract void animateDismiss();
}
