package app.audio

/** How the user signed in, as UserInfoStore.setLoginMethod stores it. */
enum class LoginMethod {
    Email,
    Google,
    Facebook,
    Guest,
    LoggedOut,
}
