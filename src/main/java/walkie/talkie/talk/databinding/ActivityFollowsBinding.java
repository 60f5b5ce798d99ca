/*
 * Binds the follows screen: inflate builds R.layout.activity_follows, and bind looks up a content
 * panel, tab layout, toolbar, title text and pager, storing them with the RelativeLayout root.
 * Each id is required; the first one missing makes bind throw a NullPointerException naming it.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityFollowsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout contentPanel;

    /**
     * Material TabLayout from R.id.tab_layout; it and pager are separate fields that bind finds
     * independently.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager pager;

    /**
     * Assigns the arguments unchecked; only bind ensures they are non-null.
     */
    public ActivityFollowsBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout contentPanel, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.contentPanel = contentPanel;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFollowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because attachment is always refused here and
        // done by addView below.
        View root = inflater.inflate(R.layout.activity_follows, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block; the method returns from inside only when all
        // five children are found.
        missingId: {
            id = R.id.content_panel;
            RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.pager;
            // Checked last; a layout that lacks only the pager fails here with id = R.id.pager.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
            return new ActivityFollowsBinding((RelativeLayout) rootView, contentPanel, tabLayout, toolbar, titleText, pager);
        }
        // Turns the last attempted id into its resource name for the error message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
