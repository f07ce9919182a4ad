/*
 * Builds OkHttp responses whose body is a JSON string sent as application/json, either new for a
 * given request or rebuilt from an existing response. The shorter overloads fix the status at 203
 * with an empty reason phrase and pass everything on to the full builders.
 */
package app.response

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Abstract factory responsible for building HTTP response objects with a JSON body
 */
abstract class HttpResponseFactory {
    fun createResponse(
        request: Request,
        code: Int,
        message: String,
        bodyJsonString: String,
    ): Response {
        // The protocol is set to HTTP/1.1 because this response is built locally rather than
        // received from a connection.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .message(message)
            .code(code)
            .body(ResponseBody.create("application/json".toMediaType(), bodyJsonString))
            .build()
    }

    fun createResponse(request: Request, bodyJsonString: String): Response {
        return createResponse(request, 203, "", bodyJsonString)
    }

    fun withStatus(response: Response, code: Int, httpMsg: String, bodyJsonString: String): Response {
        // newBuilder keeps the original request, protocol and headers, and only the message, code
        // and body are replaced.
        return response.newBuilder()
            .message(httpMsg)
            .code(code)
            .body(ResponseBody.create("application/json".toMediaType(), bodyJsonString))
            .build()
    }

    fun withBody(response: Response, bodyJsonString: String): Response {
        return withStatus(response, 203, "", bodyJsonString)
    }
}
