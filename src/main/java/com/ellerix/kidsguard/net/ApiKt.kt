/*
 * Adds chainable callbacks to Response, ListResponse and Resp; each returns its receiver, so
 * success and error calls can be written one after another. The success code differs: 200 for
 * Response and ListResponse, 0 for the ICart variants, 1 for Resp. The success, successICart and
 * Resp success variants also pass the code to dealOutLogin on every call, whether or not it is a
 * success.
 */
@file:JvmName("ApiKt")

package com.ellerix.kidsguard.net

/**
 * Being inline, a lambda that returns from the enclosing function skips the dealOutLogin call
 * below.
 */
inline fun <T> Response<T>.success(invoke: (T) -> Unit): Response<T> {
    if (200 == code) {
        invoke(data)
    }
    dealOutLogin(code)
    return this
}
inline fun <T> Response<T>.successUnCheckNull(invoke: (T) -> Unit): Response<T> {
    if (200 == code) {
        invoke(data)
    }
    return this
}

/**
 * The code is forwarded unchanged, success codes included.
 */
fun dealOutLogin(code: Int){
    BaseApplication.instance.dealLogout(code)
}
inline fun <T> Response<T>.successICart(invoke: (T) -> Unit): Response<T> {
    if (0 == code) {
        invoke(data)
    }
    dealOutLogin(code)
    return this
}
inline fun <T> Response<T>.error(invoke: (Int, String) -> Unit): Response<T> {
    if (200 != code) {
        invoke(code, msg)
    }
    return this
}
inline fun <T> Response<T>.errorICart(invoke: (Int, String) -> Unit): Response<T> {
    if (0 != code) {
        invoke(code, msg)
    }
    return this
}

inline fun <T> Response<T>.successLac(invoke: (T) -> Unit): Response<T> {
    if (200 == code) {
        invoke(data)
    }
    return this
}
/**
 * The suspend variants accept suspending lambdas and must be called from a coroutine.
 */
suspend fun <T> Response<T>.errorSuspend(invoke: suspend (Int, String) -> Unit): Response<T> {
    if (200 != code) {
        invoke(code, msg)
    }
    return this
}
suspend fun <T> Response<T>.successLacSuspend(invoke: suspend (T) -> Unit): Response<T> {
    if (200 == code) {
        invoke(data)
    }
    return this
}
inline fun <T> ListResponse<T>.success(invoke: (T) -> Unit): ListResponse<T> {
    if (200 == code) {
        // A null data skips the callback here, unlike Response.success, which passes data as it
        // is.
        data?.let { invoke(it) }
    }
    dealOutLogin(code)
    return this
}
inline fun <T> ListResponse<T>.error(invoke: (Int, String) -> Unit): ListResponse<T> {
    if (200 != code) {
        invoke(code, msg)
    }
    return this
}
/**
 * This overload also hands the data to the error callback, which may be null.
 */
inline fun <T> Response<T>.error(invoke: (Int, String, T?) -> Unit): Response<T> {
    if (200 != code) {
        invoke(code, msg, data)
    }
    return this
}
inline fun <T> Resp<T>.success(invoke: (T) -> Unit): Resp<T> {
    if (1 == code) {
        invoke(data)
    }
    dealOutLogin(code)
    return this
}

inline fun <T> Resp<T>.error(invoke: (Int, String) -> Unit): Resp<T> {
    if (1 != code) {
        invoke(code, message)
    }
    return this
}

/**
 * Returns the listener set by Api.init, or null if none was given.
 */
fun Api.getLogListener() = apiLogListener
