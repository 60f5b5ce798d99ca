/*
 * Names four playback states, from connecting to playing.
 */
package walkie.talkie.talk.viewmodels

enum class PlayState {
    CONNECTING, DISCONNECTED, USER_LEAVE, PLAYING
}
