/*
 * Wraps a plan's description lines; the list itself may be null.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

data class PlanDescription(
    val lines: List<String>?
)
