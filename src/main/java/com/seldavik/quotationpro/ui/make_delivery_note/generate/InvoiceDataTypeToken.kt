/*
 * Gson type token describing a list of string-to-string maps for deserialization.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import com.google.gson.reflect.TypeToken

class InvoiceDataTypeToken : TypeToken<List<Map<String, String>>>() {}
