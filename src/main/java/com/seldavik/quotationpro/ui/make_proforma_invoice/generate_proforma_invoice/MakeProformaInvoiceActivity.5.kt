package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class MakeProformaInvoiceActivity : BaseBindingActivity<ActivityMakeProformaInvoiceBinding>() {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    private fun setupRecyclerView() {
        val productListener = object : SelectedProductListAdapter.SelectedProductListener {
            override fun onItemClick(product: ProductEntity) {
                val index = getProductPosition(makeProformaInvoiceViewModel.getSelectedProductList(), product)
                AddProformaInvoiceProductActivity.showScreen(resultLauncher, this@MakeProformaInvoiceActivity, true, product, productIndex = index, view = null)
            }

            override fun onUpdateClick(product: ProductEntity) {
            }

            override fun onDeleteItemClick(product: ProductEntity) {
                if (!makeProformaInvoiceViewModel.getSelectedProductList().isNullOrEmpty()) {
                    val index = getProductPosition( makeProformaInvoiceViewModel.getSelectedProductList(), product)
                    if (index != -1) {
                        // Removal is by the position getProductPosition finds, not by equality, so
                        // the adapter is refreshed from the same list afterwards to stay in step.
                        makeProformaInvoiceViewModel.getSelectedProductList().removeAt(index)
                        selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.getSelectedProductList())

                        showAmountDue()
                        handleDiscountUI()
                    }
                }
            }
        }
        // The adapter starts empty and is filled through updateList once products are selected or
        // returned.
        selectedProductListAdapter =  SelectedProductListAdapter(
            mutableListOf(),
            makeProformaInvoiceViewModel.selectedCurrencyLocale,
            productListener
        )
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter


        val termsListener = object : TermsListAdapter.TermsListener {
            override fun onItemClick(term: TermsEntity) {

            }

            override fun onUpdateClick(term: TermsEntity) {
            }

            override fun onDeleteClick(term: TermsEntity) {
                // The contains check keeps remove from running for a term that is shown but no
                // longer in the selected list.
                if (!makeProformaInvoiceViewModel.selectedTermList.isNullOrEmpty() && makeProformaInvoiceViewModel.selectedTermList.contains(term)) {
                    makeProformaInvoiceViewModel.selectedTermList.remove(term)
                    selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
                }
            }

        }
        selectedTermAdapter = TermsListAdapter(
            this,
            mutableListOf(),
            isShowOnlySelectedTerms = false,
            isCurrentUserCanAccessFeature = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isAdmin = sessionManager.isAdmin,
            termsListener
        )
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")
                if (requestCode == null) {
                    Log.e(
                        "FileResultLauncher",
                        "No REQUEST_CODE was returned in data intent."
                    )
                    return@registerForActivityResult
                }
                // The request code is read before this check, so a non-OK result that still
                // carries a request code is dropped here as well.
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        101 -> {
                            val selectedCustomer: CustomerEntity? = result.data?.let { 
                                // From API 33 the typed getSerializableExtra overload is used;
                                // older releases fall back to the untyped call with a safe cast,
                                // so a mismatched type becomes null instead of throwing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java)
                                } else {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                                }
                            }
                            if (selectedCustomer != null) {
                                handleCustomerInfoUI(selectedCustomer)
                            }
                        }

                        102 -> {
                            val product: ProductEntity? = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)
                                } else {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                                }
                            }
                            val productIndex = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // The index travels as a boxed Integer, so the class passed
                                    // here is java.lang.Integer rather than the primitive int.
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType)
                                } else {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                                }
                            }
                            if (product != null) {
                                // A missing flag is treated as an add, so a returned product
                                // without it is appended rather than replacing a row.
                                val isForUpdate = result.data?.getBooleanExtra( "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) ?: false
                                if (isForUpdate) {
                                    // The index comes from the caller's round trip and the list
                                    // may have shrunk since, so it is bounds-checked before
                                    // replacing; an out-of-range or -1 index drops the edited
                                    // product silently instead of throwing.
                                    if(productIndex != null && productIndex != -1 && !makeProformaInvoiceViewModel.getSelectedProductList().isNullOrEmpty() && productIndex >= 0 && productIndex < makeProformaInvoiceViewModel.getSelectedProductList().size) {
                                        makeProformaInvoiceViewModel.getSelectedProductList()[productIndex] = product
                                        selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.getSelectedProductList())
                                    }
                                } else {
                                    makeProformaInvoiceViewModel.getSelectedProductList().add(product)
                                    selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.getSelectedProductList())
                                }

                                // Totals and the discount UI are refreshed after both add and
                                // update; they are skipped only when no product came back.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        103 -> {
                            // The term list is cleared before the extra is read, so a result with
                            // no or unreadable terms leaves the invoice with no terms rather than
                            // the previous selection.
                            makeProformaInvoiceViewModel.selectedTermList.clear()
                            val resultSelectedTerms: ArrayList<TermsEntity>? = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // The generic element type is erased, so this cast only checks
                                    // for ArrayList; a list holding other types would fail later
                                    // when an element is read as TermsEntity.
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS", ArrayList::class.java) as? ArrayList<TermsEntity>
                                } else {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                                }
                            }
                            if (resultSelectedTerms != null) {
                                makeProformaInvoiceViewModel.selectedTermList = resultSelectedTerms
                                selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
                            }
                        }

                        106 -> {
                            // Whatever comes back replaces the paid info list, including null when
                            // the extra is absent or not an ArrayList.
                            makeProformaInvoiceViewModel.paidInfoList = (
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", ArrayList::class.java) as? ArrayList<*>
                                } else {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<*>
                                })
                            handlePaidInfoUI()
                        }
                    }
                } else {
                    Log.i(
                        "FileResultLauncher",
                        "No Uri returned or result wasn't OK."
                    )
                }
            }
    }

    fun handleSelectedCurrencyLanguageInfoUI() {
        if (makeProformaInvoiceViewModel.selectedCurrency != null) {
            // The currency code is parsed as a BCP 47 language tag; a code that is not a valid tag
            // yields an empty or partial Locale rather than an error.
            val locale = Locale.forLanguageTag(makeProformaInvoiceViewModel.selectedCurrency!!.code)
            makeProformaInvoiceViewModel.selectedCurrencyLocale = locale
        } else {
            // With no currency chosen, amounts are formatted with the app locale.
            makeProformaInvoiceViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()
        }

        if (makeProformaInvoiceViewModel.selectedCurrency != null) {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                makeProformaInvoiceViewModel.selectedCurrency?.label
        } else {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.gone()
        }

        if (makeProformaInvoiceViewModel.selectedLanguage != null) {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                makeProformaInvoiceViewModel.selectedLanguage?.label
        } else {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.gone()
        }

        // The card container is hidden only when neither currency nor language is set; either one
        // alone keeps it visible.
        if (makeProformaInvoiceViewModel.selectedCurrency == null && makeProformaInvoiceViewModel.selectedLanguage == null) {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        }

        // The locale must be set on the view model before this, since the product adapter and the
        // amount display both read it to format amounts.
        selectedProductListAdapter?.updateLocale(makeProformaInvoiceViewModel.selectedCurrencyLocale)
        showAmountDue()
        // The other-charges card is only shown here, never hidden, so a card already visible stays
        // up when the amount is zero.
        if (makeProformaInvoiceViewModel.otherChargesAmount > 0.0) {
            showOtherChargesCard()
        }
    }

}
