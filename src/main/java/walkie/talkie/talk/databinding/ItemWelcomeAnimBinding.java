/*
 * Wraps the item_welcome_anim layout, which exposes only its RelativeLayout root; there are no
 * child lookups, and bind only casts the root.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemWelcomeAnimBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Private constructor: instances come only from inflate or bind.
   */
  private ItemWelcomeAnimBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_welcome_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeAnimBinding bind(@NonNull View rootView) {
    // The only possible failure is ClassCastException when the root is not a RelativeLayout.
    return new ItemWelcomeAnimBinding((RelativeLayout) rootView);
  }
}
