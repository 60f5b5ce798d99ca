/*
 * Exposes the LinearLayout root of R.layout.activity_debug_speed_to_text plus its start button and
 * result text, which bind looks up by id and requires to exist before the constructor stores them.
 */
package walkie.talkie.talk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import walkie.talkie.talk.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDebugSpeedToTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView resultText;

    /**
     * Stores the three views as given; null checks happen only in bind.
     */
    public ActivityDebugSpeedToTextBinding(@NonNull LinearLayout rootLayout,
            @NonNull Button startButton, @NonNull TextView resultText) {
        this.rootLayout = rootLayout;
        this.startButton = startButton;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDebugSpeedToTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugSpeedToTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the layout root, with attaching left to the next
        // lines.
        View root = inflater.inflate(R.layout.activity_debug_speed_to_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugSpeedToTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up as android.widget.Button; a view under start_button that is not a Button
            // throws ClassCastException.
            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }
            // Example: if start_button exists but result_text does not, the break leaves id =
            // R.id.result_text and the message names result_text.
            id = R.id.result_text;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityDebugSpeedToTextBinding((LinearLayout) rootView, startButton, resultText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
