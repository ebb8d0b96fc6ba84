/*
 * Shows a filter form for the invoice list and returns the chosen filter to the screen that
 * launched it as an SQL fragment plus bind arguments. showScreen starts the activity with the
 * previous FilterFields, and getIntentData and setupUI put those values back into the inputs.
 * Pickers and a status sheet fill the inputs, and the two date calendars keep the picked days. On
 * apply, the dates are checked, then setFilter rebuilds the query string, its argument list and a
 * fresh FilterFields from the input text, and all three go back in the result intent.
 */
package com.seldavik.quotationpro.ui.invoice_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityFilterInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Hilt generates the Hilt_FilterInvoiceActivity base from this annotation, and that base extends
 * BaseActivity with the view binding type given here.
 */
@AndroidEntryPoint(BaseActivity::class)
class FilterInvoiceActivity : Hilt_FilterInvoiceActivity<ActivityFilterInvoiceBinding>() {

    /**
     * Each calendar holds the day picked for its date field and seeds its DatePickerDialog. It
     * starts at the current moment unless setupUI restores a saved value.
     */
    private val fromDateCalendar: Calendar = Calendar.getInstance()
    private val toDateCalendar: Calendar = Calendar.getInstance()

    /**
     * filterQueryString and filterArgsList stay null until setFilter runs. They are returned only
     * from the apply button.
     */
    private var filterQueryString: String? = null
    private var filterArgsList: ArrayList<Any>? = null

    /**
     * On entry this holds the incoming fields used to refill the form. setFilter replaces it with
     * a new object that holds only the fields set at apply time.
     */
    private var filterFields: FilterFields? = null
    /**
     * The picker sets this, or setupUI restores it. setFilter uses it only when the salesperson
     * text is also non-empty.
     */
    internal var selectedSalespersonId: Long? = null

    /**
     * The sheet is kept so a second tap does not open another one, and so its option handlers can
     * dismiss it.
     */
    private var invoiceStatusSheet: BaseBottomSheet? = null

