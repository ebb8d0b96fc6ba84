/*
 * Lets the user pick a date format and a region (which sets the currency), then saves both to the
 * business settings and either shows a success message or moves on to the home screen. Business
 * settings, the cached business info and the region list are each fetched through a view model,
 * and LiveData observers copy their results into activity fields and labels. The region match
 * depends on selectedRegionCode, which the business cache observer fills in, so the two results
 * are combined in the activity's own state. Two bottom sheets change selectedDateFormat and
 * selectedRegion/selectedRegionCode, and the save button reads those fields. Intent extras decide
 * whether the screen is an update (up arrow, snackbar, then finish) or part of setup (go to home
 * and clear the task).
 */
package com.seldavik.quotationpro.ui.settings

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityDateCurrencySettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetCurrencyPickerBinding
import com.seldavik.quotationpro.databinding.DialogSheetDateFormatBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessViewModel
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.settings.quotation.CurrencyPickerAdapter
import com.seldavik.quotationpro.ui.settings.quotation.DateFormat
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.defaultLocale
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale

/**
 * Hilt entry point whose superclass is parameterised by the view binding type, so `binding` below
 * is an ActivityDateCurrencySettingsBinding created by createBinding.
 */
@AndroidEntryPoint(BaseActivity::class)
class DateAndCurrencySettings : Hilt_DateAndCurrencySettings<ActivityDateCurrencySettingsBinding>() {

    /**
     * Both view models are scoped to this activity, so their LiveData results live as long as the
     * activity and are observed with it as owner.
     */
    private val settingsViewModel by viewModels<SettingsViewModel>()

    private val businessViewModel by viewModels<BusinessViewModel>()

    /**
     * A new sheet is built on every open. The field only serves the visibility guard and lets the
     * item click handlers dismiss the sheet.
     */
    private var dateFormatSheet: BaseBottomSheet? = null

    var currencyPickerSheet: BaseBottomSheet? = null

    /**
     * Set only inside the currency sheet's onBind. filter() is reached only from that sheet's text
     * watcher, so the adapter exists by the time it is used.
     */
    private lateinit var currencyPickerAdapter: CurrencyPickerAdapter

    /**
     * Replaced as a whole on every region result, after nulls, nameless entries and code "AQ" are
     * removed. The picker adapter and filter() both read it.
     */
    private var regionList: MutableList<RegionEntity> = mutableListOf()

    var selectedRegion: RegionEntity? = null

    /**
     * Starts empty and is filled from the cached business, or from the device country, or from a
     * picker click. On save it is sent in upper case, and an empty value stays empty.
     */
    var selectedRegionCode: String = ""

    /**
     * Defaults to the first format until the server settings or the sheet replace it. It is only
     * ever assigned non-empty patterns.
     */
    private var selectedDateFormat: String? = DateFormat.FORMAT_1.paramValue

    /**
     * True when opened to edit existing settings. It decides the up arrow and what a successful
     * save does.
     */
    private var isForUpdateInfo: Boolean = false
    /**
     * Assigned in getIntentData before anything reads it, and passed to HomeActivity as isFrom.
     */
    private lateinit var from: String

    /**
     * Both notification values are only carried through and handed to HomeActivity after a setup
     * save.
     */
    private var notificationType: String? = null
    private var notificationPayloadData: String? = null

