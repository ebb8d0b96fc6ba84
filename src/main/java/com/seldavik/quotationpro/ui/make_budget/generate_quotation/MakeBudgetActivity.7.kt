package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeBudgetActivity : BaseActivityWithBinding<ActivityMakeBudgetBinding>() {

    // Adapters for List
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private var selectedCompanyScopeAdapter: TermsListAdapter? = null
    private var selectedCustomerScopeAdapter: TermsListAdapter? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun setupRecyclerView() {
        selectedProductListAdapter =
            SelectedProductListAdapter(ArrayList(), getMakeBudgetViewModel().selectedCurrencyLocale, object : SelectedProductListAdapter.SelectedProductListener {
                override fun onItemClick(product: ProductEntity) {
                    AddBudgetProductActivity.showScreen(resultLauncher,
                        this@MakeBudgetActivity,
                        true,
                        product,
                        position = getProductPosition(
                            getMakeBudgetViewModel().selectedProductList,
                            product
                        )
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {
                }

                override fun onDeleteItemClick(product: ProductEntity) {
                    if (getMakeBudgetViewModel().selectedProductList.isNotEmpty()) {
                        val position = getProductPosition(
                            getMakeBudgetViewModel().selectedProductList,
                            product
                        )
                        // getProductPosition returns -1 when the product is not in the list;
                        // nothing is removed or recomputed then.
                        if (position != -1) {
                            getMakeBudgetViewModel().selectedProductList.removeAt(position)
                            selectedProductListAdapter?.updateList(getMakeBudgetViewModel().selectedProductList)
                            // Removing a product changes the amount due and the discount, so both
                            // are refreshed only after the list itself has changed.
                            showAmountDue()
                            handleDiscountUI()
                        }
                    }
                }

            })
        binding.rvQuotationProduct.adapter = selectedProductListAdapter

        // All three term adapters start empty and are filled only from the launcher results for
        // request codes 103, 107 and 108.
        selectedTermAdapter = TermsListAdapter(this,
            ArrayList(),
            false,
            AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            sessionManager.isAdmin(),
            object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                override fun onUpdateClick(term: TermsEntity) {
                }

                override fun onDeleteClick(term: TermsEntity) {
                    if (getMakeBudgetViewModel().selectedTermList.isNotEmpty()) {
                        // Removal goes by equality, so only the first entry equal to the tapped
                        // term is removed.
                        if (getMakeBudgetViewModel().selectedTermList.contains(term)) {
                            getMakeBudgetViewModel().selectedTermList.remove(term)
                            selectedTermAdapter?.updateList(getMakeBudgetViewModel().selectedTermList)
                        }
                    }
                }

            })
        binding.rvQuotationTerms.adapter = selectedTermAdapter

        selectedCompanyScopeAdapter = TermsListAdapter(this,
            ArrayList(),
            false,
            AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            sessionManager.isAdmin(),
            object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                override fun onUpdateClick(term: TermsEntity) {
                }

                override fun onDeleteClick(term: TermsEntity) {
                    if (getMakeBudgetViewModel().selectedCompanyScopeList.isNotEmpty()) {
                        if (getMakeBudgetViewModel().selectedCompanyScopeList.contains(term)) {
                            getMakeBudgetViewModel().selectedCompanyScopeList.remove(term)
                            selectedCompanyScopeAdapter?.updateList(getMakeBudgetViewModel().selectedCompanyScopeList)
                        }
                    }
                }
            })
        binding.rvCompanyScope.adapter = selectedCompanyScopeAdapter

        selectedCustomerScopeAdapter = TermsListAdapter(this,
            ArrayList(),
            false,
            AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            sessionManager.isAdmin(),
            object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                override fun onUpdateClick(term: TermsEntity) {
                }

                override fun onDeleteClick(term: TermsEntity) {
                    if (getMakeBudgetViewModel().selectedCustomerScopeList.isNotEmpty()) {
                        if (getMakeBudgetViewModel().selectedCustomerScopeList.contains(term)) {
                            getMakeBudgetViewModel().selectedCustomerScopeList.remove(term)
                            selectedCustomerScopeAdapter?.updateList(getMakeBudgetViewModel().selectedCustomerScopeList)
                        }
                    }
                }
            })
        binding.rvCustomerScope.adapter = selectedCustomerScopeAdapter
    }

    // Handles the data returned by the screens opened from here, keyed by the REQUEST_CODE extra
    private fun registerLauncher() {
        // Must be registered before the activity is started, since registerForActivityResult fails
        // once the lifecycle has moved past creation.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")
                if (requestCode == null) {
                    Log.e(
                        "FileResultLauncher",
                        "No REQUEST_CODE was returned in data intent."
                    )
                    return@registerForActivityResult
                }

                // Cancelled or non-OK results leave every selected list and field as it was.
                if (result.data == null || result.resultCode != Activity.RESULT_OK) {
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                } else {
                    when (requestCode) {
                        101 -> {
                            // From API 33 the typed getSerializableExtra overload is used; older
                            // versions fall back to the untyped one with a safe cast, so a wrong
                            // type gives null.
                            val customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java
                            ) as? CustomerEntity
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                            if (customer != null)
                                // A null customer changes nothing in the customer section.
                                handleCustomerInfoUI(customer)
                        }

                        102 -> {
                            val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java
                            ) as? ProductEntity
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity

                            // The index is read as a boxed Integer so that a missing extra gives
                            // null instead of a default value.
                            val productIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType
                            ) as? Int
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int

                            if (product != null) {
                                val isForUpdate = result.data?.getBooleanExtra(
                                    "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false
                                ) ?: false

                                // An update replaces the product at the index the editor was
                                // opened with; an add appends it, so the same product can appear
                                // twice.
                                if (isForUpdate) {
                                    val productList = getMakeBudgetViewModel().selectedProductList
                                    // An index that is null, -1 or outside the list drops the
                                    // edited product silently, though totals and discount are
                                    // still recomputed below.
                                    if (productIndex != null && productIndex != -1 && productList.isNotEmpty()) {
                                        if (productIndex >= 0 && productIndex < productList.size) {
                                            productList[productIndex] = product
                                            selectedProductListAdapter?.updateList(getMakeBudgetViewModel().selectedProductList)
                                        }
                                    }
                                } else {
                                    getMakeBudgetViewModel().selectedProductList.add(product)
                                    selectedProductListAdapter?.updateList(
                                        getMakeBudgetViewModel().selectedProductList
                                    )
                                }

                                // Totals and discount depend on the product list, so they are
                                // refreshed after every add or replace.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        103 -> {
                            // The term list is cleared before the extra is read, so a missing or
                            // wrongly typed EXTRA_TERMS leaves the quotation with no terms rather
                            // than the previous ones.
                            getMakeBudgetViewModel().selectedTermList.clear()
                            val terms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_TERMS",
                                    ArrayList::class.java
                                ) as? ArrayList<TermsEntity>
                            } else {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                            }
                            if (terms != null) {
                                // The returned list replaces the view model's reference outright,
                                // so the earlier clear affects only the old list.
                                getMakeBudgetViewModel().selectedTermList = terms
                                selectedTermAdapter?.updateList(getMakeBudgetViewModel().selectedTermList)
                            }
                        }

                        104 -> {
                            val subject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT", String::class.java
                            ) as? String
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT") as? String

                            // Passing null or an empty subject hides the subject card and resets
                            // the stored subject.
                            handleQuotationSubjectData(subject)
                        }

                        105 -> {

                            // Unlike the other cases this assigns even when the extra is missing,
                            // so the additional fields become null and
                            // handleQuotationAdditionFields runs with that.
                            getMakeBudgetViewModel().additionFieldsList =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", ArrayList::class.java
                                    ) as? ArrayList<*>
                                } else {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST") as? ArrayList<*>
                                }

                            handleQuotationAdditionFields()
                        }
                        107 -> {
                            // Same clear-then-replace order as the terms case: a missing
                            // EXTRA_TERMS empties the company scope list.
                            getMakeBudgetViewModel().selectedCompanyScopeList.clear()
                            val termsCompanyScopes =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_TERMS",
                                        ArrayList::class.java
                                    ) as? ArrayList<TermsEntity>
                                } else {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                                }
                            if (termsCompanyScopes != null) {
                                getMakeBudgetViewModel().selectedCompanyScopeList =
                                    termsCompanyScopes
                                selectedCompanyScopeAdapter?.updateList(getMakeBudgetViewModel().selectedCompanyScopeList)
                            }
                        }
                        108 -> {
                            // Customer scopes share the EXTRA_TERMS key and the clear-then-replace
                            // order, so an absent list leaves them empty.
                            getMakeBudgetViewModel().selectedCustomerScopeList.clear()
                            val customerScopes =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_TERMS",
                                        ArrayList::class.java
                                    ) as? ArrayList<TermsEntity>
                                } else {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                                }
                            if (customerScopes != null) {
                                getMakeBudgetViewModel().selectedCustomerScopeList =
                                    customerScopes
                                selectedCustomerScopeAdapter?.updateList(getMakeBudgetViewModel().selectedCustomerScopeList)
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    //    -----------------------------
//       Handle Quotation subject
//   --------------------------------
    private fun handleQuotationSubjectData(subject: String?) {
        // An empty subject is treated the same as none: the card is hidden and the stored value
        // becomes an empty string, never null.
        if (!subject.isNullOrEmpty()) {
            binding.cardQuotationSubject.container.visible()
            binding.cardQuotationSubject.labelSubject.text = subject
            getMakeBudgetViewModel().quotationSubject = subject
        } else {
            binding.cardQuotationSubject.container.gone()
            getMakeBudgetViewModel().quotationSubject = ""
        }
    }

}