    /**
     * getIntentData must run before setupUI, because setupUI reads filterFields to refill the
     * inputs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    private fun getIntentData() {
        val extras = intent.extras
        this.filterFields = if (extras != null) {
            // On API 33 and above, the typed getSerializable is used. Older versions use the
            // untyped call with a safe cast, so a value of another type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                    FilterFields::class.java
                )
            } else {
                extras.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
            }
        } else {
            // With no extras, the form opens empty.
            null
        }
    }

    override fun createBinding(): ActivityFilterInvoiceBinding {
        return ActivityFilterInvoiceBinding.inflate(layoutInflater)
    }

    private fun setupActionBar() {
        this.supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.invoice_filter_actionbar_title))
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // Restores each saved field only when it has a value. The !! on the date longs comes right
        // after their null checks.
        filterFields?.let {
            if (it.fromDateLong != null) {
                // The calendar is restored as well as the text, so the date picker reopens on the
                // saved day.
                fromDateCalendar.timeInMillis = it.fromDateLong!!
                binding.inputFromDate.text =
                    DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")
                        ?.toEditable()
            }
            if (it.toDateLong != null) {
                toDateCalendar.timeInMillis = it.toDateLong!!
                binding.inputToDate.text =
                    DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }
            // Both the id and the name are needed, since setFilter sends the id but the input
            // shows only the name.
            if (it.salesPersonId != null && it.salesPersonName != null) {
                binding.inputSalesperson.text = it.salesPersonName!!.toEditable()
                selectedSalespersonId = it.salesPersonId
            }
            if (!it.status.isNullOrEmpty()) {
                // setFilter stores the status lowercased. For example, "unpaid" is lowercased and
                // passed through the same titlecase extension the status sheet uses, so the text
                // matches what the sheet writes.
                binding.inputStatus.text = it.status?.lowercase()?.titlecaseFirstCharIfItIsLowercase()?.toEditable()
            }
            if (!it.customerName.isNullOrEmpty()) {
                binding.inputCustomer.text = it.customerName?.toEditable()
            }
            if (!it.companyName.isNullOrEmpty()) {
                binding.inputCompany.text = it.companyName?.toEditable()
            }
        }
        // The salesperson field is shown only to admins.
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
            val salespersonPickerBottomSheet = SalespersonPickerBottomSheet()
            salespersonPickerBottomSheet.show(supportFragmentManager, "")
            // The listener is attached after show. Picking sets the id and the displayed name
            // together.
            salespersonPickerBottomSheet.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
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
            DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                fromDateSetListener,
                // open the picker on the currently selected date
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
                // open the picker on the currently selected date
                toDateCalendar.get(Calendar.YEAR),
                toDateCalendar.get(Calendar.MONTH),
                toDateCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.btnApplyFilter.setOnClickListener {

            // When validation fails, the activity stays open and no result is set.
            if (isFromAndToDateValidate()) {
                setFilter()
                // back to invoice list page
                val resultIntent = Intent()
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", this.filterQueryString)
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", this.filterArgsList)
                // filterFields is now the object setFilter built, so the next showScreen call can
                // refill the form from it.
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", this.filterFields)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

        // Clearing returns only the flag, with no query, arguments or fields, and with RESULT_OK.
        binding.btnClearFilter.setOnClickListener {
            // back to invoice list page
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun setFilter() {
        // Everything is rebuilt from scratch on each apply. Any field left empty is simply absent
        // from the string, the arguments and the new FilterFields.
        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = ArrayList()
        // Each set field appends " AND <condition>" and pushes its bind values in the same order
        // as its "?" placeholders, so the string is meant to follow a base query that already has
        // a WHERE clause. Example: status Paid plus a from date gives " AND ( status LIKE ?) AND
        // invoice_date >= ?" with args ["paid", <millis>].
        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND ("
            // In follow-up mode, the status picks a test on followup_date against the bound value
            // 0. For example, the text "Assigned" gives "followup_date > ?" with argument 0, and
            // any other text gives "followup_date = ?".
            if (InvoiceListActivity.isFromFollowUp) {
                if (binding.inputStatus.text.toString() == "assigned".capitalize()) {
                    filterQueryString += " followup_date > ?"
                } else {
                    filterQueryString += " followup_date = ?"
                }
                filterArgsList?.add(0)
            } else {
                filterQueryString += " status LIKE ?"
                filterArgsList?.add(binding.inputStatus.text.toString().lowercase())
            }

            // The lowercased status saved here is also what the unpaid check below compares
            // against.
            filterFields?.apply { status = binding.inputStatus.text.toString().lowercase() }
            // Unpaid also takes invoices past their due date that are not paid. The status
            // condition is wrapped in parentheses, so the OR applies only to the status test.
            if (filterFields?.status?.lowercase() == "unpaid".lowercase()) {
                filterQueryString += " OR"
                // The current time is bound as the argument. The 'paid' literal is written into
                // the SQL text, so it adds no argument.
                filterQueryString += " invoice.due_date < ? AND invoice.status != '${"paid".lowercase()}'"
                filterArgsList?.add(System.currentTimeMillis())
            }
            filterQueryString += ")"
        }
        if (binding.inputFromDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            // Both the from date and the to date below switch to followup_date in follow-up mode.
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) " followup_date >= ?" else " invoice_date >= ?"
            // The from date argument is the millisecond value that DateTimeUtils.formatDate
            // returns for the dd-MM-yyyy text.
            filterArgsList?.add(
                DateTimeUtils.formatDate(
                    binding.inputFromDate.text.toString().trim(),
                    "dd-MM-yyyy"
                ).time
            )
            filterFields?.apply { fromDate = binding.inputFromDate.text.toString().trim() }
            // fromDateLong is what setupUI uses to set the calendar back to this day the next time
            // the screen opens.
            filterFields?.apply {
                fromDateLong = DateTimeUtils.formatDate(
                    binding.inputFromDate.text.toString().trim(),
                    "dd-MM-yyyy"
                ).time
            }
            filterFields?.apply { fromDate = binding.inputFromDate.text.toString().trim() }
        }

        if (binding.inputToDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            // The to date is taken up to the last millisecond of that day, so with "<=" a date
            // later in that same day is kept.
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) " followup_date <= ?" else " invoice_date <= ?"
            filterArgsList?.add(
                DateTimeUtils.formatDate(
                    binding.inputToDate.text.toString().trim() + " 23:59:59.999",
                    "dd-MM-yyyy HH:mm:ss.SSS"
                ).time
            )
            filterFields?.apply { toDate = binding.inputToDate.text.toString().trim() }
            // The saved toDateLong is parsed from the date alone, without the end-of-day time used
            // for the bound argument. Restoring only needs the day.
            filterFields?.apply {
                toDateLong = DateTimeUtils.formatDate(
                    binding.inputToDate.text.toString().trim(),
                    "dd-MM-yyyy"
                ).time
            }
            filterFields?.apply { toDate = binding.inputToDate.text.toString().trim() }
        }

        // Both the name and the id must be present. A restored name with no id adds nothing.
        if (binding.inputSalesperson.text.toString().isNotEmpty() && selectedSalespersonId != null) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"
            filterArgsList?.add(selectedSalespersonId!!)
            filterFields?.apply { salesPersonName = binding.inputSalesperson.text.toString().trim() }
            filterFields?.apply { salesPersonId = selectedSalespersonId }
        }

        // When both customer and company are filled they are joined with an OR inside
        // parentheses, so it does not reach the chain before it. The % wrapping makes each a
        // substring match.
        if (binding.inputCustomer.text.toString().isNotEmpty() && binding.inputCompany.text.toString()
                .isNotEmpty()
        ) {
            filterQueryString += " AND ("
            filterQueryString += " customer.customer_name LIKE ?"
            filterArgsList?.add("%${binding.inputCustomer.text.toString().trim()}%")
            filterFields?.apply { customerName = binding.inputCustomer.text.toString().trim() }
            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"
            filterArgsList?.add("%${binding.inputCompany.text.toString().trim()}%")
            filterFields?.apply { companyName = binding.inputCompany.text.toString().trim() }
        } else {
            if (binding.inputCustomer.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.customer_name LIKE ?"
                filterArgsList?.add("%${binding.inputCustomer.text.toString().trim()}%")
                filterFields?.apply { customerName = binding.inputCustomer.text.toString().trim() }
            }

            if (binding.inputCompany.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"
                filterArgsList?.add("%${binding.inputCompany.text.toString().trim()}%")
                filterFields?.apply { companyName = binding.inputCompany.text.toString().trim() }
            }
        }
    }

    /**
     * Parses a dd-MM-yyyy string in the default locale to epoch milliseconds. Any failure from the
     * parse is rethrown wrapped in a new Exception.
     */
    @Throws(Exception::class)
    fun convertServerStringDateToLong1(sd: String): Long {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        try {
            return format.parse(sd).time
        } catch (e: Exception) {
            throw java.lang.Exception(e)
        }
    }

