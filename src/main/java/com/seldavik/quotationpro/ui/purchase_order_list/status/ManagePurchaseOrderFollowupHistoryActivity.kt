/*
 * Lets the user pick a follow-up status and date for one purchase order, submits them through the
 * view model, and returns the saved status and date to the caller as an activity result.
 * showScreen starts the screen with the order id in an extra, and onCreate reads that id before
 * wiring the layout, click handlers and two LiveData observers. The view model's
 * followupDateCalendar is shared state: it seeds the date dialog, receives the picked date, and is
 * echoed into the date field. Form-state updates recolour the fields and may show errors, while a
 * successful update sets RESULT_OK and finishes.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.status

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManagePurchaseOrderFollowupHistoryBinding
import com.seldavik.quotationpro.ui.QuotationStatusPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class ManagePurchaseOrderFollowupHistoryActivity : Hilt_ManagePurchaseOrderFollowupHistoryActivity<ActivityManagePurchaseOrderFollowupHistoryBinding>() {
    private val viewModel: ManagePurchaseOrderFollowupViewModel by viewModels()

    /**
     * Stays null only when the intent carries no extras bundle; if extras exist without the key,
     * getLong yields 0 instead. Submit does nothing while this is null.
     */
    private var purchaseOrderId: Long? = null

    /**
     * Writes only year, month and day into the shared calendar and leaves its time fields as they
     * were. The month is zero-based, so picking day 5 of March sets month 2, and the field then
     * shows 05-03 followed by the year.
     */
    private val followupDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            viewModel.followupDateCalendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }

            binding.inputFollowupDate.text = DateTimeUtils.formatWithPattern(viewModel.followupDateCalendar.time, "dd-MM-yyyy")?.toEditable()
        }

    companion object{
        /**
         * The intent is launched through the caller's launcher, so the RESULT_OK intent built on
         * success reaches that caller. The extra key must match the one read in getIntentData.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context : Context, purchaseOrderId: Long){
            val intent = Intent(context, ManagePurchaseOrderFollowupHistoryActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", purchaseOrderId)
            activityResult.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up the action bar.
        setupActionBar()

        // get data from intent extra.
        getIntentData()

        // setup view model.
        setupViewModel()

        // bind the view with action.
        bindViewEvent()

        // observe live data.
        subscribeObserver()
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.manage_followup_history_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Finishing without calling setResult hands the caller RESULT_CANCELED, so nothing is returned
     * when the user backs out.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun getIntentData() {
        purchaseOrderId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID")
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun bindViewEvent() {
        binding.inputRemarks.setOnTouchListener { v, event ->
            // Disallow ScrollView to intercept touch events.
            v.parent.requestDisallowInterceptTouchEvent(true)

            // Allow ScrollView to intercept touch events again once the touch ends.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }

            // Let the view handle the touch itself.
            false
        }

        // Each tap builds a new sheet. The picked value is lowercased and then has its first
        // character titlecased, so PENDING is shown as Pending.
        binding.inputStatus.setOnClickListener {
            val sheet =
                QuotationStatusPickerBottomSheet.newInstance(QuotationStatusPickerBottomSheet.Type.MANAGE_FOLLOWUP_STATUS)
            sheet.show(supportFragmentManager, "")

            sheet.pickerListener(object : QuotationStatusPickerBottomSheet.PickerListener {
                override fun onItemClick(status: String) {
                    binding.inputStatus.setText(
                        status.lowercase().titlecaseFirstCharIfItIsLowercase().toEditable()
                    )
                }
            })
        }

        binding.inputFollowupDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                followupDateSetListener,
                viewModel.followupDateCalendar.get(Calendar.YEAR),
                viewModel.followupDateCalendar.get(Calendar.MONTH),
                viewModel.followupDateCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // Subtracting one second keeps today selectable while disabling every earlier day.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.show()
        }


        // Validation and the network call happen in the view model; their outcomes come back
        // through the two observers in subscribeObserver.
        binding.btnSubmit.setOnClickListener {
            purchaseOrderId?.let { id ->
                viewModel.updatePurchaseOrderStatus(id)
            }
        }
    }

    private fun subscribeObserver() {
        viewModel.manageFollowupHistoryForm.observe(this) { manageFollowupHistoryState ->
            if (manageFollowupHistoryState == null) {
                return@observe
            }

            // Background precedence for each field is an error tint first, then the secondary
            // style once the field is valid, and otherwise the neutral primary style.
            if (manageFollowupHistoryState.statusError != null) {
                binding.inputStatus.setBackgroundResource(R.drawable.input_background_negative)
            } else if (manageFollowupHistoryState.isStatusFieldValid) {
                binding.inputStatus.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputStatus.setBackgroundResource(R.drawable.input_background_primary)
            }


            if (manageFollowupHistoryState.followupDateError != null) {
                binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_negative)
            } else if (manageFollowupHistoryState.isFollowupDateFieldValid) {
                binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Errors always tint the field, but showError decides whether a message is also shown,
            // so a field can turn red without a message popping up.
            if (manageFollowupHistoryState.statusError != null && manageFollowupHistoryState.showError) {
                binding.inputStatus.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    null,
                    manageFollowupHistoryState.statusError ?: return@observe,
                    null,
                    true,
                    60f
                )

            }

            if (manageFollowupHistoryState.followupDateError != null  && manageFollowupHistoryState.showError) {
                binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    null,
                    manageFollowupHistoryState.followupDateError ?: return@observe,
                    null,
                    true,
                    60f
                )
            }
        }

        viewModel.updatePurchaseOrderStatusResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The payload sits inside a response wrapper. If it is null, the screen stays
                    // open with no message.
                    val purchaseOrderStatus = it.data?.data

                    if (purchaseOrderStatus != null) {
                        val intent = Intent()
                        // Both extra keys must match what the launching screen reads from the
                        // result intent.
                        intent.putExtra(
                            "com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS",
                            purchaseOrderStatus.purchaseOrder?.status
                        )
                        // Sends the time property of whatever formatDate returns for the saved
                        // follow-up date, not the text shown in the date field.
                        intent.putExtra(
                            "com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE",
                            DateTimeUtils.formatDate(purchaseOrderStatus.purchaseOrder?.followupDate).time
                        )

                        setResult(RESULT_OK, intent)

                        finish()
                    }
                }
                // Loading and any other status fall through to the empty branch, so the screen
                // shows no progress state here.
                Status.ERROR -> {
                    showErrorMessage(
                        null,
                        it.message,
                        it.error,
                        true,
                        60f
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Inflates the layout binding that every binding reference in this class uses.
     */
    override fun createBinding(): ActivityManagePurchaseOrderFollowupHistoryBinding {
        return ActivityManagePurchaseOrderFollowupHistoryBinding.inflate(layoutInflater)
    }


}
