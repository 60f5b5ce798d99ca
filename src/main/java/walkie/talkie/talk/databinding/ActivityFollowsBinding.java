package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the follows screen. Its TabLayout and ViewPager are held side by side, and it is up to the
 * caller to link them.
 */
public final class ActivityFollowsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout contentPanel;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager pager;

    /**
     * The two RelativeLayout parameters come first and can be swapped without a compile error.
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

    /**
     * Returns the outer RelativeLayout, not contentPanel.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
