/*
 * Lists customers with a live search and works in one of two modes, chosen by the launch extras.
 * With no type it manages customers, opening ManageCustomerActivity to add or edit them. With a
 * type it picks one customer and returns it to the caller. Every launch of the manage form goes
 * through one result launcher, registered in onCreate before anything can launch; its callback
 * either relays a customer back or refreshes the list. The view model's list is kept in
 * customerList and always shown through filter, so a refresh keeps the current search text
 * applied.
 */
package com.seldavik.quotationpro.ui.customer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ActivityCustomerListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.observeList
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.bindSearchInput
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class CustomerListActivity : Hilt_CustomerListActivity<ActivityCustomerListBinding>() {

    /**
     * Set by the quotation and invoice screens. The two UPDATE values also open the manage form
     * for the passed customer straight away, while the ADD values only pick from the list.
     */
    enum class Type { FOR_ADD_CUSTOMER_IN_QUOTATION, FOR_UPDATE_CUSTOMER_IN_QUOTATION, FOR_ADD_CUSTOMER_IN_INVOICE, FOR_UPDATE_CUSTOMER_IN_INVOICE }

    private val customerViewModel by viewModels<CustomerViewModel>()
    private lateinit var customerListAdapter: CustomerListAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // Null when opened from Home: the list manages customers instead of picking one.
    private var type: Type? = null
    /**
     * Customer passed in by the caller for the UPDATE types; read once from the intent in
     * getIntentData.
     */
    private var customer: CustomerEntity? = null
    /**
     * Full unfiltered list from the last emission; the adapter only ever receives a filtered copy
     * of it.
     */
    private var customerList: List<CustomerEntity> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupActionBar and the adapter listener, because both branch on type.
        getIntentData()
        setupActionBar()
        binding.customerViewModel = customerViewModel
        binding.lifecycleOwner = this
        // Starts empty; rows arrive through filter once the observer fires. The admin flag and the
        // current user id are passed to the adapter along with the item listener.
        customerListAdapter = CustomerListAdapter(
            listOf(),
            sessionManager.isAdmin(),
            sessionManager.sessionState.value?.data?.userId,
            object : CustomerListAdapter.CustomerListener {
                override fun onItemClick(customer: CustomerEntity) {
                    // In manage mode a row tap edits the customer; in pick mode it ends this
                    // screen with that customer as the result.
                    if (type == null) openManageCustomer(ManageCustomerActivity.Type.FOR_UPDATE_CUSTOMER, customer)
                    else returnCustomer(customer)
                }

                override fun onUpdateClick(customer: CustomerEntity) {
                    openManageCustomer(ManageCustomerActivity.Type.FOR_UPDATE_CUSTOMER, customer)
                }
            })
        binding.rvCustomer.adapter = customerListAdapter
        // Must run before the auto-open below uses resultLauncher, and registerForActivityResult
        // is only allowed before the activity is started.
        registerLauncher()
        subscribeObservers()
        bindClickEvents()
        customerViewModel.fetchCustomerList()

        // Updating the document's customer goes straight to its form; this screen only relays the result.
        if (savedInstanceState == null && customer != null) {
            // The savedInstanceState check stops a second form from opening when the activity is
            // recreated, since the first one is still on the back stack.
            when (type) {
                Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION -> openManageCustomer(ManageCustomerActivity.Type.FROM_CREATE_QUOTATION_SCREEN, customer)
                Type.FOR_UPDATE_CUSTOMER_IN_INVOICE -> openManageCustomer(ManageCustomerActivity.Type.FROM_CREATE_INVOICE_SCREEN, customer)
                else -> {}
            }
        }
    }

    private fun getIntentData() {
        // A missing or mistyped extra yields null, which selects manage mode.
        type = intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? Type
        // From API 33 the typed getSerializableExtra is used; earlier versions use the untyped
        // call with a safe cast, so on both paths a wrong type gives null.
        customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
            "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
            CustomerEntity::class.java
        ) else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? CustomerEntity
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(
            getString(if (type == null) R.string.customer_actionbar_title else R.string.customer_actionbar_title_selection)
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun subscribeObservers() {
        // An error carries the cached list, so stale customers are still shown.
        observeList(customerViewModel.customerList, binding.shimmerFrameLayout) {
            // Stored before filtering so that later search edits work on the newest data.
            customerList = it
            filter(binding.inputSearch.text?.toString() ?: "")
        }
    }

    private fun bindClickEvents() {
        binding.fbAddCustomer.setOnClickListener {
            openManageCustomer(ManageCustomerActivity.Type.FOR_ADD_CUSTOMER, null)
        }
        binding.inputSearch.bindSearchInput { filter(it) }
    }

    // Matches name, company name or phone number, case-insensitively.
    private fun filter(text: String) {
        // Lowercasing with Locale.ROOT keeps matching independent of the device language, and the
        // phone number is compared as stored. An empty query matches every customer, so a blank
        // search box shows the whole list.
        val query = text.lowercase(Locale.ROOT)
        val list = customerList.filter {
            it.name?.lowercase(Locale.ROOT)?.contains(query) == true
                    || it.companyName?.lowercase(Locale.ROOT)?.contains(query) == true
                    || it.phoneNumber?.contains(query) == true
        }
        customerListAdapter.filterList(list)
        // The empty label shows both when there are no customers at all and when the search
        // matches none.
        if (list.isEmpty()) binding.labelEmptyCustomer.visible() else binding.labelEmptyCustomer.gone()
    }

    private fun openManageCustomer(manageType: ManageCustomerActivity.Type, customer: CustomerEntity?) {
        ManageCustomerActivity.showScreen(resultLauncher, this, manageType, customer)
    }

    /**
     * In pick mode a tap returns RESULT_OK with the customer under EXTRA_CUSTOMER and
     * CUSTOMER_REQUEST_CODE under REQUEST_CODE, then closes the screen.
     */
    private fun returnCustomer(customer: CustomerEntity) {
        val resultIntent = Intent()
        resultIntent.putExtra("REQUEST_CODE", Constants.CUSTOMER_REQUEST_CODE)
        resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", customer)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun registerLauncher() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // The manage form echoes its launch type in the result. That type tells a return from
            // the document's form apart from an add or edit started from this list.
            val manageType = data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? ManageCustomerActivity.Type
            if (manageType == ManageCustomerActivity.Type.FROM_CREATE_QUOTATION_SCREEN || manageType == ManageCustomerActivity.Type.FROM_CREATE_INVOICE_SCREEN) {
                // Back from the document's customer form: an updated customer goes to the document, otherwise nothing changes.
                (data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity)?.let {
                    returnCustomer(it)
                } ?: finish()
                return@registerForActivityResult
            }
            // After a plain add or edit the list is fetched again. A cancelled form, or one that
            // returns no data, leaves the list as it is.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")?.let {
                    showSuccessMessage(message = it)
                }
                customerViewModel.fetchCustomerList()
            }
        }
    }

    override fun createBinding(): ActivityCustomerListBinding =
        ActivityCustomerListBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * Carries no extras, so the screen opens in manage mode.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, CustomerListActivity::class.java)

        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            type: Type,
            customer: CustomerEntity?
        ) {
            // Launched for a result so the caller receives the intent built by returnCustomer;
            // customer may be null for the ADD types.
            val intent = Intent(context, CustomerListActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", customer)
            activityResult.launch(intent)
        }
    }
}
