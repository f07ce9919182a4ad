package com.ellerix.main.bean

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * The profile a third-party sign-in (Google) hands over; sent as `social_auth` and kept by
 * UserInfoStore.setThirdLoginInfo.
 */
class ThirdLoginBean {
    var open_id: String? = null
    var username: String? = null
    var email: String? = null
    var head_photo: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var state: String? = null
    var software_code: String? = null
    var invicode: String? = null

    /**
     * Fills this bean from a Google account and returns it; [state] is the account's ID token (the
     * helper asks for one), which the server knows again when an email is bound to this sign-in.
     */
    fun GoogleSignInAccountToBean(account: GoogleSignInAccount): ThirdLoginBean {
        open_id = account.id
        username = account.displayName
        email = account.email
        head_photo = account.photoUrl?.toString()
        first_name = account.givenName
        last_name = account.familyName
        state = account.idToken
        return this
    }

    override fun toString(): String =
        "ThirdLoginBean(open_id=$open_id, username=$username, email=$email, head_photo=$head_photo, " +
            "first_name=$first_name, last_name=$last_name, state=$state, software_code=$software_code, invicode=$invicode)"
}
