/*
 * Orders TermsEntity items by id descending by swapping the arguments, so ids 3 and 7 sort as 7,
 * then 3.
 */
package com.seldavik.quotationpro.ui.terms

import com.seldavik.quotationpro.data.model.local.terms.TermsEntity

import java.util.Comparator

import kotlin.comparisons.compareValues

class TermsListActivityOptionsSortByDescendingComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?) =
        compareValues((o2 as TermsEntity).id, (o1 as TermsEntity).id)
}
