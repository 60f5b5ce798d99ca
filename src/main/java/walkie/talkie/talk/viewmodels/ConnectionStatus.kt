/*
 * Names five connection phases, including reconnecting and reconnected.
 */
package walkie.talkie.talk.viewmodels

enum class ConnectionStatus {
    IDLE, CONNECTING, RECONNECTING, DISCONNECTED, RECONNECTED
}
