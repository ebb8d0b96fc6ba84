/*
 * Lets the user add, edit or remove one customer, with the form fields two-way bound to
 * CustomerViewModel through data binding. The Type read from the launching intent chooses between
 * the add layout (add button, contact import) and the update layout (update and remove buttons,
 * fields prefilled from the passed customer). After setup, the activity asks the view model for
 * the session's business. A region of "IN" then reveals the tax-number and state fields and loads
 * the state list, which the tax-number watcher uses to pick a state. A successful add, update or
 * remove sets shouldResetList and finishes through handleBackEvent, which returns RESULT_OK with
 * the message, type and customer.
 */
package com.seldavik.quotationpro.ui.customer

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageCustomerBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.StatePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.ManageCustomerActivity.Type.FOR_ADD_CUSTOMER
import com.seldavik.quotationpro.ui.customer.ManageCustomerActivity.Type.FOR_UPDATE_CUSTOMER
import com.seldavik.quotationpro.ui.customer.ManageCustomerActivity.Type.FROM_CREATE_INVOICE_SCREEN
import com.seldavik.quotationpro.ui.customer.ManageCustomerActivity.Type.FROM_CREATE_QUOTATION_SCREEN
import com.seldavik.quotationpro.utils.ContactUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects dependencies through Hilt_ManageCustomerActivity, with BaseActivity as the named
 * base; the binding type parameter matches what createBinding returns.
 */
@AndroidEntryPoint(BaseActivity::class)
class ManageCustomerActivity : Hilt_ManageCustomerActivity<ActivityManageCustomerBinding>() {

    /**
     * Screen mode. FOR_ADD_CUSTOMER shows the add button and the contact-import icon. The other
     * three show the update row and prefill the form from customer. The two FROM_ values also hide
     * the remove row and return RESULT_OK carrying only the type on back or up.
     */
    enum class Type { FOR_ADD_CUSTOMER, FOR_UPDATE_CUSTOMER, FROM_CREATE_QUOTATION_SCREEN, FROM_CREATE_INVOICE_SCREEN }

    private val TAG = ManageCustomerActivity::class.java.simpleName

    private val customerViewModel by viewModels<CustomerViewModel>()
    /**
     * The customer passed in for editing; it is null in add mode, so update and remove clicks then
     * do nothing. After a successful update it is replaced by the server's copy, so the result
     * intent carries the saved values.
     */
    private var customer: CustomerEntity? = null
    /**
     * Assigned in getIntentData, which onCreate calls first because setupActionBar, setupUI and
     * every back path read it.
     */
    private lateinit var type: Type
    /**
     * Becomes true only after a successful add, update or remove; handleBackEvent sets a result
     * only when it is true.
     */
    private var shouldResetList: Boolean = false
    /**
     * Stays null until the state list loads, which happens only for region "IN"; the tax-number
     * watcher skips state matching while it is null.
     */
    private var stateList: List<StateEntity>? = null
    private var business: BusinessEntity? = null

    /**
     * Kept as a field so the sheet's own settings button can dismiss it.
     */
    private var openSettingsSheet: BaseBottomSheet? = null

    /**
     * Must be registered during onCreate (registerLauncher), as the Activity Result API requires
     * registration before the activity is started.
     */
    lateinit var contactResultLauncher: ActivityResultLauncher<Void?>

