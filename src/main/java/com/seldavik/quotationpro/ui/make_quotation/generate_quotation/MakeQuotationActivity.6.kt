package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class MakeQuotationActivity :
    Hilt_MakeQuotationActivity<ActivityMakeQuotationBinding>() {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // Adapters
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private lateinit var additionalFieldsListAdapter: AdditionFieldListAdapter

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                // Determine the requestCode from the Intent's extras
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")

                // Each child screen must echo a REQUEST_CODE extra in its result Intent, because
                // this single launcher serves every picker and has no other way to tell them
                // apart. A result without it is logged and dropped, even when it is RESULT_OK.
                if (requestCode == null) {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                    return@registerForActivityResult
                }

                // Both a non-null data Intent and RESULT_OK are required; a cancelled or failed
                // result changes nothing on screen or in the view model.
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        // Selected customer
                        101 ->
                            result.data?.let {
                                val customer =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_CUSTOMER",
                                            CustomerEntity::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                                    }
                                customer?.let { cust ->
                                    handleCustomerInfoUI(cust)
                                }
                            }

                        // Added or updated product
                        102 -> {
                            // On API 33 and above the typed getSerializableExtra overload is used;
                            // older releases fall back to the deprecated untyped call with a safe
                            // cast. A wrong type then yields null instead of throwing.
                            val product = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                                }
                            }
                            val index = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // The boxed Integer class is passed because the extra is
                                    // stored as a Serializable Integer. The primitive Int class
                                    // would not match it.
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType)
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                                }
                            }

                            product?.let { prod ->
                                val isForUpdate =
                                    result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) ?: false
                                if (isForUpdate) {
                                    // The index is checked against the current list bounds before
                                    // writing. An update whose index is missing, -1 or out of
                                    // range is silently skipped, so the list is neither changed
                                    // nor appended to.
                                    if (
                                        index != null &&
                                        index != -1 &&
                                        getMakeQuotationViewModel().selectedProductList.isNotEmpty() &&
                                        index >= 0 &&
                                        index < getMakeQuotationViewModel().selectedProductList.size
                                    ) {
                                        getMakeQuotationViewModel()
                                            .selectedProductList[index] = prod
                                        selectedProductListAdapter?.updateList(
                                            getMakeQuotationViewModel().selectedProductList
                                        )
                                    }
                                } else {
                                    // Without the update flag the product is always appended, even
                                    // if an equal product is already in the list.
                                    getMakeQuotationViewModel().selectedProductList.add(prod)
                                    selectedProductListAdapter?.updateList(
                                        getMakeQuotationViewModel().selectedProductList
                                    )
                                }

                                // Totals and discount UI are refreshed after every accepted
                                // product, added or updated, so they never lag behind the list.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        // Selected terms
                        103 -> {
                            // The previous terms are cleared before the new extra is read. If the
                            // result carries no terms list, the selection ends up empty rather
                            // than keeping the old terms.
                            getMakeQuotationViewModel().selectedTermList.clear()

                            val terms = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_TERMS",
                                        ArrayList::class.java
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<*>
                                }
                            }
                            // The list is taken as ArrayList<*> with no element check, so the
                            // child screen must put only term items into EXTRA_TERMS.
                            terms?.let { selctedTermList ->
                                getMakeQuotationViewModel().selectedTermList = selctedTermList
                                selectedTermAdapter?.updateList(
                                    getMakeQuotationViewModel().selectedTermList
                                )
                            }
                        }

                        // Quotation subject
                        104 -> {
                            val quoteSubject =
                                result.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT",
                                            String::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT") as? String
                                    }
                                }
                            handleQuotationSubjectData(quoteSubject)
                        }

                        // Additional quotation fields
                        105 -> {
                            // This is assigned even when the extra is absent, so a result without
                            // the list clears the additional fields and hides their card.
                            getMakeQuotationViewModel().additionFieldsList =
                                result.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST",
                                            ArrayList::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST") as?
                                            ArrayList<*>
                                    }
                                }
                            // The additional fields card is redrawn from the view model, and the
                            // amount due is recomputed after it.
                            handleQuotationAdditionFields()
                        }

                        // Reference and sales person names
                        109 -> {
                            val referenceName =
                                result.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_REFERENCE_NAME",
                                            String::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_REFERENCE_NAME") as? String
                                    }
                                }

                            val salesPersonName =
                                result.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_SALES_PERSON_NAME",
                                            String::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SALES_PERSON_NAME") as? String
                                    }
                                }
                            handleQuotationReferenceData(referenceName, salesPersonName)
                        }
                    }
                } else {
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                }
            }
    }

    /**
     * A null or empty subject hides the card and stores an empty string in the view model, never
     * null.
     */
    private fun handleQuotationSubjectData(subject: String?) {
        if (!subject.isNullOrEmpty()) {
            binding.cardQuotationSubject.container.visible()
            binding.cardQuotationSubject.labelSubject.text = subject
            getMakeQuotationViewModel().quotationSubject = subject
        } else {
            binding.cardQuotationSubject.container.gone()
            getMakeQuotationViewModel().quotationSubject = ""
        }
    }

    /**
     * The card is hidden, and both names are cleared, only when both values are null or empty.
     * Otherwise each row follows its own display setting.
     */
    private fun handleQuotationReferenceData(referenceName: String?, salesPersonName: String?) {
        if (referenceName.isNullOrEmpty() && salesPersonName.isNullOrEmpty()) {
            binding.cardQuotationReference.container.gone()
            getMakeQuotationViewModel().referenceName = null
            getMakeQuotationViewModel().salesPersonName = null
        } else {
            binding.cardQuotationReference.container.visible()

            if (AppSettingsUtils.shouldDisplayReferenceName()) {
                binding.cardQuotationReference.llReference.visible()
                // With the card shown, this row may still show a null or empty reference if only
                // the sales person name was supplied.
                binding.cardQuotationReference.labelReference.text = referenceName
                // A name is stored in the view model only when its row is enabled in settings.
                // When the row is hidden, the previous stored value is left as it was, not
                // cleared.
                getMakeQuotationViewModel().referenceName = referenceName
            } else {
                binding.cardQuotationReference.llReference.gone()
            }

            if (AppSettingsUtils.shouldDisplaySalesPersonName()) {
                binding.cardQuotationReference.llSalesperson.visible()
                binding.cardQuotationReference.labelSalesPersonName.text =
                    salesPersonName
                getMakeQuotationViewModel().salesPersonName = salesPersonName
            } else {
                binding.cardQuotationReference.llSalesperson.gone()
            }
        }
    }

    /**
     * A non-null but empty list still shows the card, because only null hides it.
     */
    private fun handleQuotationAdditionFields() {
        if (getMakeQuotationViewModel().additionFieldsList != null) {
            binding.cardAdditionFields.container.visible()

            additionalFieldsListAdapter.updateList(
                getMakeQuotationViewModel().additionFieldsList!!
            )
        } else {
            binding.cardAdditionFields.container.gone()

            additionalFieldsListAdapter.updateList(arrayListOf())
        }

        showAmountDue()
    }

    /**
     * This works out the locale used for money formatting, refreshes the currency and language
     * rows and the product list, then recomputes totals.
     */
    internal fun handleSelectedCurrencyLanguageInfoUI() {
        // Use the selected currency's locale, or the app locale when none is selected
        if (getMakeQuotationViewModel().selectedCurrency != null) {
            // The currency code is read as a BCP 47 language tag. A code that is not a valid tag
            // gives a locale built from whatever forLanguageTag can parse.
            getMakeQuotationViewModel().selectedCurrencyLocale =
                Locale.forLanguageTag(getMakeQuotationViewModel().selectedCurrency!!.code)
        } else {
            getMakeQuotationViewModel().selectedCurrencyLocale = CurrencyUtils.getAppLocale()
        }

        getMakeQuotationViewModel().selectedCurrency?.let {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text = it.label
        } ?: binding.cardSelectedCurrencyLanguageInfo.llCurrency.gone()

        getMakeQuotationViewModel().selectedLanguage?.let {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text = it.label
        } ?: binding.cardSelectedCurrencyLanguageInfo.llLanguage.gone()

        // The whole card is hidden only when neither a currency nor a language is chosen; either
        // one alone keeps it visible.
        if (getMakeQuotationViewModel().selectedCurrency == null &&
            getMakeQuotationViewModel().selectedLanguage == null
        ) {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        }

        // Pass the new locale to the product list adapter
        selectedProductListAdapter?.updateLocale(getMakeQuotationViewModel().selectedCurrencyLocale)

        showAmountDue()

        // The other charges card is only ever shown here, never hidden, so a zero amount leaves it
        // in whatever state it was already in.
        if (getMakeQuotationViewModel().otherChargesAmount > 0) {
            showOtherChargesCard()
        }
    }
}
