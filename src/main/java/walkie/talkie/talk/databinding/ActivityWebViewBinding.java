/*
 * Binds the web view screen, exposing its CoordinatorLayout root and seven required children found
 * by id. Either inflate overload builds R.layout.activity_web_view and passes its root to bind,
 * which checks each child id in turn and builds the binding only when all exist; the first missing
 * id makes it throw a NullPointerException naming that id.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * topProgress and loadingProgress are both ProgressBar from separate ids, so only argument
     * order keeps them apart.
     */
    @NonNull
    public final ProgressBar topProgress;

    /**
     * A CoordinatorLayout found by R.id.content_layout, distinct from the root CoordinatorLayout
     * in rootLayout.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * WebView from R.id.web_view.
     */
    @NonNull
    public final WebView webView;

  /**
   * FrameLayout from R.id.main, the last id checked.
   */
  @NonNull
  public final FrameLayout main;

    /**
     * Assigns the arguments without checks; bind is the path that ensures they are non-null.
     */
    public ActivityWebViewBinding(@NonNull CoordinatorLayout rootLayout, @NonNull TextView titleText,
            @NonNull ProgressBar topProgress, @NonNull CoordinatorLayout contentLayout,
            @NonNull Toolbar toolbar, @NonNull ProgressBar loadingProgress,
            @NonNull WebView webView, @NonNull FrameLayout main) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.topProgress = topProgress;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.loadingProgress = loadingProgress;
        this.webView = webView;
        this.main = main;
    }

    /**
     * Returns the root CoordinatorLayout, not contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is refused here so that the inflater returns the layout root; addView below
        // attaches when asked.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups that fail break out of this block to the error path.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.top_progress;
            ProgressBar topProgress = ViewBindings.findChildViewById(rootView, id);
            if (topProgress == null) {
                break missingId;
            }
            id = R.id.content_layout;
            CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // Example: if every earlier view is found but main is not, id stays R.id.main and the
            // message names it.
            id = R.id.main;
            FrameLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            // Casts the root to CoordinatorLayout; a root of another class throws
            // ClassCastException.
            return new ActivityWebViewBinding((CoordinatorLayout) rootView, titleText, topProgress, contentLayout, toolbar, loadingProgress, webView, main);
        }
        // Resolves the failed id to its full resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
