/*
 * Holds fixed, user-readable error messages grouped by source: HTTP request failures, Firebase
 * sign-in outcomes and DataStore save failures, all as compile-time string constants.
 */
package com.seldavik.quotationpro.data

class ErrorHandling {

    /**
     * Each constant sits in the companion object, so it is reached as ErrorHandling.NAME without
     * creating an instance.
     */
    companion object {

        /** Undefined error message**/
        const val UNDEFINED_ERROR = "Something went wrong"

        //HTTP REQUEST ERROR
        const val EMPTY_DATA = "No data available!"
        const val UNAUTHORISED = "Unauthorized"
        /**
         * Unlike UNAUTHORISED, this text tells the user what to do next: log out and back in.
         */
        const val AUTH_TOKEN_INVALID = "Authentication token is invalid. Log out and log back in."
        const val FORBIDDEN_ERROR = "Access Denied. You don't have permission to access"
        const val NO_INTERNET_ACCESS = "No internet access"
        const val NETWORK_ERROR = "The Internet connection appears to be offline"
        const val UNABLE_TO_RESOLVE_HOST = "Unable to resolve host"
        const val BAD_REQUEST = "Bad request"
        const val INTERNAL_SERVER_ERROR = "Internal server error"
        const val REQUEST_TIMED_OUT = "Request timed out"


        /**For firebase sign in**/
        const val DEVELOPER_ERROR = "Developer error"
        const val SIGN_IN_CANCELLED = "Cancelled"
        const val SIGN_IN_REQUIRED = "Sign in required"
        const val AUTH_USER_INACTIVE = "Inactive user"
        /**
         * The text itself says this case can be ignored, marking it as an expected outcome rather
         * than a real failure.
         */
        const val NO_PREVIOUS_AUTH_USER = "No previously authenticated user. This error can be ignored."

        /** DataStore Auth Token Error**/
        const val SAVE_AUTH_TOKEN = "Error saving authentication token.\n" +
                "Try restarting the app."

        /** DataStore Business Info Error**/
        const val SAVE_BUSINESS_INFO = "Error saving business information.\n" +
                "Try restarting the app."

    }

}
