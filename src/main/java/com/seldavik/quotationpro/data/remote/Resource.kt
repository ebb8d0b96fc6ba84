/*
 * Wraps a result with its Status, so callers can tell success, failure, loading and idle apart
 * while reading the same data field. The companion factories fill the four fields the same way
 * each time. Only error sets error and message, and both hold the same text. Success, loading and
 * idle leave both null.
 */
package com.seldavik.quotationpro.data.remote

// A generic class that contains networkBoundResource(data) and its loading/error status.
data class Resource<out T> constructor(
    val status: Status,
    val data: T?,
    val error: Error?,
    val message: String?
) {

    /**
     * Prints as Result(...) instead of the data class default Resource(...), and lists all four
     * fields.
     */
    override fun toString(): String {
        return "Result(status=$status, data=$data, error=$error, message=$message)"
    }

    companion object {
        // Creates [Resource] object with `SUCCESS` status and `data`.
        fun <T> success(data: T?): Resource<T> {
            return Resource(
                status = Status.SUCCESS,
                data = data,
                error = null,
                message = null
            )
        }

        // Creates [Resource] object with `ERROR` status and `message`.
        fun <T> error(message: String, statusCode: Int? = null, data: T? = null): Resource<T> {
            return Resource(
                status = Status.ERROR,
                data = data,
                error = Error(
                    statusCode = statusCode,
                    statusMessage = message
                ),
                message = message
            )
        }

        /**
         * Data defaults to null, so a loading state may or may not carry an earlier value.
         */
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(
                status = Status.LOADING,
                data = data,
                error = null,
                message = null
                )
        }

        /**
         * Data is always null here, unlike loading, which can carry a value.
         */
        fun <T> idle(): Resource<T> {
            return Resource(
                status = Status.IDLE,
                data = null,
                error = null,
                message = null
            )
        }
    }
}
