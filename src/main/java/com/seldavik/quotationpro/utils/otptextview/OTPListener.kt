package com.seldavik.quotationpro.utils.otptextview

/**
 * A listener for handling the entry of all OTP digits.
 */
interface OTPListener {

    /**
     * This method will be called when the user has finished entering all the digits.
     *
     * @param otp The OTP as a String.
     */
    fun onOTPComplete(otp: String?)

    /**
     * This method will be triggered whenever the user enters a digit.
     * It could detect whenever the user has tried to erase the element.
     */
    fun onInteractionListener()
}