    /**
     * Order matters: intent extras are read before the action bar is set up, because the up arrow
     * depends on isForUpdateInfo, and observers are attached before the fetches start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()

        settingsViewModel.fetchBusinessSettings()
        // With no business id in the session, the business cache is never fetched, so
        // selectedRegionCode stays empty unless the user picks a region.
        val businessId = sessionManager.sessionState.value?.data?.businessId
        businessId?.let {
            businessViewModel.fetchBusinessInfoCache(it)
        }
        settingsViewModel.fetchRegionList()
    }

    private fun getIntentData() {
        // A missing extra or extras bundle means setup mode (false).
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        // A missing extra becomes the text "null" here, because Kotlin's toString on a null
        // receiver returns "null".
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM").toString()
        notificationType = intent.extras?.getString("fcm_type")
        notificationPayloadData = intent.extras?.getString("fcm_data")
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.quotation_date_settings_actionbar_title))
        // In setup mode the toolbar gives no way back, so the flow can only continue through save.
        if (isForUpdateInfo) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun setupViewModel() {
        binding.settingsViewModel = settingsViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.llDateFormat.setOnClickListener {
            showDateFormatSheet()
        }

        binding.llCurrency.setOnClickListener {
            showCurrencyPickerSheet()
        }

        // Builds the settings request from the current selections, whether the user changed them
        // or they came from the loaded data.
        binding.btnSave.setOnClickListener {
            val params = hashMapOf<String, String?>()
            params["group"] = "app"
            // If the session has no business id, toString yields "null" and that text is sent.
            params["businessId"] =
                sessionManager.sessionState.value?.data?.businessId.toString()
            params["settings[date_format]"] = selectedDateFormat
            // For example, a picked code "in" is sent as "IN".
            params["regionCode"] = selectedRegionCode.uppercase(Locale.ROOT)
            settingsViewModel.updateSettings(params)
        }
    }

    private fun subscribeObserver() {

        // Cached data is applied during LOADING and ERROR as well as SUCCESS, so the saved date
        // format appears before or without a fresh response.
        settingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        updateUI(it)
                    }
                }

                Status.LOADING -> {
                    it.data?.let {
                        updateUI(it)
                    }
                }

                // The label still shows any data that came with the error, and the message is
                // shown on top of it.
                Status.ERROR -> {
                    it.data?.let {
                        updateUI(it)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {}
            }

        }

        // Only SUCCESS is used. This observer just seeds selectedRegionCode for the region match
        // below.
        businessViewModel.businessCacheResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // When the cached business has no region code, this falls back to the
                        // device country in upper case. For example, a locale for India gives
                        // "IN". It is compared against region codes later.
                        selectedRegionCode = it.regionCode
                            ?: (defaultLocale.country).uppercase(Locale.ROOT)
                    }
                }

                else -> {}
            }
        }

        // The outcome depends on the mode the screen was opened in.
        settingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // In update mode the snackbar's callback closes the screen once the message
                    // times out.
                    if (isForUpdateInfo) {
                        it.data?.let { data ->
                            showSuccessMessage(
                                message = data.message,
                                shouldAddBottomMargin = true,
                                bottomMargin = 60f,
                                callback = callback
                            )
                        }
                    } else {
                        // In setup mode the notification extras and origin are passed on to the
                        // home screen.
                        val intent = HomeActivity.getStartIntent(
                            this,
                            notificationType = notificationType,
                            notificationPayloadData = notificationPayloadData,
                            isFrom = from
                        )
                        startActivity(intent)
                        // Finishes this activity and those below it in the task with the same
                        // affinity, so back does not return to setup.
                        finishAffinity()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        }

        // Filters the regions, then matches the current region code case-insensitively. For
        // example, "in" matches a region with code "IN". If selectedRegionCode is still empty at
        // this point, nothing matches and the currency label keeps its layout text.
        settingsViewModel.regionCacheResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { regions ->
                        regionList = regions.filterNotNull().filter { region ->
                            !region.name.isNullOrEmpty() && region.code != "AQ"
                        }.toMutableList()

                        // Recomputed on every emission, so a later result can replace an earlier
                        // match, or clear it to null.
                        selectedRegion = regionList.firstOrNull { r ->
                            r.code.lowercase(Locale.ROOT) == selectedRegionCode.lowercase(
                                Locale.ROOT
                            )
                        }

                        // handleSelectedCurrency dereferences selectedRegion with !!, so it is
                        // called only after a match.
                        if (selectedRegion != null) {
                            handleSelectedCurrency()
                        }
                    }
                }

                // Same handling as SUCCESS, so cached regions fill the picker and label while
                // loading.
                Status.LOADING -> {
                    it.data?.let { regions ->
                        regionList = regions.filterNotNull().filter { region ->
                            !region.name.isNullOrEmpty() && region.code != "AQ"
                        }.toMutableList()

                        selectedRegion = regionList.firstOrNull { r ->
                            r.code.lowercase(Locale.ROOT) == selectedRegionCode.lowercase(
                                Locale.ROOT
                            )
                        }

                        if (selectedRegion != null) {
                            handleSelectedCurrency()
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Reads only the "date_format" app setting. A missing or empty value leaves the current
     * selection and label as they are. The label shows the pattern followed by today's date
     * rendered in that pattern.
     */
    private fun updateUI(settings: SettingsMap) {
        settings.appSettingsMap
            ?.let {
                //Date format
                if (it.containsKey("date_format")) {
                    val df = it["date_format"]?.value
                    if (!df.isNullOrEmpty()) {
                        selectedDateFormat = df
                        binding.labelSelectedDateFormat.text =
                            "$df (${DateTimeUtils.formatWithPattern(Date(), df)})"
                    }
                }
            }
    }

