package com.ellerix.kidsguard.net.client

import com.squareup.moshi.JsonQualifier

/** Moshi qualifier: a single JSON value is read as a one-element list (app.net.SingleToArrayAdapter). */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleToArray
