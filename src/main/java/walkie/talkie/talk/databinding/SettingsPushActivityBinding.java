package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class SettingsPushActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView and contentLayout are both RelativeLayouts. Swapping them compiles but makes getRoot
   * return the inner layout.
   */
  public SettingsPushActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull SwitchCompat pushSwitch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pushSwitch = pushSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
