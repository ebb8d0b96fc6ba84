/*
 * Shows a dynamic form of additional quotation fields and returns the filled-in fields to the
 * launching screen as an activity result. The caller passes an update flag and any previously
 * entered field list as serializable extras. onCreate reads these, sets the title, builds the form
 * and wires the submit button, in that order. The form definition comes from QuotationUtils, and
 * values from the passed list are copied onto definitions with a matching key before the
 * FormAdapter shows them. On submit, the adapter's current fields go back with a request code, and
 * onRestoreAppInstanceState rebuilds the form through the same setup path.
 */
package com.seldavik.quotationpro.ui.make_quotation.addition_fields

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.ActivityAdditionalQuotationFieldsBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import com.seldavik.quotationpro.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AdditionalQuotationFieldsActivity :
    Hilt_AdditionalQuotationFieldsActivity<ActivityAdditionalQuotationFieldsBinding>() {

    private var isForUpdateInfo: Boolean = false
    /**
     * Previously entered fields from the caller; when it is null or empty, every form field keeps
     * its definition's value.
     */
    private var additionFieldsList: ArrayList<AdditionalFormFields>? = null

    private val viewModel: AdditionalQuotationFieldsViewModel by viewModels()
    /**
     * Starts with no data; setupUI fills it through setData once a form definition is available.
     */
    private val additionalFieldsFormAdapter = FormAdapter(ArrayList())

    companion object {
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            additionFieldsList: ArrayList<AdditionalFormFields>?,
        ) {
            val intent = Intent(context, AdditionalQuotationFieldsActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", additionFieldsList)
            activityResult.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    override fun createBinding(): ActivityAdditionalQuotationFieldsBinding {
        return ActivityAdditionalQuotationFieldsBinding.inflate(layoutInflater)
    }

    private fun getIntentData() {
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        // From API 33 (TIRAMISU) the type-checked getSerializable overload is used. Earlier
        // versions use the untyped call with a safe cast, which gives null if the stored value is
        // not an ArrayList.
        additionFieldsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", ArrayList::class.java
            ) as ArrayList<AdditionalFormFields>?
        } else {
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST"
            ) as? ArrayList<AdditionalFormFields>
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = if (isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.add_quotation_addition_fields_actionbar_title_update))
        } else {
            LocaleUtil.translate(getString(R.string.add_quotation_addition_fields_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        if (isForUpdateInfo) {
            binding.btnAddFields.text = if (isForUpdateInfo) {
                getString(R.string.add_quotation_addition_fields_button_update)
            } else {
                getString(R.string.add_quotation_addition_fields_button_add)
            }
        }

        // If this returns null, the RecyclerView gets no adapter and no form is shown.
        val additionalForm = QuotationUtils.getAdditionsQuotationFieldList()
        if (additionalForm != null) {
            Log.i("GFPOEJGP", "Additional Form: $additionalForm")

            // Carry over previously entered values into the matching form fields
            if (additionFieldsList?.isNotEmpty() == true) {
                // Example: a passed entry with key "a" and value "5" sets the definition keyed "a"
                // to "5". Definitions with no matching key keep their own value, and when the
                // passed list has duplicate keys the first entry wins.
                additionalForm.forEach { f ->
                    additionFieldsList?.firstOrNull { it.key == f.key }?.let {
                        f.value = it.value
                    }
                }
            }

            binding.rvFormView.apply {
                layoutManager = LinearLayoutManager(this@AdditionalQuotationFieldsActivity)
                // setHasFixedSize tells the RecyclerView that changes in adapter content do not
                // change its own size.
                setHasFixedSize(true)
                adapter = additionalFieldsFormAdapter
            }
            additionalFieldsFormAdapter.setData(additionalForm)
        }
    }

    private fun bindViewEvent() {
        binding.btnAddFields.setOnClickListener {
            val intent = Intent()
            // The fields are read from the adapter at click time, so the result carries the form's
            // state at the moment submit is pressed.
            val fields = additionalFieldsFormAdapter.getAdditionFields()
            // The cast requires getAdditionFields to return an ArrayList at runtime; any other
            // List type throws ClassCastException here.
            intent.putExtra(
                "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", fields as ArrayList<AdditionalFormFields>
            )
            intent.putExtra(
                "REQUEST_CODE", Constants.ADDITION_FIELDS_REQUEST_CODE
            )
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Runs setupUI again, which re-merges the caller's list into a fresh definition and reattaches
     * the adapter with that data.
     */
    override fun onRestoreAppInstanceState() {
        setupUI()
    }

    /**
     * Finishes without setResult, so the caller receives a canceled result and no fields.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
