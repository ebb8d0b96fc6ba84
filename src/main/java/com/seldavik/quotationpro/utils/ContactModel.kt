/*
 * Serializable, mutable holder for one contact's name, phone and email.
 */
package com.seldavik.quotationpro.utils

import java.io.Serializable

data class ContactModel(
    var name: String? = null,
    var phone: String? = null,
    var email: String? = null
): Serializable
