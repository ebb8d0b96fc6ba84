package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.text.TextUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.InputFilterMinMax
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    internal val TAG: String

    private var invoiceDateCalendar: Calendar
    private var invoiceDueDateCalendar: Calendar

    private val invoiceDateSetListener: DatePickerDialog.OnDateSetListener
    private val invoiceDueDateSetListener: DatePickerDialog.OnDateSetListener

    private fun showInvoiceDiscountSheet() {

        // Opening is skipped while a discount sheet is already visible, so repeated taps do not
        // stack sheets.
        if (invoiceDiscountSheet != null && invoiceDiscountSheet!!.isVisible) {

        } else {

            // A new sheet is built each time, so the spinner adapter and listeners are rebuilt
            // from the current view model state on every open.
            invoiceDiscountSheet =
                BaseBottomSheet(
                    R.layout.dialog_sheet_invoice_discount,
                    R.style.BottomSheetStyle,
                    null,
                    true,
                    onCreate = { view, _binding, _, dialog ->

                        val bottomSheetInvoiceDTBinding =
                            _binding as DialogSheetInvoiceDiscountBinding

                        val discountTypeList: MutableList<String> = mutableListOf()
                        discountTypeList.add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
                        discountTypeList.add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))

                        discountTypeAdapter = NoPaddingArrayAdapter(
                            this, android.R.layout.simple_list_item_1,
                            discountTypeList
                        )
                        bottomSheetInvoiceDTBinding.spinnerDiscountType.adapter =
                            discountTypeAdapter
                        bottomSheetInvoiceDTBinding.spinnerDiscountType.setSelection(0, false)

                        handleInvoiceDiscount(bottomSheetInvoiceDTBinding, dialog)
                    },
                    isDraggable = true,
                    isHideable = false
                )
            invoiceDiscountSheet!!.show(supportFragmentManager, "")

        }

    }

    private class InvoiceDiscountItemSelectedListener(
        val bottomSheetInvoiceDTBinding: DialogSheetInvoiceDiscountBinding,
        val context: Context
    ) : AdapterView.OnItemSelectedListener {


        override fun onItemSelected(
            adapter: AdapterView<*>?,
            view: View?,
            pos: Int,
            id: Long
        ) {

            // The match is on the displayed string, so the spinner items and these branches must
            // come from the same string resources; an item matching neither branch leaves the
            // symbol and filters as they were.
            val selection = adapter!!.getItemAtPosition(pos)
            when (selection) {
                context.getString(R.string.invoice_discount_sheet_discount_type_percentage) -> {
                    bottomSheetInvoiceDTBinding.inputDiscountCurrencySymbol.text =
                        context.getString(R.string.invoice_discount_sheet_discount_type_percentage_symbol)
                    // Setting filters replaces the whole array, so switching type also drops the
                    // previous range limit rather than stacking both.
                    bottomSheetInvoiceDTBinding.inputDiscount.filters =
                        arrayOf<InputFilter>(InputFilterMinMax(1, 100))

                }

                context.getString(R.string.invoice_discount_sheet_discount_type_flat_amount) -> {
                    bottomSheetInvoiceDTBinding.inputDiscountCurrencySymbol.text =
                        context.getString(R.string.invoice_item_details_sheet_currency_symbol)
                    // The flat amount limit is 1 to 1_00_00_00_000, which is 1,000,000,000 written
                    // with Indian digit grouping; it still fits in an Int.
                    bottomSheetInvoiceDTBinding.inputDiscount.filters =
                        arrayOf<InputFilter>(InputFilterMinMax(1, 1_00_00_00_000))
                }
            }

        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
        }
    }

    private fun handleInvoiceDiscount(
        bottomSheetInvoiceDTBinding: DialogSheetInvoiceDiscountBinding,
        dialog: Dialog?
    ) {


        // The sheet switches to update mode only when the stored type has a non-zero value of its
        // own kind; a stored type with a zero value opens as a fresh add.
        if ((makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type && makeInvoiceViewModel.totalDiscountInPer != 0f) ||
            (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeInvoiceViewModel.totalDiscountAmount != .0)
        ) {
            bottomSheetInvoiceDTBinding.labelHeader.text = "Update Invoice Discount"
            bottomSheetInvoiceDTBinding.btnAddDiscount.text = "Update discount"

            if (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // Passing false skips the selection animation; the listener is attached further
                // down, so these calls do not reach it here.
                bottomSheetInvoiceDTBinding.spinnerDiscountType.setSelection(0, false)
                bottomSheetInvoiceDTBinding.inputDiscount.text =
                    (makeInvoiceViewModel.totalDiscountInPer.toString()).toEditable()
            } else {
                bottomSheetInvoiceDTBinding.spinnerDiscountType.setSelection(1, false)
                bottomSheetInvoiceDTBinding.inputDiscount.text =
                    (makeInvoiceViewModel.totalDiscountAmount.toString()).toEditable()
            }

        }

        // The listener is set after the initial selections so that its filters and symbol come
        // from the selection the spinner settles on, not from each intermediate call.
        bottomSheetInvoiceDTBinding.spinnerDiscountType.onItemSelectedListener =
            InvoiceDiscountItemSelectedListener(
                bottomSheetInvoiceDTBinding,
                this
            )

        bottomSheetInvoiceDTBinding.btnAddDiscount.setOnClickListener {

            // Only blank input is rejected here; text that fails to parse falls through to the
            // null fallbacks below and is stored as zero.
            if (!TextUtils.isEmpty(bottomSheetInvoiceDTBinding.inputDiscount.text.toString()
                    .trim())
            ) {
                val discountType = bottomSheetInvoiceDTBinding.spinnerDiscountType.selectedItem
                if (discountType == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {

                    val discount =
                        bottomSheetInvoiceDTBinding.inputDiscount.text.toString().toFloatOrNull()

                    // Each branch zeroes the other kind of discount so that only one of percentage
                    // or flat amount is ever non-zero in the view model.
                    makeInvoiceViewModel.totalDiscountInPer = discount ?: 0f
                    makeInvoiceViewModel.totalDiscountAmount = 0.0

                    makeInvoiceViewModel.selectedDiscountType =
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {

                    val discount =
                        bottomSheetInvoiceDTBinding.inputDiscount.text.toString().toDoubleOrNull()

                    makeInvoiceViewModel.totalDiscountAmount = discount ?: 0.0
                    makeInvoiceViewModel.totalDiscountInPer = 0f

                    makeInvoiceViewModel.selectedDiscountType =
                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                // The amount due is recomputed after the discount fields and type are both
                // written, so it sees the new pair together.
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()

                bottomSheetInvoiceDTBinding.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // The snackbar is anchored to the sheet's own window so it shows above the sheet;
                // if the sheet has no dialog yet, nothing is shown.
                invoiceDiscountSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(
                        it,
                        "Discount amount required", Snackbar.LENGTH_LONG
                    )
                }?.show()
            }
        }

    }

    private fun showDateInformationSheet() {
        // Same guard as the discount sheet; a sheet that exists but is hidden is replaced by a new
        // one.
        if (invoiceDateInfoSheet != null && invoiceDateInfoSheet?.isVisible!!) {

        } else {

            invoiceDateInfoSheet =
                BaseBottomSheet(
                    R.layout.dialog_sheet_invoice_date_information,
                    R.style.BottomSheetStyle,
                    null,
                    true,
                    onCreate = { view, _binding, viewLifecycleOwner, dialog ->

                        val bottomSheetDateInfoBinding =
                            _binding as DialogSheetInvoiceDateInformationBinding
                        bottomSheetDateInfoBinding.setLifecycleOwner(viewLifecycleOwner)

                        Log.i(TAG, "dueDate : ${makeInvoiceViewModel.dueDate}")
                        Log.i(
                            TAG,
                            "inputPONumber dueDate : ${bottomSheetDateInfoBinding.inputDueDate.text}"
                        )

                        if (makeInvoiceViewModel.invoiceDate.isNotEmpty() &&
                            makeInvoiceViewModel.invoiceDate.count() > 0
                        ) {
                            // The text comes from the activity calendar rather than the stored
                            // string, so the two must be kept in step; the update handler below
                            // writes both together.
                            bottomSheetDateInfoBinding.inputInvoiceDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                                    .toEditable()
                        }
                        if (makeInvoiceViewModel.dueDate.isNotEmpty() &&
                            makeInvoiceViewModel.dueDate.count() > 0
                        ) {
                            bottomSheetDateInfoBinding.inputDueDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                                    .toEditable()
                        }
                        if (makeInvoiceViewModel.poNumber.isNotEmpty() &&
                            makeInvoiceViewModel.poNumber.count() > 0
                        ) {
                            bottomSheetDateInfoBinding.inputPONumber.text =
                                makeInvoiceViewModel.poNumber.toEditable()
                        }
                        bottomSheetDateInfoBinding.labelOtherInfo.visible()
                        bottomSheetDateInfoBinding.llOtherInfo.visible()
                        addFourViews(bottomSheetDateInfoBinding.llOtherInfo)

                        var invoiceDateDatePickerDialog: DatePickerDialog? = null
                        var invoiceDueDateDatePickerDialog: DatePickerDialog? = null

                        bottomSheetDateInfoBinding.inputInvoiceDate.setOnClickListener {
                            // The picker is recreated on each tap and the last one is kept, so the
                            // update handler reads whichever date the user last picked.
                            invoiceDateDatePickerDialog = DatePickerDialog(
                                this, R.style.DatePickerTheme, invoiceDateSetListener,
                                invoiceDateCalendar.get(Calendar.YEAR),
                                invoiceDateCalendar.get(Calendar.MONTH),
                                invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                            invoiceDateDatePickerDialog?.show()
                        }

                        bottomSheetDateInfoBinding.inputDueDate.setOnClickListener {
                            invoiceDueDateDatePickerDialog = DatePickerDialog(
                                this, R.style.DatePickerTheme, invoiceDueDateSetListener,
                                invoiceDueDateCalendar.get(Calendar.YEAR),
                                invoiceDueDateCalendar.get(Calendar.MONTH),
                                invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                            invoiceDueDateDatePickerDialog?.show()
                        }

                        bottomSheetDateInfoBinding.btnUpdateInfo.setOnClickListener {

                            // The calendar is only replaced when a picker was opened in this sheet
                            // session; otherwise the previously stored invoice date stays
                            // untouched.
                            if (!bottomSheetDateInfoBinding.inputInvoiceDate.text.isNullOrEmpty() && invoiceDateDatePickerDialog != null) {
                                if (invoiceDateDatePickerDialog?.datePicker != null) {
                                    // The date is read back from the picker widget itself, which
                                    // keeps the picked value even if the dialog was dismissed
                                    // without confirming.
                                    invoiceDateCalendar =
                                        invoiceDateDatePickerDialog!!.datePicker.getCalendarObj()
                                    binding.tvInvoiceDate.text =
                                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                                    makeInvoiceViewModel.invoiceDate =
                                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                                    setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                                }
                            }

                            // Same rule as the invoice date: the due date changes only when its
                            // picker was opened during this session.
                            if (!bottomSheetDateInfoBinding.inputDueDate.text.isNullOrEmpty() && invoiceDueDateDatePickerDialog != null) {
                                if (invoiceDueDateDatePickerDialog?.datePicker != null) {
                                    invoiceDueDateCalendar =
                                        invoiceDueDateDatePickerDialog!!.datePicker.getCalendarObj()
                                    binding.tvInvoiceDueDate.text =
                                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                                    makeInvoiceViewModel.dueDate =
                                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                                    setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                                }
                            }

                            // An empty PO number clears the stored value and shows a dash
                            // placeholder, so removing the text in the sheet removes the PO
                            // number.
                            if (!bottomSheetDateInfoBinding.inputPONumber.text.isNullOrEmpty()) {
                                makeInvoiceViewModel.poNumber =
                                    bottomSheetDateInfoBinding.inputPONumber.text.toString()
                                binding.tvInvoicePONumber.text =
                                    bottomSheetDateInfoBinding.inputPONumber.text.toString()
                            } else {
                                makeInvoiceViewModel.poNumber = ""
                                binding.tvInvoicePONumber.text = "-"
                            }

                            val llOtherInfo = bottomSheetDateInfoBinding.llOtherInfo

                            // The additional info list is rebuilt completely from the views on
                            // each update, replacing the previous list rather than merging with
                            // it.
                            val updatedInfo = retrieveAdditionalInfo(llOtherInfo)
                            makeInvoiceViewModel.additionalOtherInfoList = updatedInfo

                            handleOtherInfoUI()

                            invoiceDateInfoSheet?.dismiss()
                        }

                    },
                    isDraggable = true,
                    isHideable = false
                )
            invoiceDateInfoSheet!!.show(supportFragmentManager, "")

        }

    }

    /**
     * Walks the rows in view order; each row is expected to be a LinearLayout holding a label
     * layout first and a value layout second. Rows of any other shape are skipped.
     */
    private fun retrieveAdditionalInfo(llOtherInfo: LinearLayout): MutableList<Map<String, String>> {

        val infoList = mutableListOf<Map<String, String>>()

        for (i in 0 until llOtherInfo.childCount) {
            val view = llOtherInfo.getChildAt(i)
            if (view is LinearLayout) {
                val labelLayout = view.getChildAt(0) as? TextInputLayout
                val valueLayout = view.getChildAt(1) as? TextInputLayout

                val labelInput = labelLayout?.editText
                val valueInput = valueLayout?.editText

                // Missing inputs read as empty strings, so a row with a value but no label is
                // still kept with an empty label.
                val label = labelInput?.text?.toString() ?: ""
                val value = valueInput?.text?.toString() ?: ""

                Log.i(TAG, "label: $label, value: $value")

                // Rows are kept only when the value has non-whitespace text; a label with a blank
                // value is dropped, and duplicate labels are all kept in order.
                if (value.isNotBlank()) {
                    // Each entry uses the fixed keys "label" and "value"; readers of
                    // additionalOtherInfoList must use the same keys.
                    val map = mutableMapOf<String, String>()
                    map["label"] = label
                    map["value"] = value
                    infoList.add(map)
                }
            }
        }

        return infoList
    }

}
