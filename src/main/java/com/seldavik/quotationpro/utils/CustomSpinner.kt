package com.seldavik.quotationpro.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

/** The spinner the form layouts use; it behaves as AppCompatSpinner does. */
class CustomSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private var listener: AdapterView.OnItemSelectedListener? = null

    /** Like setOnItemSelectedListener, but also told when the selected item is selected again. */
    fun setOnItemSelectedEvenIfUnchangedListener(listener: AdapterView.OnItemSelectedListener) {
        this.listener = listener
        onItemSelectedListener = listener
    }

    override fun setSelection(position: Int) {
        // This must be read before super.setSelection, which updates selectedItemPosition.
        val unchanged = position == selectedItemPosition
        super.setSelection(position)
        // AdapterView does not notify when the position is unchanged, so the call is made here. A
        // changed position is reported by the framework. setSelection(position, animate) is not
        // covered.
        if (unchanged) listener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
