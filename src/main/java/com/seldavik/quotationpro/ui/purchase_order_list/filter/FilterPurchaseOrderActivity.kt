/*
 * Lets the user choose filter values for a purchase order list and returns them to the caller as a
 * query fragment plus bound arguments. A caller starts it through showScreen with the previous
 * FilterFields, and onCreate reads those back to refill the inputs and calendars. The date dialogs
 * and bottom-sheet pickers then write into the input fields, and for dates also into the two
 * calendars. Apply checks the date pair, rebuilds the query string, the argument list and a fresh
 * FilterFields from the current input text, and finishes with RESULT_OK. Clear finishes with
 * RESULT_OK and only the filter flag.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityFilterPurchaseOrderBinding
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.ui.QuotationStatusPickerBottomSheet
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

/**
 * Hilt supplies the superclass, which extends BaseActivity. binding, sessionManager and
 * showErrorMessage are not declared here, so they come from that superclass chain.
 */
@AndroidEntryPoint(BaseActivity::class)
class FilterPurchaseOrderActivity :
    Hilt_FilterPurchaseOrderActivity<ActivityFilterPurchaseOrderBinding>() {

    companion object {

        /**
         * Sends the current filter so the screen opens prefilled. filterFields may be null, and
         * then setupUI leaves every input empty and both calendars at the current time.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FilterFields?
        ) {
            val intent = Intent(context, FilterPurchaseOrderActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            activityResult.launch(intent)
        }
    }

    /**
     * Both calendars start at the current time. setupUI moves them to any restored date, so each
     * date dialog opens on the last chosen day.
     */
    private var fromDateCalendar = Calendar.getInstance()
    private var toDateCalendar = Calendar.getInstance()
    /**
     * Only the salesperson picker or the restored FilterFields set this. setFilter adds the
     * salesperson condition only when it is non-null and the input text is not empty.
     */
    var selectedSalespersonId: Long? = null
    private var filterFields: FilterFields? = null
    /**
     * Each appended clause begins with " AND", so this string is never a standalone WHERE clause.
     * Every "?" in it is matched by the entry at the same position in filterArgsList.
     */
    private var filterQueryString = ""
    /**
     * Holds Long millisecond values for dates, a Long id for the salesperson and String patterns
     * for LIKE, in the order their placeholders are appended.
     */
    private var filterArgsList: ArrayList<Any> = ArrayList()

    /**
     * The dialog's month is zero-based, which is what Calendar.MONTH expects, so it is stored
     * unchanged. The time of day already in the calendar stays, but formatting the text drops it.
     */
    private val fromDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            fromDateCalendar.set(Calendar.YEAR, year)
            fromDateCalendar.set(Calendar.MONTH, month)
            fromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateFromDateInView()
        }
    val toDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            toDateCalendar.set(Calendar.YEAR, year)
            toDateCalendar.set(Calendar.MONTH, month)
            toDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateToDateInView()
        }

    /**
     * getIntentData has to run before setupUI, because setupUI reads filterFields to refill the
     * inputs and the calendars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    private fun getIntentData() {
        intent.extras?.apply {
            // From API 33 the typed getSerializable overload is used. Older versions use the
            // untyped call with a safe cast, so an extra of another type gives null instead of a
            // ClassCastException.
            filterFields = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                    FilterFields::class.java
                )
            } else {
                getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.purchase_order_filter_actionbar_title))
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupUI() {
        filterFields?.apply {
            fromDateLong?.apply {
                // Seeding the calendar here makes the from-date dialog open on the restored day
                // rather than today.
                fromDateCalendar.timeInMillis = this
                binding.inputFromDate.setText(
                    DateTimeUtils.formatWithPattern(
                        fromDateCalendar.time,
                        "dd-MM-yyyy"
                    )?.toEditable()
                )
            }
            filterFields?.toDateLong?.apply {
                toDateCalendar.timeInMillis = this
                binding.inputToDate.setText(
                    DateTimeUtils.formatWithPattern(
                        toDateCalendar.time,
                        "dd-MM-yyyy"
                    )?.toEditable()
                )
            }
            // The name is shown only when both id and name are present, and the id is restored
            // with it. A stored id without a name leaves the salesperson empty and unselected.
            filterFields?.salesPersonId?.let {
                filterFields?.salesPersonName?.apply {
                    binding.inputSalesperson.text = this.toEditable()
                    selectedSalespersonId = filterFields?.salesPersonId
                }
            }
            if (!quotationStatus.isNullOrEmpty()) {
                // The status is lowercased with Locale.ROOT before
                // titlecaseFirstCharIfItIsLowercase runs, the same way the picker result is shown,
                // so restored and freshly picked values look alike.
                binding.inputStatus.text = quotationStatus?.lowercase(Locale.ROOT)?.titlecaseFirstCharIfItIsLowercase()?.toEditable()
            }
            if (!customerName.isNullOrEmpty()) {
                binding.inputCustomer.setText(customerName)
            }
            if (!companyName.isNullOrEmpty()) {
                binding.inputCompany.setText(companyName)
            }
        }
        // Only admins see the salesperson input and its label. For other users both are set to
        // gone.
        if (sessionManager.isAdmin()) {
            binding.inputLabelSalesperson.visible()
            binding.inputSalesperson.visible()
        } else {
            binding.inputLabelSalesperson.gone()
            binding.inputSalesperson.gone()
        }
    }

    private fun bindViewEvent() {
        binding.inputSalesperson.setOnClickListener {
            SalespersonPickerBottomSheet().apply {
                // The listener is attached right after show. A pick stores the id for setFilter
                // and shows the name; a null name clears the text.
                show(supportFragmentManager, "")
                pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                    override fun onItemClick(salesperson: SalespersonEntity) {
                        selectedSalespersonId = salesperson.id
                        binding.inputSalesperson.setText(salesperson.name?.toEditable())
                    }
                })
            }
        }
        binding.inputStatus.setOnClickListener {
            QuotationStatusPickerBottomSheet.newInstance(
                QuotationStatusPickerBottomSheet.Type.FILTER_PURCHASE_ORDER
            ).apply {
                show(supportFragmentManager, "")
                pickerListener(object : QuotationStatusPickerBottomSheet.PickerListener {
                    override fun onItemClick(status: String) {
                        binding.inputStatus.text = status.lowercase(Locale.ROOT).titlecaseFirstCharIfItIsLowercase().toEditable()
                    }
                })
            }
        }
        binding.inputFromDate.setOnClickListener {
            // The dialog opens on the day held in fromDateCalendar. fromDateSetListener writes the
            // pick back into that calendar and into the input text.
            DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                fromDateSetListener,
                fromDateCalendar.get(Calendar.YEAR),
                fromDateCalendar.get(Calendar.MONTH),
                fromDateCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        binding.inputToDate.setOnClickListener {
            DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                toDateSetListener,
                toDateCalendar.get(Calendar.YEAR),
                toDateCalendar.get(Calendar.MONTH),
                toDateCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // Nothing is returned while only one date is filled. Otherwise the query, its arguments
        // and the new FilterFields go back as separate extras, with the filter flag set.
        binding.btnApplyFilter.setOnClickListener {
            if (isFromAndToDateValidate()) {
                setFilter()
                val intent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // Clearing returns only the filter flag, with no query, argument or FilterFields extras.
        binding.btnClearFilter.setOnClickListener {
            val intent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Each call rebuilds everything from the current input text, so values from the incoming
     * FilterFields that are no longer in the inputs are dropped. Conditions are appended in a
     * fixed order: status, from date, to date, salesperson, then customer and company.
     */
    private fun setFilter() {
        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = ArrayList()

        // status
        if (binding.inputStatus.text.toString().count() > 0) {
            filterQueryString += " AND"
            filterQueryString += " status LIKE ?"
            // The status argument has no % wildcards, so LIKE compares it with the whole
            // lowercased value rather than a substring.
            filterArgsList.add(binding.inputStatus.text.toString().lowercase(Locale.ROOT))
            filterFields?.quotationStatus = binding.inputStatus.text.toString().lowercase(Locale.ROOT)
        }

        // from date filter value
        if (binding.inputFromDate.text.toString().count() > 0) {
            filterQueryString += " AND"
            filterQueryString += " quotation_date >= ?"
            // The date is read back from the "dd-MM-yyyy" text, not from the calendar, so it sits
            // at the start of that day. The to-date below is read as the last millisecond of its
            // day, so "<=" keeps rows later on the same day.
            filterArgsList.add(
                DateTimeUtils.formatDate(
                    binding.inputFromDate.text.toString().trim(),
                    "dd-MM-yyyy"
                ).time
            )
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
            filterFields?.fromDateLong = DateTimeUtils.formatDate(
                binding.inputFromDate.text.toString().trim(),
                "dd-MM-yyyy"
            ).time
        }

        // to date filter value
        if (binding.inputToDate.text.toString().count() > 0) {
            filterQueryString += " AND"
            filterQueryString += " quotation_date <= ?"
            // The to-date bound is the last millisecond of the chosen day. toDateLong below stores
            // only the day's start, which setupUI uses to place the calendar.
            filterArgsList.add(
                DateTimeUtils.formatDate(
                    binding.inputToDate.text.toString().trim() + " 23:59:59.999",
                    "dd-MM-yyyy HH:mm:ss.SSS"
                ).time
            )
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
            filterFields?.toDateLong = DateTimeUtils.formatDate(
                binding.inputToDate.text.toString().trim(),
                "dd-MM-yyyy"
            ).time
        }

        // salesperson filter value
        selectedSalespersonId?.apply {
            // A selected id with empty name text adds no condition, so the text decides whether
            // this filter applies.
            if (binding.inputSalesperson.text.toString().count() > 0
            ) {
                filterQueryString += " AND"
                filterQueryString += " salesperson.sp_id = ?"
                filterArgsList.add(selectedSalespersonId!!)
                filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
                filterFields?.salesPersonId = selectedSalespersonId
            }
        }

        // customer or company filter value, grouped so the OR does not bypass the other conditions
        if (binding.inputCustomer.text.toString().count() > 0 &&
            binding.inputCompany.text.toString().count() > 0
        ) {
            // With both fields filled, the two tests share one parenthesised OR. For inputs x and
            // y this gives " AND (customer.customer_name LIKE ? OR customer.company_name LIKE ?)"
            // with arguments "%x%" and "%y%".
            filterQueryString += " AND"
            filterQueryString += " (customer.customer_name LIKE ?"
            filterArgsList.add("%" + binding.inputCustomer.text.toString().trim() + "%")
            filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"
            filterArgsList.add("%" + binding.inputCompany.text.toString().trim() + "%")
            filterFields?.companyName = binding.inputCompany.text.toString().trim()
        } else {
            // customer filter value
            if (binding.inputCustomer.text.toString().count() > 0) {
                filterQueryString += " AND"
                filterQueryString += " customer.customer_name LIKE ?"
                filterArgsList.add("%" + binding.inputCustomer.text.toString().trim() + "%")
                filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            }
            // company filter value
            if (binding.inputCompany.text.toString().count() > 0) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"
                filterArgsList.add("%" + binding.inputCompany.text.toString().trim() + "%")
                filterFields?.companyName = binding.inputCompany.text.toString().trim()
            }
        }
    }

    /**
     * Passes when both dates are empty or both are filled. When just one is filled, it checks the
     * from date first, shows which date is missing and returns false.
     */
    private fun isFromAndToDateValidate(): Boolean {
        if (!TextUtils.isEmpty(binding.inputFromDate.text.toString()) ||
            !TextUtils.isEmpty(binding.inputToDate.text.toString())
        ) {
            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(message = "From date required", shouldAddBottomMargin = true, bottomMargin = 60f)
                return false
            }

            if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(message = "To date required", shouldAddBottomMargin = true, bottomMargin = 60f)
                return false
            }
        }
        return true
    }

    /**
     * The calendar is written back as dd-MM-yyyy text because setFilter parses this text, not the
     * calendar, when it builds the date arguments.
     */
    private fun updateFromDateInView() {
        binding.inputFromDate.setText(
            DateTimeUtils.formatWithPattern(
                fromDateCalendar.time,
                "dd-MM-yyyy"
            )?.toEditable()
        )
    }

    /**
     * setFilter appends " 23:59:59.999" to this text and parses it with a matching pattern to get
     * the end of the chosen day.
     */
    private fun updateToDateInView() {
        binding.inputToDate.setText(
            DateTimeUtils.formatWithPattern(
                toDateCalendar.time,
                "dd-MM-yyyy"
            )?.toEditable()
        )
    }

    /**
     * Supplies the view binding inflated from this activity's layout.
     */
    override fun createBinding(): ActivityFilterPurchaseOrderBinding {
        return ActivityFilterPurchaseOrderBinding.inflate(layoutInflater)
    }
}
