/*
 * EditText that forces the app's input look in every constructor: text size, state-dependent text
 * color, hint color, background and horizontal padding all come from app resources.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.seldavik.quotationpro.R

class CustomEditText : androidx.appcompat.widget.AppCompatEditText {
    constructor(context: Context) : super(context) {
        applyStyle(context,null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        applyStyle(context, attrs)
    }

    /**
     * Runs after super, so it overrides matching values set in layout XML. getDimension already
     * returns pixels, hence COMPLEX_UNIT_PX. Padding is set after the background because
     * setBackgroundResource can replace padding with the drawable's own; top and bottom keep
     * whatever that left.
     */
    private fun applyStyle(context: Context, attrs: AttributeSet?) {
        // Set common properties
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.input_text_size)
        )
        setTextColor(
            ContextCompat.getColorStateList(context, R.drawable.input_text_selector)
        )
        setHintTextColor(
            ContextCompat.getColor(context, R.color.input_hint_color)
        )
        setBackgroundResource(R.drawable.input_background_primary)

        setPadding(
            resources.getDimensionPixelSize(R.dimen.input_padding_start),
            paddingTop,
            resources.getDimensionPixelSize(R.dimen.input_padding_end),
            paddingBottom
        )
    }
}
