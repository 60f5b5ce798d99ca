/*
 * Binds R.layout.activity_iap_welcome_ps, exposing its FrameLayout root and seven required
 * children found by id. inflate builds the tree and passes the root to bind, which looks up each
 * id in turn and builds the binding only when all are present; the first missing id makes it throw
 * a NullPointerException naming that id.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import walkie.talkie.talk.R;
import walkie.talkie.talk.views.gradient.GradientFrameLayout;
import walkie.talkie.talk.views.gradient.GradientImageView;

public final class ActivityIapWelcomePsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final FrameLayout mainRootView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * GradientFrameLayout from R.id.indicatorContainer; indicatorView is the GradientImageView from
   * R.id.indicatorView, bound separately.
   */
  @NonNull
  public final GradientFrameLayout indicatorContainer;

  @NonNull
  public final GradientImageView indicatorView;

  @NonNull
  public final LinearLayout continueNextLayout;

  @NonNull
  public final TextView tryItFreeIap;

  @NonNull
  public final TextView tryItFreeIapDes;

  @NonNull
  public final TextView skipIap;

  /**
   * Private, so bind is the only way to create an instance; arguments are stored unchecked.
   */
  private ActivityIapWelcomePsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainRootView, @NonNull ViewPager viewPager, @NonNull GradientFrameLayout indicatorContainer, @NonNull GradientImageView indicatorView, @NonNull LinearLayout continueNextLayout, @NonNull TextView tryItFreeIap, @NonNull TextView tryItFreeIapDes, @NonNull TextView skipIap) {
    this.rootView = rootView;
    this.mainRootView = mainRootView;
    this.viewPager = viewPager;
    this.indicatorContainer = indicatorContainer;
    this.indicatorView = indicatorView;
    this.continueNextLayout = continueNextLayout;
    this.tryItFreeIap = tryItFreeIap;
    this.tryItFreeIapDes = tryItFreeIapDes;
    this.skipIap = skipIap;
  }

  /**
   * Declares FrameLayout as its return type, so callers get the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIapWelcomePsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapWelcomePsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root instead of parent; attaching happens
    // next.
    View root = inflater.inflate(R.layout.activity_iap_welcome_ps, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIapWelcomePsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below that fails breaks out of this labeled block to the error path.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.indicatorContainer;
      GradientFrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }
      id = R.id.indicatorView;
      GradientImageView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }
      id = R.id.continue_next_layout;
      LinearLayout continueNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueNextLayout == null) {
        break missingId;
      }
      // Example: if viewPager through continue_next_layout are found but try_it_free_iap is not,
      // id stays R.id.try_it_free_iap and the message names it.
      id = R.id.try_it_free_iap;
      TextView tryItFreeIap = ViewBindings.findChildViewById(rootView, id);
      if (tryItFreeIap == null) {
        break missingId;
      }
      id = R.id.try_it_free_iap_des;
      TextView tryItFreeIapDes = ViewBindings.findChildViewById(rootView, id);
      if (tryItFreeIapDes == null) {
        break missingId;
      }
      id = R.id.skip_iap;
      TextView skipIap = ViewBindings.findChildViewById(rootView, id);
      if (skipIap == null) {
        break missingId;
      }
      // The root is passed twice, once as rootView and once as mainRootView; both casts throw
      // ClassCastException if it is not a FrameLayout.
      return new ActivityIapWelcomePsBinding((FrameLayout) rootView, (FrameLayout) rootView, viewPager, indicatorContainer, indicatorView, continueNextLayout, tryItFreeIap, tryItFreeIapDes, skipIap);
    }
    // A local String named missingId does not clash with the block label of the same name, since
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
