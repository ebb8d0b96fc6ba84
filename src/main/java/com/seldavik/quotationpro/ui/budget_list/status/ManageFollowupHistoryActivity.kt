/*
 * Lets the user choose a new follow-up status and date for one quotation and submit them, then
 * hands the saved status and date back to the screen that launched it. The quotation id arrives
 * through the intent built in showScreen. The view model owns the form state and the follow-up
 * date Calendar, which the date dialog reads and the date listener writes. Submitting calls the
 * view model's update, and two LiveData observers react to it. One colours the fields and shows
 * validation errors. The other returns RESULT_OK with the result extras and finishes on success,
 * or shows the error.
 */
package com.seldavik.quotationpro.ui.budget_list.status

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageFollowupHistoryBudgetBinding
import com.seldavik.quotationpro.ui.BudgetFollowupStatusPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.toEditable

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class ManageFollowupHistoryActivity: Hilt_ManageFollowupHistoryActivity<ActivityManageFollowupHistoryBudgetBinding>() {

    private val viewModel: ManageFollowupViewModel by viewModels()

    /**
     * Stays null when the intent has no extras, and in that case the submit button does nothing.
     */
    private var quotationId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        getIntentData()
        setupViewModel()
        bindViewEvent()
        subscribeObserver()
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            title = LocaleUtil.translate(getString(R.string.manage_budget_followup_history_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun getIntentData() {
        // Bundle.getLong returns 0 when extras exist but the key is missing, so quotationId is
        // then 0 rather than null.
        quotationId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID")
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this@ManageFollowupHistoryActivity
    }

    private fun bindViewEvent() {
        // Keep the parent from intercepting touches so the remarks field can scroll
        binding.inputRemarks.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // When the finger lifts, the parent may intercept touches again. Returning false lets
            // the field still handle every event itself.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.inputStatus.setOnClickListener {
            val sheet = BudgetFollowupStatusPickerBottomSheet.newInstance(BudgetFollowupStatusPickerBottomSheet.Type.MANAGE_FOLLOWUP_STATUS)
            sheet.show(supportFragmentManager, "")
            // The listener is attached after show(), and the picked status text goes straight into
            // the status field.
            sheet.pickerListener(object : BudgetFollowupStatusPickerBottomSheet.PickerListener {
                override fun onItemClick(status: String) {
                    binding.inputStatus.text = status.toEditable()
                }
            })
        }
        binding.inputFollowupDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this,
                    R.style.DatePickerTheme,
                    followupDateSetListener,
                    viewModel.followupDateCalendar[Calendar.YEAR],
                    viewModel.followupDateCalendar[Calendar.MONTH],
                    viewModel.followupDateCalendar[Calendar.DAY_OF_MONTH])
            // Sets the earliest pickable moment to one second before now, so past days are blocked
            // while today stays selectable.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.show()
        }
        binding.btnSubmit.setOnClickListener {
            quotationId?.let {
                viewModel.updateQuotationStatus(it)
            }
        }
    }

    private fun subscribeObserver() {
        viewModel.manageFollowupHistoryForm.observe(this) observeForm@ { formState ->
            formState ?: return@observeForm
            // Background precedence is an error first, then a valid field, otherwise the neutral
            // style.
            when {
                formState.statusError != null -> {
                    binding.inputStatus.setBackgroundResource(R.drawable.input_background_negative)
                }
                formState.isStatusFieldValid -> {
                    binding.inputStatus.setBackgroundResource(R.drawable.input_background_secondary)
                }
                else -> {
                    binding.inputStatus.setBackgroundResource(R.drawable.input_background_primary)
                }
            }
            when {
                formState.followupDateError != null -> {
                    binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_negative)
                }
                formState.isFollowupDateFieldValid -> {
                    binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_secondary)
                }
                else -> {
                    binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            // Messages appear only when the form state sets showError, and with both fields in
            // error showErrorMessage is called once for each.
            if (formState.statusError != null && formState.showError) {
                binding.inputStatus.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(bottomMargin = 60f, message = formState.statusError, shouldAddBottomMargin = true)
            }
            if (formState.followupDateError != null && formState.showError) {
                binding.inputFollowupDate.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(bottomMargin = 60f, message = formState.followupDateError, shouldAddBottomMargin = true)
            }
        }

        viewModel.updateQuotationStatusResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // A success without data leaves the screen open and sets no result.
                    result.data?.data?.let { data ->
                        val intent = Intent().run {
                            putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS", data.quotation?.status)
                            // The follow-up date is passed as the time value of what
                            // DateTimeUtils.formatDate returns for the saved follow-up date.
                            putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE", DateTimeUtils.formatDate(data.quotation?.followupDate).time)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(bottomMargin = 60f, message = result.message, error = result.error, shouldAddBottomMargin = true)
                }
                else -> {}
            }
        }
    }

    /**
     * Writes the picked day into the view model's Calendar, so reopening the dialog starts there.
     * The month is zero-based in both DatePicker and Calendar and is stored unchanged, so month
     * index 2 shows as 03 under dd-MM-yyyy.
     */
    private val followupDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            viewModel.followupDateCalendar[Calendar.YEAR] = year
            viewModel.followupDateCalendar[Calendar.MONTH] = month
            viewModel.followupDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            binding.inputFollowupDate.text = DateTimeUtils.formatWithPattern(viewModel.followupDateCalendar.time, "dd-MM-yyyy")?.toEditable()
        }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityManageFollowupHistoryBudgetBinding {
        return ActivityManageFollowupHistoryBudgetBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Launches through the given launcher so the RESULT_OK intent built on success reaches the
         * caller's callback. The extra key is the same one getIntentData reads.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, quotationId: Long) {
            val intent = Intent(context, ManageFollowupHistoryActivity::class.java).run {
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
            }
            activityResult.launch(intent)
        }
    }

}
