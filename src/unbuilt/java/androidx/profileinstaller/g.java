/*
 * Adapts a Runnable to a Choreographer frame callback: on each frame, the frame time and the
 * stored Runnable go to Choreographer16Impl.a.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

public final class g implements Choreographer.FrameCallback {
    public final Runnable c;

    public g(Runnable c) {
        this.c = c;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        ProfileInstallerInitializer.Choreographer16Impl.a(frameTimeNanos, c);
    }
}
