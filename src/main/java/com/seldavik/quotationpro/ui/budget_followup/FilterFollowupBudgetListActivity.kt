/*
 * Screen where the user picks follow-up quotation filters, returned to the caller as an SQL
 * condition fragment plus its positional arguments. showScreen launches it with the previously
 * applied FollowupFilterFields, which onCreate reads to prefill the inputs. The salesperson input
 * is shown only to admins. Apply runs isValidate, then setFilter builds the query string, the
 * argument list and a new fields snapshot, and returns all three. Clear returns only the filter
 * flag.
 */
package com.seldavik.quotationpro.ui.budget_followup

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityFilterFollowupBudgetListBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * With this form of the annotation, Hilt generates Hilt_FilterFollowupBudgetListActivity extending
 * BaseActivity, which this class extends with its binding type.
 */
@AndroidEntryPoint(BaseActivity::class)
class FilterFollowupBudgetListActivity : Hilt_FilterFollowupBudgetListActivity<ActivityFilterFollowupBudgetListBinding>() {

    /**
     * Set by prefill or by the picker, and used by setFilter only while the salesperson input also
     * has text.
     */
    internal var selectedSalespersonId: Long? = null
    /**
     * Holds the incoming fields for prefill until setFilter replaces it with what was applied, so
     * the next launch can prefill from the result.
     */
    private var filterFields: FollowupFilterFields? = null
    /**
     * Each condition starts with " AND", so the caller can append it to an existing WHERE clause;
     * its placeholders follow the order of filterArgsList.
     */
    private var filterQueryString: String? = null
    private var filterArgsList: ArrayList<Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        // Must run before setupUI, which prefills the inputs from filterFields.
        getIntentData()
        setupUI()
        bindViewEvent()
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar?.title = LocaleUtil.translate(getString(R.string.budget_filter_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish() //close this activity and return to previous activity
        return true
    }

    private fun getIntentData() {
        val extras = intent.extras
        if (extras != null) {
            filterFields = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FollowupFilterFields::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FollowupFilterFields
            }
        }
    }

    private fun setupUI() {
        // The salesperson is restored only when both id and name are present; keeping the id lets
        // a re-apply filter by id without picking again.
        filterFields?.let { mFilterFields ->
            mFilterFields.salesPersonId?.let { spId ->
                mFilterFields.salesPersonName?.let { spName ->
                    binding?.inputSalesperson?.setText(spName.toEditable())
                    selectedSalespersonId = mFilterFields.salesPersonId
                }
            }

            if (!mFilterFields.customerName.isNullOrEmpty()) {
                // Only the first character is title-cased for display. setFilter stores status in
                // lowercase, so a saved "assigned" shows as "Assigned".
                binding?.inputCustomer?.setText(mFilterFields.customerName?.titlecaseFirstCharIfItIsLowercase()?.toEditable())
            }

            if (!mFilterFields.companyName.isNullOrEmpty()) {
                binding?.inputCompany?.setText(mFilterFields.companyName?.titlecaseFirstCharIfItIsLowercase()?.toEditable())
            }

            if (!mFilterFields.quotationStatus.isNullOrEmpty()) {
                binding?.inputStatus?.setText(mFilterFields.quotationStatus?.titlecaseFirstCharIfItIsLowercase()?.toEditable())
            }
        }

        // For non-admins the label and input are set to gone rather than just hidden.
        if (sessionManager.isAdmin()) {
            binding?.inputLabelSalesperson?.visible()
            binding?.inputSalesperson?.visible()
        } else {
            binding?.inputLabelSalesperson?.gone()
            binding?.inputSalesperson?.gone()
        }
    }

