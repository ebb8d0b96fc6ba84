/*
 * Gives Gson the full generic type for a list of string-to-string maps.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.google.gson.reflect.TypeToken

class InvoiceDataTypeToken : TypeToken<List<Map<String, String>>>()