    /**
     * Order matters: type must be read before the UI uses it, observers are attached before the
     * business fetch so its result is handled, and the launcher is registered during creation.
     * Without a business id in the session, nothing is fetched and the tax and state fields keep
     * their layout visibility.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        setupViewModel()
        subscribeObservers()
        setupUI()
        registerLauncher()
        bindClickEvents()
        exitOnBackPressed()

        sessionManager.sessionState.value?.data?.businessId?.let { customerViewModel.fetchBusinessInfo(it) }
    }

    private fun getIntentData() {
        // A missing or differently typed extra falls back to add mode.
        type = intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? Type ?: FOR_ADD_CUSTOMER
        customerViewModel.type = type
        intent.extras?.apply {
            // On API 33 and above the type-checked getSerializable overload is used; older
            // versions cast the untyped result, and a failed cast leaves customer null.
            customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
                "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                CustomerEntity::class.java
            ) else getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? CustomerEntity
        }

    }

    override fun createBinding(): ActivityManageCustomerBinding =
        ActivityManageCustomerBinding.inflate(layoutInflater)

    private fun setupActionBar() {
        // All three non-add modes use the update title.
        supportActionBar?.title = if (type == FOR_UPDATE_CUSTOMER || type == FROM_CREATE_QUOTATION_SCREEN || type == FROM_CREATE_INVOICE_SCREEN)
            LocaleUtil.translate(getString(R.string.manage_customer_actionbar_title_update))
        else
            LocaleUtil.translate(getString(R.string.manage_customer_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.customerViewModel = customerViewModel
        binding.lifecycleOwner = this
    }

    private fun setupUI() {
        // Each null customer field is written as "", so the form shows empty inputs rather than
        // "null". stateName is not set here; it is filled once the state list loads and a state
        // matches stateCode.
        if (type == FOR_UPDATE_CUSTOMER || type == FROM_CREATE_QUOTATION_SCREEN || type == FROM_CREATE_INVOICE_SCREEN) {
            binding.btnAddCustomer.gone()
            binding.llUpdateCustomer.visible()
            customerViewModel.name.value = customer?.name ?: ""
            customerViewModel.companyName.value = customer?.companyName ?: ""
            customerViewModel.email.value = customer?.email ?: ""
            customerViewModel.phoneNo.value = customer?.phoneNumber ?: ""
            customerViewModel.address1.value = customer?.addressLine1 ?: ""
            customerViewModel.address2.value = customer?.addressLine2 ?: ""
            customerViewModel.address3.value = customer?.addressLine3 ?: ""
            customerViewModel.otherInfo.value = customer?.otherInfo ?: ""
            customerViewModel.deliveryAddress.value = customer?.deliveryAddress ?: ""
            customerViewModel.stateCode.value = customer?.stateCode ?: ""
            customerViewModel.taxNumber.value = customer?.taxNumber ?: ""

            // Removing the end icon hides contact import outside add mode; the click handler also
            // checks the type.
            binding.textInputName.setEndIconDrawable(null)
        } else {
            binding.btnAddCustomer.visible()
            binding.llUpdateCustomer.gone()
            binding.textInputName.setEndIconDrawable(R.drawable.ic_import_contact)
        }

        // Removal is not offered when the screen was opened from quotation or invoice creation.
        if (type == FROM_CREATE_QUOTATION_SCREEN || type == FROM_CREATE_INVOICE_SCREEN) {
            binding.rlRemoveCustomer.gone()
        }

        // Applies the same feature-flag visibility that onRestoreAppInstanceState applies when the
        // activity is restored.
        onRestoreAppInstanceState()
    }

    override fun onRestoreAppInstanceState() {
        // The shipping address is shown when either the invoice feature or the purchase order
        // feature is enabled, and hidden otherwise.
        if (InvoiceUtils.isFeatureEnabled() || PurchaseOrderUtils.isFeatureEnabled()) {
            binding.labelShippingAddress.visible()
            binding.textInputShippingAddress.visible()
        } else {
            binding.labelShippingAddress.gone()
            binding.textInputShippingAddress.gone()
        }
    }

    private fun bindClickEvents() {
        // Lets the multi-line delivery address scroll inside a scrolling parent. The parent is
        // told not to intercept during the gesture and is released on ACTION_UP. Returning false
        // keeps the EditText's own touch handling. ACTION_MASK strips the pointer index bits
        // before comparing.
        binding.inputDeliveryAddress.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.textInputName.setEndIconOnClickListener {
            if (type == FOR_ADD_CUSTOMER) openContactList()
        }

        binding.btnAddCustomer.setOnClickListener {
            hideSoftKeyboard()
            customerViewModel.addCustomer()
        }

        // Updates the record by the passed customer's id; with no customer, nothing is sent.
        binding.btnUpdateCustomer.setOnClickListener {
            hideSoftKeyboard()
            customer?.run {
                customerViewModel.updateCustomer(id)
            }
        }

        binding.btnRemoveCustomer.setOnClickListener {
            hideSoftKeyboard()
            showConfirmationAlertDialog()
        }

        // A new picker sheet is created on each click; choosing a state writes both its code and
        // its name into the view model.
        binding.inputState.setOnClickListener {
            val statePickerBottomSheet = StatePickerBottomSheet()
            statePickerBottomSheet.show(supportFragmentManager, "")
            statePickerBottomSheet.setStatePickerListener(object :
                StatePickerBottomSheet.StatePickerListener {
                override fun onStateItemClick(state: StateEntity) {
                    customerViewModel.stateCode.value = state.code
                    customerViewModel.stateName.value = state.name
                }
            })
        }

        binding.inputTaxNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The view model sees every change first; then the state lookup runs.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                customerViewModel.onTaxNumberTextChanged(s)
                // The first two characters of the tax number select the state
                if (s.isNotEmpty() && stateList != null) {
                    // For "27ABCDE" the prefix is "27", so a state with code "27" is selected. For
                    // input "2", the whole string "2" is compared. A prefix with no matching state
                    // leaves the current state unchanged.
                    val gstStateCode = if (s.length > 2) s.toString().slice(0..1) else s.toString()
                    val state = stateList?.firstOrNull { it.code == gstStateCode }
                    state?.let {
                        customerViewModel.stateCode.value = it.code
                        customerViewModel.stateName.value = it.name
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    private fun subscribeObservers() {
        // Null form states are ignored. The first four blocks set each field's background: an
        // error gives the negative style, a valid field the secondary style, and anything else the
        // primary style.
        customerViewModel.customerFormState.observe(this) { formState ->
            if (formState == null) {
                return@observe
            }

            if (formState.nameError != null) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isNameFieldValid) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formState.phoneNoError != null) {
                binding.inputPhone.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isPhoneFieldValid) {
                binding.inputPhone.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputPhone.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formState.taxNumberError != null) {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isTaxNumberValid) {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formState.stateCodeError != null) {
                binding.inputState.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isStateCodeValid) {
                binding.inputState.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputState.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Error messages appear only when showError is set. Each failing field shows its own
            // message in the order name, phone, tax number, state, so several may be shown in
            // turn.
            if (formState.nameError != null && formState.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = formState.nameError, shouldAddBottomMargin = true, bottomMargin = 60f)
            }

            if (formState.phoneNoError != null && formState.showError) {
                binding.inputPhone.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = formState.phoneNoError, shouldAddBottomMargin = true, bottomMargin = 60f)
            }

            if (formState.taxNumberError != null && formState.showError) {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = formState.taxNumberError, shouldAddBottomMargin = true, bottomMargin = 60f)
            }

            if (formState.stateCodeError != null && formState.showError) {
                binding.inputState.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = formState.stateCodeError, shouldAddBottomMargin = true, bottomMargin = 60f)
            }
        }

        customerViewModel.businessCacheResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // The region is stored in the view model and compared in upper case, so "in"
                    // also counts as "IN". A null region falls into the else branch and hides the
                    // tax and state fields.
                    result.data?.run {
                        business = this
                        customerViewModel.authUserRegionCode.value = this.regionCode

                        when (this.regionCode?.uppercase()) {
                            "IN" -> {
                                binding.textInputTaxNumber.visible()
                                binding.textInputState.visible()
                                // The state list is requested only for region "IN", so stateList
                                // stays null for every other region.
                                customerViewModel.getStateList()
                            }

                            else -> {
                                binding.textInputTaxNumber.gone()
                                binding.textInputState.gone()
                            }
                        }
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = result.message,
                    error = result.error,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )

                Status.LOADING -> {}
                else -> {}
            }
        }

        customerViewModel.stateListCacheResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Saves the list for the tax-number watcher, then resolves the current
                    // stateCode (for example one prefilled from the customer) to its name. With no
                    // match, both values stay as they are.
                    result.data?.run {
                        stateList = this
                        this.firstOrNull { it.code == customerViewModel.stateCode.value }?.run {
                            customerViewModel.stateCode.value = this.code
                            customerViewModel.stateName.value = this.name
                        }
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = result.message,
                    error = result.error,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )

                Status.LOADING -> {}
                else -> {}
            }
        }

        customerViewModel.addCustomerResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Finishes with the server's message and marks the result so the caller
                    // refreshes its list.
                    result.data?.run {
                        shouldResetList = true
                        handleBackEvent(this.message)
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = result.message,
                    error = result.error,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )

                Status.LOADING -> {}
                else -> {}
            }
        }

        customerViewModel.updateCustomerResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.run {
                        shouldResetList = true
                        // If the response carries no customer, customer becomes null, and the
                        // result intent then carries null.
                        customer = this.data?.customer?.toCustomerEntity()
                        handleBackEvent(this.message)
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = result.message,
                    error = result.error,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )

                Status.LOADING -> {}
                else -> {}
            }
        }

        customerViewModel.removeCustomerResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // No message is passed, so EXTRA_MESSAGE is null; the result still carries the
                    // removed customer.
                    result.data?.run {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = result.message,
                    error = result.error,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )

                Status.LOADING -> {}
                else -> {}
            }
        }
    }

    private fun showConfirmationAlertDialog() {
        val title = LocaleUtil.translate(getString(R.string.manage_customer_dialog_title))
        val message = LocaleUtil.translate(getString(R.string.manage_customer_dialog_message))
        val signOutBtnText =
            LocaleUtil.translate(getString(R.string.manage_customer_dialog_button_positive))
        // Removal runs only when a customer is present; the dialog closes in either case.
        val onSignOutButtonClickListener = DialogInterface.OnClickListener { dialog, _ ->
            customer?.run {
                customerViewModel.removeCustomer(this.id)
            }
            dialog.dismiss()
        }

        val cancelBtnText =
            LocaleUtil.translate(getString(R.string.manage_customer_dialog_button_negative))
        val onCancelButtonClickListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        showCustomAlert(
            context = this,
            title = title,
            message = message,
            isCancelable = true,
            positiveBtnText = signOutBtnText,
            positiveBtnListener = onSignOutButtonClickListener,
            negativeBtnText = cancelBtnText,
            negativeBtnListener = onCancelButtonClickListener
        )
    }

    /**
     * Requests READ_CONTACTS. If it is granted, the contact picker opens (PickContact takes no
     * input, hence null). If a rationale applies, the request is sent again by calling this method
     * once more. If it is permanently denied, the settings sheet is shown. Any other outcome does
     * nothing.
     */
    fun openContactList() {
        val request =
            permissionsBuilder(Manifest.permission.READ_CONTACTS).build()
        request.send { result ->
            if (result.allGranted()) {
                val contactPickerIntent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                )
                contactResultLauncher.launch(null)
            } else if (result.anyShouldShowRationale()) {
                openContactList()
            } else if (result.anyPermanentlyDenied()) {
                showOpenSettingsSheet()
            }
        }
    }

    fun showOpenSettingsSheet() {
        // The cast relies on the sheet inflating dialog_sheet_open_settings, whose binding class
        // is DialogSheetOpenSettingsBinding.
        val bindingCallback: (View, ViewDataBinding, LifecycleOwner, Dialog?) -> Unit =
            { _, viewBinding, _, _ ->
                val binding = viewBinding as DialogSheetOpenSettingsBinding
                binding.apply {
                    labelPermissionTitle.text =
                        getString(R.string.manage_customer_read_customer_permission_header)
                    labelPermissionMessage.text =
                        getString(R.string.manage_customer_read_customer_permission_message)
                    btnOpenSettings.setOnClickListener {
                        // Opens this app's system settings so the user can grant the permission,
                        // then closes the sheet through the stored field.
                        startActivity(createAppSettingsIntent())
                        openSettingsSheet?.dismiss()
                    }
                }
            }

        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            onBind = bindingCallback
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun registerLauncher() {
        // PickContact returns the chosen contact's Uri, or null when the user cancels.
        // ContactUtils reads the contact's data, and a null result is ignored; otherwise
        // setContact fills the form.
        contactResultLauncher =
            registerForActivityResult(ActivityResultContracts.PickContact()) { uri: Uri? ->
                uri?.run {
                    val contact =
                        ContactUtils.getContactDataFrom(contentResolver, this)
                    contact?.run {
                        customerViewModel.setContact(this)
                    }
                }
            }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Opened from quotation or invoice creation, up always returns RESULT_OK with only the
        // type, even when nothing was saved. Other modes go through handleBackEvent. Returning
        // true marks the navigation as handled.
        if (type == FROM_CREATE_QUOTATION_SCREEN || type == FROM_CREATE_INVOICE_SCREEN) {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            handleBackEvent()
        }
        return true
    }

    private fun exitOnBackPressed() {
        // API 33 and above uses OnBackInvokedDispatcher, and older versions use the
        // lifecycle-bound OnBackPressedDispatcher. Both branch exactly like onSupportNavigateUp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            ) {
                if (type == FROM_CREATE_QUOTATION_SCREEN || type == FROM_CREATE_INVOICE_SCREEN) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } else {
                    handleBackEvent()
                }
            }
        } else {
            onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (type == FROM_CREATE_QUOTATION_SCREEN || type == FROM_CREATE_INVOICE_SCREEN) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        } else {
                            handleBackEvent()
                        }
                    }
                })
        }
    }

    /**
     * With shouldResetList set, the result carries the message, type and current customer. For
     * example, after an update it carries the server's message and the updated entity. Without a
     * save, the activity just finishes, and the caller receives the default RESULT_CANCELED.
     */
    private fun handleBackEvent(message: String? = null) {
        if (shouldResetList) {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", customer)
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    companion object {
        /**
         * Results are delivered to the caller's launcher. Pass null as customer for
         * FOR_ADD_CUSTOMER; the update modes read the entity back from
         * EXTRA_SELECTED_ITEM_FOR_UPDATE.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            type: Type,
            customer: CustomerEntity?
        ) {
            val intent = Intent(context, ManageCustomerActivity::class.java)
            intent.apply {
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
                putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", customer)
            }
            activityResult.launch(intent)
        }
    }
}
