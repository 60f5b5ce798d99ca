/*
 * LinearLayoutManager that turns off predictive item animations and catches
 * IndexOutOfBoundsException and IllegalStateException thrown during child layout, logging one line
 * in their place.
 */
package walkie.talkie.talk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException | IllegalStateException e) {
            // The exception object is not passed to Log.e, so no stack trace is recorded for
            // either type.
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }
}
