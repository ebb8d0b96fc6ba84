/*
 * Lets the user pick a status, a date range, a salesperson, a customer and a company for the
 * proforma invoice list, and turns those picks into an SQL condition string with positional
 * arguments that is handed back to the caller as the activity result. showScreen passes in the
 * previous FilterFields. onCreate reads them, refills the inputs and wires the listeners. Apply
 * checks the dates, and setFilter then rebuilds the query string, the argument list and a fresh
 * FilterFields before they go into the result intent. The two calendars, selectedSalespersonId and
 * filterFields are shared between the restore, picker and build steps.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.filter

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityFilterProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceStatusBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The annotation names BaseActivity as the real superclass, and Hilt generates
 * Hilt_FilterProformaInvoiceActivity to sit between them with this screen's binding type.
 */
@AndroidEntryPoint(BaseActivity::class)
class FilterProformaInvoiceActivity :
    Hilt_FilterProformaInvoiceActivity<ActivityFilterProformaInvoiceBinding>() {

    /**
     * Kept so showInvoiceStatusSheet can refuse to open a second sheet while one is visible, and
     * so each status label can dismiss the sheet that holds it.
     */
    private var invoiceStatusSheet: BaseBottomSheet? = null

    /**
     * setFilter fills these three and the Apply handler sends them back; until then filterFields
     * holds the state read from the launching intent.
     */
    private var filterArgsList: ArrayList<Any> = ArrayList()
    private var filterQueryString: String? = null
    private var filterFields: FilterFields? = null

    override fun createBinding(): ActivityFilterProformaInvoiceBinding =
        ActivityFilterProformaInvoiceBinding.inflate(layoutInflater)

    /**
     * Each calendar holds the picked day and opens its date picker there; with no saved value it
     * starts at the current time.
     */
    private val fromDateCalendar = Calendar.getInstance()
    private val toDateCalendar = Calendar.getInstance()
    /**
     * Comes from the restored fields or from the salesperson picker; the query filters on this id,
     * not on the name shown in the field.
     */
    var selectedSalespersonId: Long? = null

    /**
     * getIntentData has to run before setupUI, because setupUI restores the inputs from
     * filterFields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    private fun getIntentData() {
        // API 33 and later use the typed getSerializable; older versions cast the untyped result
        // with as?, so a value of another type gives null. If there are no extras, filterFields
        // stays null and setupUI restores nothing.
        filterFields = intent?.extras?.run {
            if (Build.VERSION.SDK_INT >= 33) this.getSerializable(
                "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java
            )
            else this.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.proforma_invoice_filter_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        filterFields?.run {
            fromDateLong?.let {
                // Seeding the calendar also makes the date picker open on the saved day rather
                // than today.
                fromDateCalendar.timeInMillis = it
                binding.inputFromDate.text =
                    DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }
            toDateLong?.let {
                toDateCalendar.timeInMillis = it
                binding.inputToDate.text =
                    DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }
            // Both values are required, since a name alone could not be turned into the
            // salesperson id condition.
            if (salesPersonId != null && salesPersonName != null) {
                binding.inputSalesperson.text = salesPersonName!!.toEditable()
                selectedSalespersonId = salesPersonId
            }
            // The status is saved in lowercase, so "unpaid" is shown as "Unpaid", the same text
            // the status sheet writes.
            if (status?.isNotEmpty() == true) {
                binding.inputStatus.text =
                    status?.lowercase(Locale.ROOT)?.titlecaseFirstCharIfItIsLowercase()
                        ?.toEditable()
            }
            if (customerName?.isNotEmpty() == true) {
                binding.inputCustomer.text = customerName?.toEditable()
            }
            if (companyName?.isNotEmpty() == true) {
                binding.inputCompany.text = companyName?.toEditable()
            }
        }
        // Only admins see the salesperson field; for other users both the label and the input are
        // hidden.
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
            val bottomSheet = SalespersonPickerBottomSheet()
            // Choosing an entry updates the stored id and the visible name together, so the two
            // stay in step for setFilter.
            bottomSheet.show(supportFragmentManager, "")
            bottomSheet.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                override fun onItemClick(salesperson: SalespersonEntity) {
                    selectedSalespersonId = salesperson.id
                    binding.inputSalesperson.text = salesperson.name?.toEditable()
                }
            })
        }
        binding.inputStatus.setOnClickListener {
            showInvoiceStatusSheet()
        }

        binding.inputFromDate.setOnClickListener {
            // Open the picker at the date currently held by the calendar
            val year = fromDateCalendar.get(Calendar.YEAR)
            val month = fromDateCalendar.get(Calendar.MONTH)
            val day = fromDateCalendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(
                this, R.style.DatePickerTheme, fromDateSetListener,
                year, month, day
            ).show()

        }
        binding.inputToDate.setOnClickListener {
            // Open the picker at the date currently held by the calendar
            val year = toDateCalendar.get(Calendar.YEAR)
            val month = toDateCalendar.get(Calendar.MONTH)
            val day = toDateCalendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(
                this, R.style.DatePickerTheme, toDateSetListener,
                year, month, day
            ).show()
        }
        // Nothing is returned while the date check fails. On success the result carries the flag,
        // the query, the arguments and the fields that rebuild this form next time.
        binding.btnApplyFilter.setOnClickListener {
            if (isFromAndToDateValidate()) {
                setFilter()
                val resultIntent = Intent()
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

        // Clear returns only the flag, so a caller that reads the query, args or fields extras
        // gets null for each.
        binding.btnClearFilter.setOnClickListener {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Starts from empty values and appends one condition per filled input, in a fixed order:
     * status, from date, to date, salesperson, then customer and company. Each ? gets its argument
     * in that same order. For example, status Paid plus a from date yields " AND ( status LIKE ? )
     * AND invoice_date >= ?" with args ["paid", millis of that day at midnight].
     */
    private fun setFilter() {
        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = ArrayList()
        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND ("
            // In follow-up mode, "Assigned" becomes followup_date > ? and any other status becomes
            // followup_date = ?. Both are bound to 0, so Assigned matches rows with a follow-up
            // value above 0.
            if (InvoiceListActivity.isFromFollowUp)
                if (binding.inputStatus.text.toString() == "assigned".capitalize())
                    filterQueryString += " followup_date > ?"
                else filterQueryString += " followup_date = ?"

            else
                filterQueryString += " status LIKE ?"
            // Outside follow-up mode the lowercased status text is the LIKE argument with no %
            // wildcards around it, so it must match the whole column value.
            if (InvoiceListActivity.isFromFollowUp)
                filterArgsList.add(0)
            else
                filterArgsList.add(
                    binding.inputStatus.text.toString().lowercase(Locale.ROOT)
                )
            filterFields?.status = binding.inputStatus.text.toString().lowercase(Locale.ROOT)
            // Choosing "Unpaid" also matches rows whose due date has passed and whose status is
            // not 'paid', using the current time in millis as the bound value. The OR stays inside
            // the parentheses opened with the status condition, so it does not escape the AND
            // conditions added before and after it.
            if (filterFields?.status?.lowercase(Locale.ROOT) == "unpaid".lowercase(
                    Locale.ROOT
                )
            ) {
                filterQueryString += " OR"
                filterQueryString += " invoice.due_date < ? AND invoice.status != " +
                        "'${"paid".lowercase(Locale.ROOT)}'"
                // This second argument comes after the status argument, matching the order of the
                // two ? placeholders inside the parentheses.
                filterArgsList.add(System.currentTimeMillis())
            }
            filterQueryString += " )"
        }

        if (binding.inputFromDate.text.toString().isNotEmpty()) {

            filterQueryString += " AND"
            // Both bounds switch to followup_date in follow-up mode.
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) " followup_date >= ?" else " invoice_date >= ?"
            // The "dd-MM-yyyy" text is parsed back into millis at midnight; the to date below is
            // read as the last millisecond of its day, so a to date of "05-03-2024" keeps invoices
            // timestamped later on 5 March.
            filterArgsList.add(
                DateTimeUtils.formatDate(binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy").time
            )
            // The typed text and its midnight millis are stored so setupUI can refill the field
            // and seed the calendar when the screen reopens.
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
            filterFields?.fromDateLong =
                DateTimeUtils.formatDate(binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy").time
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
        }
        if (binding.inputToDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) " followup_date <= ?" else " invoice_date <= ?"
            filterArgsList.add(
                DateTimeUtils.formatDate(binding.inputToDate.text.toString().trim() + " 23:59:59.999", "dd-MM-yyyy HH:mm:ss.SSS").time
            )
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
            // The saved to-date millis are midnight, while the query argument above is the end of
            // that day. The saved value only restores the field and the picker.
            filterFields?.toDateLong =
                DateTimeUtils.formatDate(binding.inputToDate.text.toString().trim(), "dd-MM-yyyy").time
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
        }

        // Both checks are needed: the text must be present and an id must have been chosen or
        // restored.
        if (binding.inputSalesperson.text.toString().isNotEmpty()
            && selectedSalespersonId != null
        ) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"
            // The null check in the condition above guarantees the id is present here.
            filterArgsList.add(selectedSalespersonId!!)
            filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
            filterFields?.salesPersonId = selectedSalespersonId
        }
        // With both customer and company filled in, the two LIKE conditions are joined by a
        // parenthesised OR. Either field alone is added as its own AND condition.
        if (binding.inputCustomer.text.toString().isNotEmpty()
            && binding.inputCompany.text.toString().isNotEmpty()
        ) {
            filterQueryString += " AND ("
            filterQueryString += " customer.customer_name LIKE ?"
            // Wrapping the trimmed text in % makes LIKE match it anywhere in the name, so "son"
            // also matches "Johnson".
            filterArgsList.add("%${binding.inputCustomer.text.toString().trim()}%")
            filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ? )"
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
    }

    /**
     * The dialog gives a zero-based month, just as Calendar.MONTH expects. Only year, month and
     * day are overwritten, so the calendar keeps its time-of-day fields.
     */
    val fromDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            fromDateCalendar[Calendar.YEAR] = year
            fromDateCalendar[Calendar.MONTH] = monthOfYear
            fromDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateFromDateInView()
        }

    val toDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            toDateCalendar[Calendar.YEAR] = year
            toDateCalendar[Calendar.MONTH] = monthOfYear
            toDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateToDateInView()
        }

    @Throws(Exception::class)
    fun convertServerStringDateToLong1(sd: String): Long {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return try {
            val date = sdf.parse(sd)
            date.time
        } catch (e: java.lang.Exception) {
            throw java.lang.Exception(e)
        }
    }

    private fun updateDateInView() {
    }

    /**
     * Leaving both dates empty passes; filling only one shows an error naming the missing date and
     * blocks Apply.
     */
    private fun isFromAndToDateValidate(): Boolean {
        if (!binding.inputFromDate.text.toString().isEmpty() || !binding.inputToDate.text.toString()
                .isEmpty()
        ) {
            if (binding.inputFromDate.text.toString().isEmpty()) {
                showErrorMessage(
                    null, "From date required", null, true, 60f
                )
                return false
            }
            if (binding.inputToDate.text.toString().isEmpty()) {
                showErrorMessage(
                    null, "To date required", null, true, 60f
                )
                return false
            }
        }
        return true
    }

    private fun isValidate(): Boolean {
        if (TextUtils.isEmpty(binding.inputFromDate.text.toString()) && TextUtils.isEmpty(binding.inputToDate.text.toString())) {
            if (TextUtils.isEmpty(binding.inputStatus.text.toString())) {
                showErrorMessage(
                    null, "Please select at least single option", null, true, 60f
                )
                return false
            }
        } else {
            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(
                    null, "From date required", null, true, 60f
                )
                return false
            }
            if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(
                    null, "To date required", null, true, 60f
                )
                return false
            }
        }
        return true
    }

    /**
     * Writes the calendar back to the field as "dd-MM-yyyy", the same pattern setFilter parses.
     */
    private fun updateFromDateInView() {
        binding.inputFromDate.text =
            DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()

    }

    private fun updateToDateInView() {
        binding.inputToDate.text =
            DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()

    }

    /**
     * Returns early if the sheet is already showing. Otherwise it builds a sheet with Paid and
     * Unpaid labels; each one writes its title-cased text into the status field and closes the
     * sheet.
     */
    private fun showInvoiceStatusSheet() {
        if (invoiceStatusSheet?.isVisible == true) return
        invoiceStatusSheet = BaseBottomSheet(R.layout.dialog_sheet_proforma_invoice_status,
            R.style.BottomSheetStyle,
            null,
            true,
            { root, viewBinding, _, dialog ->
                (viewBinding as DialogSheetProformaInvoiceStatusBinding).run {
                    labelPaid.setOnClickListener {
                        binding.inputStatus.text =
                            "paid".titlecaseFirstCharIfItIsLowercase()?.toEditable()
                        invoiceStatusSheet?.dismiss()
                    }
                    labelUnpaid.setOnClickListener {
                        binding.inputStatus.text =
                            "unpaid".titlecaseFirstCharIfItIsLowercase()?.toEditable()
                        invoiceStatusSheet?.dismiss()
                    }
                }
            },
            0,
            true)
        invoiceStatusSheet?.show(supportFragmentManager, "")
    }

    /**
     * Finishing without setResult hands the caller RESULT_CANCELED, so the existing filter stays
     * unchanged.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * The result arrives through the given launcher. Passing the current FilterFields reopens
         * the form filled in, and passing null opens it empty.
         */
        public fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FilterFields?
        ) {
            val intent = Intent(context, FilterProformaInvoiceActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            activityResult.launch(intent)
        }
    }
}
