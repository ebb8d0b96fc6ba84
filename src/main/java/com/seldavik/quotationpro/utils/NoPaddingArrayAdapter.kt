package com.seldavik.quotationpro.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/** An ArrayAdapter whose selected-item view has no padding, so it lines up with the fields around it. */
class NoPaddingArrayAdapter<T>(context: Context, resource: Int, objects: List<T>) :
    ArrayAdapter<T>(context, resource, objects) {

    /**
     * Top and bottom padding are kept. Dropdown rows come from getDropDownView and keep all of
     * theirs.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).apply { setPadding(0, paddingTop, 0, paddingBottom) }
}
