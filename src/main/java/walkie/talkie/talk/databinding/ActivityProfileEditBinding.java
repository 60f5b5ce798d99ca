package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the profile edit screen: the save action, avatar, camera icon and name field.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final RelativeLayout formPanel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final AppCompatEditText nameEdit;

    /**
     * rootLayout and formPanel are both RelativeLayouts, and saveText and labelText are both
     * TextViews. Swapping either pair compiles silently.
     */
    public ActivityProfileEditBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView saveText, @NonNull RelativeLayout formPanel,
            @NonNull Toolbar toolbar, @NonNull ImageView avatarImage,
            @NonNull ImageView cameraIcon, @NonNull TextView labelText,
            @NonNull AppCompatEditText nameEdit) {
        this.rootLayout = rootLayout;
        this.saveText = saveText;
        this.formPanel = formPanel;
        this.toolbar = toolbar;
        this.avatarImage = avatarImage;
        this.cameraIcon = cameraIcon;
        this.labelText = labelText;
        this.nameEdit = nameEdit;
    }

    /**
     * Returns rootLayout, not formPanel.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
