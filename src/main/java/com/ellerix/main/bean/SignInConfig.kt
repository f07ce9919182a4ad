/*
 * Holds two non-null flags for sign-in and invite-friends registration.
 */
package com.ellerix.main.bean

data class SignInConfig(
    val signIn: Boolean,
    val invite_friends_to_register: Boolean,
)
