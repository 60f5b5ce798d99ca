/*
 * View binding for the animated purchase welcome layout: inflate builds the layout, and bind looks
 * up its twelve required child views by id, throwing with the first missing view's resource name.
 * The binding exposes those views as non-null fields and the layout's root as a FrameLayout.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import walkie.talkie.talk.views.NoScrollViewPager;

/**
 * Built only through bind, because the constructor is private, so every field is non-null.
 */
public final class ActivityIapWelcomeAnimBinding implements ViewBinding {
  /**
   * The layout root, cast to FrameLayout in bind; a root of a different type fails there with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final MotionLayout contentLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final LinearLayout continueNextLayout;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView titleViewWel;

  @NonNull
  public final TextView tryItFreeTipIap;

  @NonNull
  public final TextView trialText;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View fadeInView;

  /**
   * Receives views that bind has already checked for null.
   */
  private ActivityIapWelcomeAnimBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView, @NonNull MotionLayout contentLayout, @NonNull View overlay, @NonNull NoScrollViewPager viewPager, @NonNull LinearLayout continueNextLayout, @NonNull TextView termsText, @NonNull TextView titleViewWel, @NonNull TextView tryItFreeTipIap, @NonNull TextView trialText, @NonNull TextView skipButton, @NonNull LottieAnimationView animationView, @NonNull View fadeInView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.overlay = overlay;
    this.viewPager = viewPager;
    this.continueNextLayout = continueNextLayout;
    this.termsText = termsText;
    this.titleViewWel = titleViewWel;
    this.tryItFreeTipIap = tryItFreeTipIap;
    this.trialText = trialText;
    this.skipButton = skipButton;
    this.animationView = animationView;
    this.fadeInView = fadeInView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIapWelcomeAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapWelcomeAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself below, so bind gets the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_iap_welcome_anim, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIapWelcomeAnimBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below.
    missingId: {
      id = R.id.background_view;
      // Searches the views under rootView, not rootView itself.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.content_layout;
      MotionLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // The result is assigned as NoScrollViewPager, so a view of another class under this id
      // fails with ClassCastException.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.continue_next_layout;
      LinearLayout continueNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueNextLayout == null) {
        break missingId;
      }
      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }
      id = R.id.title_view_wel;
      TextView titleViewWel = ViewBindings.findChildViewById(rootView, id);
      if (titleViewWel == null) {
        break missingId;
      }
      id = R.id.try_it_free_tip_iap;
      TextView tryItFreeTipIap = ViewBindings.findChildViewById(rootView, id);
      if (tryItFreeTipIap == null) {
        break missingId;
      }
      id = R.id.trial_text;
      TextView trialText = ViewBindings.findChildViewById(rootView, id);
      if (trialText == null) {
        break missingId;
      }
      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.fade_in_view;
      View fadeInView = ViewBindings.findChildViewById(rootView, id);
      if (fadeInView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new ActivityIapWelcomeAnimBinding((FrameLayout) rootView, backgroundView, contentLayout, overlay, viewPager, continueNextLayout, termsText, titleViewWel, tryItFreeTipIap, trialText, skipButton, animationView, fadeInView);
    }
    // For example, if trial_text is missing from the layout, id still holds R.id.trial_text, and
    // the message ends with its name in package:type/entry form, such as
    // walkie.talkie.talk:id/trial_text.
    String missingName = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so any later missing views go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
