package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.app.DatePickerDialog
import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    BaseActivity<ActivityMakeProformaInvoiceBinding>(R.layout.activity_make_proforma_invoice) {

    internal val TAG = MakeProformaInvoiceActivity::class.java.simpleName
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null

    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()
    private val invoiceDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            invoiceDateCalendar.set(year, month, dayOfMonth)
        }
    private val invoiceDueDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            invoiceDueDateCalendar.set(year, month, dayOfMonth)
        }


    private fun handleInvoiceDiscount(
        dialogSheetProformaInvoiceDiscountBinding: DialogSheetProformaInvoiceDiscountBinding,
        dialog: Dialog?
    ) {

        // The sheet switches to "update" wording only when the active discount type also has a
        // non-zero value; a zero discount of either type is treated as no discount and keeps the
        // "add" wording.
        if ((makeProformaInvoiceViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type && makeProformaInvoiceViewModel.totalDiscountInPer != 0f) ||
            (makeProformaInvoiceViewModel.selectedDiscountType == SelectedDiscountType.FLAT_AMOUNT.type && makeProformaInvoiceViewModel.totalDiscountAmount != 0.0)) {
            dialogSheetProformaInvoiceDiscountBinding.labelHeader.text =
                "Update Invoice Discount"
            dialogSheetProformaInvoiceDiscountBinding.btnAddDiscount.text = "Update discount"

            if (makeProformaInvoiceViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                // Spinner position 0 is assumed to be the percentage entry and 1 the flat amount;
                // the same order must hold for the string comparison in the add handler. Passing
                // false skips the selection animation.
                dialogSheetProformaInvoiceDiscountBinding.spinnerDiscountType.setSelection(0, false)
                dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text =
                    makeProformaInvoiceViewModel.totalDiscountInPer.toString().toEditable()

            } else {
                dialogSheetProformaInvoiceDiscountBinding.spinnerDiscountType.setSelection(1, false)
                dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text =
                    makeProformaInvoiceViewModel.totalDiscountAmount.toString().toEditable()

            }

        }

        dialogSheetProformaInvoiceDiscountBinding.spinnerDiscountType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // show the selected discount type as the input's hint
                    dialogSheetProformaInvoiceDiscountBinding.inputDiscount.hint =
                        parent?.getItemAtPosition(position)?.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        dialogSheetProformaInvoiceDiscountBinding.btnAddDiscount.setOnClickListener {
            if (!TextUtils.isEmpty(
                    dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text.toString().trim()
                )
            ) {
                // The type is decided by comparing the selected spinner item with the percentage
                // string resource, so every other item, including any future one, is treated as a
                // flat amount.
                if (dialogSheetProformaInvoiceDiscountBinding.spinnerDiscountType.selectedItem ==
                    this@MakeProformaInvoiceActivity.getString(R.string.invoice_discount_sheet_discount_type_percentage)
                ) {

                    // Input that is not blank but does not parse as a number, such as "abc" or
                    // "1,5", is stored as 0, which later reads as no discount.
                    makeProformaInvoiceViewModel.totalDiscountInPer =
                        dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text.toString()
                            .toFloatOrNull() ?: 0f
                    // Only one discount kind is kept at a time: setting one zeroes the other, so
                    // the header check above sees at most one non-zero value.
                    makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                    makeProformaInvoiceViewModel.selectedDiscountType =
                        SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makeProformaInvoiceViewModel.totalDiscountAmount =
                        dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text.toString()
                            .toDoubleOrNull() ?: 0.0
                    makeProformaInvoiceViewModel.totalDiscountInPer = 0f
                    makeProformaInvoiceViewModel.selectedDiscountType =
                        SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()

                }
                // The amount due is recomputed after the view model holds the new discount, since
                // it reads those values.
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()
                dialogSheetProformaInvoiceDiscountBinding.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // The snackbar is attached to the sheet's window rather than the activity, so it
                // shows above the open bottom sheet; if the sheet or its window is gone, nothing
                // is shown.
                val snackBar =
                    invoiceDiscountSheet?.dialog?.window?.decorView?.let { settingsMain ->
                        Snackbar.make(
                            settingsMain, "Discount amount required", Snackbar.LENGTH_LONG
                        )
                    }
                snackBar?.show()

            }
        }
    }


    private fun showDateInformationSheet() {
        // Opening the sheet while it is already visible is ignored, so repeated taps cannot stack
        // a second sheet.
        if (invoiceDateInfoSheet != null && invoiceDateInfoSheet?.isVisible == true) {
            return
        }

        invoiceDateInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_date_information,
            R.style.BottomSheetStyle,
            isCancellable = true,
            isExpanded = true,
            childViewInteractionInterface = { parentView, dialogBinding, lifecycleOwner, dialog ->
                val _dialogBinding = dialogBinding as DialogSheetProformaInvoiceDateInformationBinding
                _dialogBinding.lifecycleOwner = lifecycleOwner

                Log.i(TAG, "dueDate : ${makeProformaInvoiceViewModel.dueDate}")
                Log.i(TAG, "inputPONumber dueDate : ${_dialogBinding.inputDueDate.text}")


                // add previous values
                if (makeProformaInvoiceViewModel.invoiceDate.isNotEmpty()) {
                    // The field shows the stored calendar, not the view model string; the string
                    // only gates whether a previous date exists.
                    _dialogBinding.inputInvoiceDate.text =
                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            .toEditable()
                }

                if (makeProformaInvoiceViewModel.dueDate.isNotEmpty()) {
                    _dialogBinding.inputDueDate.text =
                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            .toEditable()
                }

                if (makeProformaInvoiceViewModel.poNumber.isNotEmpty()) {
                    _dialogBinding.inputPONumber.text =
                        makeProformaInvoiceViewModel.poNumber.toEditable()
                }



                _dialogBinding.labelOtherInfo.visible()
                _dialogBinding.llOtherInfo.visible()
                addFourViews(_dialogBinding.llOtherInfo)

                var datePickerDialog: DatePickerDialog? = null
                var datePickerDialogDueDate: DatePickerDialog? = null


                _dialogBinding.inputInvoiceDate.setOnClickListener {
                    // A new picker is built on every tap, starting from the stored calendar, and
                    // replaces the earlier reference so the update button reads the latest one.
                    datePickerDialog = DatePickerDialog(
                        this,
                        R.style.DatePickerTheme,
                        invoiceDateSetListener,
                        invoiceDateCalendar.get(Calendar.YEAR),
                        invoiceDateCalendar.get(Calendar.MONTH),
                        invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    datePickerDialog?.show()
                }

                _dialogBinding.inputDueDate.setOnClickListener {
                    datePickerDialogDueDate = DatePickerDialog(
                        this, R.style.DatePickerTheme, invoiceDueDateSetListener,
                        invoiceDueDateCalendar.get(Calendar.YEAR),
                        invoiceDueDateCalendar.get(Calendar.MONTH),
                        invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    datePickerDialogDueDate?.show()
                }

                _dialogBinding.btnUpdateInfo.setOnClickListener {
                    if (!_dialogBinding.inputInvoiceDate.text.isNullOrEmpty()) {
                        if (datePickerDialog != null && datePickerDialog?.datePicker != null) {
                            // The calendar is replaced with a fresh object read from the picker,
                            // so the date set listener's writes to the old instance are superseded
                            // here; the sheet's date only takes effect on this button.
                            invoiceDateCalendar = datePickerDialog!!.datePicker.getCalendarObj()
                            binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(
                                invoiceDateCalendar.timeInMillis
                            )
                            makeProformaInvoiceViewModel.invoiceDate =
                                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                        }
                    }


                    if (!_dialogBinding.inputDueDate.text.isNullOrEmpty()) {
                        // The picker dialog is only non-null if the user opened it during this
                        // sheet session; a pre-filled date with no picker opened leaves the stored
                        // calendar and view model untouched.
                        if (datePickerDialogDueDate != null && datePickerDialogDueDate?.datePicker != null) {
                            invoiceDueDateCalendar =
                                datePickerDialogDueDate!!.datePicker.getCalendarObj()
                            binding.tvInvoiceDueDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            makeProformaInvoiceViewModel.dueDate = DateTimeUtils.formatWithPattern(
                                invoiceDueDateCalendar.timeInMillis
                            )
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }
                    }

                    // An empty PO number clears the stored value and shows "-" in its place on the
                    // main screen.
                    if (!_dialogBinding.inputPONumber.text.isNullOrEmpty()) {
                        makeProformaInvoiceViewModel.poNumber =
                            _dialogBinding.inputPONumber.text.toString()
                        binding.tvInvoicePONumber.text =
                            _dialogBinding.inputPONumber.text.toString()
                    } else {
                        makeProformaInvoiceViewModel.poNumber = ""
                        binding.tvInvoicePONumber.text = "-"
                    }


                    // The additional info list is rebuilt from the rows on each update, replacing
                    // the previous list rather than merging into it.
                    makeProformaInvoiceViewModel.additionalOtherInfoList =
                        retrieveAdditionalInfo(_dialogBinding.llOtherInfo)
                    handleOtherInfoUI()
                    invoiceDateInfoSheet?.dismiss()


                }


            })
        // An empty tag is passed, so the sheet cannot be looked up by tag later.
        invoiceDateInfoSheet?.show(supportFragmentManager, "")

    }

    /**
     * Reads label/value pairs from rows in the given layout and returns them as maps keyed "label"
     * and "value", in row order.
     */
    private fun retrieveAdditionalInfo(linearLayoutOfLinearLayouts: LinearLayout): MutableList<Map<String, String>> {
        val mutableList = mutableListOf<Map<String, String>>()

        val childCount = linearLayoutOfLinearLayouts.childCount
        for (i in 0 until childCount) {
            // Children that are not LinearLayouts are skipped instead of failing the cast.
            val childLinearLayout =
                linearLayoutOfLinearLayouts.getChildAt(i) as? LinearLayout ?: continue

            // each childLinearLayout has 2 text input layouts
            val firstTextInputLayout = childLinearLayout.getChildAt(0) as? TextInputLayout
            // Row layout is assumed to be label at index 0 and value at index 1; a missing or
            // differently typed child yields an empty string.
            val secondTextInputLayout = childLinearLayout.getChildAt(1) as? TextInputLayout
            val firstTextInputEditText = firstTextInputLayout?.editText
            val secondTextInputEditText = secondTextInputLayout?.editText

            val label = firstTextInputEditText?.text?.toString() ?: ""

            val value = secondTextInputEditText?.text?.toString() ?: ""


            Log.i(TAG, "label: $label, value: $value")

            // we add new entry in a list if it has a value
            if (value.isNotBlank()) {
                // A row with a value but a blank label is still kept with an empty label; a row
                // with a blank value is dropped even if its label is filled.
                mutableList.add(mutableMapOf("label" to label, "value" to value))
            }
        }


        return mutableList

    }
}
