package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the settings screen. All nine fields are final and set once in the constructor.
 */
public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView echo;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView echoTitle;

  @NonNull
  public final TextView setting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView titleText;

  /**
   * Seven of the nine parameters are TextViews or RelativeLayouts. A swapped argument compiles
   * silently, and swapping rootView with contentLayout changes what getRoot returns.
   */
  public SettingsActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView echo,
      @NonNull RelativeLayout contentLayout, @NonNull TextView echoTitle,
      @NonNull TextView setting, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView version,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.echo = echo;
    this.contentLayout = contentLayout;
    this.echoTitle = echoTitle;
    this.setting = setting;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.version = version;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
