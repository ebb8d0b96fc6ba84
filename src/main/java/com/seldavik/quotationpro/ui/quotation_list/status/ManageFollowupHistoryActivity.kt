/*
 * Runs the screen where the user picks a new followup status and date for one quotation and
 * submits them. The caller launches it through showScreen with the quotation id. When the update
 * succeeds, the screen returns the saved status and date to that caller. The chosen date lives in
 * the view model's followupDateCalendar, and the date listener writes into it. The text field only
 * mirrors that calendar as dd-MM-yyyy. Two LiveData observers react to the view model: the form
 * state colours the fields and shows errors, and the update result closes the screen on success.
 */
package com.seldavik.quotationpro.ui.quotation_list.status

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageFollowupHistoryBinding
import com.seldavik.quotationpro.ui.QuotationStatusPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class ManageFollowupHistoryActivity :
    Hilt_ManageFollowupHistoryActivity<ActivityManageFollowupHistoryBinding>() {

    companion object {
        /**
         * Launching through the given launcher sends the result of this screen to that launcher's
         * callback. The extra key must match the one read in getIntentData.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            quotationId: Long
        ) {
            val intent = Intent(context, ManageFollowupHistoryActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
            activityResult.launch(intent)
        }
    }

    private var quotationId: Long? = null

    private val viewModel: ManageFollowupViewModel by viewModels()

    /**
     * The picked values are written into the view model's calendar, so reopening the picker starts
     * from the last chosen day. DatePickerDialog gives a zero-based month, the same scale
     * Calendar.MONTH uses, so it is stored unchanged; month index 2 shows as 03 in the field.
     */
    private val followupDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            viewModel.followupDateCalendar.set(Calendar.YEAR, year)
            viewModel.followupDateCalendar.set(Calendar.MONTH, month)
            viewModel.followupDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            binding.inputFollowupDate.text =
                DateTimeUtils.formatWithPattern(viewModel.followupDateCalendar.time, "dd-MM-yyyy")?.toEditable()
        }

    override fun createBinding(): ActivityManageFollowupHistoryBinding =
        ActivityManageFollowupHistoryBinding.inflate(layoutInflater)

    /**
     * setupViewModel hands the view model to the data-bound layout before the listeners and
     * observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        getIntentData()
        setupViewModel()
        bindViewEvent()
        subscribeObserver()
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.manage_followup_history_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun getIntentData() {
        val extras = intent.extras
        // Bundle.getLong returns 0 when the key is absent, so quotationId is null only when the
        // intent has no extras at all.
        quotationId = extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID")
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViewEvent() {
        // Keep the parent from stealing touches while the remarks field is being scrolled
        binding.inputRemarks.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK removes the pointer-index bits, so the parent may intercept
            // touches again once the finger lifts.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the text field still handles it for
            // scrolling and cursor placement.
            false
        }

        binding.inputStatus.setOnClickListener {
            val qsBottomSheet = QuotationStatusPickerBottomSheet
                .newInstance(QuotationStatusPickerBottomSheet.Type.MANAGE_FOLLOWUP_STATUS)
            qsBottomSheet.show(supportFragmentManager, "")
            // The listener is attached right after show. The picked status is lowercased and then
            // passed through titlecaseFirstCharIfItIsLowercase before it goes into the field.
            qsBottomSheet.pickerListener(object : QuotationStatusPickerBottomSheet.PickerListener {
                override fun onItemClick(status: String) {
                    binding.inputStatus.text =
                        status.lowercase().titlecaseFirstCharIfItIsLowercase().toEditable()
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
            // Setting the minimum one second before now keeps today selectable while blocking
            // every earlier day.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.show()
        }

        binding.btnSubmit.setOnClickListener {
            // Without an id the button does nothing. Validation and the request are left to the
            // view model.
            quotationId?.let { viewModel.updateQuotationStatus(quotationId = it) }
        }
    }

    private fun subscribeObserver() {
        viewModel.manageFollowupHistoryForm.observe(this, Observer { manageFollowupHistoryState ->
            if (manageFollowupHistoryState == null) return@Observer
            // Background priority for each field: red when it has an error, the secondary style
            // when it is valid, and the primary style otherwise.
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
            // Messages appear only when showError is set. If both fields have errors, the status
            // message is shown first and the date message after it.
            if (manageFollowupHistoryState.statusError != null && manageFollowupHistoryState.showError) {
                binding.inputStatus.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = manageFollowupHistoryState.statusError,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )
            }
            if (manageFollowupHistoryState.followupDateError != null && manageFollowupHistoryState.showError) {
                binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = manageFollowupHistoryState.followupDateError,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )
            }
        })

        viewModel.updateQuotationStatusResult.observe(this, Observer { updateQuotationStatusResult ->
            when (updateQuotationStatusResult.status) {
                Status.ERROR -> {
                    showErrorMessage(
                        message = updateQuotationStatusResult.message,
                        error = updateQuotationStatusResult.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                Status.SUCCESS -> {
                    // The screen closes only when the response carries nested data. A success
                    // without it leaves the screen open.
                    updateQuotationStatusResult.data?.data?.let {
                        val data = Intent()
                        data.putExtra(
                            "com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS",
                            it.quotation?.status
                        )
                        // The followup date from the response is parsed by formatDate and returned
                        // as the long from its time property.
                        data.putExtra(
                            "com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE",
                            DateTimeUtils.formatDate(it.quotation?.followupDate).time
                        )
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * The up arrow finishes without calling setResult, so the caller receives the default
     * RESULT_CANCELED.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
