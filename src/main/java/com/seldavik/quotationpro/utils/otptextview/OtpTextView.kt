/*
 * One EditText fills the view and holds the whole code, and letter spacing spreads the digits out
 * instead of separate boxes. The attributes are read once in init, so the length set there serves
 * both the input limit and the completion check for the whole life of the view.
 */
package com.seldavik.quotationpro.utils.otptextview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import com.seldavik.quotationpro.R

/**
 * A field for a one-time code of `app:length` digits (4 unless set). Every edit calls
 * [OTPListener.onInteractionListener]; a code of full length also calls [OTPListener.onOTPComplete].
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val input = EditText(context)
    private var length = 4
    private var otpListener: OTPListener? = null

    init {
        // Passing defStyleAttr lets a theme style supply these attributes; the finally block
        // recycles the array even when a read throws.
        val styled = context.obtainStyledAttributes(attrs, R.styleable.OtpTextView, defStyleAttr, 0)
        try {
            // A length given in XML replaces 4 before the filter and the watcher, which both use
            // it, are set up.
            length = styled.getInt(R.styleable.OtpTextView_length, length)
            if (styled.hasValue(R.styleable.OtpTextView_android_textColor)) {
                input.setTextColor(styled.getColor(R.styleable.OtpTextView_android_textColor, 0))
            }
            if (styled.hasValue(R.styleable.OtpTextView_otp_text_size)) {
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, styled.getDimension(R.styleable.OtpTextView_otp_text_size, 0f))
            }
            // This preset text goes in before the watcher and the length filter exist, so it
            // triggers no listener call and is not cut to length.
            input.setText(styled.getString(R.styleable.OtpTextView_otp))
        } finally {
            styled.recycle()
        }
        input.inputType = InputType.TYPE_CLASS_NUMBER
        // Typing or pasting cannot take the text past length characters.
        input.filters = arrayOf(InputFilter.LengthFilter(length))
        input.gravity = Gravity.CENTER
        input.letterSpacing = 0.5f
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                otpListener?.onInteractionListener()
                // The check runs on every edit that leaves exactly length characters, so deleting
                // a digit and typing it again reports the code again.
                if (s?.length == length) otpListener?.onOTPComplete(s.toString())
            }
        })
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * A listener set later is not told about text already in the field.
     */
    fun setOtpListener(otpListener: OTPListener?) {
        this.otpListener = otpListener
    }

    fun getOtp(): String = input.text.toString()
}
