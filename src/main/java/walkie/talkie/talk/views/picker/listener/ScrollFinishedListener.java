/*
 * Single no-argument callback signaling that scrolling ended; no position or item is passed.
 */
package walkie.talkie.talk.views.picker.listener;

public interface ScrollFinishedListener {
    void onScrollFinished();
}
