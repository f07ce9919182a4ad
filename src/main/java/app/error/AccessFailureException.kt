package app.error

/**
 * 访问拒绝异常，用于包装 IllegalAccessException
 */
class AccessFailureException(cause: IllegalAccessException) : Exception(cause)