    /**
     * Dates must be both set or both empty. For example, from only gives "To date required" and
     * false, to only gives "From date required" and false, and neither or both gives true.
     */
    private fun isFromAndToDateValidate(): Boolean {
        if (!TextUtils.isEmpty(binding.inputFromDate.text.toString()) || !TextUtils.isEmpty(
                binding.inputToDate.text.toString()
            )
        ) {
            return if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(null, "From date required", null, true, 60f)
                false
            } else if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(null, "To date required", null, true, 60f)
                false
            } else {
                true
            }
        } else {
            return true
        }
    }

    /**
     * With no dates, a status is required. With any date, both dates are required. Every failure
     * shows its message and returns false.
     */
    private fun isValidate(): Boolean {
        if (TextUtils.isEmpty(binding.inputFromDate.text.toString()) &&
            TextUtils.isEmpty(binding.inputToDate.text.toString())
        ) {

            if (TextUtils.isEmpty(binding.inputStatus.text.toString())) {
                showErrorMessage(null, "Please select at least single option", null, true, 60f)
                return false
            }
        } else {
            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(null, "From date required", null, true, 60f)
                return false
            } else if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(null, "To date required", null, true, 60f)
                return false
            }
        }
        return true
    }

    private fun updateDateInView() {
    }

    /**
     * Refreshes the input text from fromDateCalendar in the same dd-MM-yyyy format that setFilter
     * parses back.
     */
    private fun updateFromDateInView() {
        binding.inputFromDate.text =
            DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
    }

    /**
     * Refreshes the input text from toDateCalendar in the same dd-MM-yyyy format that setFilter
     * parses back.
     */
    private fun updateToDateInView() {
        binding.inputToDate.text =
            DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
    }

    /**
     * Up closes the screen without setResult, so the launcher gets a cancelled result and the
     * previous filter is left as it was.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun showInvoiceStatusSheet() {
        // Returns early while the sheet is already showing, so taps do not stack sheets.
        if (invoiceStatusSheet?.isVisible == true) return
        invoiceStatusSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_status,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, viewBinding, _, _ ->
                (viewBinding as DialogSheetInvoiceStatusBinding).apply {
                    // Each option writes its titlecased status into the input and closes the
                    // sheet. setFilter lowercases the text again later.
                    labelPaid.setOnClickListener {
                        binding.inputStatus.text = "paid".titlecaseFirstCharIfItIsLowercase().toEditable()
                        invoiceStatusSheet?.dismiss()
                    }
                    labelUnpaid.setOnClickListener {
                        binding.inputStatus.text = "unpaid".titlecaseFirstCharIfItIsLowercase().toEditable()
                        invoiceStatusSheet?.dismiss()
                    }
                }
            },
            0,
            true
        )
        invoiceStatusSheet?.show(supportFragmentManager, "")
    }

    /**
     * Only the year, month and day are replaced. The calendar keeps its time of day, and the field
     * text shows only the date.
     */
    val fromDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            fromDateCalendar.set(Calendar.YEAR, year)
            fromDateCalendar.set(Calendar.MONTH, monthOfYear)
            fromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateFromDateInView()
        }

    val toDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            toDateCalendar.set(Calendar.YEAR, year)
            toDateCalendar.set(Calendar.MONTH, monthOfYear)
            toDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateToDateInView()
        }

    companion object {

        /**
         * Selects invoice joined to customer on customer_id, with no WHERE or ORDER BY, and ends
         * with a space.
         */
        const val invoiceQueryStringExcludeFilterAndOrderBy = "SELECT * FROM invoice" +
                " INNER JOIN customer ON customer.customer_id = invoice.customer_id "

        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FilterFields?,
        ) {
            // A null filterFields is still put as the extra, and getIntentData then reads it back
            // as null, so the form opens empty.
            val intent = Intent(context, FilterInvoiceActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            }
            // Launching through the caller's launcher sends the result intent back to that
            // caller's callback.
            activityResult.launch(intent)
        }
    }
}
