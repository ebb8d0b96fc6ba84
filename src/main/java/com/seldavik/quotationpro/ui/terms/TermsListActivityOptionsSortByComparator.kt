/*
 * Orders TermsEntity items by text ascending, and compareValues puts null text first. Any element
 * that is not a TermsEntity fails the cast.
 */
package com.seldavik.quotationpro.ui.terms

import com.seldavik.quotationpro.data.model.local.terms.TermsEntity

import java.util.Comparator

import kotlin.comparisons.compareValues

class TermsListActivityOptionsSortByComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?) =
        compareValues((o1 as TermsEntity).text, (o2 as TermsEntity).text)
}
