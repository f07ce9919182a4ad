package app.network

/** A download that could not be completed. */
class DownloadException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
