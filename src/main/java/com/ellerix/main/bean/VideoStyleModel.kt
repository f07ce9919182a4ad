/*
 * Passes each constructor value to VideoStyleBase and also overrides it here, so equality, copying
 * and the Parcel written by Parcelize cover all five fields.
 */
package com.ellerix.main.bean

import android.os.Parcelable
import com.ellerix.aimaker.test.model.VideoStyleBase
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoStyleModel(
    override var name: String,
    override val id: String,
    override val defaultBgm: String,
    override var style: String,
    override var image: Int
) : VideoStyleBase(
    name,
    id,
    style = style,
    defaultBgm = defaultBgm,
    image = image
), Parcelable
