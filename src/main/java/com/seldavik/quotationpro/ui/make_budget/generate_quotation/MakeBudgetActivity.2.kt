package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeBudgetActivity : BaseActivity<ActivityMakeBudgetBinding>() {

    private lateinit var additionalFieldsListAdapter: AdditionFieldListAdapter

    private var updateQuotationInfo: QuotationDetail.Quotation? = null

    private var updateQuotationProductList: List<QuotationDetail.QuotationItems>? = null

    private var updateQuotationTermIds: String? = null

    private var updateCompanyScopeIds: String? = null

    private var updateCustomerScopeIds: String? = null

    private var cal: Calendar = Calendar.getInstance()

    private fun setupUI() {
        // The discount row is only made visible here, never hidden, so its default layout
        // visibility applies when the feature is off.
        if (BudgetUtils.isOnTotalDiscountApplied()) {
            binding.llQuotationAddDiscount.visible()
        }
        if (BudgetUtils.isQuotationSubjectEnabled()) {
            binding.llAddSubject.visible()
        } else {
            binding.llAddSubject.gone()
        }
        //Additional Quotation Form Fields
        val additionalFieldsList = BudgetUtils.getAdditionsQuotationFieldList()
        if (!additionalFieldsList.isNullOrEmpty()) {
            binding.llAddAdditionFields.visible()
            // The adapter starts empty. Tapping any row forwards the tap to the card container, so
            // the whole card reacts alike.
            additionalFieldsListAdapter = AdditionFieldListAdapter(
                ArrayList(),
                object : AdditionFieldListAdapter.ClickListener {
                    override fun onItemClick() {
                        binding.cardAdditionFields.container.performClick()
                    }
                }
            )
            binding.cardAdditionFields.rvAdditionFields.apply {
                layoutManager = LinearLayoutManager(this@MakeBudgetActivity)
                setHasFixedSize(true)
                adapter = additionalFieldsListAdapter
            }
        } else {
            binding.llAddAdditionFields.gone()
        }

        // Currency and language selection is shown only when either list is available
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        // The row is hidden only when neither list exists. One list is enough to show it.
        if (supportedLanguagesList == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }
        // Feature access checks run after the visibility defaults above, so they can override
        // them.
        manageAccessFeatures()

        //Quotation Date
        getQuotationDate()

        // show Amount Due
        showAmountDue()

        // additional details to be shown if update/ duplicate quotation is called
        if (makeBudgetViewModel.isForUpdate || makeBudgetViewModel.isForDuplicateQuotation) {
            // Nothing below runs when no quotation detail was loaded, even in update or duplicate
            // mode.
            updateQuotationInfo?.let { quotationInfo ->
                if (makeBudgetViewModel.isForUpdate) {
                    //Quotation number
                    binding.tvQuotationNo.text = quotationInfo.quotationNumber

                    //updating Generate quotation button
                    binding.llQuotationGenerateQuotation.text =
                        getString(R.string.make_budget_update_quotation_button)
                }

                // The selector row is shown again here so a restored language or currency is
                // visible. The earlier check already used the same condition.
                if (supportedLanguagesList != null || supportedCurrencyList != null) {
                    binding.llSelectCurrencyAndLanguage.visible()

                    // assign the selected language and currency
                    if (!quotationInfo.quotationSettings.isNullOrEmpty()) {
                        val map = HashMap<String, Any>()
                        // The settings JSON is parsed into an untyped map, so values are read back
                        // as Any and cast where used.
                        val gsonResult: Map<String, Any> =
                            Gson().fromJson(quotationInfo.quotationSettings, map.javaClass)

                        // check with languages list for label if language_code exists
                        if (gsonResult.containsKey("language_code")) {
                            // A present key with a JSON null value gives null here, which the
                            // empty check below skips.
                            val languageCode = gsonResult["language_code"] as String?
                            if (!languageCode.isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedLanguagesList()?.let { languagesList ->
                                    val languageIndex = languagesList
                                        .indexOfFirst {
                                            it.code == gsonResult["language_code"]
                                        }
                                    // A code not found in the current supported list leaves the
                                    // selected language unchanged rather than failing.
                                    if (languageIndex != -1) {
                                        makeBudgetViewModel.selectedLanguage =
                                            SupportedLanguagesCurrencyFields(
                                                code = languagesList[languageIndex].code,
                                                label = languagesList[languageIndex].label
                                            )

                                        // need to call other UI
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }

                        // check with currencies list for label if locale_code exists
                        if (gsonResult.containsKey("locale_code")) {
                            val localeCode = gsonResult["locale_code"] as String?
                            if (!localeCode.isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedCurrencyList()?.let { currenciesList ->
                                    val languageIndex = currenciesList
                                        .indexOfFirst {
                                            it.code == gsonResult["locale_code"]
                                        }
                                    // A locale code not found in the current currency list leaves
                                    // the selected currency unchanged.
                                    if (languageIndex != -1) {
                                        makeBudgetViewModel.selectedCurrency =
                                            SupportedLanguagesCurrencyFields(
                                                code = currenciesList[languageIndex].code,
                                                label = currenciesList[languageIndex].label
                                            )

                                        // need to call other UI
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }
                }

                //Date
                if (makeBudgetViewModel.isForUpdate && quotationInfo.quotationDate != null) {
                    // The stored date is applied only on update. A duplicate keeps the fresh date
                    // set by getQuotationDate().
                    binding.tvQuotationDate.text =
                        DateTimeUtils.formatWithPattern(quotationInfo.quotationDate)

                    makeBudgetViewModel.quotationDate =
                        DateTimeUtils.formatWithPattern(quotationInfo.quotationDate)

                    // Keeps the calendar on the stored quotation date, so the date picker and the
                    // saved timestamp start from it instead of today.
                    cal.timeInMillis = DateTimeUtils.formatDate(quotationInfo.quotationDate).time
                    setQuotationDateTimeStamp(cal.timeInMillis)
                }

                //Lumpsum amount
                val isLumpsum = quotationInfo.isLumpsumAmount == 1
                // Lumpsum values are restored only when the quotation was saved as lumpsum and the
                // feature is still enabled. Otherwise they are skipped.
                if (isLumpsum && BudgetUtils.isLumpsumAmountEnabled()) {
                    //Lumpsum total amount
                    makeBudgetViewModel.lumpsumAmount = quotationInfo.subTotalAmount ?: 0.0

                    //Lumpsum discount
                    if (BudgetUtils.isPerItemDiscountApplied()) {
                        makeBudgetViewModel.lumpsumDiscountInPercentage =
                            quotationInfo.discountPercentage ?: 0.0f
                        makeBudgetViewModel.lumpsumDiscountInAmount =
                            quotationInfo.totalDiscountAmount ?: 0.0
                        // A missing discount type on a stored lumpsum quotation is treated as a
                        // percentage discount.
                        makeBudgetViewModel.lumpsumDiscountType = quotationInfo.discountType
                            ?: MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type

                    }

                    //Lumpsum tax
                    if (BudgetUtils.isPerItemTaxApplied()) {
                        // Calculate Lumpsum tax on the amount left after discount
                        makeBudgetViewModel.lumpsumTaxPercentage = quotationInfo.taxPercentage ?: 0.0f
                        // Tax is charged on the amount left after the discount, not on the gross
                        // lumpsum. For example, 1000.0 with a discount of 100.0 and 18% tax gives
                        // 900.0 * 18 / 100 = 162.0.
                        val taxableAmount = (makeBudgetViewModel.lumpsumAmount ?: 0.0) -
                                (makeBudgetViewModel.lumpsumDiscountInAmount ?: 0.0)
                        makeBudgetViewModel.lumpsumTaxAmount =
                            (makeBudgetViewModel.lumpsumTaxPercentage ?: 0.0f) * taxableAmount / 100
                    }

                    //Creating Lumpsum Product List
                    makeBudgetViewModel.createLumpsumProduct()
                }

                //Other Charges label
                if (!quotationInfo.otherChargesLabel.isNullOrEmpty()) {
                    makeBudgetViewModel.otherChargesLabel = quotationInfo.otherChargesLabel
                }//Other Charges
                // Zero or null other charges are treated as absent, so no card is shown and the
                // defaults stay.
                if (quotationInfo.otherCharges != null && quotationInfo.otherCharges != 0.0) {
                    makeBudgetViewModel.otherChargesAmount = quotationInfo.otherCharges
                    makeBudgetViewModel.isOtherChargesTaxable =
                        quotationInfo.isOtherChargesTaxable == "1"
                    if (makeBudgetViewModel.isOtherChargesTaxable) {
                        makeBudgetViewModel.otherChargesTaxInPer =
                            quotationInfo.otherChargesTaxPercentage ?: 0.0f
                        makeBudgetViewModel.otherChargesTaxInAmount =
                            quotationInfo.otherChargesTaxAmount ?: 0.0
                    } else {
                        // Clears any tax values when the charge is not taxable, so stale amounts
                        // are not carried into totals.
                        makeBudgetViewModel.otherChargesTaxInPer = 0.0f
                        makeBudgetViewModel.otherChargesTaxInAmount = 0.0
                    }

                    // Showing other charges data
                    showOtherChargesCard()
                }//Customer Info
                if (quotationInfo.customer != null) {
                    makeBudgetViewModel.selectedCustomer =
                        quotationInfo.customer?.toCustomerEntity()

                    // Showing customer Data
                    handleCustomerInfoUI(makeBudgetViewModel.selectedCustomer)
                }//Quotation Subject
                if (BudgetUtils.isQuotationSubjectEnabled()) {
                    handleQuotationSubjectData(quotationInfo.subject)
                }//Quotation Discount
                if (BudgetUtils.isOnTotalDiscountApplied()) {
                    // An empty type defaults to percentage. Any value other than the percentage
                    // type is read as a flat amount.
                    makeBudgetViewModel.selectedDiscountType = when {
                        quotationInfo.discountType.isNullOrEmpty() -> {
                            MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                        }

                        quotationInfo.discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                            MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                        }

                        else -> {
                            MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        }
                    }

                    if (makeBudgetViewModel.selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        makeBudgetViewModel.totalDiscountInPer =
                            quotationInfo.discountPercentage ?: 0.0f
                        // Only one discount form is kept. The other is zeroed so totals do not
                        // apply both.
                        makeBudgetViewModel.totalDiscountAmount = 0.0
                        makeBudgetViewModel.selectedDiscountType =
                            MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeBudgetViewModel.totalDiscountAmount =
                            quotationInfo.totalDiscountAmount ?: 0.0
                        makeBudgetViewModel.totalDiscountInPer = 0f
                        makeBudgetViewModel.selectedDiscountType =
                            MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    // The condition is always true inside this block, so the discount card is
                    // always shown when a stored discount is restored.
                    if (BudgetUtils.isOnTotalDiscountApplied()) {
                        binding.llQuotationAddDiscount.visible()
                        binding.cardQuotationDiscount.rootView.visible()
                    }
                }//Round off Amount
                // Round-off is restored only for a positive stored amount. A zero or negative
                // round-off leaves the checkbox unchecked.
                if ((quotationInfo.roundOffAmount ?: 0.0) > 0.0) {
                    makeBudgetViewModel.shouldRoundOffAmount = true
                    makeBudgetViewModel.roundOffAmount = quotationInfo.roundOffAmount
                    binding.cbRoundOffAmount.isChecked = true
                }

                // These values are held for later steps that fill products, terms and scopes.
                // termsIds is converted without a null check, so a null becomes the text "null".
                updateQuotationProductList = quotationInfo.quotationItems
                updateQuotationTermIds = quotationInfo.termsIds.toString()
                updateCompanyScopeIds = quotationInfo.companyScopeIds?.toString()
                updateCustomerScopeIds = quotationInfo.customerScopeIds?.toString()
            }
        }

    }
}
