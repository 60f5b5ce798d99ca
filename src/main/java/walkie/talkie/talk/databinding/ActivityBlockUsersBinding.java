/*
 * Gives typed access to the blocked-users screen: inflate builds R.layout.activity_block_users,
 * and bind looks up its three required children before the constructor stores them with the
 * RelativeLayout root. A missing child stops bind with a NullPointerException naming its id.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityBlockUsersBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout contentPanel;

    @NonNull
    public final RecyclerView blockedList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores its arguments without checks; only the bind path guarantees they are non-null.
     */
    public ActivityBlockUsersBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout contentPanel, @NonNull RecyclerView blockedList,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentPanel = contentPanel;
        this.blockedList = blockedList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityBlockUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent;
        // attaching, when asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_block_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlockUsersBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block; leaving it at all means a view was missing.
        missingId: {
            id = R.id.content_panel;
            RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }
            id = R.id.blocked_list;
            RecyclerView blockedList = ViewBindings.findChildViewById(rootView, id);
            if (blockedList == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of another class throws
            // ClassCastException.
            return new ActivityBlockUsersBinding((RelativeLayout) rootView, contentPanel, blockedList, toolbar);
        }
        // Example: content_panel and blocked_list found but toolbar absent leaves id as
        // R.id.toolbar, so the message names the toolbar entry.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
