/*
 * Screen that collects a quotation subject and returns it to whoever launched it. Callers start it
 * through showScreen with a launcher, an update flag and an optional existing subject. onCreate
 * reads those extras before building the action bar, because the title and the prefilled field
 * depend on the flag. Pressing the button rejects empty input with a snackbar; otherwise it
 * returns RESULT_OK with the subject and a request code, then finishes.
 */
package com.seldavik.quotationpro.ui.make_budget.subject

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityAddBudgetSubjectBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.toEditable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AddBudgetSubjectActivity :
    Hilt_AddBudgetSubjectActivity<ActivityAddBudgetSubjectBinding>() {

    override fun createBinding() = ActivityAddBudgetSubjectBinding.inflate(layoutInflater)

    /**
     * Defaults to add mode and is set only in getIntentData; setupActionBar reads it afterwards.
     */
    private var isForUpdateInfo: Boolean = false

    companion object {
        /**
         * The same subject extra key is used both to pass an existing subject in and to send the
         * result back.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            subject: String = ""
        ) {
            return Intent(context, AddBudgetSubjectActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT", subject)
            }.let(activityResult::launch)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupActionBar, or the title would always show the add text.
        getIntentData()
        setupActionBar()
        bindViewEvent()
    }

    private fun getIntentData() {
        val bundle = intent.extras

        // With no extras the flag stays false, so the screen opens in add mode.
        bundle?.let {
            isForUpdateInfo = it.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE")
        }

        val getQuotationSubject = intent.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT")

        if (isForUpdateInfo) {
            binding.inputSubject.text = getQuotationSubject?.toEditable()
            // This block runs only in update mode, so the button gets the update label; in add
            // mode it keeps the label from the layout.
            binding.btnSubject.text = if (isForUpdateInfo) {
                getString(R.string.add_quotation_subject_button_update)
            } else {
                getString(R.string.add_quotation_subject_button_add)
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = if (isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.add_quotation_subject_actionbar_title_update))
        } else {
            LocaleUtil.translate(getString(R.string.add_quotation_subject_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindViewEvent() {
        // Validates the subject and returns it to the caller
        binding.btnSubject.setOnClickListener {
            // Only empty text is rejected; text made only of spaces passes.
            if (binding.inputSubject.text.isNullOrEmpty()) {
                binding.rootView.snack(getString(R.string.add_quotation_subject_subject_validation))
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT", binding.inputSubject.text.toString())
            // Tags the result with Constants.SUBJECT_REQUEST_CODE alongside the subject.
            intent.putExtra("REQUEST_CODE", Constants.SUBJECT_REQUEST_CODE)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * No result is set here, so the launcher receives the default cancelled result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
