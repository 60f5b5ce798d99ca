package walkie.talkie.talk.user

/** Held by MainActivity for user-card results; nothing calls into it yet. */
interface UserCallback
