/*
 * Retrofit converter factory that serializes request bodies to JSON with fastjson and parses
 * response bodies into the declared type. String results are left to later converters. When a body
 * is invalid JSON or fails to parse, the converter does not throw. It parses a code-400 JSON
 * object into the target type instead, and parse exceptions are also reported to the API log
 * listener.
 */
package com.ellerix.kidsguard.net

import com.alibaba.fastjson.JSON
import java.lang.reflect.Type
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class FastJsonConverterFactory<T> : Converter.Factory() {

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<*, RequestBody> {
        return Converter<Any, RequestBody> { value ->
            try {
                val jsonString = JSON.toJSONString(value)
                // If serialization throws, the stack trace is printed and the converter falls
                // through to an empty JSON object body.
                return@Converter jsonString.toByteArray(UTF_8).toRequestBody(MEDIA_TYPE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            "{}".toByteArray(UTF_8).toRequestBody(MEDIA_TYPE)
        }
    }

    companion object {
        private val MEDIA_TYPE = "application/json;charset=UTF-8".toMediaType()
        private val UTF_8 = Charset.forName("utf-8")

        fun create(): FastJsonConverterFactory<*> {
            return FastJsonConverterFactory<Any>()
        }
    }

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null makes Retrofit ask the next registered converter factory for String
        // results.
        return if (getRawType(type) == String::class.java) null else Converter<ResponseBody, Any?> { value ->
            val responseStr = value.string()
            // Invalid JSON skips parsing and the listener call, falling through to the
            // validation-failure object below.
            if (JSON.isValid(responseStr) ) {
                try {
                    return@Converter JSON.parseObject<Any?>(responseStr, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Api.apiLogListener?.error(responseStr, "error = ${e.message} , ConverterClass = $type")
                    // The fallback JSON is parsed into the same target type, so the caller still
                    // receives that type rather than an exception.
                    return@Converter JSON.parseObject<Any?>("{\"code\":400,\"msg\":\"json Converter fail\" }", type)
                }
            }
            JSON.parseObject<Any?>("{\"code\":400,\"msg\":\"json 验证失败\"}", type)
        }
    }

    override fun stringConverter(type: Type, annotations: Array<Annotation>,
            retrofit: Retrofit): Converter<*, String>? {
        return super.stringConverter(type, annotations, retrofit)
    }
}
