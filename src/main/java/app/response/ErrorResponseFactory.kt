package app.response

import android.content.Context
import com.ellerix.kidsguard.net.R
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * A utility class for building common HTTP error responses in a consistent JSON format.
 * Supports both full error response creation and applying a standard error body to an existing response.
 */
class ErrorResponseFactory(private val context: Context) : HttpResponseFactory(),ResponseFactory {
    override fun applyErrorCode(response: Response, code: Int): Response {
        // Codes missing from the table fall back to UNKNOWN. The original body is replaced and the
        // status becomes 203.
        val message = errorMessages()[code] ?: context.getString(R.string.UNKNOWN)
        return withBody(response, buildErrorJson(code, message))
    }

    override fun createErrorResponse(request: Request, code: Int, message: String): Response {
        // Network errors (12) keep the caller's message; other codes use the predefined text
        val msg = (if (code != 12) errorMessages()[code] else message) ?: context.getString(R.string.UNKNOWN)
        return createResponse(request, buildErrorJson(code, msg))
    }

    override fun buildErrorJson(code: Int, msg: String): String {
        // quote() escapes msg and wraps it in double quotes, so quotes or newlines still give
        // valid JSON, e.g. {"code":404,"data":null,"msg":"..."}.
        return """{"code":$code,"data":null,"msg":${JSONObject.quote(msg)}}"""
    }

    /**
     * This map is rebuilt on every call, so the strings follow the context's current locale. Codes
     * 12 and 17 share one text.
     */
    fun errorMessages(): Map<Int, String> = mapOf(
        304 to context.getString(R.string.NO_CACHE),
        401 to context.getString(R.string.UNAUTHORIZED),
        403 to context.getString(R.string.FORBIDDEN),
        404 to context.getString(R.string.NOT_FOUND),
        408 to context.getString(R.string.REQUEST_TIMEOUT),
        500 to context.getString(R.string.INTERNAL_SERVER_ERROR),
        503 to context.getString(R.string.SERVICE_UNAVAILABLE),
        11 to context.getString(R.string.PARSE_ERROR),
        12 to context.getString(R.string.NETWORK_ERROR),
        15 to context.getString(R.string.TIMEOUT_ERROR),
        16 to context.getString(R.string.NULL_DATA),
        17 to context.getString(R.string.NETWORK_ERROR),
        10 to context.getString(R.string.UNKNOWN)
    )
}
