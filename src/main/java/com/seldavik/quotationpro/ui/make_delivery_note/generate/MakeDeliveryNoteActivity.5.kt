package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    Hilt_MakeDeliveryNoteActivity<ActivityMakeDeliveryNoteBinding>() {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    private fun setupRecyclerView() {

        // The adapter starts empty; the view model's selected product list is the source of truth
        // and is pushed in through updateList after each change.
        selectedProductListAdapter = SelectedProductListAdapter(
            list = arrayListOf(),
            selectedLocaleCode = makeDeliveryNoteViewModel.selectedCurrencyLocale,
            listener = object : SelectedProductListAdapter.SelectedProductListener {

                override fun onItemClick(product: ProductEntity) {
                    AddDeliveryNoteProductActivity.showScreen(
                        resultLauncher = resultLauncher,
                        activity = this@MakeDeliveryNoteActivity,
                        isForUpdate = true,
                        product = product,
                        index = getProductPosition(
                            list = makeDeliveryNoteViewModel.getSelectedProductList(),
                            item = product
                        )
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {

                }

                override fun onDeleteItemClick(product: ProductEntity) {
                    if (makeDeliveryNoteViewModel.getSelectedProductList().isNotEmpty()) {

                        val index = getProductPosition(
                            list = makeDeliveryNoteViewModel.getSelectedProductList(),
                            item = product
                        )

                        // -1 means the product was not found in the list, so nothing is removed
                        // and the totals are left as they are.
                        if (index != -1) {
                            makeDeliveryNoteViewModel.getSelectedProductList()
                                .removeAt(index)

                            selectedProductListAdapter?.updateList(
                                list = makeDeliveryNoteViewModel.getSelectedProductList()
                            )

                            // Removing a product changes the totals, so the amount due and
                            // discount are recalculated right after the list update.
                            showAmountDue()
                            handleDiscountUI()
                        }
                    }
                }

            }
        )

        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        // Setup selected terms recycler view
        selectedTermAdapter = TermsListAdapter(
            context = this,
            list = arrayListOf(),
            isAddNew = false,
            isPreferred = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isAdmin = sessionManager.isAdmin(),
            listener = object : TermsListAdapter.TermsListener {

                override fun onItemClick(term: TermsEntity) {}

                override fun onDeleteClick(term: TermsEntity) {
                    if (makeDeliveryNoteViewModel.selectedTermList.isNotEmpty()) {
                        // remove(term) relies on TermsEntity equality; only the first matching
                        // entry is removed.
                        if (makeDeliveryNoteViewModel.selectedTermList.contains(term)) {
                            makeDeliveryNoteViewModel.selectedTermList.remove(term)
                            selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
                        }
                    }
                }

                override fun onUpdateClick(term: TermsEntity) {}

            }
        )

        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    private fun registerLauncher() {
        // Results from the customer (101), product (102), terms (103) and paid-info (106) screens
        // all come through this launcher.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->

                val requestCode =
                    if (result.data != null && result.data?.extras != null) {
                        // getInt returns 0 when the key is absent, so a missing code becomes 0
                        // here, matches no branch below, and the result is dropped without the log
                        // line.
                        result.data?.extras?.getInt("REQUEST_CODE")
                    } else null

                // Every result goes through this one launcher, so REQUEST_CODE inside the returned
                // intent is the only way to tell which screen answered.
                if (requestCode == null) {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                    return@registerForActivityResult
                }

                val customer: CustomerEntity?
                val product: ProductEntity?
                val productIndex: Int?
                val termList: ArrayList<TermsEntity>?

                if (result.data != null && result.resultCode == RESULT_OK) {
                    when (requestCode) {
                        101 -> {
                            customer =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // API 33 added the typed getSerializableExtra; the older
                                    // untyped call is deprecated, and a value of the wrong type
                                    // becomes null through as?.
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity?
                                }

                            customer?.let {
                                handleCustomerInfoUI(it)
                            }
                        }

                        102 -> {
                            product =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity?
                                }

                            productIndex =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // Int::class.javaObjectType gives java.lang.Integer, the boxed
                                    // type the Serializable extra actually holds; the primitive
                                    // int class would not match it.
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType)
                                } else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int?
                                }

                            product?.let {

                                val isForUpdate =
                                    result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) ?: false

                                if (isForUpdate) {
                                    // The index comes back from the edit screen; it is checked
                                    // against the current list size because the list may have
                                    // changed since the edit started, and an out-of-range index is
                                    // silently ignored rather than thrown.
                                    if (productIndex != null && productIndex != -1) {
                                        if (makeDeliveryNoteViewModel.getSelectedProductList().isNotEmpty() &&
                                            productIndex in 0 until makeDeliveryNoteViewModel.getSelectedProductList().size
                                        ) {
                                            makeDeliveryNoteViewModel.getSelectedProductList()[productIndex] = it

                                            selectedProductListAdapter?.updateList(
                                                list = makeDeliveryNoteViewModel.getSelectedProductList()
                                            )
                                        }
                                    }
                                } else {
                                    // A product that isn't an update is always appended, so
                                    // returning the same product twice adds it twice.
                                    makeDeliveryNoteViewModel.getSelectedProductList().add(it)

                                    selectedProductListAdapter?.updateList(
                                        list = makeDeliveryNoteViewModel.getSelectedProductList()
                                    )
                                }

                                // Totals and discount UI are refreshed after any product change,
                                // including an update whose index was rejected.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        103 -> {
                            // The list is cleared before the new extra is read, so a missing or
                            // wrongly typed extra leaves no terms selected rather than keeping the
                            // old ones.
                            makeDeliveryNoteViewModel.selectedTermList.clear()

                            @Suppress("UNCHECKED_CAST")
                            termList =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // On API 33+ the raw ArrayList class is checked only as
                                    // ArrayList; the element type is unchecked, so a wrong element
                                    // type fails later, where an item is used.
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS", ArrayList::class.java) as ArrayList<TermsEntity>?
                                }  else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>?
                                }

                            if (termList != null) {
                                makeDeliveryNoteViewModel.selectedTermList = termList

                                selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
                            }
                        }

                        106 -> {

                            @Suppress("UNCHECKED_CAST")
                            val paidInfoLisTerms: ArrayList<PaidInfo?>? =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // The list is passed on even when null, so a missing extra
                                    // replaces any earlier paid info with null.
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", ArrayList::class.java) as ArrayList<PaidInfo?>?
                                }  else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<PaidInfo?>?
                                }
                            makeDeliveryNoteViewModel.paidInfoList = paidInfoLisTerms

                            handlePaidInfoUI()
                        }
                    }
                } else Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
            }
    }

}
