/*
 * Holds a customer form's validation results: one nullable error message and one validity flag per
 * input field, plus overall validity and an error-display flag.
 */
package com.seldavik.quotationpro.ui.customer

/**
 * Every property defaults to no message and false, so a new instance marks every field and the
 * whole form invalid.
 */
data class CustomerFormState (
    var nameError : String? = null,
    var companyNameError : String? = null,
    var emailError : String? = null,
    var phoneNoError : String? = null,
    var address1Error : String? = null,
    var address2Error : String? = null,
    var address3Error : String? = null,
    var taxNumberError : String? = null,
    var stateCodeError : String? = null,
    var isNameFieldValid : Boolean = false,
    var isCompanyNameFieldValid : Boolean = false,
    var isEmailFieldValid : Boolean = false,
    var isPhoneFieldValid : Boolean = false,
    var isAddress1FieldValid : Boolean = false,
    var isAddress2FieldValid : Boolean = false,
    var isAddress3FieldValid : Boolean = false,
    var isTaxNumberValid : Boolean = false,
    var isStateCodeValid : Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