    private fun bindViewEvent() {
        binding?.inputSalesperson?.setOnClickListener {
            // Each click creates a new sheet. The picked item updates both the id used in the
            // query and the displayed name.
            with(SalespersonPickerBottomSheet()) {
                show(supportFragmentManager, "")
                pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                    override fun onItemClick(salesperson: SalespersonEntity) {
                        selectedSalespersonId = salesperson.id
                        // Qualified with the activity label so that binding refers to the
                        // activity, not to the receiver of with().
                        this@FilterFollowupBudgetListActivity.binding?.inputSalesperson?.setText(salesperson.name?.toEditable())
                    }
                })
            }
        }

        binding?.btnApplyFilter?.setOnClickListener {
            if (isValidate()) {
                setFilter()
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                // filterArgsList is an ArrayList, so this resolves to the Serializable putExtra.
                intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // Clearing sends only the flag, so the caller reads null for the query, args and fields
        // extras.
        binding?.btnClearFilter?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Fails only when salesperson, customer and company are all blank; a status alone does not
     * pass.
     */
    private fun isValidate(): Boolean {

        return when (true) {

            // if salesperson, customer, and company name are empty then show error
            (TextUtils.isEmpty(binding?.inputSalesperson?.text.toString()) && TextUtils.isEmpty(binding?.inputCustomer?.text.toString())
                    && TextUtils.isEmpty(binding?.inputCompany?.text.toString())) -> {
                showErrorMessage(null, "Please choose at least one field", null, true, 60f)
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Example: status "Assigned", salesperson id 7 and customer "Ann" build " AND followup_date >
     * ? AND salesperson.sp_id = ? AND customer.customer_name LIKE ?" with args [0, 7, "%Ann%"].
     */
    private fun setFilter() {
        // Each apply starts from empty values, so conditions from an earlier apply are not carried
        // over.
        filterFields = FollowupFilterFields()
        filterQueryString = ""
        filterArgsList = ArrayList()

        // A status of "assigned" (any case) gives " AND followup_date > ?" and any other text
        // gives "ifnull(followup_date, 0) = ?"; the argument is 0 in both cases.
        if (binding?.inputStatus?.text.toString().length > 0) {
            filterQueryString += " AND"
            filterQueryString += if (binding?.inputStatus?.text.toString().lowercase() == "assigned") {
                " followup_date > ?"
            } else {
                " ifnull(followup_date, 0) = ?"
            }

            filterArgsList?.add(0)

            // Stored in lowercase, so the next prefill's "assigned" check and title-casing behave
            // the same way.
            filterFields?.quotationStatus = binding?.inputStatus?.text.toString().lowercase()
        }

        if (binding?.inputSalesperson?.text.toString().length > 0) {
            // Text alone does not add a condition; without an id from prefill or the picker, the
            // salesperson is skipped.
            if (selectedSalespersonId != null) {
                filterQueryString += " AND"
                filterQueryString += " salesperson.sp_id = ?"
                filterArgsList?.add(selectedSalespersonId!!)
                filterFields?.salesPersonName = binding?.inputSalesperson?.text.toString().trim()
                filterFields?.salesPersonId = selectedSalespersonId
            }
        }

        // search in customer name and company name both
        if (binding?.inputCustomer?.text.toString().length > 0 && binding?.inputCompany?.text.toString().length > 0) {
            // Both terms sit in one parenthesised OR group so they form a single AND condition.
            // Customer "Ann" and company "Acme" give args "%Ann%", "%Acme%".
            filterQueryString += " AND"
            filterQueryString += " (customer.customer_name LIKE ?"
            // The length check uses untrimmed text, so input made only of spaces trims to "%%".
            filterArgsList?.add("%" + binding?.inputCustomer?.text.toString().trim() + "%")
            filterFields?.customerName = binding?.inputCustomer?.text.toString().trim()
            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"
            filterArgsList?.add("%" + binding?.inputCompany?.text.toString().trim() + "%")
            filterFields?.companyName = binding?.inputCompany?.text.toString().trim()
        } else {

            // search in customer name
            if (binding?.inputCustomer?.text.toString().length > 0) {
                filterQueryString += " AND"
                filterQueryString += " customer.customer_name LIKE ?"
                filterArgsList?.add("%" + binding?.inputCustomer?.text.toString().trim() + "%")
                filterFields?.customerName = binding?.inputCustomer?.text.toString().trim()
            }

            // search in company name
            if (binding?.inputCompany?.text.toString().length > 0) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"
                filterArgsList?.add("%" + binding?.inputCompany?.text.toString().trim() + "%")
                filterFields?.companyName = binding?.inputCompany?.text.toString().trim()
            }
        }
    }

    /**
     * The binding hook the base activity uses to inflate this screen's layout.
     */
    override fun createBinding() = ActivityFilterFollowupBudgetListBinding.inflate(layoutInflater)

    companion object {
        /**
         *  this method is used to show this screen
         *
         * @param activityResult ActivityResultLauncher<Intent>
         * @param context Context
         * @param filterFields FollowupFilterFields?
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, filterFields: FollowupFilterFields?) {
            val intent = Intent(context, FilterFollowupBudgetListActivity::class.java)
            // filterFields may be null, in which case no extra is read back and nothing is
            // prefilled.
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            activityResult.launch(intent)
        }
    }
}
