/*
 * Builds a filter for a list of invoice rows and returns it to the screen that launched it. The
 * launcher starts it through showScreen, which passes in the FilterFields applied last time.
 * setupUI copies those fields into the inputs. The date pickers, the salesperson picker and the
 * status sheet then edit the inputs, the calendars and selectedSalespersonId. On apply, setFilter
 * turns the inputs into three things, all sent back with RESULT_OK: an SQL fragment that starts
 * with " AND", a positional argument list, and a new FilterFields. Clear sends back only the
 * filter flag.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.filter

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityFilterDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * The annotation names BaseActivity as the real superclass. The class extends the Hilt-generated
 * base, which in turn extends BaseActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class FilterDeliveryNoteActivity : Hilt_FilterDeliveryNoteActivity<ActivityFilterDeliveryNoteBinding>() {

    companion object {
        /**
         * This base SELECT joins invoice to customer and has no WHERE. Every fragment from
         * setFilter begins with " AND", so anything that appends a fragment must first supply a
         * WHERE condition.
         */
        const val invoiceQueryStringExcludeFilterAndOrderBy = "SELECT * FROM invoice INNER JOIN customer ON customer.customer_id = invoice.customer_id "
        /**
         * filterFields may be null for a first-time filter. The result comes back through the
         * launcher's own callback, not through this method.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, filterFields: FilterFields?) {
            activityResult.launch(Intent(context, FilterDeliveryNoteActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            })
        }
    }
    /**
     * Both calendars start at the current moment. They seed the date pickers and hold the picked
     * day, and setupUI overwrites them from saved millis.
     */
    private var fromDateCalendar = Calendar.getInstance()
    private var toDateCalendar = Calendar.getInstance()
    /**
     * monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without adjustment.
     * For example, March arrives as 2 and is shown as 03. The time-of-day fields of the calendar
     * are left as they were.
     */
    val fromDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        fromDateCalendar[Calendar.YEAR] = year
        fromDateCalendar[Calendar.MONTH] = monthOfYear
        fromDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateFromDateInView()
    }
    val toDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        toDateCalendar[Calendar.YEAR] = year
        toDateCalendar[Calendar.MONTH] = monthOfYear
        toDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateToDateInView()
    }
    /**
     * Set from the saved fields or from the picker. setFilter uses it only when the salesperson
     * text is also non-empty.
     */
    private var selectedSalespersonId: Long? = null
    /**
     * Both stay null until setFilter runs on apply. Clear sends neither of them.
     */
    private var filterQueryString: String? = null
    private var filterArgsList: ArrayList<Any>? = null
    /**
     * Kept so a second tap cannot stack another sheet, and so the sheet's click handlers can
     * dismiss it.
     */
    private var invoiceStatusSheet: BaseBottomSheet? = null
    /**
     * Holds the incoming fields at first. setFilter replaces it with a new instance built only
     * from the current inputs.
     */
    private var filterFields: FilterFields? = null
    /**
     * getIntentData must run before setupUI, because setupUI fills the inputs from filterFields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }
    private fun getIntentData() {
        intent.extras?.let {
            // API 33 and later use the typed getSerializable. Older versions cast with as?, so an
            // extra of another type gives null instead of throwing.
            filterFields = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java)
            } else {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
            }
        }
    }

    override fun createBinding(): ActivityFilterDeliveryNoteBinding = ActivityFilterDeliveryNoteBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.delivery_note_filter_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Each saved field is restored only when present. A salesperson needs both its id and its
     * name, and status is lowercased before it is displayed.
     */
    private fun setupUI() {
        filterFields?.let {
            it.fromDateLong?.let { fromDateLong ->
                fromDateCalendar.timeInMillis = fromDateLong
                binding.inputFromDate.text = DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }
            if (it.toDateLong != null) it.toDateLong?.let { toDateLong ->
                toDateCalendar.timeInMillis = toDateLong
                binding.inputToDate.text = DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }
            if (it.salesPersonId != null && it.salesPersonName != null) {
                binding.inputSalesperson.text = it.salesPersonName!!.toEditable()
                selectedSalespersonId = it.salesPersonId
            }
            if (it.status.isNullOrEmpty().not()) {
                binding.inputStatus.text = it.status?.lowercase()?.titlecaseFirstCharIfItIsLowercase()?.toEditable()
            }
            if (it.customerName.isNullOrEmpty().not()) {
                binding.inputCustomer.text = it.customerName?.toEditable()
            }
            if (it.companyName.isNullOrEmpty().not()) {
                binding.inputCompany.text = it.companyName?.toEditable()
            }
        }
        when {
            // Hiding changes only visibility. A salesperson restored above keeps its text and id,
            // so setFilter still applies it for a non-admin.
            sessionManager.isAdmin() -> {
                binding.inputLabelSalesperson.visible()
                binding.inputSalesperson.visible()
            }
            else -> {
                binding.inputLabelSalesperson.gone()
                binding.inputSalesperson.gone()
            }
        }
    }

    private fun bindViewEvent() {
        // A new picker is created on each tap, and its listener is attached right after show.
        binding.inputSalesperson.setOnClickListener {
            val salespersonPickerSheet = SalespersonPickerBottomSheet()
            salespersonPickerSheet.show(supportFragmentManager, "")
            salespersonPickerSheet.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                override fun onItemClick(salesperson: SalespersonEntity) {
                    selectedSalespersonId = salesperson.id
                    binding.inputSalesperson.text = salesperson.name?.let { it1 -> it1.toEditable() }
                }

            })
        }
        binding.inputStatus.setOnClickListener { showInvoiceStatusSheet() }
        // The dialog opens on the day currently held in fromDateCalendar, which is today unless a
        // date was restored or picked.
        binding.inputFromDate.setOnClickListener {
            val d = DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                fromDateSetListener,
                fromDateCalendar[Calendar.YEAR],
                fromDateCalendar[Calendar.MONTH],
                fromDateCalendar[Calendar.DAY_OF_MONTH]
            )
            d.show()
        }
        binding.inputToDate.setOnClickListener {
            val d = DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                toDateSetListener,
                toDateCalendar[Calendar.YEAR],
                toDateCalendar[Calendar.MONTH],
                toDateCalendar[Calendar.DAY_OF_MONTH]
            )

            d.show()
        }
        // If exactly one date is filled, validation shows an error and the screen stays open.
        // Otherwise the filter is built and returned.
        binding.btnApplyFilter.setOnClickListener {
            if (isFromAndToDateValidate()) {
                setFilter()
                Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                    // ArrayList is Serializable, so the list travels as a Serializable extra
                    // holding its Int, Long and String elements.
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                }.also { setResult(Activity.RESULT_OK, it) }
                finish()
            }
        }
        // Only the flag is returned, with no query, args or fields. The receiver can tell a clear
        // from an apply by the missing extras.
        binding.btnClearFilter.setOnClickListener {
            Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            }.also { setResult(Activity.RESULT_OK, it) }
            finish()
        }
    }

    /**
     * Appends one clause per filled input, in a fixed order: status, from date, to date,
     * salesperson, then customer/company. Each "?" adds exactly one argument in that same order,
     * so the positions match. For example, status Paid with a from date gives " AND ( status LIKE
     * ? ) AND invoice_date >= ?" with the arguments ["paid", fromMillis].
     */
    private fun setFilter() {

        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = ArrayList()

        // The status clause opens a parenthesis, so the unpaid OR below stays grouped with the
        // status test.
        if (binding.inputStatus.text.toString().length > 0) {
            filterQueryString += " AND ("
            if (InvoiceListActivity.isFromFollowUp) {
                // "Assigned" matches a follow-up date above 0, any other status a follow-up date of 0
                if (binding.inputStatus.text?.toString() == "assigned" .capitalize()) {
                    filterQueryString += " followup_date > ?"
                } else {
                    filterQueryString += " followup_date = ?"
                }
                // A single 0 argument serves both the > and the = comparisons.
                filterArgsList?.add(0)
            } else {
                filterQueryString += " status LIKE ?"
                // There are no % wildcards here, so the pattern is the whole lowercased status
                // text.
                filterArgsList!!.add(binding.inputStatus.text.toString().lowercase())
            }
            filterFields?.apply {
                // The status is saved lowercase, and setupUI lowercases again before redisplaying
                // it.
                status = binding.inputStatus.text.toString().lowercase()
            }

            // For "unpaid" this adds " OR invoice.due_date < ? AND invoice.status != 'paid'"
            // inside the status parentheses, so it is an alternative only to the status test.
            // Its argument is the current time in milliseconds,
            // taken at the moment the filter is applied.
            if (filterFields?.status?.lowercase() == "unpaid".lowercase()) {
                filterQueryString += " OR"
                filterQueryString += " invoice.due_date < ?" + " AND invoice.status != " + "'${"paid".lowercase()}'"
                filterArgsList!!.add(System.currentTimeMillis()) /** add System Current Time Milli because query due_date condition **/
            }
            // Closes the parenthesis opened by " AND (" above.
            filterQueryString += " )"
        }

        // Both checks test the same thing: the clause is added only when the from-date text is
        // non-empty.
        if (binding.inputFromDate.text.toString().isNotEmpty().and(binding.inputFromDate.text.toString().length > 0)) {
            filterQueryString += " AND"
            // In follow-up mode the lower bound uses followup_date, as does the upper bound below.
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) " followup_date >= ?" else " invoice_date >= ?"
            // The text is parsed back with the same pattern it was displayed in.
            filterArgsList!!.add(DateTimeUtils.formatDate(binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy").time)

            filterFields?.apply {
                fromDate = binding.inputFromDate.text.toString().trim()
                // fromDateLong is what setupUI restores the calendar from the next time this
                // screen opens.
                fromDateLong = DateTimeUtils.formatDate(binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy").time
            }
            filterFields?.apply {
                fromDate = binding.inputFromDate.text.toString().trim()
            }
        }


        if (binding.inputToDate.text.toString().isNotEmpty().and(binding.inputToDate.text.toString().length > 0)) {
            filterQueryString += " AND"
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) " followup_date <= ?" else " invoice_date <= ?"
            // This bound is the last millisecond of that day, so date values later on the same day
            // are kept by "<=".
            filterArgsList!!.add(DateTimeUtils.formatDate(binding.inputToDate.text.toString().trim() + " 23:59:59.999", "dd-MM-yyyy HH:mm:ss.SSS").time)
            filterFields?.apply {
                toDate = binding.inputToDate.text.toString().trim()
                // toDateLong is parsed without the end-of-day time, so reopening restores just the
                // day. The end-of-day query argument is rebuilt from the text on the next apply.
                toDateLong = DateTimeUtils.formatDate(binding.inputToDate.text.toString().trim(), "dd-MM-yyyy").time
            }
            filterFields?.apply {
                toDate = binding.inputToDate.text.toString().trim()
            }
        }

        if (binding.inputSalesperson.text.toString().isNotEmpty()) {
            // Both text and id are required. For example, a name typed or restored without an id
            // adds no clause and leaves no salesperson in filterFields.
            if (binding.inputSalesperson.text.toString().length > 0 && selectedSalespersonId != null) {
                filterQueryString = "$filterQueryString AND"
                filterQueryString = "$filterQueryString salesperson.sp_id = ?"
                filterArgsList!!.add(selectedSalespersonId!!)
                filterFields?.apply {
                    salesPersonName = binding.inputSalesperson.text.toString().trim()
                    salesPersonId = selectedSalespersonId
                }
            }
        }

        /** FILTER BY CUSTOMER AND/OR COMPANY NAME **/


        if (binding.inputCustomer.text.toString().isNotEmpty() && binding.inputCompany.text.toString().isNotEmpty()) {
            // With both names set, the two LIKE tests are joined by OR inside parentheses, so both
            // stay bound to the earlier AND conditions.
            if (binding.inputCustomer.text.toString().length > 0 && binding.inputCompany.text.toString().length > 0) {
                filterQueryString += " AND ("
                filterQueryString += " customer.customer_name LIKE ?"
                // Trimmed and wrapped in %, so a name matches anywhere inside customer_name.
                filterArgsList!!.add("%${binding.inputCustomer.text.toString().trim()}%")
                filterFields?.customerName = binding.inputCustomer.text.toString().trim()
                filterQueryString += " OR"
                filterQueryString += " customer.company_name LIKE ? )"
                filterArgsList!!.add("%${binding.inputCompany.text.toString().trim()}%")
                filterFields?.companyName = binding.inputCompany.text.toString().trim()
            }

        } else if (binding.inputCustomer.text.toString().isNotEmpty()) {
            if (binding.inputCustomer.text.toString().length > 0) {
                filterQueryString += " AND"
                filterQueryString += " customer.customer_name LIKE ?"
                filterArgsList!!.add("%${binding.inputCustomer.text.toString().trim()}%")
                filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            }

        } else if (binding.inputCompany.text.toString().isNotEmpty()) {
            if (binding.inputCompany.text.toString().length > 0) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"
                filterArgsList!!.add("%${binding.inputCompany.text.toString().trim()}%")
                filterFields?.companyName = binding.inputCompany.text.toString().trim()
            }

        }
    }
    private fun updateDateInView() {}

    @Throws(Exception::class)
    fun convertServerStringDateToLong1(sd: String): Long {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        try {
            val date = sdf.parse(sd)
            return date!!.time
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    /**
     * Fails only when exactly one of the two dates is filled, with the message naming the missing
     * one. Both empty or both filled passes.
     */
    private fun isFromAndToDateValidate(): Boolean {
        var isValid = true
        // Boolean.and evaluates both sides, so both fields are always read; the condition is true
        // unless both are empty.
        if (TextUtils.isEmpty(binding.inputFromDate.text.toString()).and(TextUtils.isEmpty(binding.inputToDate.text.toString())).not()){
            when {
                TextUtils.isEmpty(binding.inputFromDate.text.toString()) -> {
                    isValid = false
                    showErrorMessage(null, "From date required", null, true, 60.toFloat())
                }
                TextUtils.isEmpty(binding.inputToDate.text.toString()) ->{
                    isValid = false
                    showErrorMessage(null, "To date required", null, true, 60.toFloat())
                }
            }
        }
        return isValid
    }

    /**
     * Uses the same rule for the dates as isFromAndToDateValidate. When both dates are empty, it
     * additionally requires a status.
     */
    private fun isValidate(): Boolean {
        var isValid = true
        if ((TextUtils.isEmpty(binding.inputFromDate.text.toString()) && TextUtils.isEmpty(binding.inputToDate.text.toString())).not()) {
            when {
                TextUtils.isEmpty(binding.inputFromDate.text.toString()) -> {
                    isValid = false
                    showErrorMessage(null, "From date required", null, true, 60.toFloat())
                }
                TextUtils.isEmpty(binding.inputToDate.text.toString()) -> {
                    isValid = false
                    showErrorMessage(null, "To date required", null, true, 60.toFloat())
                }
            }
        } else {
            if (TextUtils.isEmpty(binding.inputStatus.text.toString())) {
                isValid = false
                showErrorMessage(null, "Please select at least single option", null, true, 60.toFloat())
            }
        }
        return isValid
    }

    /**
     * Uses the same dd-MM-yyyy pattern that setFilter parses, so whatever is shown here can be
     * read back.
     */
    private fun updateFromDateInView() {
        binding.inputFromDate.text = DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
    }

    private fun updateToDateInView() {
        binding.inputToDate.text = DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
    }

    /**
     * Returns early while a sheet is showing. Otherwise it builds a new sheet offering only paid
     * and unpaid.
     */
    private fun showInvoiceStatusSheet() {
        if (invoiceStatusSheet != null && invoiceStatusSheet!!.isVisible) return

        invoiceStatusSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_status,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, _binding, _, _ ->
                val binding = _binding as DialogSheetInvoiceStatusBinding
                binding.labelPaid.setOnClickListener {
                    // this.binding is the activity's binding, because the local binding above
                    // names the sheet's layout.
                    this.binding.inputStatus.text = "paid".titlecaseFirstCharIfItIsLowercase().toEditable()
                    invoiceStatusSheet?.dismiss()
                }
                binding.labelUnpaid.setOnClickListener {
                    this.binding.inputStatus.text = "unpaid".titlecaseFirstCharIfItIsLowercase().toEditable()
                    invoiceStatusSheet?.dismiss()
                }
            },
            0,
            true
        )
        // Each choice writes the status text and dismisses the sheet through the stored reference.
        invoiceStatusSheet?.show(supportFragmentManager, "")
    }
}
