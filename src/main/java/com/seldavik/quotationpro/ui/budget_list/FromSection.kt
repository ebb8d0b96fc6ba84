/*
 * Enumerates the two source sections, quotation and template, a budget-list screen can come from.
 */
package com.seldavik.quotationpro.ui.budget_list

enum class FromSection {
    QUOTATION,
    TEMPLATE
}
