/*
 * Lets Retrofit return the raw response body as a String when a call's declared type is String;
 * for any other type it returns null so Retrofit tries other converters.
 */
package com.ellerix.kidsguard.net

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 *
 * 用String解析响应体
 *
 */
class StringConverterFactory : Converter.Factory(){
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = if(getRawType(type) == String::class.java){
        Converter<ResponseBody, String> {
            it.string()
        }
    } else {
        null
    }
}
