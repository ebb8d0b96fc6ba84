/*
 * Shows the proforma invoice payments it was given, lets the user add, edit or remove one through
 * a bottom sheet and a confirmation dialog, and hands the list back to the screen that launched
 * it. The list arrives as a serializable extra, is read into paidInfoList, and is passed to a
 * PaidInfoListAdapter. Edits and removals change paidInfoList in place, tell the adapter by index
 * and set shouldResetList. Leaving the screen then returns the list. Adding an entry returns the
 * list and closes the screen at once. onCreate must read the intent before building the adapter,
 * since the adapter takes its list from paidInfoList.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.Activity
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityManageProformaInvoicePaidInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceAddPaidInformationBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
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

@AndroidEntryPoint(BaseActivity::class)
class ManageProformaInvoicePaidInfoActivity :
    Hilt_ManageProformaInvoicePaidInfoActivity<ActivityManageProformaInvoicePaidInfoBinding>() {

    /**
     * Stays null when the launcher sends no list, and is created on the first add.
     */
    private var paidInfoList: ArrayList<ProformaInvoicePaidInfo>? = null
    /**
     * Kept so that a second sheet is not opened, and so that the date listener and the validation
     * snackbar can reach the open sheet's dialog.
     */
    private var invoicePaidInfoSheet: BaseBottomSheet? = null
    private lateinit var listAdapter: PaidInfoListAdapter
    /**
     * Set only after an edit or removal. handleBackEvent uses it to decide whether to send a
     * result back.
     */
    private var shouldResetList: Boolean = false
    /**
     * Only read in this class, so the picker always opens on the date the activity was created,
     * not on the date already in the field.
     */
    private var invoicePaidInfoDateCalendar = Calendar.getInstance()

    // Bottom sheet date picker listener
    private val paidInfoDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            invoicePaidInfoSheet?.let { bs ->
                bs.dialog?.let {
                    // A fresh calendar keeps the current time of day and only its date fields are
                    // replaced. The picker's month is zero-based, like Calendar.MONTH, so March
                    // arrives as 2 and needs no shift.
                    val cal = Calendar.getInstance()
                    // Sets the received date to the calendar
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, month)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // Set the date to the input field
                    it.findViewById<EditText>(R.id.inputPaidDate)
                        ?.setText(DateTimeUtils.formatWithPattern(cal.timeInMillis).toEditable())
                }
            }
        }

    companion object {
        /**
         * Launches through the caller's launcher so the result returns to whoever registered it.
         * The list travels under the same extra key that getIntentData reads and that both result
         * paths write.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            paidInfoList: ArrayList<ProformaInvoicePaidInfo>?
        ) {
            Intent(context, ManageProformaInvoicePaidInfoActivity::class.java).apply {
                this.putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList)
            }.also {
                activityResult.launch(it)
            }
        }
    }

    override fun createBinding(): ActivityManageProformaInvoicePaidInfoBinding {
        return ActivityManageProformaInvoicePaidInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get intent data -  paid info list
        getIntentData()
        // Setup action-bar
        setupActionBar()
        // Setup recycler view
        setupRecycleView()
        // Bind view events
        bindViewEvent()
        // Exit the screen if back button pressed
        exitOnBackPressed()
    }

    /**
     * The cast checks only that the extra is an ArrayList, not the type of its elements.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getIntentData() {
        // With no extras at all, paidInfoList stays null and the screen starts empty.
        intent.extras?.let { bundle ->
            paidInfoList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                    ArrayList::class.java
                ) as ArrayList<ProformaInvoicePaidInfo>?
                else @Suppress("DEPRECATION") (bundle.getSerializable("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<ProformaInvoicePaidInfo>)
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * An empty fallback list keeps the adapter usable when no list was passed, and the empty label
     * is toggled right after.
     */
    private fun setupRecycleView() {
        // Init adapter
        listAdapter =
            PaidInfoListAdapter(
                list = paidInfoList ?: arrayListOf(),
                clickListener = object : PaidInfoListAdapter.ClickListener {
                    override fun onUpdateClick(paidInfo: ProformaInvoicePaidInfo) {
                        showPaidInformationSheet(paidInfo)
                    }

                    override fun onRemoveItemClick(paidInfo: ProformaInvoicePaidInfo) {
                        showConfirmationAlertDialog(paidInfo)
                    }
                })
        // Init Recycler View
        binding.rvPaidInfo.apply {
            layoutManager = LinearLayoutManager(this@ManageProformaInvoicePaidInfoActivity)
            adapter = listAdapter
        }
        // Toggle empty list view visibility
        handleEmptyListView()
    }

    private fun bindViewEvent() {
        binding.fbAddPaidAmount.setOnClickListener {
            showPaidInformationSheet(null)
        }
    }

    /**
     * A null argument opens the sheet to add an entry. A non-null one prefills the fields and
     * relabels the button to update that entry.
     */
    private fun showPaidInformationSheet(paidInfo: ProformaInvoicePaidInfo?) {
        // Guards against stacking sheets when the add button or a row is tapped twice quickly.
        if (invoicePaidInfoSheet?.isVisible == true) return
        invoicePaidInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_add_paid_information,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { _, binding, _, dialog ->
                (binding as DialogSheetProformaInvoiceAddPaidInformationBinding).apply {
                    paidInfo?.let { proformaInvoicePaidInfo ->
                        proformaInvoicePaidInfo.date?.apply {
                            // An empty stored date or note is not written, so the field stays
                            // blank instead of holding an empty string.
                            if (this.isNotEmpty()) {
                                inputPaidDate.setText(this.toEditable())
                            }
                        }
                        proformaInvoicePaidInfo.amount?.apply {
                            // The amount is shown through Double.toString, so 150 appears as
                            // "150.0".
                            inputPaidInfoAmount.setText(this.toString().toEditable())
                        }
                        proformaInvoicePaidInfo.note?.apply {
                            if (this.isNotEmpty()) {
                                inputNote.setText(this.toEditable())
                            }
                        }
                        btnSave.text = getString(R.string.dialog_proforma_invoice_add_paid_sheet_button_update)
                    }
                    // Call requestDisallowInterceptTouchEvent on touch event calls to not allow parents to intercept the touch event
                    inputNote.setOnTouchListener { v, event ->
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        // Masking keeps only the action code, so an UP carrying pointer-index bits
                        // still re-enables parent scrolling.
                        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        return@setOnTouchListener false
                    }
                    // Bind date picker
                    inputPaidDate.setOnClickListener {
                        DatePickerDialog(
                            this@ManageProformaInvoicePaidInfoActivity,
                            R.style.DatePickerTheme,
                            paidInfoDateSetListener,
                            // set DatePickerDialog to point to today's date when it loads up
                            invoicePaidInfoDateCalendar.get(Calendar.YEAR),
                            invoicePaidInfoDateCalendar.get(Calendar.MONTH),
                            invoicePaidInfoDateCalendar.get(Calendar.DAY_OF_MONTH)
                        ).show()
                    }
                    btnSave.setOnClickListener {
                        // The trimmed text is used only for validation, and the saved entry takes
                        // the raw field text.
                        val inputDate = inputPaidDate.text.toString().trim()
                        // Text that does not parse, such as an empty field, becomes 0.0, which
                        // then fails validation as a missing amount.
                        val inputAmount = inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0
                        if (isValidatePaidInfo(inputDate, inputAmount)) {
                            if (paidInfo != null) {
                                paidInfoList?.apply {
                                    // indexOf compares with equals. When the original entry is not
                                    // found, nothing is saved, yet the sheet still closes below.
                                    val index = this.indexOf(paidInfo)
                                    if (index != -1) {
                                        // The entry is replaced by a new object rather than
                                        // changed, and the adapter is told only the position.
                                        this[index] = ProformaInvoicePaidInfo(
                                            date = inputPaidDate.text.toString(),
                                            amount = inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0,
                                            note = inputNote.text.toString(),
                                        )
                                        listAdapter.updatePaidInfo(index)
                                        shouldResetList = true
                                    }
                                }

                            } else {
                                // A screen launched without a list needs one here before the first
                                // add.
                                if (paidInfoList == null) {
                                    paidInfoList = arrayListOf()
                                }
                                paidInfoList?.apply {
                                    this.add(
                                        ProformaInvoicePaidInfo(
                                            amount = inputPaidInfoAmount.text.toString().toDoubleOrNull()
                                                ?: 0.0,
                                            note = inputNote.text.toString(),
                                            date = inputPaidDate.text.toString()
                                        )
                                    )
                                }
                                // Adding does not wait for the back press: the whole list and the
                                // request code go back straight away and the screen closes.
                                val data = Intent().apply {
                                    this.putExtra(
                                        "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                        paidInfoList
                                    )
                                    this.putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
                                }
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            }
                            // Reached after both branches, so the sheet also closes after an edit
                            // the user can keep working from.
                            invoicePaidInfoSheet?.dismiss()
                        }
                    }
                }
            }
        )
        invoicePaidInfoSheet?.show(supportFragmentManager, "")
    }

    private fun showConfirmationAlertDialog(paidInfo: ProformaInvoicePaidInfo) {
        showCustomAlert(
            context = this,
            LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_remove_info_dialog_title)),
            LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_remove_info__message)),
            isCancelable = true,
            LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_remove_info_button_positive)),
            { dialog, _ ->
                paidInfoList?.apply {
                    // When the entry is not found, nothing is removed, but the dialog below still
                    // closes.
                    this.indexOf(paidInfo).also { index ->
                        if (index != -1) {
                            // The adapter is told before the item leaves paidInfoList, and both
                            // use the index found in paidInfoList.
                            listAdapter.removePaidInfo(index)
                            this.removeAt(index)
                            shouldResetList = true
                            // Refreshes the empty label so that removing the last entry shows it.
                            handleEmptyListView()
                        }
                    }
                }
                dialog.dismiss()
            },
            LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_remove_info_button_negative))
        ) { dialog, _ ->
            dialog.dismiss()
        }
    }

    /**
     * The date is checked first, so a blank date with amount 0 shows only the date message. Any
     * non-zero amount, negative ones included, passes.
     */
    internal fun isValidatePaidInfo(inputPaidDate: String, inputPaidInfoAmount: Double): Boolean {
        if (inputPaidDate.isEmpty() || inputPaidInfoAmount == 0.00) {
            val message = if (inputPaidDate.isEmpty()) {
                getString(R.string.dialog_proforma_invoice_add_paid_sheet_date_validation)
            } else {
                getString(R.string.dialog_proforma_invoice_add_paid_sheet_amount_validation)
            }
            // The snackbar is attached to the sheet's own window so it appears above the sheet.
            // Without a sheet dialog no message is shown, but the check still fails.
            val rootView = invoicePaidInfoSheet?.dialog?.window?.decorView
            rootView?.let { root ->
                Snackbar.make(
                    root,
                    message,
                    Snackbar.LENGTH_LONG
                ).also { snackbar ->
                    snackbar.view.translationY = -CommonUtils.getNavigationBarSize(this@ManageProformaInvoicePaidInfoActivity).toFloat()
                }.show()
            }
            return false
        }
        return true
    }

    private fun handleEmptyListView() {
        if (paidInfoList.isNullOrEmpty()) {
            binding.labelEmptyList.visible()
        } else {
            binding.labelEmptyList.gone()
        }
    }


    /**
     * Without a change, the activity finishes with no result set, so the caller receives the
     * default RESULT_CANCELED and keeps its own list.
     */
    private fun handleBackEvent() {
        if (shouldResetList) {
            val data = Intent().apply {
                this.putExtra(
                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                    paidInfoList
                )
                this.putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
            }
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    /**
     * Android 13 and above use the platform back dispatcher, older versions use the AndroidX
     * callback, and both end in handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    /**
     * The toolbar up arrow takes the same path as back, so it also returns any changes, and true
     * marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

}
