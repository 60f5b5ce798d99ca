/*
 * RecyclerView.ViewHolder subclass with a protected no-argument constructor and no other members.
 */
package walkie.talkie.talk.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UserHolder extends RecyclerView.ViewHolder {
    protected UserHolder() {
        super((View) null);
    }
}
