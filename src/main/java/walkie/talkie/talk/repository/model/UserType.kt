/*
 * Values the userType field of a user document can hold.
 */
package walkie.talkie.talk.repository.model

enum class UserType {
    TALKING, LISTEN, FOLLOWED, FOLLOWING, FOLLOWER, BLOCKED, INVITE, REPORTED
}
