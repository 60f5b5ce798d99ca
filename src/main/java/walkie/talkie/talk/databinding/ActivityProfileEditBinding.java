/*
 * Binds the profile edit screen: inflate builds R.layout.activity_profile_edit, and bind looks up
 * seven required children, storing them with the RelativeLayout root. A missing child makes bind
 * throw a NullPointerException naming the first id not found.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivityProfileEditBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * TextView from R.id.save_text, the first id checked.
     */
    @NonNull
    public final TextView saveText;

    @NonNull
    public final RelativeLayout formPanel;

    @NonNull
    public final Toolbar toolbar;

    /**
     * avatarImage and cameraIcon are both ImageView from separate ids, so their order in the
     * constructor call matters.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final TextView labelText;

    /**
     * AppCompatEditText from R.id.name_edit, checked last.
     */
    @NonNull
    public final AppCompatEditText nameEdit;

    /**
     * Stores arguments without checks; bind is what guarantees non-null values.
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileEditBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the error path.
        missingId: {
            id = R.id.save_text;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }
            id = R.id.form_panel;
            RelativeLayout formPanel = ViewBindings.findChildViewById(rootView, id);
            if (formPanel == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            // Example: with save_text through avatar_image found but camera_icon missing, id stays
            // R.id.camera_icon and the message names it.
            id = R.id.camera_icon;
            ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.name_edit;
            AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a different root class throws ClassCastException.
            return new ActivityProfileEditBinding((RelativeLayout) rootView, saveText, formPanel, toolbar, avatarImage, cameraIcon, labelText, nameEdit);
        }
        // Only reached through a break; resolves the failed id to its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
