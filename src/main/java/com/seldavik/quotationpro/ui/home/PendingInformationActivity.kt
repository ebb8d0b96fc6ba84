/*
 * Collects profile details that are still missing before the user may reach HomeActivity: a phone
 * number and/or a business category. Two boolean intent extras decide which inputs are hidden and
 * which update path the Update button starts. The text watcher and the category sheets write into
 * the view model's LiveData, and the form-state observer recolours fields and shows errors. A user
 * update can chain into a business update, and each final success starts HomeActivity and clears
 * the task. Back is swallowed, and the support number fetched from app settings drives the
 * WhatsApp button.
 */
package com.seldavik.quotationpro.ui.home

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPendingInformationBinding
import com.seldavik.quotationpro.ui.BusinessCategoryPickerBottomSheet
import com.seldavik.quotationpro.ui.BusinessOtherCategoryPickerBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.getDefaultLocale
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.toEditable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PendingInformationActivity : Hilt_PendingInformationActivity<ActivityPendingInformationBinding>() {

    private val TAG = "PendingInformationActivity"

    private val viewModel by viewModels<PendingInformationViewModel>()

    /**
     * Stays null until handleAppSettings runs, and the Let's chat button does nothing while it is
     * null.
     */
    private var supportContactNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        // Must run before setupUI, because setupUI reads viewModel.isAuthPhoneVerified, which is
        // set here from the extras.
        getIntentData()
        setupUI()
        setupViewModel()
        bindViewEvents()
        subscribeObservers()

        // Registers a handler that swallows the back gesture, so the only ways off this screen are
        // the update successes that open HomeActivity.
        exitOnBackPressed()

        //Fetching app settings for the support contact number
        if (CommonUtils.getSeldaVikContactNumber() == null) {
            // The result arrives through the appSettingsResult observer registered just above,
            // which then copies the number into supportContactNumber.
            viewModel.fetchAppSettings()
        } else {
            handleAppSettings()
        }
    }

    override fun createBinding(): ActivityPendingInformationBinding {
        return ActivityPendingInformationBinding.inflate(layoutInflater)
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.pending_information_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupUI() {
        // Linking the edit text lets the picker format the typed digits and build
        // fullNumberWithPlus, which the Update button sends.
        binding.cppContainer.countryCodePicker.registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)
        binding.cppContainer.countryCodePicker.setNumberAutoFormattingEnabled(true)

        // Only runs when the phone still needs entering; the device locale's country becomes the
        // default, and resetToDefaultCountry applies it at once. An empty country code leaves the
        // picker's own default.
        if (!viewModel.isAuthPhoneVerified) {
            val userDefaultLocaleCountry = getDefaultLocale().country
            if (!userDefaultLocaleCountry.isNullOrEmpty()) {
                binding.cppContainer.countryCodePicker.setDefaultCountryUsingNameCode(
                    userDefaultLocaleCountry
                )
                binding.cppContainer.countryCodePicker.resetToDefaultCountry()
            }
        }
    }

    private fun getIntentData() {
        // A missing extra or missing bundle reads as false, so an intent without extras shows both
        // the phone and category inputs.
        viewModel.isAuthPhoneVerified =
            intent.extras?.getBoolean(EXTRA_IS_AUTH_PHONE_VERIFIED, false) ?: false

        viewModel.isValidBusinessCategory =
            intent.extras?.getBoolean(EXTRA_IS_VALID_BUSINESS_CATEGORY, false) ?: false

        if (viewModel.isAuthPhoneVerified) {
            binding.cppContainer.root.gone()
        }

        if (viewModel.isValidBusinessCategory) {
            binding.inputBusinessCategory.gone()
        }
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun bindViewEvents() {
        binding.btnLetsChat.setOnClickListener {
            val initMessage = CommonUtils.getWhatsappInitMessage(sessionManager)
            supportContactNumber?.let {
                // The number is trimmed because surrounding whitespace in the settings value would
                // break the WhatsApp target.
                IntentUtils.openWhatsApp(this, it.trim(), initMessage)
            }
        }

        binding.cppContainer.inputPhoneNumber.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {}

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                // Each keystroke both runs validation and stores the raw, possibly auto-formatted,
                // text in contactNumber.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    viewModel.onPhoneNoTextChanged(s.toString())
                    viewModel.contactNumber.value = s.toString()
                }
            },
        )

        binding.inputBusinessCategory.setOnClickListener {
            BusinessCategoryPickerBottomSheet().also {
                it.show(supportFragmentManager, "")
                it.setBusinessCategoryPickerListener(object :
                    BusinessCategoryPickerBottomSheet.PickerListener {
                    override fun onItemClick(category: BusinessCategoryEntity?) {
                        // A null category from the first sheet opens a second sheet for a
                        // free-text category.
                        if (category == null) {
                            BusinessOtherCategoryPickerBottomSheet().also { picker ->
                                picker.show(supportFragmentManager, "")
                                picker.setBusinessOtherCategoryPickerListener(object :
                                    BusinessOtherCategoryPickerBottomSheet.PickerListener {
                                    override fun onItemClick(otherCategory: String) {
                                        viewModel.otherCategory.value = otherCategory
                                        binding.inputBusinessCategory.text = otherCategory.toEditable()
                                        // Id 0 marks a free-text choice; the other branch clears
                                        // otherCategory to "", so only one of categoryId and
                                        // otherCategory carries the selection at a time.
                                        viewModel.categoryId.value = 0
                                    }
                                })
                            }
                        } else {
                            viewModel.categoryId.value = category.id
                            binding.inputBusinessCategory.text = category.title?.toEditable()
                            viewModel.otherCategory.value = ""
                        }
                    }
                })
            }
        }

        binding.btnUpdate.setOnClickListener {
            // Only verified=true with an invalid category goes straight to the business update.
            // Every other pair calls updateUserInfo, for example verified=false with an invalid
            // category, which then chains into the business update from the updateUserResult
            // observer.
            if (viewModel.isAuthPhoneVerified && !viewModel.isValidBusinessCategory) {
                val authToken = sessionManager.sessionState.value?.data
                viewModel.updateBusinessInfo(authToken?.businessId)
            } else {
                // When there is no session data, nothing is sent and the tap does nothing.
                sessionManager.sessionState.value?.data?.let { authToken ->
                    hideSoftKeyboard()
                    viewModel.updateUserInfo(
                        authToken.userId,
                        binding.cppContainer.countryCodePicker.selectedCountryCode,
                        binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                        binding.cppContainer.countryCodePicker.fullNumberWithPlus,
                    )
                }
            }
        }
    }

    private fun subscribeObservers() {
        viewModel.updateInfoFormState.observe(this) {
            // Null form states are skipped so no field is recoloured.
            if (it == null) {
                return@observe
            }

            //Set Field Background
            if (it.contactNumberError != null) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isContactNumberFieldValid) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.businessCategoryError != null) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isBusinessCategoryValid) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            //Showing Error
            if (it.contactNumberError != null && it.showError) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                it.contactNumberError?.let { error ->
                    showErrorMessage(message = error, shouldAddBottomMargin = true, bottomMargin = 60f)
                }
            }

            if (it.businessCategoryError != null && it.showError) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_negative)
                it.businessCategoryError?.let { error ->
                    binding.root.snack(error)
                }
            }
        }

        viewModel.updateUserResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Success with null data is ignored, leaving the user on this screen.
                    if (it.data != null) {
                        // With a valid category only the user record needed updating; otherwise
                        // the business update is chained here, after the user update has
                        // succeeded.
                        if (viewModel.isValidBusinessCategory) {
                            startActivity(
                                HomeActivity.getStartIntent(
                                    this,
                                    null,
                                    null),
                            )
                            // Clears this activity and everything beneath it in the task, so
                            // HomeActivity becomes the root and back cannot return here.
                            finishAffinity()
                        } else {
                            val authToken = sessionManager.sessionState.value?.data
                            // If the session has no data, a null businessId is passed on.
                            viewModel.updateBusinessInfo(authToken?.businessId)
                        }
                    }
                }
                Status.ERROR -> showErrorMessage(
                    message = it.message,
                    error = it.error,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f,
                )
                Status.LOADING -> {}
                else -> {}
            }
        }

        viewModel.updateBusinessInfoResult.observe(this) {
            when (it.status) {
                // Reached either directly from the Update button or chained after a successful
                // user update.
                Status.SUCCESS -> {
                    startActivity(
                        HomeActivity.getStartIntent(
                            this,
                            null,
                            null),
                    )
                    finishAffinity()
                }
                Status.ERROR -> showErrorMessage(
                    message = it.message,
                    error = it.error,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f,
                )
                Status.LOADING -> {}
                else -> {}
            }
        }

        viewModel.appSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        handleAppSettings()
                    }
                }

                // A loading result that already carries data also applies the settings, so a
                // cached number can enable the chat button before the fetch finishes.
                Status.LOADING -> {
                    if (it.data != null) {
                        handleAppSettings()
                    }
                }

                // Fetch failures are ignored, and the chat button stays inert.
                Status.ERROR -> {}
                else -> {}
            }
        }
    }

    private fun handleAppSettings() {
        // Reads the number back from CommonUtils rather than from the result payload, so the
        // observer's data acts only as a signal that settings are available.
        supportContactNumber = CommonUtils.getSeldaVikContactNumber()
    }

    private fun exitOnBackPressed() {
        // API 33 and above uses the platform OnBackInvokedDispatcher; older versions use the
        // AndroidX dispatcher with a callback that is always enabled. Both routes end in
        // handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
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
                },
            )
        }
    }

    // Back navigation is consumed and ignored on this screen
    private fun handleBackEvent() {
    }

    companion object {
        /**
         * Keys are private, so getStartIntent is the only way to set these flags from outside.
         */
        private const val EXTRA_IS_AUTH_PHONE_VERIFIED =
            "com.seldavik.quotationpro.EXTRA_IS_AUTH_PHONE_VERIFIED"
        private const val EXTRA_IS_VALID_BUSINESS_CATEGORY =
            "com.seldavik.quotationpro.EXTRA_IS_VALID_BUSINESS_CATEGORY"

        /**
         * Callers pass what is already complete; for example isAuthPhoneVerified=true with
         * isValidBusinessCategory=false shows only the category input and a business-only update.
         */
        fun getStartIntent(
            context: Context,
            isAuthPhoneVerified: Boolean,
            isValidBusinessCategory: Boolean,
        ): Intent {
            return Intent(context, PendingInformationActivity::class.java).apply {
                putExtra(EXTRA_IS_AUTH_PHONE_VERIFIED, isAuthPhoneVerified)
                putExtra(EXTRA_IS_VALID_BUSINESS_CATEGORY, isValidBusinessCategory)
            }
        }
    }
}
