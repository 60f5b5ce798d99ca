package walkie.talkie.talk.repository.model

enum class UserType {
    TALKING, LISTEN, FOLLOWED, FOLLOWING, FOLLOWER, FOLLOWERS, BLOCKED, BLOCK, INVITE, REPORTED
}
