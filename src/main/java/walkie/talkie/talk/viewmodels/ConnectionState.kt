package walkie.talkie.talk.viewmodels

/**
 * The channel connection as MainActivity shows it.
 */
enum class ConnectionState {
    /**
     * Declared order sets each value's ordinal; append new values to keep existing ordinals.
     */
    CONNECTING, CONNECT, DISCONNECT
}
