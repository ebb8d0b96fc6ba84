/*
 * Shows a filter form for the follow-up quotation list and hands the chosen filter back to the
 * launching screen as an activity result. showScreen starts it with the previous
 * FollowupFilterFields. onCreate reads those fields from the intent, prefills and shows or hides
 * the inputs, then wires the buttons. Apply validates the inputs and rebuilds three pieces of
 * shared state together: a SQL condition string made of " AND ..." clauses, a list of arguments in
 * the same order as its ? placeholders, and a fresh FollowupFilterFields that can prefill the form
 * next time. Clear returns only the filter flag.
 */
package com.seldavik.quotationpro.ui.quotation_followup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityFilterFollowupQuotationListBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Hilt injects this activity, and naming BaseActivity in the annotation makes the class extend the
 * Hilt_ type; binding comes through that chain and is built by createBinding.
 */
@AndroidEntryPoint(BaseActivity::class)
class FilterFollowupQuotationListActivity : Hilt_FilterFollowupQuotationListActivity<ActivityFilterFollowupQuotationListBinding>() {
    override fun createBinding(): ActivityFilterFollowupQuotationListBinding {
        return ActivityFilterFollowupQuotationListBinding.inflate(layoutInflater)
    }

    /**
     * Holds the salesperson id from the prefilled fields or from the picker; setFilter adds the
     * salesperson clause only when this is non-null and the salesperson input also has text.
     */
    var selectedSalespersonId: Long? = null

    /**
     * Null until an intent extra supplies it, and replaced by a new instance on every successful
     * apply.
     */
    private var filterFields: FollowupFilterFields? = null

