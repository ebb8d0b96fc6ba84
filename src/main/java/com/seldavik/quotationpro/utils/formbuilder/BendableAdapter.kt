/*
 * Declares an adapter whose displayed content can be replaced through setData.
 */
package com.seldavik.quotationpro.utils.formbuilder

interface BendableAdapter<in T> {
    fun setData(data: T)
}
