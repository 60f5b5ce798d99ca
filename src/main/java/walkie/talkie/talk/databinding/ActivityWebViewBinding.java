package walkie.talkie.talk.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the web view screen, with two progress bars and two CoordinatorLayouts.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar topProgress;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final WebView webView;

    /**
     * The CoordinatorLayout and ProgressBar pairs can each be swapped without a compile error, so
     * keep the parameter order matched to the fields.
     */
    public ActivityWebViewBinding(@NonNull CoordinatorLayout rootLayout, @NonNull TextView titleText,
            @NonNull ProgressBar topProgress, @NonNull CoordinatorLayout contentLayout,
            @NonNull Toolbar toolbar, @NonNull ProgressBar loadingProgress,
            @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.topProgress = topProgress;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.loadingProgress = loadingProgress;
        this.webView = webView;
    }

    /**
     * Returns the outer CoordinatorLayout, not contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