    /**
     * The guard stops a second sheet from stacking while one is showing.
     */
    private fun showDateFormatSheet() {
        if (dateFormatSheet?.isVisible == true) return

        dateFormatSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_date_format,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, sheetBaseBinding, _, _ ->
                val binding = sheetBaseBinding as DialogSheetDateFormatBinding

                binding.labelDateFormat1.text = "${DateFormat.FORMAT_1.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_1.paramValue
                    )
                })"

                binding.labelDateFormat2.text = "${DateFormat.FORMAT_2.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_2.paramValue
                    )
                })"

                binding.labelDateFormat3.text = "${DateFormat.FORMAT_3.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_3.paramValue
                    )
                })"

                binding.labelDateFormat4.text = "${DateFormat.FORMAT_4.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_4.paramValue
                    )
                })"

                binding.labelDateFormat5.text = "${DateFormat.FORMAT_5.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_5.paramValue
                    )
                })"

                binding.labelDateFormat6.text = "${DateFormat.FORMAT_6.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_6.paramValue
                    )
                })"

                binding.labelDateFormat7.text = "${DateFormat.FORMAT_7.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_7.paramValue
                    )
                })"

                binding.labelDateFormat8.text = "${DateFormat.FORMAT_8.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_8.paramValue
                    )
                })"

                binding.labelDateFormat9.text = "${DateFormat.FORMAT_9.paramValue} (${
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        DateFormat.FORMAT_9.paramValue
                    )
                })"


                binding.labelDateFormat1.setOnClickListener {
                    // Inside onBind, `binding` is the sheet's binding, so the activity label needs
                    // the this@ qualifier. Copying the option's text keeps the main label
                    // identical to the option as shown in the sheet.
                    selectedDateFormat = DateFormat.FORMAT_1.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat1.text
                    // Dismisses through the field, which points at the sheet currently showing.
                    dateFormatSheet?.dismiss()
                }

                binding.labelDateFormat2.setOnClickListener {
                    selectedDateFormat = DateFormat.FORMAT_2.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat2.text
                    dateFormatSheet?.dismiss()
                }

                binding.labelDateFormat3.setOnClickListener {
                    selectedDateFormat = DateFormat.FORMAT_3.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat3.text
                    dateFormatSheet?.dismiss()
                }

                binding.labelDateFormat4.setOnClickListener {
                    selectedDateFormat = DateFormat.FORMAT_4.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat4.text
                    dateFormatSheet?.dismiss()
                }

                binding.labelDateFormat5.setOnClickListener {
                    selectedDateFormat = DateFormat.FORMAT_5.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat5.text
                    dateFormatSheet?.dismiss()
                }

                binding.labelDateFormat6.setOnClickListener {
                    selectedDateFormat = DateFormat.FORMAT_6.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat6.text
                    dateFormatSheet?.dismiss()
                }

                binding.labelDateFormat7.setOnClickListener {
                    selectedDateFormat = DateFormat.FORMAT_7.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat7.text
                    dateFormatSheet?.dismiss()
                }

                binding.labelDateFormat8.setOnClickListener {
                    selectedDateFormat = DateFormat.FORMAT_8.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat8.text
                    dateFormatSheet?.dismiss()
                }

                binding.labelDateFormat9.setOnClickListener {
                    selectedDateFormat = DateFormat.FORMAT_9.paramValue
                    this@DateAndCurrencySettings.binding.labelSelectedDateFormat.text =
                        binding.labelDateFormat9.text
                    dateFormatSheet?.dismiss()
                }

            },
        )

        // Shown with an empty tag. Reopening relies on the isVisible guard instead of a fragment
        // lookup.
        dateFormatSheet?.show(supportFragmentManager, "")
    }

    /**
     * Guarded like the date sheet. The adapter is built with whatever regionList holds when the
     * sheet is bound.
     */
    private fun showCurrencyPickerSheet() {
        if (currencyPickerSheet?.isVisible == true) return

        currencyPickerSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_currency_picker,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, sheetBaseBinding, _, _ ->

                val binding = sheetBaseBinding as DialogSheetCurrencyPickerBinding

                binding.recyclerview.layoutManager = LinearLayoutManager(this)
                currencyPickerAdapter =
                    CurrencyPickerAdapter(regionList, object : CurrencyPickerAdapter.ClickListener {
                        override fun onItemClick(region: RegionEntity) {
                            // A region with a blank code is ignored, but the sheet still closes.
                            if (!region.code.isNullOrBlank()) {
                                selectedRegionCode = region.code
                                selectedRegion = region
                                handleSelectedCurrency()
                            }
                            currencyPickerSheet?.dismiss()
                        }

                    })

                binding.recyclerview.adapter = currencyPickerAdapter

                binding.inputSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    // Runs the filter on every keystroke with the whole current text.
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        filter(
                            binding,
                            s.toString()
                        )
                    }

                    // The end drawable acts as a clear button. It is shown only when there is
                    // text, and resource 0 removes it.
                    override fun afterTextChanged(s: Editable) {
                        var clearIcon = 0
                        if (s.isNotEmpty()) {
                            clearIcon = R.drawable.ic_input_close
                        }

                        // Any exception while setting the drawable is swallowed, so the search
                        // keeps working.
                        try {
                            binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                clearIcon,
                                0
                            )
                        } catch (ex: Exception) {
                            //no-op
                        }
                    }

                })

                binding.inputSearch.onDrawableEndClick {
                    // Clearing the text fires onTextChanged with "", and every name contains "",
                    // so the full list comes back.
                    clearSearchInput(binding)
                }
            },
        )

        currencyPickerSheet?.show(supportFragmentManager, "")
    }

    /**
     * Callers must make sure selectedRegion is non-null. The text is the upper-cased currency
     * code, then the region name and the sample amount 999999.99 formatted for the region's locale
     * tag, which shows grouping and decimals in that locale's style.
     */
    private fun handleSelectedCurrency() {
        binding.labelSelectedCurrency.text =
            "${selectedRegion!!.currencyCode?.uppercase(Locale.ROOT)} (${selectedRegion!!.name} ${
                CurrencyUtils.numberToCurrencyStringByLocale(
                    999999.99,
                    Locale.forLanguageTag(selectedRegion?.locale)
                )
            })"
    }

    /**
     * Always rebuilds from the full regionList, so deleting characters widens the results again. A
     * case-insensitive substring of the name or the currency code is enough: "ind" matches a name
     * containing "India", and "US" matches a code "usd".
     */
    private fun filter(binding: DialogSheetCurrencyPickerBinding, text: String) {
        val filteredCurrencies = mutableListOf<RegionEntity>()
        for (currency in regionList) {
            if (currency.name?.lowercase(Locale.ROOT)
                    ?.contains(text.lowercase(Locale.ROOT)) == true ||
                currency.currencyCode?.lowercase(Locale.ROOT)
                    ?.contains(text.lowercase(Locale.ROOT)) == true
            )
                filteredCurrencies.add(currency)
        }
        // The adapter is given the filtered subset, and regionList itself is left untouched.
        currencyPickerAdapter.filterList(filteredCurrencies)
        if (filteredCurrencies.isEmpty()) {
        }
    }

    /**
     * Clears the text, which also re-runs the filter, then drops focus and closes the keyboard.
     */
    private fun clearSearchInput(binding: DialogSheetCurrencyPickerBinding) {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * Used only for the update-mode success snackbar.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> =
        object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onShown(transientBottomBar: Snackbar?) {
                super.onShown(transientBottomBar)
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)

                // Only a timeout closes the screen. A swipe, an action or a dismissal forced by
                // another snackbar leaves the user on the screen.
                if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                    finish()
                }
            }
        }

    /**
     * The up arrow is enabled only in update mode, where leaving just closes the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding() = ActivityDateCurrencySettingsBinding.inflate(layoutInflater)

    companion object {
        // Used when no notification data has to reach the home screen. A null isFrom is read back
        // as the text "null" in getIntentData.
        fun getStartIntent(
            context: Context,
            isForUpdateInfo: Boolean,
            isFrom: String? = null,
        ): Intent {
            return Intent(context, DateAndCurrencySettings::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
            }
        }

        // Also stores the notification type and payload under the keys getIntentData reads, so
        // they can be forwarded to HomeActivity after a setup save.
        fun getStartIntent(
            context: Context,
            isForUpdateInfo: Boolean,
            isFrom: String? = null,
            notificationType: String?,
            notificationPayloadData: String?
        ): Intent {
            return Intent(context, DateAndCurrencySettings::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
                putExtra("fcm_type", notificationType)
                putExtra("fcm_data", notificationPayloadData)
            }
        }
    }
}
