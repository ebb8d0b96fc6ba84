/*
 * Collects a non-empty quotation subject and returns it to the launching screen as an activity
 * result. showScreen puts an update flag and the current subject into the intent. onCreate reads
 * them first, so that in update mode the input is prefilled and the button relabelled, and so that
 * setupActionBar picks the matching title. The button finishes the screen only once the input
 * holds text; otherwise it shows a snackbar and the screen stays open.
 */
package com.seldavik.quotationpro.ui.make_quotation.subject

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityAddQuotationSubjectBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.toEditable

import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen for adding or updating the quotation subject.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddQuotationSubjectActivity :
    Hilt_AddQuotationSubjectActivity<ActivityAddQuotationSubjectBinding>() {

    /**
     * Set only from the launching intent, and read later by setupActionBar to choose the title.
     */
    private var isForUpdateInfo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        bindViewEvent()
    }

    private fun getIntentData() {
        // Falls back to add mode when either the extras bundle or the flag is absent.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false

        val subject = intent.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT")

        if (isForUpdateInfo) {
            binding.inputSubject.setText(subject?.toEditable())
            binding.btnSubject.text =
                if (isForUpdateInfo) getString(R.string.add_quotation_subject_button_update)
                else getString(R.string.add_quotation_subject_button_add)
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_quotation_subject_actionbar_title_update))
            else LocaleUtil.translate(getString(R.string.add_quotation_subject_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindViewEvent() {
        binding.btnSubject.setOnClickListener {
            // Only emptiness is checked, so a subject made only of spaces passes and is returned
            // as typed.
            if (binding.inputSubject.text.isNullOrEmpty()) {
                binding.rootView.snack(
                    getString(R.string.add_quotation_subject_subject_validation)
                )
            } else {
                val resultIntent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT", binding.inputSubject.text.toString())
                    // Uses the same REQUEST_CODE key as the reference screen, but with
                    // SUBJECT_REQUEST_CODE as its value.
                    putExtra("REQUEST_CODE", Constants.SUBJECT_REQUEST_CODE)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * Leaving by up sets no result, so the launcher receives a cancelled result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityAddQuotationSubjectBinding {
        return ActivityAddQuotationSubjectBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * With the default subject, an update launch shows an empty input, and taps on the button
         * are rejected until text is typed.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            subject: String = ""
        ) {
            val intent = Intent(context, AddQuotationSubjectActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT", subject)
            }
            activityResult.launch(intent)
        }
    }
}
