/*
 * Holds one optional name for each of fifteen language codes in private nullable fields, which can
 * only be read through the matching getters; nothing here picks a language or falls back when one
 * is missing.
 */
package com.ellerix.main.bean

import androidx.annotation.Keep

@Keep
data class MultiNames(
    private val EN: String?,
    private val AR: String?,
    private val BN: String?,
    private val CN: String?,
    private val TW: String?,
    private val FR: String? ,
    private val DE: String? ,
    private val HI: String? ,
    private val ID: String? ,
    private val JP: String? ,
    private val KO: String? ,
    private val MS: String? ,
    private val PT: String? ,
    private val ES: String? ,
    private val VI: String? ,
) {

    /**
     * Each getter returns its field unchanged, so a missing translation comes back as null rather
     * than the EN value.
     */
    fun getEN(): String? {
        return EN
    }

    fun getAR(): String? {
        return AR
    }

    fun getBN(): String? {
        return BN
    }

    fun getCN(): String? {
        return CN
    }

    fun getTW(): String? {
        return TW
    }

    fun getFR(): String? {
        return FR
    }

    fun getDE(): String? {
        return DE
    }

    fun getHI(): String? {
        return HI
    }

    fun getID(): String? {
        return ID
    }

    fun getJP(): String? {
        return JP
    }

    fun getKO(): String? {
        return KO
    }

    fun getMS(): String? {
        return MS
    }

    fun getPT(): String? {
        return PT
    }

    fun getES(): String? {
        return ES
    }

    fun getVI(): String? {
        return VI
    }
}
