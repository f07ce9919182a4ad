package com.ellerix.kidsguard.net.client

import com.squareup.moshi.JsonQualifier

/** Moshi qualifier: the field is read as an object, and any other JSON value is read as null (app.net.IgnoreStringAdapter). */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreStringForObject
