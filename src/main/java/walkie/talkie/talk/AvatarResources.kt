package walkie.talkie.talk

/**
 * Avatar id ("0".."3", as stored in users/{uid}.profile.avatar) to its drawable; any other id,
 * null or empty gives the first avatar.
 */
object AvatarResources {

    private val avatars = intArrayOf(
        R.drawable.avatar_0, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3
    )

    /**
     * For example, "2" gives avatar_2, while "7", "-1" or "x" give avatar_0.
     */
    @JvmStatic
    fun getAvatarRes(avatar: String?): Int = avatars[avatar?.toIntOrNull()?.takeIf { it in avatars.indices } ?: 0]
}
