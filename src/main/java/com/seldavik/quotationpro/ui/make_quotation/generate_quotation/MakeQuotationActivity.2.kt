package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeQuotationActivity :
    BaseActivity<ActivityMakeQuotationBinding>(ActivityMakeQuotationBinding::inflate) {

    val makeQuotationViewModel: MakeQuotationViewModel by viewModels()
    private var cal: Calendar = Calendar.getInstance()
    private lateinit var additionalFieldsListAdapter: AdditionFieldListAdapter
    private var updateQuotationInfo: QuotationDetail.Quotation? = null
    private var updateQuotationProductList: List<QuotationDetail.QuotationItems>? = null
    private var updateQuotationTermIds: String? = null

    private fun setupUI() {

        // This only shows the discount row. It never hides it when the flag is off.
        if (QuotationUtils.isOnTotalDiscountApplied()) {
            binding.llQuotationAddDiscount.visible()
        }

        // Manage Subject Visibility
        if (QuotationUtils.isQuotationSubjectEnabled()) {
            binding.llAddSubject.visible()
        } else {
            binding.llAddSubject.gone()
        }

        // Manage Reference Section Visibility
        if (AppSettingsUtils.shouldDisplayReferenceSection()) {
            binding.llAddReference.visible()
        } else {
            binding.llAddReference.gone()
        }

        val additionalFieldList = QuotationUtils.getAdditionsQuotationFieldList()
        // Show or hide Additional Fields based on the configuration
        if (!additionalFieldList.isNullOrEmpty()) {
            binding.llAddAdditionFields.visible()

            additionalFieldsListAdapter =
                AdditionFieldListAdapter(arrayListOf(),
                    object : AdditionFieldListAdapter.ClickListener {
                        override fun onItemClick() {
                            // Tapping a field item forwards to the card container's click, so
                            // items and card open the same handler.
                            binding.cardAdditionFields.container.performClick()
                        }
                    })
            val layoutManager = LinearLayoutManager(this)
            binding.cardAdditionFields.rvAdditionFields.apply {
                this.layoutManager = layoutManager
                // Fixed size only tells the RecyclerView that item changes do not resize it, which
                // skips extra layout passes.
                setHasFixedSize(true)
                adapter = additionalFieldsListAdapter
            }
        } else {
            binding.llAddAdditionFields.gone()
        }

        // Get the supported languages and currencies
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()

        // Show or hide the currency and language option based on the supported languages and currencies list
        if (supportedLanguagesList == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }

        // Show or hide the display product price option based on the configuration
        val shouldDisplayProductPrice = AppSettingsUtils.shouldDisplayProductPrice()
        if (shouldDisplayProductPrice) {
            binding.cbDisplayProductPrice.isChecked = true
            binding.llShouldDisplayProductPrice.visible()
        } else {
            binding.llShouldDisplayProductPrice.gone()
        }

        val shouldDisplayAdditionalProductFields =
            AppSettingsUtils.shouldDisplayAdditionalProductFields()
        // Show or hide the display additional product fields option based on the configuration
        if (shouldDisplayAdditionalProductFields) {
            // Unlike the product price option, this box starts unchecked. In update or duplicate
            // mode it is checked only when the saved settings hold a value equal to 1.
            binding.cbShouldDisplayAdditionalProductFields.isChecked = false
            binding.llShouldDisplayAdditionalProductFields.visible()
        } else {
            binding.llShouldDisplayAdditionalProductFields.gone()
        }

        // Manage feature access
        manageAccessFeatures()

        // Get the quotation date
        getQuotationDate()

        // Show amount due
        showAmountDue()

        // A duplicate keeps the number and button label of a new quotation. The saved date is
        // restored only for an update, so a duplicate keeps the date from getQuotationDate().
        if (makeQuotationViewModel.isForUpdate || makeQuotationViewModel.isForDuplicateQuotation) {
            if (updateQuotationInfo != null) {
                val quotationDetail = updateQuotationInfo
                // Set the quotation number
                if (makeQuotationViewModel.isForUpdate) {
                    binding.tvQuotationNo.text = quotationDetail?.quotationNumber
                    binding.llQuotationGenerateQuotation.text =
                        getString(R.string.make_quotation_update_quotation_button)
                }

                // This shows the row again when at least one list exists. The saved language and
                // currency are then matched against those lists.
                if (supportedLanguagesList != null || supportedCurrencyList != null) {
                    binding.llSelectCurrencyAndLanguage.visible()
                    if (quotationDetail?.quotationSettings != null && quotationDetail.quotationSettings.isNotEmpty()) {
                        val gson = Gson()
                        val map = HashMap<String, Any>()
                        val metaData: Map<String, *> =
                            gson.fromJson(quotationDetail.quotationSettings, map.javaClass)

                        if (metaData.containsKey("language_code")) {
                            val languageCode = metaData["language_code"] as String?
                            if (!languageCode.isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedLanguagesList()?.let {
                                    val selectedItemIndex =
                                        it.indexOfFirst { language -> language.code == metaData["language_code"] as String? }
                                    // A saved code that is not in the current supported list is
                                    // skipped. The selection and the row's text then stay as they
                                    // were.
                                    if (selectedItemIndex != -1) {
                                        makeQuotationViewModel.selectedLanguage = (
                                            SupportedLanguagesCurrencyFields(
                                                it[selectedItemIndex].code,
                                                it[selectedItemIndex].label
                                            )
                                        )
                                        // The UI is refreshed right after each successful match.
                                        // When both language and currency match, this runs twice.
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }

                        if (metaData.containsKey("locale_code")) {
                            val currencyCode = metaData["locale_code"] as String?
                            if (!currencyCode.isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedCurrencyList()?.let {
                                    val selectedItemIndex =
                                        it.indexOfFirst { currency -> currency.code == metaData["locale_code"] as String? }
                                    if (selectedItemIndex != -1) {
                                        makeQuotationViewModel.selectedCurrency = (
                                            SupportedLanguagesCurrencyFields(
                                                it[selectedItemIndex].code,
                                                it[selectedItemIndex].label
                                            )
                                        )
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }
                }

                if (shouldDisplayProductPrice) {
                    if (quotationDetail?.quotationSettings != null && quotationDetail.quotationSettings.isNotEmpty()) {
                        val gson = Gson()
                        val map = HashMap<String, Any>()
                        val metaData: Map<String, *> =
                            gson.fromJson(quotationDetail.quotationSettings, map.javaClass)
                        // The box changes only when the key is present with a non-null Boolean.
                        // Otherwise it keeps the checked state set earlier in setup, and the view
                        // model keeps its current value.
                        if (metaData.containsKey("shouldDisplayPrice") && metaData["shouldDisplayPrice"] as Boolean? != null) {
                            if (metaData["shouldDisplayPrice"] as Boolean? == true) {
                                binding.cbDisplayProductPrice.isChecked = true
                                makeQuotationViewModel.shouldDisplayProductPrice = true
                            } else {
                                binding.cbDisplayProductPrice.isChecked = false
                                makeQuotationViewModel.shouldDisplayProductPrice = false
                            }
                        }
                    }
                }

                if (shouldDisplayAdditionalProductFields) {
                    if (quotationDetail?.quotationSettings != null && quotationDetail.quotationSettings.isNotEmpty()) {
                        val gson = Gson()
                        val map = HashMap<String, Any>()
                        val metaData: Map<String, *> =
                            gson.fromJson(quotationDetail.quotationSettings, map.javaClass)

                        // Gson parses JSON numbers in an untyped map as Double, so a stored 1
                        // usually arrives as 1.0. Both Int and Double are checked, and 1.0 becomes
                        // 1 through toInt(). A missing key, a string or any other type gives
                        // false.
                        val shouldDisplayAdditionalProductFieldsFlag =
                            if (metaData["shouldDisplayProductAdditionalFields"] is Int) {
                                (metaData["shouldDisplayProductAdditionalFields"] as Int) == 1
                            } else (metaData["shouldDisplayProductAdditionalFields"] is Double) && (metaData["shouldDisplayProductAdditionalFields"] as Double).toInt() == 1

                        binding.cbShouldDisplayAdditionalProductFields.isChecked =
                            shouldDisplayAdditionalProductFieldsFlag
                        makeQuotationViewModel.shouldDisplayProductAdditionalFields = (
                            shouldDisplayAdditionalProductFieldsFlag
                        )
                    }
                }

                if (!additionalFieldList.isNullOrEmpty()) {
                    // Saved values are merged into the configured field list. The view model is
                    // updated only when this returns non-null.
                    QuotationUtils.updateAdditionalFormFieldsValue(
                        additionalFieldList,
                        quotationDetail?.additionalFields
                    )?.let { updatedAdditionFieldsList ->
                        makeQuotationViewModel.additionFieldsList = (
                            updatedAdditionFieldsList as ArrayList<AdditionalFormFields>
                        )

                        handleQuotationAdditionFields()
                    }
                }

                // Set the quotation date
                if (makeQuotationViewModel.isForUpdate && quotationDetail?.quotationDate != null) {
                    binding.tvQuotationDate.text =
                        DateTimeUtils.formatWithPattern(quotationDetail.quotationDate)
                    makeQuotationViewModel.quotationDate = (
                        DateTimeUtils.formatWithPattern(quotationDetail.quotationDate)
                    )
                    // The calendar is moved to the saved date so later date picking starts there.
                    // The same millis are stored as the quotation timestamp.
                    cal.timeInMillis =
                        DateTimeUtils.formatDate(quotationDetail.quotationDate).time
                    setQuotationDateTimeStamp(cal.timeInMillis)
                }

                // Check if the quotation allow lumpsum amount
                val isLumpsumAmount = quotationDetail?.isLumpsumAmount == 1
                // A saved lumpsum is restored only while lumpsum mode is still enabled. Otherwise
                // the quotation loads through the normal item path.
                if (isLumpsumAmount && QuotationUtils.isLumpsumAmountEnabled()) {
                    makeQuotationViewModel.lumpsumAmount = (
                        quotationDetail?.subTotalAmount ?: 0.0
                    )

                    // Check if has per item discount applied or checked
                    if (QuotationUtils.isPerItemDiscountApplied()) {
                        makeQuotationViewModel.lumpsumDiscountInPercentage = (
                            quotationDetail?.discountPercentage ?: 0f
                        )
                        makeQuotationViewModel.lumpsumDiscountInAmount = (
                            quotationDetail?.totalDiscountAmount ?: 0.0
                        )
                        makeQuotationViewModel.lumpsumDiscountType = (
                            quotationDetail?.discountType
                                ?: MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                        )
                    }

                    // Check if has per item tax applied or checked
                    if (QuotationUtils.isPerItemTaxApplied()) {
                        makeQuotationViewModel.lumpsumTaxPercentage = (
                            quotationDetail?.taxPercentage ?: 0f
                        )

                        // This reads back the values just stored by the setters above. Those
                        // setters must run first, and the tax percentage must be set before this
                        // line.
                        val baseLumpsumAmount = makeQuotationViewModel.lumpsumAmount?.toDouble() ?: 0.0
                        val discountLumpsumAmount = makeQuotationViewModel.lumpsumDiscountInAmount?.toDouble() ?: 0.0
                        // Tax is applied after the lumpsum discount. For example, lumpsum 1000
                        // with discount 100 and tax 18% gives (1000 − 100) × 18 / 100 = 162.
                        val baseTaxableAmount = baseLumpsumAmount - discountLumpsumAmount

                        makeQuotationViewModel.lumpsumTaxAmount = (
                            (makeQuotationViewModel.lumpsumTaxPercentage?.toFloat()
                                ?: 0f) * baseTaxableAmount / 100
                        )
                    }
                    // The product is created only after the amount, discount and tax are all
                    // stored, so it is built from the restored values.
                    makeQuotationViewModel.createLumpsumProduct()
                }

                if (!quotationDetail?.otherChargesLabel.isNullOrEmpty()) {
                    makeQuotationViewModel.otherChargesLabel = quotationDetail?.otherChargesLabel
                }
                // Zero or null other charges are treated as none, so no values are set and the
                // card stays hidden.
                if (quotationDetail?.otherCharges != null && quotationDetail.otherCharges != 0.0) {
                    makeQuotationViewModel.otherChargesAmount = quotationDetail.otherCharges
                    // The saved taxable flag counts as true only when it is the string "1".
                    makeQuotationViewModel.isOtherChargesTaxable = quotationDetail.isOtherChargesTaxable == "1"
                    if (makeQuotationViewModel.isOtherChargesTaxable) {
                        makeQuotationViewModel.otherChargesTaxInPer = (
                            quotationDetail.otherChargesTaxPercentage?.toFloat() ?: 0.0f
                        )
                        makeQuotationViewModel.otherChargesTaxInAmount = (
                            quotationDetail.otherChargesTaxAmount ?: 0.0
                        )
                    } else {
                        // Non-taxable charges have their tax reset to zero, so no tax from earlier
                        // values is carried over.
                        makeQuotationViewModel.otherChargesTaxInPer = 0.0f
                        makeQuotationViewModel.otherChargesTaxInAmount = 0.0
                    }

                    showOtherChargesCard()
                }

                // Set the customer information, if available
                if (quotationDetail?.customer != null) {
                    makeQuotationViewModel.selectedCustomer = quotationDetail.customer?.toCustomerEntity()
                    handleCustomerInfoUI(makeQuotationViewModel.selectedCustomer)
                }

                // Set the subject information, if available
                if (QuotationUtils.isQuotationSubjectEnabled()) {
                    quotationDetail?.let { handleQuotationSubjectData(it.subject) }
                }

                // Set the reference information, if available
                if (AppSettingsUtils.shouldDisplayReferenceSection()) {
                    handleQuotationReferenceData(
                        quotationDetail?.referenceName,
                        quotationDetail?.salesPersonName
                    )
                }

                // Check if the quotation allow discount on total amount
                if (QuotationUtils.isOnTotalDiscountApplied()) {
                    makeQuotationViewModel.selectedDiscountType = (
                        if (!quotationDetail?.discountType.isNullOrEmpty()) {
                            // Any non-empty type other than percentage is treated as a flat
                            // amount.
                            if (quotationDetail?.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                                MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                            } else {
                                MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            }
                        } else {
                            MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                        }
                    )
                    // Only one form of discount is kept. The percentage path zeroes the amount,
                    // and the flat path zeroes the percentage.
                    if (makeQuotationViewModel.selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        makeQuotationViewModel.totalDiscountInPer = (
                            quotationDetail?.discountPercentage ?: 0.0f
                        )
                        makeQuotationViewModel.totalDiscountAmount = 0.0
                        makeQuotationViewModel.selectedDiscountType = (
                            MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                        )

                        handleDiscountUI()
                    } else {
                        makeQuotationViewModel.totalDiscountAmount = (
                            quotationDetail?.totalDiscountAmount ?: 0.0
                        )
                        makeQuotationViewModel.totalDiscountInPer = 0.0f
                        makeQuotationViewModel.selectedDiscountType = (
                            MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        )

                        handleDiscountUI()
                    }

                    if (QuotationUtils.isOnTotalDiscountApplied()) {
                        binding.llQuotationAddDiscount.visible()
                        binding.cardQuotationDiscount.rootView.visible()
                    }
                }

                // Check if the quotation round off amount is available
                if (quotationDetail?.roundOffAmount != null && quotationDetail.roundOffAmount!! > 0.0) {
                    makeQuotationViewModel.shouldRoundOffAmount = true
                    makeQuotationViewModel.roundOffAmount = quotationDetail.roundOffAmount
                    binding.cbRoundOffAmount.isChecked = true
                }

                // These are stored in fields so they can be applied after setup. This method
                // itself does not load the items or terms.
                updateQuotationProductList = quotationDetail?.quotationItems
                updateQuotationTermIds = quotationDetail?.termsIds.toString()
            }
        }
    }

}
