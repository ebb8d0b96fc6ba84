/*
 * Screen for adding a new salesperson or editing, activating or deactivating an existing one, with
 * the mode set by the Type extra that showScreen puts in the launch intent. onCreate reads the
 * intent first, because the title, the visible buttons and the prefilled fields all depend on type
 * and salespersonEntity. Button clicks pass the country picker's current code, name code and full
 * number to SalespersonViewModel. The view model's form-state and result LiveData then set field
 * backgrounds, show errors and close the screen. Any successful add, update, activate or
 * deactivate sets shouldResetList, so handleBackEvent hands RESULT_OK, a reset flag and a message
 * back to the caller. In add mode, the name field's end icon asks for READ_CONTACTS, opens the
 * contact picker and passes the chosen contact to the view model.
 */
package com.seldavik.quotationpro.ui.salesperson

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageSalespersonBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.ContactUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

/**
 * Hilt generates Hilt_ManageSalespersonActivity as a subclass of BaseActivity, and this class
 * extends it so injection is wired before onCreate runs.
 */
@AndroidEntryPoint(BaseActivity::class)
class ManageSalespersonActivity : Hilt_ManageSalespersonActivity<ActivityManageSalespersonBinding>() {

    /**
     * Used only by the country-change log calls in bindClickEvents.
     */
    private val TAG = "ManageSalespersonActivity"
    /**
     * Activity-scoped view model created lazily by the viewModels delegate, so it survives
     * configuration changes; setupViewModel is its first access.
     */
    private val viewModel by viewModels<SalespersonViewModel>()

    // for Launchers
    internal lateinit var contactResultLauncher: ActivityResultLauncher<Void?>

    // for intent data
    private lateinit var type: Type
    /**
     * Stays null in add mode or when the extra is missing, and every update, activate and
     * deactivate call is skipped through ?.let in that case.
     */
    private var salespersonEntity: SalespersonEntity? = null
    /**
     * Set to true only by the four result observers on success; handleBackEvent reads it to decide
     * whether to report a result.
     */
    private var shouldResetList = false

    /**
     * Kept in a field so the sheet's own button listener can dismiss it.
     */
    private var openSettingsSheet: BaseBottomSheet? = null

    // constants
    enum class Type { FOR_ADD_SALESPERSON, FOR_UPDATE_SALESPERSON }

