/*
 * Lets the user view, add, edit and remove paid-amount entries for a delivery note, then hands the
 * list back to the screen that opened it. showScreen puts the list into the launch intent, and
 * onCreate reads it and builds the RecyclerView adapter from it. One bottom sheet serves both add
 * and edit. An add appends the entry, sets the result and finishes at once. An edit or a confirmed
 * removal changes paidInfoList in place and sets shouldResetList, so handleBackEvent returns the
 * list only when that flag is set.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.paid_info

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityManageDeliveryNotePaidInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceAddPaidInformationBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Hilt generates the superclass Hilt_ManageDeliveryNotePaidInfoActivity, which extends the
 * BaseActivity given here; the binding type comes from createBinding.
 */
@AndroidEntryPoint(BaseActivity::class)
class ManageDeliveryNotePaidInfoActivity :
    Hilt_ManageDeliveryNotePaidInfoActivity<ActivityManageDeliveryNotePaidInfoBinding>() {

    private lateinit var listAdapter: PaidInfoListAdapter

    /**
     * Stays null when the launch intent carries no list; handleEmptyListView treats null the same
     * as empty.
     */
    private var paidInfoList: ArrayList<InvoicePaidInfo>? = null
    /**
     * The sheet that is showing. It is kept so a second sheet cannot be stacked on it and so the
     * date listener can reach its input field.
     */
    private var invoicePaidInfoSheet: BaseBottomSheet? = null
    /**
     * Only read to set where the date picker opens. It is never reassigned here, so the picker
     * always opens at the time this activity was created, not at the last picked date.
     */
    private var invoicePaidInfoDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Set after an edit or a removal. Adds do not need it because they return the result and
     * finish straight away.
     */
    private var shouldResetList = false
    private val paidInfoDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            invoicePaidInfoSheet?.dialog?.let { dialogInstance ->
                val calendar = Calendar.getInstance()
                // The Calendar starts at the current instant and only its date fields are
                // replaced, so the time of day stays as now. The month is zero-based in both the
                // picker and Calendar, so picking 5 March gives month = 2.
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The field is found through the dialog because this one listener serves every
                // sheet. If no sheet dialog exists, the picked date is dropped.
                dialogInstance.findViewById<EditText>(R.id.inputPaidDate)
                    ?.setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
            }
        }

    companion object {
        /**
         * The caller must pass a launcher it registered, so that the result set by setResult
         * reaches its callback.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            paidInfoList: ArrayList<InvoicePaidInfo>?
        ) {
            Intent(context, ManageDeliveryNotePaidInfoActivity::class.java).run {
                // The same key is used when reading the extra in getIntentData and when writing
                // the result in both exit paths.
                putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList)
                activityResult.launch(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupRecycleView, because the adapter is built from paidInfoList.
        getIntentData()
        setupActionBar()
        setupRecycleView()
        bindViewEvent()
        exitOnBackPressed()
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun getIntentData() {
        intent.extras?.let {
            // API 33 and later use the typed getSerializable. Older versions use the deprecated
            // untyped call with a safe cast, so a value of another type becomes null. The element
            // type is not checked.
            paidInfoList = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", ArrayList::class.java)
            } else {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<*>
            } as ArrayList<InvoicePaidInfo>?
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecycleView() {
        // When paidInfoList is null, the adapter is given a separate empty list rather than
        // paidInfoList itself.
        listAdapter = PaidInfoListAdapter(paidInfoList ?: arrayListOf(),
            object : PaidInfoListAdapter.ClickListener {
                override fun onUpdateClick(paidInfo: InvoicePaidInfo) {
                    showPaidInformationSheet(paidInfo)
                }

                override fun onRemoveItemClick(paidInfo: InvoicePaidInfo) {
                    showConfirmationAlertDialog(paidInfo)
                }
            })
        binding.rvPaidInfo.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(this@ManageDeliveryNotePaidInfoActivity)
            adapter = listAdapter
        }
        handleEmptyListView()
    }

    private fun bindViewEvent(){
        binding.fbAddPaidAmount.setOnClickListener {
            showPaidInformationSheet(null)
        }
    }

    /**
     * A null paidInfo means add mode. A non-null one means edit mode, which prefills the fields
     * and relabels the button.
     */
    private fun showPaidInformationSheet(paidInfo: InvoicePaidInfo? = null) {
        // Stops a double tap from opening two sheets at once.
        if (invoicePaidInfoSheet?.isVisible == true) {
            return
        }

        invoicePaidInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_add_paid_information, R.style.BottomSheetStyle,
            null, true, { _, viewBinding, _, _ ->
                val dialogBinding = viewBinding as DialogSheetInvoiceAddPaidInformationBinding
                // Empty date or note strings leave their fields blank. The amount is always shown,
                // even when it is 0.0.
                paidInfo?.let { paidInfo ->
                    paidInfo.date?.let {
                        if (it.isNotEmpty())
                            dialogBinding.inputPaidDate.setText(it.toEditable())
                    }
                    paidInfo.amount?.let {
                        dialogBinding.inputPaidInfoAmount.setText(it.toString().toEditable())
                    }
                    paidInfo.note?.let {
                        if (it.isNotEmpty())
                            dialogBinding.inputNote.setText(it.toEditable())
                    }
                    dialogBinding.btnSave.text = getString(R.string.dialog_invoice_add_paid_sheet_button_update)
                }
                // Lets the note field scroll inside the bottom sheet
                dialogBinding.inputNote.setOnTouchListener { view, event ->
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // Masking drops the pointer-index bits so only the action type is compared. On
                    // finger up the parent may intercept touches again. Returning false lets the
                    // EditText handle the touch as usual.
                    if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    false
                }
                dialogBinding.inputPaidDate.setOnClickListener {
                    DatePickerDialog(
                        this,
                        R.style.DatePickerTheme,
                        paidInfoDateSetListener,
                        invoicePaidInfoDateCalendar.get(Calendar.YEAR),
                        invoicePaidInfoDateCalendar.get(Calendar.MONTH),
                        invoicePaidInfoDateCalendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
                dialogBinding.btnSave.setOnClickListener {
                    val inputPaidDate = dialogBinding.inputPaidDate.text.toString().trim()
                    // Empty or non-numeric text becomes 0.0, which validation then rejects.
                    val inputPaidInfoAmount = dialogBinding.inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0
                    if (isValidatePaidInfo(inputPaidDate, inputPaidInfoAmount)) {
                        // Edit path: the entry is found with indexOf, which uses InvoicePaidInfo
                        // equality. It is replaced with a new object built from the field text. If
                        // no match is found, nothing changes but the sheet still closes.
                        paidInfo?.let { paidInfo ->
                            val index = paidInfoList?.indexOf(paidInfo)
                            if (index != null && index != -1) {
                                paidInfoList?.set(
                                    index,
                                    InvoicePaidInfo(
                                        amount = dialogBinding.inputPaidInfoAmount.text.toString()
                                            .toDoubleOrNull() ?: 0.0,
                                        note = dialogBinding.inputNote.text.toString(),
                                        date = dialogBinding.inputPaidDate.text.toString()
                                    )
                                )
                                listAdapter.updatePaidInfo(index)
                                shouldResetList = true
                            }
                        } ?: kotlin.run {
                            if (paidInfoList == null) {
                                paidInfoList = arrayListOf()
                            }
                            paidInfoList?.add(
                                InvoicePaidInfo(
                                    amount = dialogBinding.inputPaidInfoAmount.text.toString()
                                        .toDoubleOrNull() ?: 0.0,
                                    note = dialogBinding.inputNote.text.toString(),
                                    date = dialogBinding.inputPaidDate.text.toString()
                                )
                            )

                            val intent = Intent().apply {
                                putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList)
                                putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        // This runs on both paths once validation passes; on the add path it comes
                        // after finish has been called.
                        invoicePaidInfoSheet?.dismiss()
                    }
                }
            }
        )
        invoicePaidInfoSheet?.show(this@ManageDeliveryNotePaidInfoActivity.supportFragmentManager, "")
    }

    /**
     * Returns true only when the date is not empty and the amount is not exactly 0.0. The date is
     * checked first, so if both are missing the date message is shown. For example, a date of ""
     * with an amount of 50 shows the date message, while a set date with "abc" as the amount
     * parses to 0.0 and shows the amount message. Negative amounts pass. With no sheet window, it
     * returns false and shows nothing.
     */
    private fun isValidatePaidInfo(
        inputPaidDate: String,
        inputPaidInfoAmount: Double
    ): Boolean {
        if (inputPaidDate.isEmpty() || inputPaidInfoAmount == 0.0) {
            val message = if (inputPaidDate.isEmpty()) {
                this@ManageDeliveryNotePaidInfoActivity.getString(R.string.dialog_invoice_add_paid_sheet_date_validation)
            } else {
                this@ManageDeliveryNotePaidInfoActivity.getString(R.string.dialog_invoice_add_paid_sheet_amount_validation)
            }
            Snackbar.make(
                invoicePaidInfoSheet?.dialog?.window?.decorView ?: return false,
                message,
                Snackbar.LENGTH_LONG
            ).apply {
                // Lifts the snackbar by the navigation bar height so it is not hidden behind it.
                view.translationY =
                    -CommonUtils.getNavigationBarSize(this@ManageDeliveryNotePaidInfoActivity).toFloat()
            }.show()
            return false
        }
        return true
    }

    private fun showConfirmationAlertDialog(paidInfo: InvoicePaidInfo) {
        // Only the positive button removes anything. It looks up the entry's index, removes it
        // from the adapter and from paidInfoList, marks the list as changed and refreshes the
        // empty label. An entry that is not found is ignored.
        showCustomAlert(
            this,
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_remove_info_dialog_title)),
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_remove_info__message)),
            true,
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_remove_info_button_positive)),
            { dialog, _ ->
                paidInfoList?.indexOf(paidInfo)?.let { index ->
                    if (index != -1) {
                        listAdapter.removePaidInfo(index)
                        paidInfoList?.removeAt(index)
                        shouldResetList = true
                        handleEmptyListView()
                    }
                }
                dialog.dismiss()
            },
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_remove_info_button_negative))
        ) { dialog, _ -> dialog.dismiss() }
    }

    /**
     * The empty label is shown when the list is null or has no entries, and hidden otherwise.
     */
    private fun handleEmptyListView() {
        paidInfoList?.let { paidInfoList ->
            if (paidInfoList.isEmpty()) {
                binding.labelEmptyList.visible()
            } else {
                binding.labelEmptyList.gone()
            }
        } ?: kotlin.run {
            binding.labelEmptyList.visible()
        }
    }

    private fun exitOnBackPressed() {
        // API 33 and later register with the platform OnBackInvokedDispatcher. Older versions use
        // the AndroidX dispatcher. Both routes end in handleBackEvent.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    private fun handleBackEvent() {
        // With no changes, no result is set, so the caller receives Android's default
        // RESULT_CANCELED.
        if (shouldResetList) {
            val intent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList)
                putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
            }
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * The action bar up arrow exits the same way as back. Returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * Inflates the activity layout binding that BaseActivity exposes as binding.
     */
    override fun createBinding(): ActivityManageDeliveryNotePaidInfoBinding {
        return ActivityManageDeliveryNotePaidInfoBinding.inflate(layoutInflater)
    }
}
