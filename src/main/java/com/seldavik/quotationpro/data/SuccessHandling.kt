/*
 * Holds one fixed success message, reached as
 * SuccessHandling.RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE.
 */
package com.seldavik.quotationpro.data

class SuccessHandling {

    companion object {

        /**For firebase sign in**/
        const val RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE = "Done checking for previously authenticated user."

    }

}
