/*
 * Shows an editable form of extra quotation fields and returns the edited list to the screen that
 * opened it. A caller starts it through showScreen with a result launcher; onCreate then reads the
 * extras, sets the title, builds the form and wires the button, in that order. The form comes from
 * the field list in BudgetUtils, with values carried over from any list the caller passed, and
 * FormAdapter renders it. The button sends the adapter's current fields back with RESULT_OK and
 * closes the screen.
 */
package com.seldavik.quotationpro.ui.make_budget.additions_fields

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.ActivityAdditionalBudgetFieldsBinding
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import com.seldavik.quotationpro.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AdditionalBudgetFieldsActivity :
    Hilt_AdditionalBudgetFieldsActivity<ActivityAdditionalBudgetFieldsBinding>() {
    override fun createBinding() = ActivityAdditionalBudgetFieldsBinding.inflate(layoutInflater)

    private val viewModel : AdditionalBudgetFieldsViewModel by viewModels()
    /**
     * Read from the intent; picks the update or add title and the button text.
     */
    private var isForUpdateInfo : Boolean = false
    /**
     * Values the caller already has, used only to prefill matching fields; null when the caller
     * passed none.
     */
    private var additionFieldsList: ArrayList<AdditionalFormFields>? = null

    /**
     * Starts empty and is filled in setupUI once the field list is known.
     */
    private val additionalFieldsFormAdapter = FormAdapter(arrayListOf())

    companion object {
        // The result reaches the launcher's callback with the edited list under the same extra key
        // used here.
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate : Boolean,
            additionFieldsList : ArrayList<AdditionalFormFields>?

        ) {
            val intent = Intent(context, AdditionalBudgetFieldsActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", additionFieldsList)

            }
            activityResult.launch(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the action bar and UI setup read the flags it stores.
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    private fun getIntentData() {
        // A missing extra counts as add mode.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        // API 33 and later use the typed lookup; older versions use the untyped one with a safe
        // cast, which yields null for a value of another type.
        additionFieldsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST",
                ArrayList::class.java
            ) as ArrayList<AdditionalFormFields>?
        } else {
            intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST") as? ArrayList<AdditionalFormFields>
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
        // Text is set only in update mode; otherwise the layout's own button text stays.
        if (isForUpdateInfo) {
           binding.btnAddFields.text = if (isForUpdateInfo) {
               getString(R.string.add_quotation_addition_fields_button_update)
           } else {
               getString(R.string.add_quotation_addition_fields_button_add)
           }
        }

        // When this is null the recycler view is never configured and the form stays empty.
        val quotationAdditionFieldList: List<AdditionalFormFields>? = BudgetUtils.getAdditionsQuotationFieldList()
        if (quotationAdditionFieldList != null) {

            additionFieldsList.let {
                // Example: the form has keys a, b and c and the caller passed b = 5; only b takes
                // 5, a and c keep their values, and caller keys absent from the form are dropped.
                // If a key repeats, the first match wins.
                if (!it.isNullOrEmpty()) {
                    // Carry over values already entered for matching keys
                    quotationAdditionFieldList.forEach { element ->
                        val additionalFormField = it.firstOrNull { additionalFormFields ->
                            additionalFormFields.key == element.key
                        }
                        if (additionalFormField != null) {
                            // Writes into the objects returned by BudgetUtils before they are
                            // handed to the adapter.
                            element.value = additionalFormField.value
                        }
                    }
                }
            }

            val recyclerView = binding.rvFormView
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = additionalFieldsFormAdapter

            additionalFieldsFormAdapter.setData(quotationAdditionFieldList)


        }
    }

    private fun bindViewEvent() {
        binding.btnAddFields.setOnClickListener {
            // Cast to ArrayList so the list can be stored as a Serializable extra.
            val additionFields = additionalFieldsFormAdapter.getAdditionFields() as java.util.ArrayList<AdditionalFormFields>
            val intent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", additionFields)
                // Lets the receiver tell which screen produced this result.
                putExtra("REQUEST_CODE", Constants.ADDITION_FIELDS_REQUEST_CODE)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Builds the form again, repeating the prefill from the list in the original intent.
     */
    override fun onRestoreAppInstanceState() {
        setupUI()
    }

    /**
     * Handle the Up button
     */
    override fun onSupportNavigateUp(): Boolean {
        // Closes without calling setResult, so the caller receives a cancelled result.
        finish()
        return true
    }

}
