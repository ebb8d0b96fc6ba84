/*
 * Per-field error messages and validity flags for the business form, plus overall isDataValid and
 * showError switches. Every value starts null or false, so a new state shows no errors and nothing
 * valid.
 */
package com.seldavik.quotationpro.ui.business

data class BusinessFormState(
    var nameError: String? = null,
    var emailError: String? = null,
    var phoneNoError: String? = null,
    var taxNumberError: String? = null,
    var stateCodeError:String? = null,
    var businessCategoryError:String?=null,
    var isNameFieldValid: Boolean = false,
    var isEmailFieldValid: Boolean = false,
    var isPhoneFieldValid: Boolean = false,
    var isTaxNumberValid: Boolean = false,
    var isStateCodeValid: Boolean = false,
    var isBusinessCategoryValid:Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false)
