/*
 * Holds a nullable URL; @Keep keeps the class under code shrinking.
 */
package com.ellerix.main.viewmodel

import androidx.annotation.Keep

@Keep
data class UploadFileUrl(
    val url: String?
)
