/*
 * A Gson type token for a list of string-keyed maps whose values are nullable strings.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import com.google.gson.reflect.TypeToken

class InvoiceDataTypeToken : TypeToken<List<Map<String, String?>>>()
