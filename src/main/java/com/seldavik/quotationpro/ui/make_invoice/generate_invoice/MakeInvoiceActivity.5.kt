package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hosts invoice creation and editing. Picker screens return through a single launcher, and the
 * result is routed by a REQUEST_CODE extra.
 */
@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    // Request codes: 101 customer, 102 product, 103 terms, 106 paid info
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")
                // REQUEST_CODE is read from the returned extras and not from the launch, so every
                // child screen has to put it back into its result intent or the result is ignored
                // here.
                if (requestCode == null) {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                } else if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        101 -> {
                            val customerEntity =
                                result?.data?.let {
                                    // From TIRAMISU on, the typed getSerializableExtra overload is
                                    // used, because the untyped one is deprecated there; older
                                    // versions fall back to an unchecked read with a safe cast.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_CUSTOMER",
                                            CustomerEntity::class.java
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                                    }
                                }
                            if (customerEntity != null) {
                                handleCustomerInfoUI(customerEntity)
                            }
                        }

                        102 -> {
                            val productEntity =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                            ProductEntity::class.java
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                                    }
                                }
                            val productIndex =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        // Int::class.javaObjectType asks for java.lang.Integer,
                                        // since a boxed Integer is what the serialized extra
                                        // holds; the primitive int class would never match.
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX",
                                            Int::class.javaObjectType
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                                    }
                                }

                            if (productEntity != null) {
                                val isForUpdate =
                                    result.data?.getBooleanExtra(
                                        "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE",
                                        false
                                    ) ?: false
                                if (isForUpdate) {
                                    // The bounds check keeps an update from throwing when the
                                    // index is missing, -1, or stale; an out-of-range index drops
                                    // the edit silently instead of appending it.
                                    if (productIndex != null && productIndex != -1 && makeInvoiceViewModel.selectedProductList.isNotEmpty() && productIndex >= 0 && productIndex < makeInvoiceViewModel.selectedProductList.size) {
                                        makeInvoiceViewModel.selectedProductList[productIndex] =
                                            productEntity
                                        selectedProductListAdapter?.updateList(
                                            makeInvoiceViewModel.selectedProductList
                                        )
                                    }
                                } else {
                                    makeInvoiceViewModel.selectedProductList.add(productEntity)
                                    selectedProductListAdapter?.updateList(
                                        makeInvoiceViewModel.selectedProductList
                                    )
                                }
                                // Totals and discount are recomputed after any product add or
                                // update, even when the update index was rejected and the list did
                                // not change.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        106 -> {
                            val paidInfoList =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                            ArrayList::class.java
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<*>
                                    }
                                }

                            // A missing or non-list extra sets paidInfoList to null, which
                            // handlePaidInfoUI then has to handle; unlike terms, the old value is
                            // not kept.
                            makeInvoiceViewModel.paidInfoList = paidInfoList as? ArrayList<PaidInfo>
                            handlePaidInfoUI()
                        }

                        103 -> {
                            // The term list is cleared before the extra is read, so a result
                            // without EXTRA_TERMS leaves no terms selected rather than keeping the
                            // old ones.
                            makeInvoiceViewModel.selectedTermList.clear()
                            val termList =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_TERMS",
                                            ArrayList::class.java
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<*>
                                    }
                                }
                            if (termList != null) {
                                // This cast is unchecked: element types are not verified here, so
                                // a list holding non-String items fails only later, where an
                                // element is read as a String.
                                makeInvoiceViewModel.selectedTermList = termList as ArrayList<String>
                                selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
                            }
                        }
                    }
                } else {
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                }
            }
    }

    /**
     * Picks the locale for amounts: the selected currency's code, read as a language tag, or the
     * app locale when no currency is set. The locale is stored before the adapter and totals are
     * refreshed, so they format with the new value.
     */
    fun handleSelectedCurrencyLanguageInfoUI() {
        if (makeInvoiceViewModel.selectedCurrency != null) {
            val currencyLocale = Locale.forLanguageTag(makeInvoiceViewModel.selectedCurrency!!.code)
            makeInvoiceViewModel.selectedCurrencyLocale = currencyLocale
        } else {
            makeInvoiceViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()
        }

        if (makeInvoiceViewModel.selectedCurrency != null) {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                makeInvoiceViewModel.selectedCurrency?.label
        } else {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.gone()
        }
        if (makeInvoiceViewModel.selectedLanguage != null) {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                makeInvoiceViewModel.selectedLanguage?.label
        } else {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.gone()
        }

        // The whole card is hidden only when neither a currency nor a language is selected;
        // otherwise each row shows on its own.
        if (makeInvoiceViewModel.selectedCurrency == null && makeInvoiceViewModel.selectedLanguage == null) {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        }

        selectedProductListAdapter?.updateLocale(makeInvoiceViewModel.selectedCurrencyLocale)
        showAmountDue()
        // The other-charges card is only redrawn when a positive amount exists; a zero or negative
        // amount leaves the card as it is.
        if (makeInvoiceViewModel.otherChargesAmount > 0) {
            showOtherChargesCard()
        }
    }

    /**
     * Stores the customer and fills the detail card. A null customer changes nothing, including
     * the stored selection.
     */
    private fun handleCustomerInfoUI(customerEntity: CustomerEntity?) {
        if (customerEntity != null) {
            makeInvoiceViewModel.selectedCustomer = customerEntity

            // When only a company name exists, it is shown in the customer-name label. When both
            // names are empty, neither label is touched and old text can stay on screen.
            if (!customerEntity.name.isNullOrEmpty() && customerEntity.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customerEntity.name.titlecaseFirstCharIfItIsLowercase()
            } else if (customerEntity.name.isNullOrEmpty() && !customerEntity.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customerEntity.companyName.titlecaseFirstCharIfItIsLowercase()
            } else if (!customerEntity.name.isNullOrEmpty() && !customerEntity.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.visible()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customerEntity.name.titlecaseFirstCharIfItIsLowercase()
                binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                    customerEntity.companyName.titlecaseFirstCharIfItIsLowercase()
            }

            if (!customerEntity.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text =
                    customerEntity.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()

            // In update mode the customer is locked: remove and add controls are hidden. The 7dp
            // top margin on the name is only applied when a phone number is present.
            if (makeInvoiceViewModel.isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                if (!customerEntity.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.apply {
                        // The cast assumes the label's parent gives MarginLayoutParams;
                        // reassigning layoutParams makes the new margin take effect.
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 7f.getDp2px(), 0, 0)
                        layoutParams = params
                    }
                }
            }
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }
}