    companion object {
        /**
         * Helper method to start [ManageSalespersonActivity] in either add or update state.
         *
         * This method simplifies the process of launching the [ManageSalespersonActivity] by encapsulating
         * the creation of the intent and the inclusion of necessary extra data. The activity is initiated with
         * a specified [Type] parameter that characterizes the state of operation. Additionally, it can accept
         * a [SalespersonEntity] object for updating an existing salesperson's details.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            type: Type,
            salesperson: SalespersonEntity?
        ) {
            // The extra keys here must match the strings read in getIntentData and the keys the
            // caller reads from the result in handleBackEvent.
            val intent = Intent(context, ManageSalespersonActivity::class.java)
            // Kotlin enums are Serializable, so this resolves to the Serializable putExtra
            // overload, which getIntentData reads back with getSerializableExtra.
            intent.putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
            // In add mode a null salesperson is stored under the key, and getIntentData then
            // leaves salespersonEntity null.
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", salesperson)
            // Launching through the caller's launcher lets it receive the result that
            // handleBackEvent sets.
            activityResult.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the other setup steps, which branch on type and salespersonEntity;
        // registerLauncher also has to stay inside onCreate.
        getIntentData()
        setupActionBar()
        setupViewModel()
        subscribeObservers()
        setupUI()
        registerLauncher()
        bindClickEvents()
        exitOnBackPressed()
    }

    /**
     * Overrides the [BaseActivity.createBinding] method to provide the specific [ActivityManageSalespersonBinding] binding class.
     */
    override fun createBinding(): ActivityManageSalespersonBinding {
        return ActivityManageSalespersonBinding.inflate(layoutInflater)
    }

    // Retrieve data from the Intent
    private fun getIntentData() {
        // Android 13+ uses the typed getter; older versions cast with as?, so a missing or wrongly
        // typed extra becomes null and falls back to add mode. Example: an intent with no type
        // extra opens the Add layout.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE", Type::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? Type
        } ?: Type.FOR_ADD_SALESPERSON // default as Add Screen

        val bundle = intent.extras
        if (bundle != null) {
            // Read from the extras bundle with the same key showScreen used; a value that is not a
            // SalespersonEntity gives null on older versions through as?.
            salespersonEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", SalespersonEntity::class.java)
            } else {
                bundle.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? SalespersonEntity
            }
        }
    }

    // ActionBar Setup for Title
    private fun setupActionBar() {
        supportActionBar?.let {
            // The title text follows type, so an update launch without an entity still shows the
            // update title.
            val actionBarTitle = if (type == Type.FOR_UPDATE_SALESPERSON) {
                LocaleUtil.translate(getString(R.string.manage_salesperson_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.manage_salesperson_actionbar_title))
            }
            it.title = actionBarTitle
        }
        // The up arrow is routed to handleBackEvent through onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // Setup ViewModel for Data Binding
    private fun setupViewModel() {
        binding.viewModel = viewModel
        // Needed so LiveData used in layout expressions updates the views as the activity's
        // lifecycle allows.
        binding.lifecycleOwner = this
    }

    // Setup UI Elements
    private fun setupUI() {
        // Linking the edit text to the picker lets the picker's selectedCountryCode and
        // fullNumberWithPlus getters, read on Add and Update, cover the typed digits.
        binding.cppContainer.countryCodePicker.registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)
        binding.cppContainer.countryCodePicker.setNumberAutoFormattingEnabled(true)

        if (type == Type.FOR_UPDATE_SALESPERSON) {
            binding.btnAddSalesperson.gone()
            binding.llUpdateSalesperson.visible()

            // Populate data for updates
            viewModel.name.value = salespersonEntity?.name ?: ""
            viewModel.email.value = salespersonEntity?.email ?: ""
            viewModel.phoneNo.value = salespersonEntity?.phoneNumber ?: ""
            viewModel.address1.value = salespersonEntity?.addressLine1 ?: ""
            viewModel.address2.value = salespersonEntity?.addressLine2 ?: ""

            // Disable the endIconDrawable
            binding.textInputName.setEndIconDrawable(null)

            // check if admin, hide deactivate option
            when {
                // Order matters: the admin check comes first. An admin with isDeleted = 1 still
                // has the deactivate row hidden and the update button shown.
                isSalespersonAdmin() -> binding.rlDeactivate.gone()
                // A deactivated non-admin gets an Activate button and no Update button, so details
                // can be edited only after reactivation.
                isSalespersonDeactivated() -> {
                    binding.btnDeactivate.text = getString(R.string.manage_salesperson_button_activate)
                    binding.btnUpdateSalesperson.gone()
                }
                else -> binding.btnDeactivate.text = getString(R.string.manage_salesperson_button_deactivate)
            }

            // for showing the stored phone number in the picker
            setupForContactData()

        } else {
            // Add mode shows the import icon, and the end-icon click listener acts only when type
            // is FOR_ADD_SALESPERSON.
            binding.btnAddSalesperson.visible()
            binding.llUpdateSalesperson.gone()

            // Set the endIconDrawable
            binding.textInputName.setEndIconDrawable(R.drawable.ic_import_contact)
        }
    }

    // Fills the country picker and phone field from the stored number
    private fun setupForContactData() {
        try {
            // setFullNumber lets the picker take the country from the stored number. A non-empty
            // regionCode then overrides that by making it the default country and resetting to it.
            binding.cppContainer.countryCodePicker.setFullNumber(salespersonEntity?.phoneNumber)
            if (!salespersonEntity?.regionCode.isNullOrEmpty()) {
                binding.cppContainer.countryCodePicker.setDefaultCountryUsingNameCode(salespersonEntity?.regionCode)
                binding.cppContainer.countryCodePicker.resetToDefaultCountry()
            }

            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(this)
            // regionCode is the default region for numbers without a leading plus. Any parse
            // failure leaves phoneNo holding the full stored number. Other exceptions in this
            // block are caught too, so setupUI continues either way.
            val phoneNumber: Phonenumber.PhoneNumber =
                phoneUtil.parse(salespersonEntity?.phoneNumber, salespersonEntity?.regionCode)

            // nationalNumber is a long, so only the digits after the country code are kept, with
            // no leading zero. Example: "+14155550123" with region "US" gives "4155550123".
            viewModel.phoneNo.value = phoneNumber.nationalNumber.toString()

        } catch (e: NumberParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Check if Salesperson is Admin
    private fun isSalespersonAdmin(): Boolean {
        // True only when isAdmin equals the byte 1; a null entity or null flag gives false.
        return salespersonEntity?.isAdmin?.equals(1.toByte()) == true
    }

    // Check if Salesperson is Deactivated
    private fun isSalespersonDeactivated(): Boolean {
        // isDeleted equal to byte 1 marks a deactivated salesperson; null gives false, so the
        // deactivate path is used.
        return salespersonEntity?.isDeleted?.equals(1.toByte()) == true
    }

    /**
     * Binds click event listeners to UI elements within the [ManageSalespersonActivity].
     *
     * This function sets up click event listeners for various UI elements, such as the "Import Contact" icon.
     *
     * @see setOnClickListener
     */
    private fun bindClickEvents() {
        // for Import Contact
        binding.textInputName.setEndIconOnClickListener {
            // The icon is set only in add mode, but this check also keeps the contact picker out
            // of update mode.
            if (type == Type.FOR_ADD_SALESPERSON) {
                openContactList()
            }
        }

        // for Add Salesperson
        binding.btnAddSalesperson.setOnClickListener {

            hideSoftKeyboard()

            // Country data is read from the picker at click time, so a country change after typing
            // is included.
            viewModel.addSalesperson(
                countryCode = binding.cppContainer.countryCodePicker.selectedCountryCode,
                countryCodeName = binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                fullNumberWihPlus = binding.cppContainer.countryCodePicker.fullNumberWithPlus
            )
        }

        // for Update Details
        binding.btnUpdateSalesperson.setOnClickListener {

            hideSoftKeyboard()

            // With a null entity the click does nothing; the entity's id selects the record to
            // update.
            salespersonEntity?.let { entity ->
                val id = entity.id
                viewModel.updateSalesperson(
                    salespersonId = id,
                    countryCode = binding.cppContainer.countryCodePicker.selectedCountryCode,
                    countryCodeName = binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                    fullNumberWihPlus = binding.cppContainer.countryCodePicker.fullNumberWithPlus
                )
            }
        }

        // for deactivate & activate button
        // corner condition -> if admin, hide this button; else, if deactivated, update button to activate
        binding.btnDeactivate.setOnClickListener {
            hideSoftKeyboard()
            // The same check that labelled the button in setupUI picks the action. Activation runs
            // at once, while deactivation waits for the confirmation dialog.
            if (isSalespersonDeactivated()) {
                salespersonEntity?.let {
                    viewModel.activateSalesperson(it.id)
                }
            } else {
                showDeactivateAlertDialog()
            }
        }

        // for PhoneNumber validation
        binding.cppContainer.inputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not used
            }

            // Runs on every text change, including programmatic ones such as the prefill and the
            // picker's auto-formatting, so the view model sees formatted text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Update the ViewModel to do the necessary changes
                viewModel.onPhoneNoTextChanged(s.toString())

                viewModel.phoneNo.value = s.toString()
            }

            override fun afterTextChanged(editable: Editable) {
                // Not used
            }
        })

        // for checking country code
        binding.cppContainer.countryCodePicker.setOnCountryChangeListener {

            // Only logs the new selection; the view model is not updated here, and the country is
            // read again at Add or Update.
            val countryName = binding.cppContainer.countryCodePicker.selectedCountryName
            val countryCode = binding.cppContainer.countryCodePicker.selectedCountryCode
            val countryCodeName = binding.cppContainer.countryCodePicker.selectedCountryNameCode
            val countryCodeWithPlus = binding.cppContainer.countryCodePicker.selectedCountryCodeWithPlus
            val countryFlagImage = binding.cppContainer.countryCodePicker.selectedCountryFlagResourceId

            Log.i(TAG, "countryName: $countryName")
            Log.i(TAG, "countryCode: $countryCode")
            Log.i(TAG, "countryCodeName: $countryCodeName")
            Log.i(TAG, "countryCodeWithPlus: $countryCodeWithPlus")
            Log.i(TAG, "countryFlagImage: $countryFlagImage")
        }
    }

    // Subscribe to ViewModel Observers
    private fun subscribeObservers() {
        // Two passes per state. Each field first gets a background by priority: error, then valid,
        // then neutral. When showError is set, each erroring field is marked negative again and
        // its message shown, in the order name, email, phone.
        viewModel.customerFormState.observe(this) { formState ->
            if (formState == null) return@observe

            // for indicating general UI state w/out error
            when {
                // Example: a nameError with isNameFieldValid also true still gives the negative
                // background, because the error branch is checked first.
                formState.nameError != null -> binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                formState.isNameFieldValid -> binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
                else -> binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
            }

            when {
                formState.emailError != null -> binding.inputEmail.setBackgroundResource(R.drawable.input_background_negative)
                formState.isEmailFieldValid -> binding.inputEmail.setBackgroundResource(R.drawable.input_background_secondary)
                else -> binding.inputEmail.setBackgroundResource(R.drawable.input_background_primary)
            }

            when {
                formState.phoneNoError != null -> binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                formState.isPhoneFieldValid -> binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_secondary)
                else -> binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_primary)
            }

            // for indicating UI w/ error
            // Name
            if (formState.nameError != null && formState.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = formState.nameError, shouldAddBottomMargin = true, bottomMargin = 60F)
            }

            // Email
            if (formState.emailError != null && formState.showError) {
                binding.inputEmail.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = formState.emailError, shouldAddBottomMargin = true, bottomMargin = 60F)
            }

            // Phone No
            if (formState.phoneNoError != null && formState.showError) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                formState.phoneNoError?.let {
                    showErrorMessage(message = it, shouldAddBottomMargin = true, bottomMargin = 60F)
                }
            }
        }

        // Only a SUCCESS carrying data sets the reset flag and closes with the response message;
        // SUCCESS without data leaves the screen open. Statuses other than SUCCESS and ERROR are
        // ignored.
        viewModel.addSalespersonResult.observe(this) { dataState ->
            when (dataState.status) {
                Status.SUCCESS -> {
                    dataState.data?.let { response ->
                        shouldResetList = true
                        handleBackEvent(response.message)
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = dataState.message, error = dataState.error, shouldAddBottomMargin = true, bottomMargin = 60F
                )

                else -> { /* Not Required */ }
            }
        }

        // Same handling as the add result, so the caller gets the update response's message.
        viewModel.updateSalespersonResult.observe(this) { dataState ->
            when (dataState.status) {
                Status.SUCCESS -> {
                    dataState.data?.let { response ->
                        shouldResetList = true
                        handleBackEvent(response.message)
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = dataState.message, error = dataState.error, shouldAddBottomMargin = true, bottomMargin = 60F
                )

                else -> { /* Not Required */ }
            }
        }

        // Closes without a message, so the result intent carries a null EXTRA_MESSAGE.
        viewModel.activateSalespersonResult.observe(this) { dataState ->
            when (dataState.status) {
                Status.SUCCESS -> {
                    dataState.data?.let {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }
                Status.ERROR -> showErrorMessage(
                    message = dataState.message, error = dataState.error, shouldAddBottomMargin = true, bottomMargin = 60F
                )
                else -> { /* Not Required */ }
            }
        }

        // Like activation, this closes without a message. The screen stays open after the dialog
        // until this reports success.
        viewModel.deactivateSalespersonResult.observe(this) { dataState ->
            when (dataState.status) {
                Status.SUCCESS -> {
                    dataState.data?.let {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }
                Status.ERROR -> showErrorMessage(
                    message = dataState.message, error = dataState.error, shouldAddBottomMargin = true, bottomMargin = 60F
                )
                else -> { /* Not Required */ }
            }
        }
    }

    /**
     * Shows an alert dialog to confirm the deactivation of a sales person.
     */
    private fun showDeactivateAlertDialog() {
        // Title
        val dialogTitle =
            LocaleUtil.translate(getString(R.string.manage_salesperson_deactivate_dialog_title))

        // Message
        val dialogMessage =
            LocaleUtil.translate(getString(R.string.manage_salesperson_deactivate_dialog_message))

        // Positive Button Text
        val positiveButtonText =
            LocaleUtil.translate(getString(R.string.manage_salesperson_deactivate_dialog_button_positive))

        // Negative Button Text
        val negativeButtonText =
            LocaleUtil.translate(getString(R.string.manage_salesperson_deactivate_dialog_button_negative))

        // The dialog can be cancelled. Only the positive button calls deactivateSalesperson, and
        // only when an entity is present; both buttons dismiss the dialog.
        showCustomAlert(context = this,
            title = dialogTitle,
            message = dialogMessage,
            isCancelable = true,
            positiveBtnText = positiveButtonText,
            positiveBtnListener = { dialog, _ ->
                // Perform the Action
                salespersonEntity?.let {
                    viewModel.deactivateSalesperson(it.id)
                }

                dialog.dismiss()
            },
            negativeBtnText = negativeButtonText,
            negativeBtnListener = { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Checks and requests necessary permissions to open the contact list.
     */
    internal fun openContactList() {
        // Builds a fresh kpermissions request on every call; send() below starts it, and results
        // arrive through the listener.
        val request = permissionsBuilder(android.Manifest.permission.READ_CONTACTS).build()

        request.addListener(object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {

                // When all permissions are granted, the picker is launched with null, since
                // PickContact takes no input. If a rationale should be shown, the method calls
                // itself and sends a new request. If a permission is permanently denied, the
                // settings sheet is shown instead.
                if (result.allGranted()) {
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)

                    contactResultLauncher.launch(null)
                } else if (result.anyShouldShowRationale()) {
                    // user denied the permission previously, ask again
                    openContactList()
                } else if (result.anyPermanentlyDenied()) {
                    // open settings
                    showOpenSettingsSheet()
                }

                // Very important to remove the listener
                request.removeListener(this)
            }
        })

        request.send()
    }

    /**
     * Displays a bottom sheet dialog prompting the user to open app settings to grant necessary permissions.
     */
    internal fun showOpenSettingsSheet() {
        // The onBind lambda casts the binding to DialogSheetOpenSettingsBinding, so layoutRes has
        // to inflate that layout.
        openSettingsSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_open_settings,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { view, viewBinding, _, _ ->

                viewBinding as DialogSheetOpenSettingsBinding

                viewBinding.labelPermissionTitle.text =
                    getString(R.string.manage_salesperson_read_customer_permission_header)

                viewBinding.labelPermissionMessage.text =
                    getString(R.string.manage_salesperson_read_customer_permission_message)

                // for button click
                viewBinding.btnOpenSettings.setOnClickListener {
                    // Starts the intent from the createAppSettingsIntent extension, then dismisses
                    // the sheet through the stored field.
                    val openSettingsIntent = this.createAppSettingsIntent()
                    startActivity(openSettingsIntent)

                    openSettingsSheet?.dismiss()
                }
            })

        openSettingsSheet?.show(supportFragmentManager, "")
    }

    // Handle Activity Results after getting the contact
    private fun registerLauncher() {
        // PickContact returns the chosen contact's URI or null if the user cancelled. ContactUtils
        // reads that contact through contentResolver, and a null result leaves the form unchanged.
        contactResultLauncher =
            registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
                if (contactUri != null) {
                    val contactData = ContactUtils.getContactDataFrom(contentResolver, contactUri)
                    if (contactData != null) {
                        // for setting the contactData to UI
                        viewModel.setContact(contactData)
                    }
                } else {
                    //scenario: user cancelled contact picker intent
                }
            }
    }

    /**
     * The up arrow takes the same path as back, so a pending result is still delivered.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    // Handle Back Button Press
    private fun exitOnBackPressed() {
        // Android 13+ registers with OnBackInvokedDispatcher and older versions with
        // OnBackPressedDispatcher. Both route to handleBackEvent so the result is set before
        // finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                })
        }
    }

    // Helper method for handling back event
    private fun handleBackEvent(message: String? = null) {
        // Without a successful change, no result is set and the caller gets the default
        // RESULT_CANCELED. Example: a successful update returns RESULT_OK with reset true and the
        // server message, while opening and pressing back returns no extras.
        if (shouldResetList) {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            setResult(RESULT_OK, resultIntent)
        }
        finish()
    }
}
