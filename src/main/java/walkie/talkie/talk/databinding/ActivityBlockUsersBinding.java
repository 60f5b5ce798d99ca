package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the blocked-users screen: the outer layout, a content panel, the list and the toolbar.
 */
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
     * Three of the four parameters are layouts or views of different types, but the two
     * RelativeLayouts can be swapped without a compile error.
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
}
