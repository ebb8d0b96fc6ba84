/*
 * Lets the user choose filter criteria for the quotation list and sends them back to the screen
 * that launched it, as an SQL condition fragment, its bound arguments and a FilterFields snapshot.
 * showScreen starts the activity through an ActivityResultLauncher and passes the previous
 * FilterFields. onCreate reads those fields back, applies the visibility settings and refills the
 * inputs and the two date calendars. Pickers and date dialogs write into the inputs,
 * selectedSalespersonId and the calendars. Apply checks the dates, then setFilter rebuilds the
 * query, args and fields from the inputs before the result is set and the activity finishes.
 */
package com.seldavik.quotationpro.ui.quotation_list.filter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityFilterQuotationBinding
import com.seldavik.quotationpro.ui.QuotationStatusPickerBottomSheet
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar

/**
 * Hilt injects this activity's dependencies; the class extends Hilt_FilterQuotationActivity, which
 * in turn extends the BaseActivity named in the annotation.
 */
@AndroidEntryPoint(BaseActivity::class)
class FilterQuotationActivity :
    Hilt_FilterQuotationActivity<ActivityFilterQuotationBinding>() {

    /**
     * Holds the snapshot received on launch until setFilter replaces it with a fresh object, so a
     * cleared input leaves no old value in the returned fields.
     */
    private var filterFields: FilterFields? = null
    /**
     * Kept apart from the displayed name because the query filters by id; it is set either from
     * the restored fields or by the salesperson picker.
     */
    private var selectedSalespersonId: Long? = null

    /**
     * Every condition is appended with a leading " AND", so the text is meant to follow an
     * existing WHERE condition, and it stays empty when no input is filled.
     */
    private var filterQueryString = ""
    /**
     * Holds one argument for each "?" in filterQueryString, in the same order, because the
     * placeholders are bound by position.
     */
    private var filterArgsList: ArrayList<Any?>? = null

    /**
     * setupUI needs the fields read by getIntentData, and listeners are bound only after the
     * inputs have been refilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    /**
     * A missing extras bundle, a missing key or a value of another type all leave filterFields
     * null, and the screen then opens empty.
     */
    private fun getIntentData() {
        val bundle = intent.extras
        var filterFields: FilterFields? = null
        if (bundle != null) {
            // From Android 13 the typed getSerializable overload is used; older versions use the
            // untyped call with a safe cast, which yields null on a type mismatch.
            filterFields = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                    FilterFields::class.java
                )
            else
                bundle.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields

        }
        this.filterFields = filterFields
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.quotation_filter_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // Both checks read app settings on each creation, and each one hides or shows a label
        // together with its input.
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
        // Restoring a stored date also moves its calendar, so the date dialog opens on that day
        // and not on today.
        filterFields?.let {
            if (it.fromDateLong != null) {
                fromDateCalendar.timeInMillis = filterFields?.fromDateLong!!
                binding.inputFromDate.text =
                    DateTimeUtils.formatWithPattern(
                        fromDateCalendar.time,
                        "dd-MM-yyyy"
                    )
                        ?.toEditable()
            }
            if (filterFields?.toDateLong != null) {
                toDateCalendar.timeInMillis = filterFields?.toDateLong!!
                binding.inputToDate.text =
                    DateTimeUtils.formatWithPattern(
                        toDateCalendar.time,
                        "dd-MM-yyyy"
                    )
                        ?.toEditable()
            }
            // The salesperson is restored only when both the id and the name exist, because the
            // query needs the id and the input shows the name.
            if (filterFields?.salesPersonId != null && filterFields?.salesPersonName != null) {
                binding.inputSalesperson.text = filterFields?.salesPersonName!!.toEditable()
                selectedSalespersonId = filterFields?.salesPersonId
            }
            // The status is stored in lowercase, so it is lowercased again and its first letter
            // capitalised for display, the same form the status picker produces.
            if (!filterFields?.quotationStatus.isNullOrEmpty()) {
                binding.inputStatus.text =
                    filterFields?.quotationStatus?.lowercase()?.titlecaseFirstCharIfItIsLowercase()
                        ?.toEditable()
            }
            if (!filterFields?.referenceName.isNullOrEmpty()) {
                binding.inputReferenceName.text =
                    filterFields?.referenceName?.lowercase()
                        ?.titlecaseFirstCharIfItIsLowercase()?.toEditable()
            }
            if (!filterFields?.salespersonReferenceName.isNullOrEmpty()) {
                binding.inputSalespersonReferenceName.text =
                    filterFields?.salespersonReferenceName?.lowercase()
                        ?.titlecaseFirstCharIfItIsLowercase()?.toEditable()
            }
            // Customer and company names are shown exactly as stored, without case changes.
            if (!filterFields?.customerName.isNullOrEmpty()) {
                binding.inputCustomer.text = filterFields?.customerName?.toEditable()
            }
            if (!filterFields?.companyName.isNullOrEmpty()) {
                binding.inputCompany.text = filterFields?.companyName?.toEditable()
            }
        }

        // The salesperson input is shown only for admins; this hides the view but does not clear
        // any text restored into it.
        if (sessionManager.isAdmin()) {
            binding.inputLabelSalesperson.visible()
            binding.inputSalesperson.visible()
        } else {
            binding.inputLabelSalesperson.gone()
            binding.inputSalesperson.gone()
        }

    }

    /**
     * Each picker writes only to its own input, and setFilter reads all inputs later, when apply
     * is tapped.
     */
    private fun bindViewEvent() {

        binding.inputSalesperson.setOnClickListener {
            // apply runs show() and returns the same sheet, so the listener is attached to the
            // instance on screen.
            SalespersonPickerBottomSheet().apply {
                show(supportFragmentManager, "")
            }.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                override fun onItemClick(salesperson: SalespersonEntity) {
                    selectedSalespersonId = salesperson.id
                    binding.inputSalesperson.text = salesperson.name?.toEditable()
                }
            })
        }

        // The FILTER_QUOTATION type is passed to the status sheet, which decides which statuses to
        // offer.
        binding.inputStatus.setOnClickListener {
            QuotationStatusPickerBottomSheet.newInstance(
                QuotationStatusPickerBottomSheet.Type.FILTER_QUOTATION
            ).apply {
                show(supportFragmentManager, "")
            }.pickerListener(object : QuotationStatusPickerBottomSheet.PickerListener {
                override fun onItemClick(status: String) {
                    binding.inputStatus.text =
                        status.lowercase().titlecaseFirstCharIfItIsLowercase().toEditable()
                }
            })
        }

        // The dialog opens on the calendar's current day; Calendar months start at 0, which
        // matches what the date listener receives.
        binding.inputFromDate.setOnClickListener {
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

        // Nothing is returned while a date check fails; the error is shown and the screen stays
        // open.
        binding.btnApplyFilter.setOnClickListener {
            if (isFromAndToDateValidate()) {
                setFilter()
                val resultIntent = Intent()
                // This flag is set on both apply and clear, so the caller can tell a filter result
                // from a plain back press.
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                resultIntent.putExtra(
                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST",
                    filterArgsList
                )
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        // Clearing returns only the flag, with no query, args or fields, and leaves the inputs as
        // they are before finishing.
        binding.btnClearFilter.setOnClickListener {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

    }

    /**
     * The query, args and fields are rebuilt from scratch on each apply. For example, status and
     * customer "abc" alone give " AND status LIKE ? AND customer.customer_name LIKE ?" with args
     * [status in lowercase, "%abc%"].
     */
    private fun setFilter() {
        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = ArrayList()

        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            // No "%" is added around the status, so LIKE compares it with the whole column value.
            filterQueryString += " status LIKE ?"
            filterArgsList?.add(binding.inputStatus.text.toString().lowercase())
            filterFields?.quotationStatus =
                binding.inputStatus.text.toString().lowercase()
        }
        // The day is parsed with no time part, so the bound is that day's start; if parsing gives
        // null, a null argument is still added for the placeholder.
        if (binding.inputFromDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation_date >= ?"
            filterArgsList?.add(
                DateTimeUtils.formatDate(
                    binding.inputFromDate.text.toString().trim(),
                    "dd-MM-yyyy"
                )?.time
            )
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
            filterFields?.fromDateLong = DateTimeUtils.formatDate(
                binding.inputFromDate.text.toString().trim(),
                "dd-MM-yyyy"
            )?.time
        }
        if (binding.inputToDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation_date <= ?"
            // The upper bound is the last millisecond of that day, so a quotation_date stored later
            // on the same day still falls inside the "<=" range.
            filterArgsList?.add(
                DateTimeUtils.formatDate(
                    binding.inputToDate.text.toString().trim() + " 23:59:59.999",
                    "dd-MM-yyyy HH:mm:ss.SSS"
                )?.time
            )
            // toDateLong keeps the start of the day, not the end-of-day bound, because setupUI
            // loads it into the calendar to show the date again.
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
            filterFields?.toDateLong = DateTimeUtils.formatDate(
                binding.inputToDate.text.toString().trim(),
                "dd-MM-yyyy"
            )?.time
        }
        // The text check stops a condition when no name is shown; the id check stops one when the
        // text was typed without the picker.
        if (binding.inputSalesperson.text.toString().isNotEmpty() && selectedSalespersonId != null) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"
            filterArgsList?.add(selectedSalespersonId!!)
            filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
            filterFields?.salesPersonId = selectedSalespersonId
        }
        if (binding.inputCustomer.text.toString().isNotEmpty() && binding.inputCompany.text.toString().isNotEmpty()) {
            // Either name may match; grouped so the other conditions still apply
            filterQueryString += " AND ("
            filterQueryString += " customer.customer_name LIKE ?"
            // The "%" on both sides turn the input into a substring match.
            filterArgsList?.add("%" + binding.inputCustomer.text.toString().trim() + "%")
            filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"
            filterArgsList?.add("%" + binding.inputCompany.text.toString().trim() + "%")
            filterFields?.companyName = binding.inputCompany.text.toString().trim()
        } else {
            if (binding.inputCustomer.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.customer_name LIKE ?"
                filterArgsList?.add("%" + binding.inputCustomer.text.toString().trim() + "%")
                filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            }
            if (binding.inputCompany.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"
                filterArgsList?.add("%" + binding.inputCompany.text.toString().trim() + "%")
                filterFields?.companyName = binding.inputCompany.text.toString().trim()
            }
        }
        // The reference name and salesperson reference conditions are added whatever the
        // visibility settings are, if their inputs hold text.
        if (binding.inputReferenceName.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation.reference_name LIKE ?"
            filterArgsList?.add("%" + binding.inputReferenceName.text.toString().trim() + "%")
            filterFields?.referenceName = binding.inputReferenceName.text.toString().trim()
        }
        if (binding.inputSalespersonReferenceName.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation.sales_person_name LIKE ?"
            filterArgsList?.add("%" + binding.inputSalespersonReferenceName.text.toString().trim() + "%")
            filterFields?.salespersonReferenceName =
                binding.inputSalespersonReferenceName.text.toString().trim()
        }
    }

    /**
     * Property initialisers run during construction, before onCreate, so setupUI can write into
     * these calendars even though they are declared below it.
     */
    private val fromDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Only year, month and day are changed; the time of day stays as the calendar had it, and the
     * shown text uses just the date.
     */
    private val fromDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            fromDateCalendar[Calendar.YEAR] = year
            fromDateCalendar[Calendar.MONTH] = monthOfYear
            fromDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateFromDateInView()
        }

    private val toDateCalendar: Calendar = Calendar.getInstance()
    val toDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            toDateCalendar[Calendar.YEAR] = year
            toDateCalendar[Calendar.MONTH] = monthOfYear
            toDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateToDateInView()
        }

    /**
     * Returns true when both dates are empty or both are filled; when only one is set, it reports
     * the missing one and returns false. It does not compare the order of the two dates.
     */
    private fun isFromAndToDateValidate(): Boolean {
        if (binding.inputFromDate.text.toString()
                .isNotEmpty() || binding.inputToDate.text.toString().isNotEmpty()
        ) {
            if (binding.inputFromDate.text.toString().isEmpty()) {
                showErrorMessage(
                    message = "From date required",
                    shouldAddBottomMargin = true, bottomMargin = 60f
                )
                return false
            }
            if (binding.inputToDate.text.toString().isEmpty()) {
                showErrorMessage(
                    message = "To date required",
                    shouldAddBottomMargin = true, bottomMargin = 60f
                )
                return false
            }
        }
        return true
    }

    /**
     * Shows the picked date in the same dd-MM-yyyy pattern that setFilter parses, so the displayed
     * text can be read back.
     */
    private fun updateFromDateInView() {
        binding.inputFromDate.text = DateTimeUtils.formatWithPattern(
            fromDateCalendar.time,
            "dd-MM-yyyy"
        )
            ?.toEditable()
    }

    private fun updateToDateInView() {
        binding.inputToDate.text = DateTimeUtils.formatWithPattern(
            toDateCalendar.time,
            "dd-MM-yyyy"
        )
            ?.toEditable()
    }

    /**
     * Finishes without calling setResult, so the launcher receives the default cancelled result
     * and no filter data.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityFilterQuotationBinding {
        return ActivityFilterQuotationBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The result comes back to the launcher's callback. Passing the previous fields, or null,
         * decides whether the screen opens pre-filled.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FilterFields?
        ) {
            var intent = Intent(context, FilterQuotationActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            activityResult.launch(intent)
        }
    }

}
