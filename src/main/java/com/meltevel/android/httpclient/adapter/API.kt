/*
 * Response wrapper that holds a status code, a payload, an optional message and an optional
 * throwable; success means code 200. The if* helpers run their block only in the matching case and
 * return this, so calls chain, as in api.ifSuccess{...}.ifError{...}.
 */
package com.meltevel.android.httpclient.adapter

import androidx.annotation.Keep

@Keep
class API<T>(val code:Int,val data:T, val msg:String? = null,var originThrowable:Throwable? = null) {

    /**
     * Returns null for any code other than 200, even when data is set.
     */
    fun getDataOrNull():T?{
        return if(this.isSuccess){
            this.data
        } else null
    }

    inline fun ifSuccess(block:(Self:API<T>,data:T)->Unit): API<T> {
        if(isSuccess){
            block(this, data)
        }
        return this
    }

    inline fun ifErrorWithBodyEmpty(block:(Any)->Unit): API<T> {
        return this
    }

    inline fun ifError(defaultMessage:String="",block:(Self:API<T>,error:String)->Unit): API<T> {
        if(!this.isSuccess){
            // With code 404 and msg null, block receives defaultMessage.
            block(this, msg ?: defaultMessage)
        }
        return this
    }

    inline fun ifErrorWithThrowable(block:(Throwable)->Unit): API<T> {
        // Runs whenever a throwable is stored, whatever the code.
        val originThrowable = this.originThrowable ?: return this
        block(originThrowable)
        return this
    }

    val isSuccess: Boolean
    get() = code == 200

    override fun toString(): String {
        return "API(code=$code, data=$data, msg=$msg, originThrowable=$originThrowable)"
    }
}
