package app.events2

/**
 * A result posted by the account/login view models: [code] says what happened (e.g. 352 done,
 * 368 loading, 409/412 input errors, -1 network error) and [message] is the string resource to
 * show, or 0 for none.
 */
data class ResultEvent(val code: Int, val message: Int)
