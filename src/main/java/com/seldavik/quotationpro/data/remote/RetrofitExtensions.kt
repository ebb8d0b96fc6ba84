/*
 * Turns exceptions from Retrofit calls and Google sign-in into Resource error values with messages
 * for the user. handleException maps HTTP status codes and network failures. It passes through any
 * data it is given, so a caller can keep what it already had. For unlisted HTTP codes it reads the
 * server's error body through convertErrorBody. handleGoogleAuthException maps sign-in status
 * codes and never carries data or a status code.
 */
package com.seldavik.quotationpro.data.remote

import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

fun <T> handleException(
        e: Throwable,
        data: T? = null
): Resource<T> {

    // Every exception is printed to standard error before it is mapped, whatever its type.
    e.printStackTrace()

    return when (e) {
        is HttpException -> {
            // Only 400, 401, 403 and 500 get fixed texts. A 404, for example, falls to else and
            // shows the raw error body.
            return when (e.code()) {
                400 -> {
                    Resource.error("Bad request", e.code(), data)
                }
                401 -> {
                    Resource.error("Unauthorized", e.code(), data)
                }
                403 -> {
                    Resource.error(
                            statusCode = e.code(),
                            message = "Access Denied. You don't have permission to access",
                            data = data
                    )
                }
                500 -> {
                    Resource.error("Internal server error", e.code(), data)
                }
                else -> {
                    // An absent body gives null, which the elvis operator replaces. A failed read
                    // gives the same generic text from convertErrorBody.
                    Resource.error(
                            message = convertErrorBody(e) ?: "Something went wrong",
                            statusCode = e.code(),
                            data
                    )
                }
            }
        }

        is SocketTimeoutException -> {
            // Timeout, connection and unknown-host errors all subclass IOException. These branches
            // must stay above the IOException branch, or they would never be reached.
            Resource.error("Request timed out", null, data)
        }

        is ConnectException -> {
            Resource.error("The Internet connection appears to be offline", null, data)
        }

        is UnknownHostException -> {
            // Gives the same text as ConnectException, so both cases look alike to the user, and
            // the status code stays null.
            Resource.error(
                    message = "The Internet connection appears to be offline",
                    data = data
            )
        }

        is IOException -> {
            // Any other I/O failure. Unlike the final branch, it does not show e.message.
            Resource.error(
                    message = "Something went wrong",
                    data = data
            )
        }

        else -> {
            // Only this branch logs, at info level. It also passes the exception's own message to
            // the user when there is one.
            Log.i("handleException", "Exception ${e.message}")
            Resource.error(
                    message = e.message ?: "Something went wrong",
                    data = data
            )
        }

    }

}


// Reads the error body of a failed response; null when there is none.
private fun convertErrorBody(throwable: HttpException): String? {
    // string() consumes the body, so it can be read only once. Any exception during the read
    // returns the generic text instead of null.
    return try {
        throwable.response()?.errorBody()?.string()
    } catch(exception: Exception) {
        "Something went wrong"
    }
}

/**
 * Any other status code gets the generic text, and no result here carries the status code itself.
 */
fun <T> handleGoogleAuthException(e: ApiException): Resource<T> {

    return when (e.statusCode) {
        GoogleSignInStatusCodes.SIGN_IN_REQUIRED -> {
            Resource.error("Sign in required")
        }
        GoogleSignInStatusCodes.DEVELOPER_ERROR -> {
            Resource.error("Developer error")
        }
        GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
            Resource.error("Cancelled")
        }
        GoogleSignInStatusCodes.NETWORK_ERROR -> {
            Resource.error("Unable to resolve host")
        }
        else -> {
            Resource.error("Something went wrong")
        }
    }
}