    /**
     * getIntentData must run before setupUI, because setupUI prefills the inputs from
     * filterFields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        getIntentData()
        setupUI()
        bindViewEvent()
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.quotation_filter_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The extra key must match the one showScreen and the apply handler write. On API 33 and above
     * the typed getSerializable is used; below that, the untyped call with a safe cast yields null
     * instead of throwing when the stored object has another type.
     */
    private fun getIntentData() {
        intent.extras?.let {
            filterFields =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                        FollowupFilterFields::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FollowupFilterFields
                }
        }
    }

    private fun setupUI() {
        // Settings decide whether the reference-name inputs appear; their label and input are
        // always shown or hidden together.
        if (AppSettingsUtils.shouldDisplayReferenceName()) {
            binding.labelReferenceFloatingLabel.visible()
            binding.inputReferenceName.visible()
        } else {
            binding.labelReferenceFloatingLabel.gone()
            binding.inputReferenceName.gone()
        }
        if (AppSettingsUtils.shouldDisplaySalesPersonName()) {
            binding.labelSalespersonReferenceFloatingLabel.visible()
            binding.inputSalespersonReferenceName.visible()
        } else {
            binding.labelSalespersonReferenceFloatingLabel.gone()
            binding.inputSalespersonReferenceName.gone()
        }
        // The salesperson is restored only when both its id and its name are present, so the text
        // and selectedSalespersonId never disagree after prefilling. Empty strings are skipped,
        // and the other values are passed through titlecaseFirstCharIfItIsLowercase because
        // setFilter stores the status in lowercase.
        filterFields?.let { filter ->
            filter.salesPersonId?.let { salesPersonId ->
                filter.salesPersonName?.let { salesPersonName ->
                    binding.inputSalesperson.text = salesPersonName.toEditable()
                    selectedSalespersonId = salesPersonId
                }
            }
            filter.customerName?.let { customerName ->
                if (customerName.isNotEmpty()) {
                    binding.inputCustomer.text =
                        customerName.titlecaseFirstCharIfItIsLowercase()?.toEditable()
                }
            }
            filter.companyName?.let { companyName ->
                if (companyName.isNotEmpty()) {
                    binding.inputCompany.text =
                        companyName.titlecaseFirstCharIfItIsLowercase()?.toEditable()
                }
            }
            filter.quotationStatus?.let { quotationStatus ->
                if (quotationStatus.isNotEmpty()) {
                    binding.inputStatus.text =
                        quotationStatus.titlecaseFirstCharIfItIsLowercase()?.toEditable()
                }
            }
            filter.referenceName?.let { referenceName ->
                if (referenceName.isNotEmpty()) {
                    binding.inputReferenceName.text =
                        referenceName.lowercase().titlecaseFirstCharIfItIsLowercase()?.toEditable()
                }
            }
            filter.salespersonReferenceName?.let { salespersonReferenceName ->
                if (salespersonReferenceName.isNotEmpty()) {
                    binding.inputSalespersonReferenceName.text =
                        salespersonReferenceName.lowercase().titlecaseFirstCharIfItIsLowercase()
                            ?.toEditable()
                }
            }
        }
        // Only admins see the salesperson picker, as sessionManager.isAdmin() decides.
        if (sessionManager.isAdmin()) {
            binding.inputLabelSalesperson.visible()
            binding.inputSalesperson.visible()
        } else {
            binding.inputLabelSalesperson.gone()
            binding.inputSalesperson.gone()
        }
    }

    private fun bindViewEvent() {
        // Each tap creates a new picker sheet. A picked salesperson sets the id and the displayed
        // name together, so the id always matches the visible choice.
        binding.inputSalesperson.setOnClickListener {
            val bsLocation = SalespersonPickerBottomSheet()
            bsLocation.show(supportFragmentManager, "")
            bsLocation.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                override fun onItemClick(salesperson: SalespersonEntity) {
                    selectedSalespersonId = salesperson.id
                    binding.inputSalesperson.text = salesperson.name?.toEditable()
                }
            })
        }
        binding.btnApplyFilter.setOnClickListener {
            // setFilter must run before the intent is built, because the extras read the query,
            // argument list and fields that it rebuilds.
            if (isValidate()) {
                setFilter()
                val intent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                    putExtra(
                        "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST",
                        filterArgsList as Serializable
                    )
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields as Serializable?)
                }
                setResult(RESULT_OK, intent)
                this.finish()
            }
        }
        // Clearing still reports RESULT_OK with the filter flag, but sends no query, arguments or
        // fields.
        binding.btnClearFilter.setOnClickListener {
            val intent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            }
            setResult(RESULT_OK, intent)
            this.finish()
        }
    }


    // Fields
    private var filterQueryString = ""
    private var filterArgsList = arrayListOf<Any>()
    /**
     * Requires text in at least one of five inputs. The status input is not checked, so a status
     * alone shows the error and nothing is applied.
     */
    private fun isValidate(): Boolean {
        if (TextUtils.isEmpty(binding.inputSalesperson.text.toString())
            && TextUtils.isEmpty(binding.inputCustomer.text.toString())
            && TextUtils.isEmpty(binding.inputCompany.text.toString())
            && TextUtils.isEmpty(binding.inputReferenceName.text.toString())
            && TextUtils.isEmpty(binding.inputSalespersonReferenceName.text.toString())
        ) {
            showErrorMessage(
                message = "Please choose at least one field",
                shouldAddBottomMargin = true,
                bottomMargin = 60f
            )
            return false
        }
        return true
    }

    /**
     * All three outputs are reset first, so repeated applies never add clauses twice. For example,
     * status "Assigned" and customer "Ann" with the other inputs empty give " AND followup_date >
     * ? AND customer.customer_name LIKE ?" with arguments [0, "%Ann%"].
     */
    private fun setFilter() {
        filterFields = FollowupFilterFields()
        filterQueryString = ""
        filterArgsList = arrayListOf()

        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            // The comparison uses lowercase, so "Assigned" and "ASSIGNED" both select the
            // followup_date > ? branch.
            filterQueryString += if (binding.inputStatus.text.toString()
                    .lowercase() == "assigned"
            ) {
                " followup_date > ?"
            } else {
                " ifnull(followup_date, 0) = ?"
            }
            // Both status clauses bind the literal 0: "assigned" means followup_date greater than
            // 0, any other non-empty status means followup_date null (read as 0) or equal to 0.
            filterArgsList.add(0)
            filterFields?.quotationStatus = binding.inputStatus.text.toString().lowercase()
        }
        // Text alone is not enough; without an id from the picker or the prefilled fields, no
        // salesperson clause is added.
        if (binding.inputSalesperson.text.toString().isNotEmpty()
            && selectedSalespersonId != null
        ) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"
            filterArgsList.add(selectedSalespersonId!!)
            filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
            filterFields?.salesPersonId = selectedSalespersonId
        }
        // When both customer and company are filled, the two LIKE clauses are joined by OR inside
        // parentheses, so the OR applies only to these two clauses and not to the whole preceding
        // AND chain.
        if (binding.inputCustomer.text.toString().isNotEmpty()
            && binding.inputCompany.text.toString().isNotEmpty()
        ) {
            filterQueryString += " AND"
            filterQueryString += " (customer.customer_name LIKE ?"
            // The trimmed text is wrapped in % on both sides, so LIKE matches it anywhere in the
            // column; the placeholder and this argument are added in the same order.
            filterArgsList.add("%${binding.inputCustomer.text.toString().trim()}%")
            filterFields?.customerName = binding.inputCustomer.text.toString().trim()

            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"
            filterArgsList.add("%${binding.inputCompany.text.toString().trim()}%")
            filterFields?.companyName = binding.inputCompany.text.toString().trim()
        } else {
            if (binding.inputCustomer.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.customer_name LIKE ?"
                filterArgsList.add("%${binding.inputCustomer.text.toString().trim()}%")
                filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            }
            if (binding.inputCompany.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"
                filterArgsList.add("%${binding.inputCompany.text.toString().trim()}%")
                filterFields?.companyName = binding.inputCompany.text.toString().trim()
            }
        }
        // Reference names are stored trimmed as typed; setupUI lowercases them before showing them
        // again.
        if (binding.inputReferenceName.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation.reference_name LIKE ?"
            filterArgsList.add("%${binding.inputReferenceName.text.toString().trim()}%")
            filterFields?.referenceName = binding.inputReferenceName.text.toString().trim()
        }
        // This filters on the salesperson name stored on the quotation, which is separate from the
        // sp_id clause built from the picker.
        if (binding.inputSalespersonReferenceName.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation.sales_person_name LIKE ?"
            filterArgsList.add("%${binding.inputSalespersonReferenceName.text.toString().trim()}%")
            filterFields?.salespersonReferenceName =
                binding.inputSalespersonReferenceName.text.toString().trim()
        }
    }

    /**
     * Up navigation finishes without calling setResult, so the launcher receives RESULT_CANCELED
     * and the caller's filter stays unchanged.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * filterFields may be null for a first filter; it is written under the key getIntentData
         * reads, and the result comes back through the given launcher.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FollowupFilterFields?
        ) {
            val intent = Intent(context, FilterFollowupQuotationListActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields as Serializable?)
            activityResult.launch(intent)
        }
    }
}
