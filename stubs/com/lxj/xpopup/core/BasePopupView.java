// Stand-in for XPopup's BasePopupView (XPopup is not served here): a FrameLayout laid over the activity's
// content view, holding getImplLayoutId() in a content frame; dismiss removes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private FrameLayout contentView;
    private PopupAnimator animator;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** 0 means wrap the content. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 means wrap the content. */
    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The frame that holds the popup's own views. */
    public View getPopupContentView() {
        return contentView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (showing || activity == null) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            contentView = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                            limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
                }
            };
            contentView.setClickable(true);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            }
            addView(contentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(v -> {
                if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
            });
            animator = getPopupAnimator();
            if (animator != null) animator.targetView = contentView;
            onCreate();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
        ViewGroup parent = activity.findViewById(android.R.id.content);
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        placeContent(parent, params);
        contentView.setLayoutParams(params);
        parent.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        setFocusableInTouchMode(true);
        requestFocus();
        if (animator != null) animator.animateShow();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        // Here the popup is removed from its parent, and onDismiss runs, as soon as
        // animateDismiss() has started. XPopup instead waits for the dismiss animation's duration
        // before it removes the popup and calls onDismiss.
        if (animator != null) animator.animateDismiss();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // As the library does, the content view can take focus, so the popup's focus goes to it
            // on removal rather than to the screen's first field.
            parent.setFocusableInTouchMode(true);
            parent.removeView(this);
        }
        onDismiss();
    }

    /** Where the content frame sits in the popup; centred by default. */
    void placeContent(ViewGroup parent, LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static int limit(int spec, int fixed, int max) {
        int size = View.MeasureSpec.getSize(spec);
        int mode = View.MeasureSpec.getMode(spec);
        if (fixed > 0) return View.MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(fixed, max) : fixed, View.MeasureSpec.EXACTLY);
        if (max > 0 && (mode == View.MeasureSpec.UNSPECIFIED || size > max)) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        return spec;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
