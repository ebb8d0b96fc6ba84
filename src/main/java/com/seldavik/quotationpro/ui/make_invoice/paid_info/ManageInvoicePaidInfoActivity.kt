/*
 * Lets the user review, edit, add and remove the paid entries of an invoice, starting from a list
 * passed in as an intent extra and sending the changed list back to the caller as an activity
 * result. The caller starts it through showScreen with an ActivityResultLauncher. onCreate reads
 * the extra, builds the list adapter and wires the add button. A bottom sheet edits one entry at a
 * time. Edits and removals set shouldResetList so that a later back or up press returns the list,
 * while adding an entry returns the list and closes the screen at once.
 */
package com.seldavik.quotationpro.ui.make_invoice.paid_info

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityManageInvoicePaidInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceAddPaidInformationBinding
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
import java.io.Serializable
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class ManageInvoicePaidInfoActivity :
    Hilt_ManageInvoicePaidInfoActivity<ActivityManageInvoicePaidInfoBinding>() {

    /**
     * The sheet currently shown, if any: showPaidInformationSheet checks it to avoid stacking
     * sheets, the date listener finds the date field through its dialog, and validation anchors
     * its Snackbar on its window.
     */
    private var invoicePaidInfoSheet: BaseBottomSheet? = null
    private lateinit var listAdapter: PaidInfoListAdapter

    /**
     * Null when the launching intent carried no list; the add path creates it on first use.
     */
    private var paidInfoList: ArrayList<InvoicePaidInfo>? = null
    /**
     * Set after an in-place edit or a removal; handleBackEvent sends a result only when this is
     * true, so leaving without changes returns no list.
     */
    private var shouldResetList: Boolean = false

    /**
     * Only read, never reassigned here, so the picker always opens on the date the activity was
     * created rather than the field's current text.
     */
    private var invoicePaidInfoDateCalendar: Calendar = Calendar.getInstance()
    /**
     * The month arrives zero-based and goes straight into Calendar.MONTH, which is also
     * zero-based. The listener returns without effect if the sheet has no dialog, for example
     * after it was dismissed.
     */
    private val paidInfoDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val dialog = invoicePaidInfoSheet?.dialog ?: return@OnDateSetListener

            val selectedDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }

            (dialog.findViewById<View>(R.id.inputPaidDate) as EditText)
                .setText(DateTimeUtils.formatWithPattern(selectedDate.timeInMillis).toEditable())
        }

    override fun createBinding() = ActivityManageInvoicePaidInfoBinding.inflate(layoutInflater)

    /**
     * getIntentData must run before setupRecycleView, because the adapter and the empty-list label
     * both read paidInfoList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        setupRecycleView()
        bindViewEvent()
        exitOnBackPressed()
    }

    private fun getIntentData() {
        intent.extras?.let {
            paidInfoList =
                if (Build.VERSION.SDK_INT >= 33) {
                    // The typed overload checks only that the value is an ArrayList; the element
                    // type is an unchecked cast.
                    it.getSerializable(
                        "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                        java.util.ArrayList::class.java,
                    ) as ArrayList<InvoicePaidInfo>?
                } else {
                    // On older APIs, as? turns a missing or wrong-typed extra into null instead of
                    // throwing.
                    @Suppress("DEPRECATION")
                    it.getSerializable("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<InvoicePaidInfo>
                }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.invoice_paid_info_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecycleView() {
        // A null list is replaced by an empty one for the adapter only; paidInfoList itself stays
        // null until an add.
        listAdapter =
            PaidInfoListAdapter(
                paidInfoList ?: arrayListOf(),
                object : PaidInfoListAdapter.ClickListener {
                    override fun onUpdateClick(paidInfo: InvoicePaidInfo) {
                        showPaidInformationSheet(paidInfo)
                    }

                    override fun onRemoveItemClick(paidInfo: InvoicePaidInfo) {
                        showConfirmationAlertDialog(paidInfo)
                    }
                },
            )

        binding.rvPaidInfo.run {
            layoutManager = LinearLayoutManager(this@ManageInvoicePaidInfoActivity)
            adapter = listAdapter
        }

        handleEmptyListView()
    }

    private fun bindViewEvent() {
        binding.fbAddPaidAmount.setOnClickListener {
            showPaidInformationSheet(null)
        }
    }

    /**
     * Passing null opens the sheet in add mode, and a non-null entry opens it prefilled in update
     * mode.
     */
    private fun showPaidInformationSheet(paidInfo: InvoicePaidInfo?) {
        // Ignores a second tap while a sheet is already showing.
        if (invoicePaidInfoSheet?.isVisible == true) return

        // A new sheet is built on every call, so add mode always starts with blank fields.
        invoicePaidInfoSheet =
            BaseBottomSheet(
                layoutRes = R.layout.dialog_sheet_invoice_add_paid_information,
                normalTheme = R.style.BottomSheetStyle,
                onBind = { view, viewBinding, viewLifecycleOwner, dialog ->
                    val binding = viewBinding as DialogSheetInvoiceAddPaidInformationBinding

                    paidInfo?.run {
                        // Only non-empty values are prefilled; an amount of 150.0 shows as
                        // "150.0".
                        if (!date.isNullOrEmpty()) {
                            binding.inputPaidDate.text = date.toEditable()
                        }
                        if (amount != null) {
                            binding.inputPaidInfoAmount.text = amount.toString().toEditable()
                        }
                        if (!note.isNullOrEmpty()) {
                            binding.inputNote.text = note.toEditable()
                        }
                        binding.btnSave.text =
                            getString(R.string.dialog_invoice_add_paid_sheet_button_update)
                    }

                    // Lets the note field scroll on its own inside the bottom sheet.
                    binding.inputNote.setOnTouchListener { view, event ->
                        view.parent.requestDisallowInterceptTouchEvent(true)

                        // ACTION_MASK strips the pointer-index bits, so the parent is allowed to
                        // intercept touches again once the finger lifts and the sheet can be
                        // dragged again.
                        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                        }

                        // Returning false leaves the touch to the EditText so scrolling and cursor
                        // placement still work.
                        false
                    }

                    binding.inputPaidDate.setOnClickListener {
                        DatePickerDialog(
                            this@ManageInvoicePaidInfoActivity,
                            R.style.DatePickerTheme,
                            paidInfoDateSetListener,
                            invoicePaidInfoDateCalendar.get(Calendar.YEAR),
                            invoicePaidInfoDateCalendar.get(Calendar.MONTH),
                            invoicePaidInfoDateCalendar.get(Calendar.DAY_OF_MONTH),
                        ).show()
                    }

                    binding.btnSave.setOnClickListener {
                        val inputPaidDate = binding.inputPaidDate.text.toString().trim()
                        // Blank or unparseable text such as "abc" becomes 0.0, which validation
                        // then rejects with the amount message.
                        val inputPaidInfoAmount =
                            binding.inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0

                        if (
                            isValidatePaidInfo(
                                inputPaidDate = inputPaidDate,
                                inputPaidInfoAmount = inputPaidInfoAmount,
                            )
                        ) {
                            // indexOf matches by equals; if the entry is not found (-1), nothing
                            // is replaced but the sheet is still dismissed.
                            if (paidInfo != null) {
                                paidInfoList?.indexOf(paidInfo)?.let {
                                    if (it != -1) {
                                        paidInfoList?.set(
                                            it,
                                            InvoicePaidInfo(
                                                amount = binding.inputPaidInfoAmount.text
                                                    .toString().toDoubleOrNull() ?: 0.0,
                                                note = binding.inputNote.text.toString(),
                                                date = binding.inputPaidDate.text.toString(),
                                            ),
                                        )
                                        // Notifies the adapter at the same index that was replaced
                                        // in paidInfoList.
                                        listAdapter.updatePaidInfo(it)
                                        shouldResetList = true
                                    }
                                }
                            } else {
                                // Covers launches where the intent carried no list.
                                if (paidInfoList == null) {
                                    paidInfoList = java.util.ArrayList()
                                }

                                paidInfoList?.add(
                                    InvoicePaidInfo(
                                        amount = binding.inputPaidInfoAmount.text.toString()
                                            .toDoubleOrNull() ?: 0.0,
                                        note = binding.inputNote.text.toString(),
                                        date = binding.inputPaidDate.text.toString(),
                                    ),
                                )

                                // An add returns the whole list with RESULT_OK and closes the
                                // screen immediately, without waiting for back; the REQUEST_CODE
                                // extra lets the caller tell this result apart.
                                val intent =
                                    Intent().apply {
                                        putExtra(
                                            "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                            paidInfoList as Serializable?,
                                        )
                                        putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
                                    }

                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                            // Runs only on valid input, so invalid input leaves the sheet open
                            // showing the Snackbar.
                            invoicePaidInfoSheet?.dismiss()
                        }
                    }
                },
            )

        invoicePaidInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * Returns false and shows a Snackbar when the date is empty or the amount is exactly 0.0; when
     * both fail, the date message wins. Negative amounts pass. If the sheet has no window, it
     * returns false without any message.
     */
    internal fun isValidatePaidInfo(
        inputPaidDate: String,
        inputPaidInfoAmount: Double,
    ): Boolean {
        return if (inputPaidDate.isEmpty() || inputPaidInfoAmount == 0.0) {
            Snackbar
                .make(
                    invoicePaidInfoSheet?.dialog?.window?.decorView ?: return false,
                    if (inputPaidDate.isEmpty()) {
                        getString(R.string.dialog_invoice_add_paid_sheet_date_validation)
                    } else {
                        getString(R.string.dialog_invoice_add_paid_sheet_amount_validation)
                    },
                    Snackbar.LENGTH_LONG,
                )
                .apply {
                    // Shifts the Snackbar up by the navigation bar height so the bar does not
                    // cover it.
                    view.translationY =
                        -CommonUtils.getNavigationBarSize(this@ManageInvoicePaidInfoActivity).toFloat()
                }.show()
            false
        } else {
            true
        }
    }

    private fun showConfirmationAlertDialog(paidInfo: InvoicePaidInfo) {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.invoice_paid_info_remove_info_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.invoice_paid_info_remove_info__message)),
            isCancelable = true,
            positiveBtnText =
                LocaleUtil.translate(getString(R.string.invoice_paid_info_remove_info_button_positive)),
            positiveBtnListener = { dialog, _ ->
                paidInfoList?.indexOf(paidInfo)?.let {
                    if (it != -1) {
                        // The same index is removed from the adapter and from paidInfoList, which
                        // keeps the rows and the data aligned.
                        listAdapter.removePaidInfo(it)
                        paidInfoList?.removeAt(it)
                        shouldResetList = true

                        // Shows the empty label once the last entry is gone.
                        handleEmptyListView()
                    }
                }
                dialog.dismiss()
            },
            negativeBtnText =
                LocaleUtil.translate(getString(R.string.invoice_paid_info_remove_info_button_negative)),
            negativeBtnListener = { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    /**
     * Shows the empty-list label for a null or empty list and hides it otherwise.
     */
    private fun handleEmptyListView() {
        if (paidInfoList.isNullOrEmpty()) {
            binding.labelEmptyList.visible()
        } else {
            binding.labelEmptyList.gone()
        }
    }

    /**
     * On API 33+ this uses the platform callback and otherwise the AndroidX dispatcher bound to
     * this lifecycle; both route to handleBackEvent, so back always goes through the result logic.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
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
                },
            )
        }
    }

    /**
     * Without changes it finishes with whatever result was set before, which is RESULT_CANCELED if
     * none was set.
     */
    private fun handleBackEvent() {
        if (shouldResetList) {
            val intent =
                Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList as Serializable?)
                    putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
                }

            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Makes the up arrow behave like back; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    companion object {
        /**
         * Launches through the given launcher so the caller receives the result. A null list is
         * stored as a null extra, which getIntentData reads back as null.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            paidInfoList: ArrayList<InvoicePaidInfo>?,
        ) {
            Intent(context, ManageInvoicePaidInfoActivity::class.java)
                .apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList as Serializable?)
                }.let {
                    activityResult.launch(it)
                }
        }
    }
}
