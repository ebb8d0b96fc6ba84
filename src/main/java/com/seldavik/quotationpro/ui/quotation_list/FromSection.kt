/*
 * Two-value enum distinguishing quotation entries from template entries, with no data.
 */
package com.seldavik.quotationpro.ui.quotation_list

enum class FromSection {
    QUOTATION,
    TEMPLATE
}
