package app.events2

/**
 * The coin events the app reports to the integral server (`event_type`), and the consume types
 * kept in the local consume records. [code] is the number sent and stored.
 */
enum class ActionType(val code: Int) {
    IMAGE_2_VIDEO(0),
    CREATE_VIDEO(1),
    CREATE_STORY(2),
    CREATE_ARTICLE(3),
    CREATE_IMAGE(4),
    CREATE_VOICE(5),
    CREATE_RULE(6),
    SHARE(7),
    REGISTER(8),
    SIGN_IN(9),
    AD_WATCH_GET_COIN(10),
    AI_VIDEO_IMAGE2VIDEO(11),
    AI_VIDEO_TEXT2VIDEO(12);

    val value: Int get() = code
    val id: Int get() = code
    val type: Int get() = code

    companion object {
        /** The type stored under [code]; an unknown or null code gives [IMAGE_2_VIDEO]. */
        @JvmStatic
        fun fromType(code: Int?): ActionType = entries.firstOrNull { it.code == code } ?: IMAGE_2_VIDEO

        @JvmStatic
        fun signInType(): ActionType = SIGN_IN
    }
}
