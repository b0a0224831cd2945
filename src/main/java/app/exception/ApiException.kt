package app.exception

/** An answer whose envelope code is not "00000", or that carries no data. */
class ApiException(val code: String, override val message: String, val data: Any? = null) : Exception(message)
