/*
 * Collects filter choices for a list of quotations and hands them back to the launching screen as
 * an SQL condition fragment, its bound arguments and a FilterFields snapshot. showScreen starts
 * the screen with the previous FilterFields. onCreate reads that snapshot and prefills the inputs.
 * Pickers and date dialogs then update the inputs, the two calendars and the selected salesperson
 * id. Apply checks the date pair, rebuilds the query, arguments and snapshot from the current
 * input text, and returns them with RESULT_OK. Clear returns only the filter flag.
 */
package com.seldavik.quotationpro.ui.budget_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityFilterBudgetBinding
import com.seldavik.quotationpro.ui.BudgetFollowupStatusPickerBottomSheet
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class FilterBudgetActivity : Hilt_FilterBudgetActivity<ActivityFilterBudgetBinding>() {

    /**
     * Snapshot read from the launch intent for prefilling; setFilter replaces it and it is sent
     * back so the next launch can restore the same inputs.
     */
    private var filterFields: FilterFields? = null
    /**
     * Kept apart from the displayed name because the query needs the id; setFilter uses it only
     * when the salesperson text is also non-empty.
     */
    var selectedSalespersonId: Long? = null
    /**
     * Starts at the current moment and tracks the last picked or restored date, so the date dialog
     * reopens on that day.
     */
    private var fromDateCalendar = Calendar.getInstance()
    private var toDateCalendar = Calendar.getInstance()
    /**
     * Every clause appended here begins with " AND", so the caller can attach it after an existing
     * condition; each "?" matches one element of filterArgsList, in order.
     */
    private var filterQueryString = ""
    /**
     * Mixes String values for LIKE and status, and Long values for dates and the salesperson id.
     */
    private var filterArgsList: ArrayList<Any>? = null

    override fun createBinding(): ActivityFilterBudgetBinding {
        return ActivityFilterBudgetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must be read before setupUI, which prefills the inputs from filterFields.
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    private fun getIntentData() {
        // Same key as in showScreen and in the result intent; stays null when there are no extras
        // or the value has another type.
        filterFields = intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                    FilterFields::class.java
                )
            } else {
                extras.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            title = LocaleUtil.translate(getString(R.string.budget_filter_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        filterFields?.run {
            if (fromDateLong != null) {
                // Loading the calendar as well as the text makes the date dialog open on the
                // restored day rather than today.
                fromDateCalendar.timeInMillis = fromDateLong as Long
                binding.inputFromDate.text =
                    DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }
            if (toDateLong != null) {
                toDateCalendar.timeInMillis = toDateLong as Long
                binding.inputToDate.text =
                    DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }
            // Name and id are restored only as a pair, matching the salesperson condition in
            // setFilter.
            if (salesPersonId != null && salesPersonName != null) {
                binding.inputSalesperson.text = salesPersonName!!.toEditable()
                selectedSalespersonId = salesPersonId
            }
            // Status is saved lowercased, so it is passed through the title-case extension before
            // being shown.
            if (!quotationStatus.isNullOrEmpty()) {
                binding.inputStatus.text =
                    quotationStatus?.lowercase()?.titlecaseFirstCharIfItIsLowercase()?.toEditable()
            }
            if (!customerName.isNullOrEmpty()) {
                binding.inputCustomer.text = customerName?.toEditable()
            }
            if (!companyName.isNullOrEmpty()) {
                binding.inputCompany.text = companyName?.toEditable()
            }
        }

        // Only admins see the salesperson input and label.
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
            // The picker callback stores the id and shows the name, which are the two values
            // setFilter checks.
            val dialog = SalespersonPickerBottomSheet()
            dialog.show(supportFragmentManager, "")
            dialog.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                override fun onItemClick(salesperson: SalespersonEntity) {
                    selectedSalespersonId = salesperson.id
                    binding.inputSalesperson.setText(salesperson.name?.toEditable())
                }
            })
        }

        binding.inputStatus.setOnClickListener {
            val dialog =
                BudgetFollowupStatusPickerBottomSheet.newInstance(BudgetFollowupStatusPickerBottomSheet.Type.FILTER_QUOTATION)
            dialog.show(supportFragmentManager, "")

            dialog.pickerListener(object : BudgetFollowupStatusPickerBottomSheet.PickerListener {
                // The picked status is shown as given and lowercased only when the filter is
                // built.
                override fun onItemClick(status: String) {
                    binding.inputStatus.text = status.toEditable()
                }
            })
        }

        binding.inputFromDate.setOnClickListener {
            // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so no
            // offset is applied either way.
            DatePickerDialog(
                this, R.style.DatePickerTheme, fromDateSetListener,
                fromDateCalendar.get(Calendar.YEAR),
                fromDateCalendar.get(Calendar.MONTH),
                fromDateCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.inputToDate.setOnClickListener {
            DatePickerDialog(
                this, R.style.DatePickerTheme, toDateSetListener,
                toDateCalendar.get(Calendar.YEAR),
                toDateCalendar.get(Calendar.MONTH),
                toDateCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // If the date check fails, an error is shown and the screen stays open without a result.
        binding.btnApplyFilter.setOnClickListener {
            if (isFromAndToDateValidate()) {
                setFilter()

                // The caller receives the flag, the WHERE fragment, its arguments and the snapshot
                // for the next launch.
                val resultIntent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                }

                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

        // Only the flag is put here, with no query, arguments or fields extras.
        binding.btnClearFilter.setOnClickListener {
            val resultIntent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            }

            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private val fromDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            fromDateCalendar.set(Calendar.YEAR, year)
            fromDateCalendar.set(Calendar.MONTH, monthOfYear)
            fromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateFromDateInView()
        }

    val toDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            toDateCalendar.set(Calendar.YEAR, year)
            toDateCalendar.set(Calendar.MONTH, monthOfYear)
            toDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateToDateInView()
        }

    /**
     * Starts from empty state on every call so repeated Apply taps don't stack clauses. For
     * example, status "Pending" and customer "ann" yield " AND status LIKE ? AND
     * customer.customer_name LIKE ?" with arguments ["pending", "%ann%"]. Status gets no %
     * wildcards, unlike the name fields.
     */
    private fun setFilter() {
        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = arrayListOf()

        //Status
        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " status LIKE ?"

            filterArgsList!!.add(binding.inputStatus.text.toString().lowercase())
            filterFields?.quotationStatus = binding.inputStatus.text.toString().lowercase()
        }

        //From Date
        if (binding.inputFromDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation_date >= ?"

            // With the dd-MM-yyyy pattern the parsed value has no time part, so the lower bound is
            // the start of the chosen day.
            filterArgsList!!.add(
                DateTimeUtils.formatDate(
                    binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy"
                ).time
            )
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
            filterFields?.fromDateLong = DateTimeUtils.formatDate(
                binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy"
            ).time
        }

        //To Date
        if (binding.inputToDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation_date <= ?"

            // Appending 23:59:59.999 makes the <= bound the last millisecond of the chosen day, so
            // quotations made at any time that day still match.
            filterArgsList!!.add(
                DateTimeUtils.formatDate(
                    binding.inputToDate.text.toString().trim() + " 23:59:59.999", "dd-MM-yyyy HH:mm:ss.SSS"
                ).time
            )
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
            // The snapshot keeps the plain day value, which setupUI later loads into the calendar.
            filterFields?.toDateLong = DateTimeUtils.formatDate(
                binding.inputToDate.text.toString().trim(), "dd-MM-yyyy"
            ).time
        }

        //Salesperson
        if (binding.inputSalesperson.text.toString().isNotEmpty() && selectedSalespersonId != null) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"

            filterArgsList!!.add(selectedSalespersonId!!)
            filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
            filterFields?.salesPersonId = selectedSalespersonId
        }

        //Customer or Company
        if (binding.inputCustomer.text.toString().isNotEmpty() && binding.inputCompany.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " (customer.customer_name LIKE ?"

            filterArgsList!!.add("%" + binding.inputCustomer.text.toString().trim() + "%")
            filterFields?.customerName = binding.inputCustomer.text.toString().trim()

            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"

            filterArgsList!!.add("%" + binding.inputCompany.text.toString().trim() + "%")
            filterFields?.companyName = binding.inputCompany.text.toString().trim()

        } else {
            // Customer
            if (binding.inputCustomer.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.customer_name LIKE ?"

                filterArgsList!!.add("%" + binding.inputCustomer.text.toString().trim() + "%")
                filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            }

            // Company
            if (binding.inputCompany.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"

                filterArgsList!!.add("%" + binding.inputCompany.text.toString().trim() + "%")
                filterFields?.companyName = binding.inputCompany.text.toString().trim()
            }
        }
    }

    /**
     * Passes when both dates are empty or both are filled; exactly one filled date shows an error
     * naming the empty one.
     */
    private fun isFromAndToDateValidate(): Boolean {
        if (!TextUtils.isEmpty(binding.inputFromDate.text.toString()) || !TextUtils.isEmpty(
                binding.inputToDate.text.toString()
            )
        ) {
            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(message = "From date required", shouldAddBottomMargin = true, bottomMargin = 60f)
                return false
            } else if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(message = "To date required", shouldAddBottomMargin = true, bottomMargin = 60f)
                return false
            }
        }
        return true
    }

    /**
     * Re-renders the from input from the calendar after the dialog sets it.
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
     * Up navigation finishes without calling setResult.
     */
    override fun onSupportNavigateUp(): Boolean {
        this.finish()
        return true
    }

    companion object {
        /**
         * Launches through the caller's registered launcher so the result reaches its callback;
         * filterFields is null when no filter has been applied yet.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FilterFields?,
        ) {
            val intent = Intent(context, FilterBudgetActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            activityResult.launch(intent)
        }
    }
}
