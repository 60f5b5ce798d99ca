/*
 * Wraps the layout_loading_appopen layout and exposes only its FrameLayout root; bind does no
 * child lookups.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingAppopenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Private constructor, so inflate and bind are the only entry points.
   */
  private LayoutLoadingAppopenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAppopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAppopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is attached below only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_loading_appopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAppopenBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException; no ids are checked.
    return new LayoutLoadingAppopenBinding((FrameLayout) rootView);
  }
}
