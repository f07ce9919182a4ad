package app.response

import okhttp3.Request
import okhttp3.Response

/** Builds the app's JSON error responses ({"code":…,"data":null,"msg":…}). */
interface ResponseFactory {
    /** The response with its body replaced by the error JSON for [code]. */
    fun applyErrorCode(response: Response, code: Int): Response

    /** A new response to [request] carrying the error JSON for [code]. */
    fun createErrorResponse(request: Request, code: Int, message: String): Response

    fun buildErrorJson(code: Int, msg: String): String
}
