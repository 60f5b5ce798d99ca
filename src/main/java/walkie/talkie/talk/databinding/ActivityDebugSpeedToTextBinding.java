package walkie.talkie.talk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a screen with a start button and a text view for results.
 */
public final class ActivityDebugSpeedToTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView resultText;

    /**
     * The three views are stored without checks.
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

}
