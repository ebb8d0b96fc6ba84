package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    BaseActivity<ActivityMakeDeliveryNoteBinding>(ActivityMakeDeliveryNoteBinding::inflate) {
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    val TAG: String = this::class.java.simpleName

    private lateinit var invoiceDateCalendar: Calendar
    private lateinit var invoiceDueDateCalendar: Calendar

    // Listener is triggered when date is selected in picker
    private val invoiceDateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, month, day ->
            // Create a new calendar, initialized to the selected date
            invoiceDateCalendar = Calendar.getInstance()
            // Set the calendar to the selected date
            invoiceDateCalendar.set(Calendar.YEAR, year)
            // DatePickerDialog reports months from 0, the same as Calendar.MONTH, so no offset is
            // needed.
            invoiceDateCalendar.set(Calendar.MONTH, month)
            invoiceDateCalendar.set(Calendar.DAY_OF_MONTH, day)

            binding.tvInvoiceDate.run {
                text = DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
            }
            // The view model keeps the formatted string, and the timestamp is stored separately
            // right after.
            makeDeliveryNoteViewModel.invoiceDate =
                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)

            // time stamp conversion
            setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
        }


    private val invoiceDueDateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, month, day ->
            // Create a new calendar, initialized to the selected date
            invoiceDueDateCalendar = Calendar.getInstance()
            // Set the calendar to the selected date
            invoiceDueDateCalendar.set(Calendar.YEAR, year)
            // The month is 0-based here too, matching Calendar.MONTH.
            invoiceDueDateCalendar.set(Calendar.MONTH, month)
            invoiceDueDateCalendar.set(Calendar.DAY_OF_MONTH, day)

            binding.tvInvoiceDueDate.run {
                text = DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
            }

            makeDeliveryNoteViewModel.dueDate =
                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)

            // time stamp conversion
            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
        }

    private fun showDateInformationSheet() {
        // Avoid showing the sheet multiple times
        if (invoiceDateInfoSheet?.isVisible == true) {
            return
        }

        invoiceDateInfoSheet = BaseBottomSheet(
            layout = R.layout.dialog_sheet_invoice_date_information,
            style = R.style.BottomSheetStyle,
            onBindDialog = { _, dataBinding, lifecycleOwner, dialog ->
                (dataBinding as DialogSheetInvoiceDateInformationBinding).run {

                    this.lifecycleOwner = lifecycleOwner

                    Log.i(TAG, "dueDate : ${makeDeliveryNoteViewModel.dueDate}")

                    Log.i(TAG, "inputPONumber dueDate : ${inputDueDate.text}")
                    labelHeader.text = "Update Delivery Note Info"

                    textInputInvoiceDate.hint = "Delivery Date"

                    textInputPONumber.hint = "Reference Number"
                    // invoiceDateCalendar is lateinit and is only assigned by a date listener or
                    // the update button, so the non-empty invoiceDate check is what keeps this
                    // read from throwing before any date is chosen.
                    if (makeDeliveryNoteViewModel.invoiceDate.isNotEmpty()) {
                        inputInvoiceDate.text =
                            DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis).toEditable()
                    }

                    // Same guard as above: dueDate is set only alongside invoiceDueDateCalendar,
                    // so an empty dueDate means the calendar may still be uninitialised.
                    if (makeDeliveryNoteViewModel.dueDate.isNotEmpty()) {
                        inputDueDate.text =
                            DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis).toEditable()
                    }

                    if (makeDeliveryNoteViewModel.poNumber.isNotEmpty()) {
                        inputPONumber.text = makeDeliveryNoteViewModel.poNumber.toEditable()
                    }
                    // The due date field is hidden for delivery notes, so inputDueDate stays as
                    // restored and the due date block below runs only if its picker was opened
                    // earlier in this same sheet.
                    gone(textInputDueDate)
                    visible(labelOtherInfo)
                    visible(llOtherInfo)

                    // The rows are rebuilt each time the sheet is bound, and their values come
                    // from additionalOtherInfoList, not from earlier views.
                    addFourViews(llOtherInfo)

                    // Declare a variable for DatePickerDialog
                    var invoiceDatePickerDialog: DatePickerDialog? = null
                    var invoiceDueDatePickerDialog: DatePickerDialog? = null

                    // Opening the picker reads invoiceDateCalendar, which throws if no date was
                    // ever set, since nothing here initialises it first.
                    inputInvoiceDate.setOnClickListener {
                        invoiceDatePickerDialog =
                            DatePickerDialog(
                                this@MakeDeliveryNoteActivity,
                                R.style.DatePickerTheme,
                                invoiceDateSetListener,
                                invoiceDateCalendar.get(Calendar.YEAR),
                                invoiceDateCalendar.get(Calendar.MONTH),
                                invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                        invoiceDatePickerDialog?.show()
                    }


                    // Same as the invoice picker: invoiceDueDateCalendar must already be
                    // initialised before this field is tapped.
                    inputDueDate.setOnClickListener {
                        invoiceDueDatePickerDialog =
                            DatePickerDialog(
                                this@MakeDeliveryNoteActivity,
                                R.style.DatePickerTheme,
                                invoiceDueDateSetListener,
                                invoiceDueDateCalendar.get(Calendar.YEAR),
                                invoiceDueDateCalendar.get(Calendar.MONTH),
                                invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                        invoiceDueDatePickerDialog?.show()
                    }


                    btnUpdateInfo.setOnClickListener {

                        // The picker state is read back only when the dialog was opened during
                        // this sheet's life; the dialog variables are local to onBindDialog, so a
                        // date picked before reopening the sheet leaves them null and this block
                        // is skipped.
                        if (!inputInvoiceDate.text.isNullOrEmpty() &&
                            invoiceDatePickerDialog != null &&
                            invoiceDatePickerDialog!!.datePicker != null
                        ) {
                            val datePicker = invoiceDatePickerDialog!!.datePicker

                            // The calendar is rebuilt from the picker's current fields, so a date
                            // already confirmed through the listener is written again with the
                            // same day.
                            invoiceDateCalendar = datePicker.getCalendarObj()
                            binding.tvInvoiceDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            makeDeliveryNoteViewModel.invoiceDate =
                                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                        }


                        if (!inputDueDate.text.isNullOrEmpty() &&
                            invoiceDueDatePickerDialog != null &&
                            invoiceDueDatePickerDialog!!.datePicker != null
                        ) {
                            val datePicker = invoiceDueDatePickerDialog!!.datePicker

                            invoiceDueDateCalendar = datePicker.getCalendarObj()
                            binding.tvInvoiceDueDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            makeDeliveryNoteViewModel.dueDate =
                                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }

                        // An empty reference number clears the stored value and shows "-" as a
                        // placeholder, so an old number does not linger.
                        if (!inputPONumber.text.isNullOrEmpty()) {
                            makeDeliveryNoteViewModel.poNumber = inputPONumber.text.toString()
                            binding.tvInvoicePONumber.text = inputPONumber.text.toString()

                        } else {
                            makeDeliveryNoteViewModel.poNumber = ""
                            binding.tvInvoicePONumber.text = "-"


                        }

                        // The rows are read before dismiss, since dismissing the sheet destroys
                        // these views.
                        val additionalList = retrieveAdditionalInfo(llOtherInfo)
                        makeDeliveryNoteViewModel.additionalOtherInfoList = additionalList
                        handleOtherInfoUI()


                        invoiceDateInfoSheet?.dismiss()
                    }

                }
            },
            cancelable = true,
            isExpanded = true
        ).apply {
            show(supportFragmentManager, "")
        }
    }

    private fun retrieveAdditionalInfo(llOtherInfo: LinearLayout): List<Map<String, String>> {
        val result = mutableListOf<Map<String, String>>()
        for (i in 0 until llOtherInfo.childCount) {
            val view = llOtherInfo.getChildAt(i)
            if (view is LinearLayout) {
                // Each row must hold exactly the label TextInputLayout at index 0 and the value
                // one at index 1, the order addFourViews adds them; any other child type reads as
                // empty text.
                val label = view.getChildAt(0) as? TextInputLayout
                val value = view.getChildAt(1) as? TextInputLayout
                val labelTitle = label?.editText?.text?.toString() ?: ""
                val labelValue = value?.editText?.text?.toString() ?: ""
                Log.i(TAG, "label: $labelTitle, value: $labelValue")
                // Rows are kept only when the value is non-blank; a title alone is discarded,
                // while a value with an empty title is kept with an empty label.
                if (labelValue.isNotBlank()) {
                    result.add(mapOf("label" to labelTitle, "value" to labelValue))

                }
            }
        }

        return result
    }

    private fun addFourViews(parentLayout: LinearLayout) {
        // The loop starts at 1 so the hints read "Title 1" to "Title 4".
        for (i in 1..4) {
            // Create the horizontal LinearLayout
            val horizontalLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            // TextInputLayout 1 (Label)
            val layout1 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    // Margins are raw pixels, not dp, so the gap between the two fields changes
                    // with screen density.
                    setMargins(0, 9, 9, 0)
                }
                hint = "Title $i"
                hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.input_hint_color
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val editText1 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // Generated ids keep the eight dynamically added fields distinct, which view state
                // restore relies on.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            layout1.addView(editText1)

            // TextInputLayout 2 (Value)
            val layout2 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    setMargins(9, 9, 0, 0)
                }
                hint = "Value $i"
                hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.input_hint_color
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }
            val editText2 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }


            //Restore Values
            val saved =
                makeDeliveryNoteViewModel.additionalOtherInfoList?.getOrNull(i - 1) // i-1 since loop starts at 1

            if (saved != null) {
                // Missing keys give null, which setText shows as an empty field.
                editText1.setText(saved["label"])
                editText2.setText(saved["value"])
            }

            layout2.addView(editText2)


            // Add TextInputLayouts to horizontal layout
            horizontalLayout.addView(layout1)
            horizontalLayout.addView(layout2)

            // Add horizontalLayout to parent (vertical)
            parentLayout.addView(horizontalLayout)
        }
    }


    private fun handleOtherInfoUI() {
        val finalText = buildString {
            append("Other Info: ")

            makeDeliveryNoteViewModel.additionalOtherInfoList?.forEach { item ->
                val label = item["label"]
                val value = item["value"]

                // Pairs with an empty label are left out here, even though retrieveAdditionalInfo
                // keeps them.
                if (!label.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    append("$label: $value, ")
                }
            }
        }.trimEnd(' ', ',') // remove last space & comma

        binding.labelOtherInfo.text = finalText
    }


}
