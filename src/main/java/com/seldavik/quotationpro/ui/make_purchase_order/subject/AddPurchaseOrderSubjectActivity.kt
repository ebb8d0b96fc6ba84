/*
 * Collects one purchase-order subject from the user and returns it to the launching screen as an
 * activity result. A caller starts the screen through showScreen, passing an update flag and an
 * optional existing subject as intent extras. onCreate reads those extras first, so the title and
 * button text can depend on the flag, and then wires the button. On confirm, an empty input is
 * rejected with a snackbar; otherwise the text goes back under the same subject extra key with a
 * request code, and the screen closes.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.subject

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderSubjectBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.toEditable

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AddPurchaseOrderSubjectActivity :
    Hilt_AddPurchaseOrderSubjectActivity<ActivityAddPurchaseOrderSubjectBinding>() {

    /**
     * Set from the launch intent in getIntentData; it defaults to false, so a launch without the
     * extra behaves as adding a new subject.
     */
    private var isForUpdateInfo: Boolean = false

    companion object {
        /**
         * Launches through the given launcher, so the result arrives in the caller's registered
         * callback; the subject defaults to an empty string and only prefills the field when
         * isForUpdate is true.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            subject: String = ""
        ) {
            val intent = Intent(context, AddPurchaseOrderSubjectActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT", subject)
            activityResult.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntentData must run before setupActionBar, because the title is chosen from
        // isForUpdateInfo.
        getIntentData()
        setupActionBar()
        bindViewEvent()
    }

    override fun createBinding(): ActivityAddPurchaseOrderSubjectBinding {
        return ActivityAddPurchaseOrderSubjectBinding.inflate(layoutInflater)
    }

    private fun getIntentData() {
        // A missing extras bundle and a missing key both give false.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        val subject = intent.getStringExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT")
        // In add mode the field starts empty and the button keeps the text from its layout.
        if (isForUpdateInfo) {
            binding.inputSubject.setText(subject?.toEditable())
            binding.btnSubject.text = if (isForUpdateInfo) {
                getString(R.string.add_purchase_order_subject_button_update)
            } else {
                getString(R.string.add_purchase_order_subject_button_add)
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = if (isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.add_purchase_order_subject_actionbar_title_update))
        } else {
            LocaleUtil.translate(getString(R.string.add_purchase_order_subject_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindViewEvent() {
        binding.btnSubject.setOnClickListener {
            // isNullOrEmpty rejects only zero-length text, so whitespace-only input such as " "
            // passes and is returned as the subject.
            if (binding.inputSubject.text.isNullOrEmpty()) {
                binding.rootView.snack(getString(R.string.add_purchase_order_subject_subject_validation))
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT",
                binding.inputSubject.text.toString())
            // The request code travels with the subject so the receiving callback can tell which
            // screen produced the result.
            intent.putExtra("REQUEST_CODE", Constants.SUBJECT_REQUEST_CODE)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Up navigation finishes without calling setResult, so the caller gets a canceled result and
     * no subject.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
