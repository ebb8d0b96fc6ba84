/*
 * Runs the business profile form, used both to create a business and to edit or migrate an
 * existing one, with the mode read from a launch-intent extra. Form fields live in
 * BusinessViewModel through data binding; this screen observes the view model's results and pushes
 * loaded entities back into it with updateUI. Logo and signature images come from a camera or
 * gallery picker, or, for the signature only, from a drawing pad. In edit or migration mode each
 * picked image is uploaded at once. In create mode the picks are kept in fields and sent with the
 * Update button. A successful create or migration moves on to the date and currency settings
 * screen and clears the task.
 */
package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lassi.data.media.MiMedia
import com.lassi.domain.media.LassiOption
import com.lassi.domain.media.MediaType
import com.lassi.presentation.builder.Lassi
import com.lassi.presentation.cropper.CropImageView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityBusinessInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetImageOptionsBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.databinding.DialogSheetSignaturePadBinding
import com.seldavik.quotationpro.databinding.DialogSheetViewMediaBinding
import com.seldavik.quotationpro.ui.BusinessCategoryPickerBottomSheet
import com.seldavik.quotationpro.ui.StatePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.DateAndCurrencySettings
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.getDefaultLocale
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Hilt entry point whose annotation names BaseActivity as the real superclass; members used here
 * but not declared, such as sessionManager, binding, the binding-creation hook and the message
 * helpers, come through that chain.
 */
@AndroidEntryPoint(BaseActivity::class)
class BusinessInfoActivity : Hilt_BusinessInfoActivity<ActivityBusinessInfoBinding>() {

    /**
     * Shared with the layout through setupViewModel, so the form fields read and write its
     * LiveData directly.
     */
    internal val businessViewModel: BusinessViewModel by viewModels()

    /**
     * Assigned in registerLauncher during onCreate. The Activity Result API requires registration
     * before the activity is started, so it cannot be created lazily at click time.
     */
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>

    /**
     * Launch mode compared against Type names; it is set in getIntentData before anything else
     * reads it.
     */
    private lateinit var from: String
    /**
     * Says which image the shared picker sheet, launcher result and view sheet act on. It is set
     * by the click handlers before the sheet opens and read again when the picker result comes
     * back.
     */
    private var selectedImageType = ImageType.LOGO

    /**
     * Notification extras are not used on this screen; they are only forwarded to
     * DateAndCurrencySettings after a successful create or migration.
     */
    private var notificationType: String? = null
    private var notificationPayloadData: String? = null

    /**
     * Each sheet reference is kept so that the sheet's own buttons can dismiss it from inside its
     * onBind lambda.
     */
    private var imageOptionsSheet: BaseBottomSheet? = null
    private var viewMediaSheet: BaseBottomSheet? = null
    private var imagePickerSheet: BaseBottomSheet? = null
    private var signaturePadSheet: BaseBottomSheet? = null

    /**
     * Stays null until the state list loads, and the tax-number watcher skips state matching while
     * it is null.
     */
    private var stateList: List<StateEntity>? = null

    /**
     * Last entity shown by updateUI. The state-list observer, the picker sheet's remove/view
     * toggles and the media viewer all read it, so in edit mode it must be set before those run.
     */
    private var business: BusinessEntity? = null
    /**
     * Create-mode selections only. They are held locally and passed to businessViewModel.update
     * when Update is tapped; edit mode uploads picks immediately instead.
     */
    private var selectedLogo: MiMedia? = null
    private var selectedSignature: MiMedia? = null
    private var selectedSignatureBitmap: Bitmap? = null

    /**
     * Passed with the success message after an edit. The screen closes only when the snackbar
     * times out on its own, not when it is swiped away or dismissed for another reason.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // DISMISS_EVENT_TIMEOUT is the event sent when the snackbar's display duration runs
            // out.
            if (event == DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

    /**
     * Launch modes, matched by name against the string extra. FOR_UPDATE and FROM_MIGRATION share
     * most behaviour, but only FOR_UPDATE gets an up button and stays on this screen after saving.
     */
    enum class Type {
        FOR_CREATE,
        FOR_UPDATE,
        FROM_MIGRATION,
    }

    /**
     * Which of the two images the shared picker, remove and view actions target.
     */
    enum class ImageType {
        LOGO,
        SIGNATURE
    }

    companion object {
        /**
         * Builds the plain launch intent; isFrom should be one of the Type names, or the screen
         * behaves as create.
         */
        fun getStartIntent(context: Context?, isFrom: String): Intent {
            return Intent(context, BusinessInfoActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
            }
        }

        /**
         * Variant that also carries notification type and payload, which are handed on to
         * DateAndCurrencySettings after a create or migration succeeds.
         */
        fun getStartIntent(
            context: Context,
            isFrom: String,
            notificationType: String?,
            notificationPayloadData: String?,
        ): Intent {
            return Intent(context, BusinessInfoActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
                putExtra("fcm_type", notificationType)
                putExtra("fcm_data", notificationPayloadData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because setupActionBar, the observers and the branch below all read
        // from.
        getIntentData()
        setupActionBar()
        setupUI()
        // Binding gets its lifecycle owner and view model before the observers are attached, so
        // two-way bound fields update from the start.
        setupViewModel()
        // Registered here in onCreate, before the activity starts, as the Activity Result API
        // needs.
        registerLauncher()
        bindClickEvents()
        subscribeObservers()
        // Edit and migration load the stored business by the session's businessId. If there is no
        // id, nothing loads and the form stays empty.
        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
            val authUser = sessionManager.sessionState.value?.data
            authUser?.businessId?.let { id ->
                businessViewModel.fetchBusinessInfoCache(id)
            }
        } else {
            // Create mode only prefills email and phone from the signed-in user. Region comes from
            // the device locale, e.g. a locale with country "in" gives regionCode "IN".
            businessViewModel.fetchAuthUserCache()

            val locale = getDefaultLocale()
            val country = locale.country
            businessViewModel.regionCode.value = country.uppercase()
            // For region IN the tax label is fixed to GSTIN and made read-only, the state picker
            // is shown, and the state list is fetched so tax numbers can be matched to states.
            if (country.uppercase() == "IN") {
                binding.textInputState.visible()
                businessViewModel.taxLabel.value = "GSTIN"
                CommonUtils.disableEditText(binding.inputTaxLabel)
                businessViewModel.getStateList()
            } else {
                binding.textInputState.gone()
            }
        }
    }

    private fun getIntentData() {
        // A missing extra makes toString() give the string "null", so from is never null; it then
        // matches no Type and the screen runs in create mode.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM").toString()
        notificationType = intent.extras?.getString("fcm_type")
        notificationPayloadData = intent.extras?.getString("fcm_data")
        // The view model is told whether it is saving an existing business, the same test used
        // throughout this class.
        businessViewModel.isForUpdateInfo = from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name
    }

    private fun setupActionBar() {
        // Title follows the mode, passed through LocaleUtil for the current language.
        supportActionBar?.title =
            if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                LocaleUtil.translate(getString(R.string.business_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.business_actionbar_title))
            }
        // Only FOR_UPDATE can navigate up. Creation and migration show no up button.
        if (from == Type.FOR_UPDATE.name) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * Up simply finishes, returning to whatever launched this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupUI() {
        // Non-admins get a read-only view: no Update button, disabled image controls, and every
        // EditText inside llInputContainer disabled.
        if (sessionManager.isAdmin()) {
            binding.rlButtonUpdate.visible()
        } else {
            binding.rlButtonUpdate.gone()
            binding.imgAddLogo.isEnabled = false
            binding.imgAddSignature.isEnabled = false
            binding.imgUpdateLogo.isEnabled = false
            binding.imgUpdateSignature.isEnabled = false
            CommonUtils.setAllEditTextEnabled(binding.llInputContainer, false)
        }
    }

    private fun setupViewModel() {
        with(binding) {
            // The lifecycle owner lets bound LiveData values refresh the layout and stop when the
            // activity is destroyed.
            lifecycleOwner = this@BusinessInfoActivity
            this.businessViewModel = this@BusinessInfoActivity.businessViewModel
        }
    }

    private fun bindClickEvents() {
        // Stops the parent scroll container from intercepting touches while the bank-info field is
        // touched, so the multi-line field can scroll itself. Control goes back to the parent on
        // ACTION_UP.
        binding.inputBankAccountName.setOnTouchListener { v, e ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK removes the pointer-index bits so that multi-touch events
            // compare cleanly against ACTION_UP.
            if ((e.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText still process the touch for focus and cursor
            // placement.
            false
        }

        binding.btnUpdate.setOnClickListener {
            // The keyboard is hidden first so that error snackbars raised by validation are not
            // covered.
            hideSoftKeyboard()
            // The session businessId may be null in create mode. Create-mode logo and signature
            // picks ride along here, and view-model results come back through
            // updateBusinessInfoResult and businessFormState.
            businessViewModel.update(
                sessionManager.sessionState.value?.data?.businessId,
                selectedLogo,
                selectedSignature,
                selectedSignatureBitmap,
            )
        }
        binding.imgAddLogo.setOnClickListener {
            // Blocks a new pick while the form save or a logo upload is running. A null LiveData
            // value counts as not loading because of the != true test.
            if (businessViewModel.updateBusinessInfoResult.value?.status?.isLoading != true
                && businessViewModel.updateLogoResult.value?.status?.isLoading != true
            ) {
                selectedImageType = ImageType.LOGO
                showImagePickerSheet()
            }
        }
        // Same guard and action as imgAddLogo; the two views trigger the same flow for the logo.
        binding.imgUpdateLogo.setOnClickListener {
            if (businessViewModel.updateBusinessInfoResult.value?.status?.isLoading != true
                && businessViewModel.updateLogoResult.value?.status?.isLoading != true
            ) {
                selectedImageType = ImageType.LOGO
                showImagePickerSheet()
            }
        }

        binding.imgAddSignature.setOnClickListener {
            // Signature buttons check the signature upload instead of the logo upload, alongside
            // the form save.
            if (businessViewModel.updateBusinessInfoResult.value?.status?.isLoading != true
                && businessViewModel.updateSignatureResult.value?.status?.isLoading != true
            ) {
                selectedImageType = ImageType.SIGNATURE
                showImagePickerSheet()
            }
        }

        binding.imgUpdateSignature.setOnClickListener {
            if (businessViewModel.updateBusinessInfoResult.value?.status?.isLoading != true
                && businessViewModel.updateSignatureResult.value?.status?.isLoading != true
            ) {
                selectedImageType = ImageType.SIGNATURE
                showImagePickerSheet()
            }
        }

        binding.inputState.setOnClickListener {
            // A new picker is created on each tap. The listener is attached after show(), which
            // works because it is only called once the user picks a state.
            val stateBottomSheet = StatePickerBottomSheet()
            stateBottomSheet.show(supportFragmentManager, "")
            stateBottomSheet.setStatePickerListener(object : StatePickerBottomSheet.StatePickerListener {
                override fun onStateItemClick(state: StateEntity) {
                        // Sends the picked state's code through the view model's tax-number
                        // handler before storing the code and name.
                        businessViewModel.onTaxNumberTextChanged(state.code.toEditable())
                        businessViewModel.stateCode.value = state.code
                        businessViewModel.stateName.value = state.name
                }
            })
        }
        binding.inputBusinessCategory.setOnClickListener {
            // A new category picker is created on each tap. The selection comes back through
            // BusinessCategoryClickListener, which is given this activity.
            val businessCategoryBottomSheet = BusinessCategoryPickerBottomSheet()
            businessCategoryBottomSheet.show(supportFragmentManager, "")
            businessCategoryBottomSheet.setBusinessCategoryPickerListener(BusinessCategoryClickListener(this))
        }
        binding.inputTaxNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each keystroke is revalidated in the view model. When the state field is visible and
            // states are loaded, the leading digits pick the state, e.g. "27ABCDE1234F1Z5" gives
            // "27", and "2" is looked up as "2".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                businessViewModel.onTaxNumberTextChanged(s)
                if (binding.textInputState.visibility == View.VISIBLE && s.isNotEmpty() && stateList != null) {
                    // The first two characters of the tax number carry the state code
                    val stateCode = if (s.length > 2) s.toString().slice(0..1) else s.toString()
                    // No match leaves the current state unchanged, so a partly typed or unknown
                    // prefix does not clear it.
                    val state = stateList?.find { it.code == stateCode }
                    if (state != null) {
                        businessViewModel.stateCode.value = state.code
                        businessViewModel.stateName.value = state.name
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun subscribeObservers() {
        // Each field gets one of three backgrounds: negative when it has an error, secondary when
        // it has been validated, otherwise primary. A null state is ignored.
        businessViewModel.businessFormState.observe(this) { formState ->
            if (formState == null) {
                return@observe
            }

            if (formState.nameError != null) {
                binding.inputCompanyName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isNameFieldValid) {
                binding.inputCompanyName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputCompanyName.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formState.emailError != null) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isEmailFieldValid) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formState.phoneNoError != null) {
                binding.inputContactNo.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isPhoneFieldValid) {
                binding.inputContactNo.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputContactNo.setBackgroundResource(R.drawable.input_background_primary)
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

            if (formState.businessCategoryError != null) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isBusinessCategoryValid) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Only when the view model asks for errors to be shown, which the background pass
            // above does not check, each error message is also snacked in field order: name,
            // email, phone, tax number, state, category.
            if (formState.nameError != null && formState.showError) {
                binding.inputCompanyName.setBackgroundResource(R.drawable.input_background_negative)
                formState.nameError?.let { it1 -> binding.root.snack(it1) }
            }

            if (formState.emailError != null && formState.showError) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                formState.emailError?.let { it1 -> binding.root.snack(it1) }
            }

            if (formState.phoneNoError != null && formState.showError) {
                binding.inputContactNo.setBackgroundResource(R.drawable.input_background_negative)
                formState.phoneNoError?.let { it1 -> binding.root.snack(it1) }
            }

            if (formState.taxNumberError != null && formState.showError) {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_negative)
                formState.taxNumberError?.let { it1 -> binding.root.snack(it1) }
            }

            if (formState.stateCodeError != null && formState.showError) {
                binding.inputState.setBackgroundResource(R.drawable.input_background_negative)
                formState.stateCodeError?.let { it1 -> binding.root.snack(it1) }
            }

            if (formState.businessCategoryError != null && formState.showError) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_negative)
                formState.businessCategoryError?.let { it1 -> binding.root.snack(it1) }
            }
        }

        // Edit and migration start here: the cached business fills the form through updateUI.
        // Loading needs no UI.
        businessViewModel.businessCacheResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    it.data?.let { businessEntity ->
                        updateUI(businessEntity)
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error, true, 60f)
                }
                else -> {}
            }
        }

        // Create mode prefills contact details from the signed-in user; the business fields stay
        // empty.
        businessViewModel.authUserCacheResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    it.data?.let { authUser ->
                        businessViewModel.email.value = authUser.email
                        businessViewModel.phoneNo.value = authUser.phoneNumber
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error, true, 60f)
                }
                else -> {}
            }
        }

        // A logo upload returns the updated business, which is redrawn so the new image URL
        // replaces the old one, followed by the server's message.
        businessViewModel.updateLogoResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        response.data?.let { data ->
                            data.business?.let { businessEntity ->
                                updateUI(businessEntity)
                            }
                            showSuccessMessage(it.data.message, null, true, 60f)
                        }
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error, true, 60f)
                }
                else -> {}
            }
        }

        // Signature uploads, whether a file or a pad bitmap, report here and refresh the form the
        // same way.
        businessViewModel.updateSignatureResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        response.data?.let { data ->
                            data.business?.let { businessEntity ->
                                updateUI(businessEntity)
                            }
                            showSuccessMessage(it.data.message, null, true, 60f)
                        }
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error, true, 60f)
                }
                else -> {}
            }
        }

        // Server-side removal of either image also returns the updated business, so updateUI falls
        // back to the placeholder for the cleared image.
        businessViewModel.removeImageResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        response.data?.let { data ->
                            data.business?.let { businessEntity ->
                                updateUI(businessEntity)
                            }
                            showSuccessMessage(it.data.message, null, true, 60f)
                        }
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error, true, 60f)
                }
                else -> {}
            }
        }

        businessViewModel.updateBusinessInfoResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    // Only FOR_UPDATE stays on this screen. It refreshes and shows a success
                    // message whose timeout finishes the activity through callback.
                    if (from == Type.FOR_UPDATE.name) {
                        it.data?.let { response ->
                            response.data?.let { data ->
                                data.business?.let { businessEntity ->
                                    updateUI(businessEntity)
                                }
                                showSuccessMessage(it.data.message, null, true, 60f, callback)
                            }
                        }
                    } else {
                        // Create and migration go on to date and currency settings, forwarding the
                        // mode and notification extras. finishAffinity then clears the task so
                        // Back cannot return here.
                        startActivity(
                            DateAndCurrencySettings.getStartIntent(
                                context = this,
                                isForUpdateInfo = false,
                                isFrom = from,
                                notificationType = notificationType,
                                notificationPayloadData = notificationPayloadData
                            )
                        )
                        finishAffinity()
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error, true, 60f)
                }
                else -> {}
            }
        }

        businessViewModel.stateListCacheResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Keeps the list for tax-number matching. In edit mode it also resolves the
                    // saved stateCode of the business, which updateUI set before requesting this
                    // list, into a state name.
                    it.data?.let { stateListResult ->
                        stateList = stateListResult
                        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                            stateList?.find { stateEntity ->
                                stateEntity.code == this.business?.stateCode
                            }?.let { state ->
                                businessViewModel.stateCode.value = state.code
                                businessViewModel.stateName.value = state.name
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error, true, 60f)
                }
                Status.LOADING -> {
                }
                else -> {}
            }
        }

        // Answers the title lookup requested by updateUI when the business has a category id, and
        // fills the category field with that title.
        businessViewModel.businessCategoryDetailResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { businessCategoryEntity ->
                        businessViewModel.categoryId.value = businessCategoryEntity.id
                        binding.inputBusinessCategory.setText(businessCategoryEntity.title?.toEditable())
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error, true, 60f)
                }
                Status.LOADING -> {
                }
                else -> {}
            }
        }
    }

    private fun updateUI(businessEntity: BusinessEntity) {
        // Stored first because the observers, the picker sheet and the media viewer read business
        // later.
        business = businessEntity
        businessViewModel.name.value = businessEntity.name
        businessViewModel.contactName.value = businessEntity.contactName
        businessViewModel.email.value = businessEntity.email
        businessViewModel.phoneNo.value = businessEntity.phoneNumber
        businessViewModel.address1.value = businessEntity.addressLine1
        businessViewModel.address2.value = businessEntity.addressLine2
        businessViewModel.address3.value = businessEntity.addressLine3
        businessViewModel.otherInfo.value = businessEntity.otherInfo
        businessViewModel.taxLabel.value = businessEntity.taxLabel
        businessViewModel.taxNumber.value = businessEntity.taxNumber
        businessViewModel.bankInfo.value = businessEntity.bankInfo
        businessViewModel.stateCode.value = businessEntity.stateCode
        // A business has either a catalogue category id, whose title is fetched asynchronously, or
        // free-text otherCategory text shown directly in the field.
        if (businessEntity.categoryId != null) {
            businessViewModel.categoryId.value = businessEntity.categoryId
            businessViewModel.getBusinessCategoryTitle(businessEntity.categoryId)
        } else {
            businessViewModel.otherCategory.value = businessEntity.otherCategory
            binding.inputBusinessCategory.setText(businessEntity.otherCategory?.toEditable())
        }

        val logoImg = businessEntity.image
        val imgAddLogo = binding.imgAddLogo
        // Loads the stored logo URL into the add-logo view through Coil's shared loader. When the
        // entity has no logo, the placeholder drawable is loaded instead.
        if (logoImg == null || imgAddLogo.context.imageLoader.enqueue(
                ImageRequest.Builder(imgAddLogo.context).data(logoImg).target(imgAddLogo).build()
            ) == null
        ) {
            val logo = R.drawable.ic_add_logo_placeholder
            imgAddLogo.context.imageLoader.enqueue(
                ImageRequest.Builder(imgAddLogo.context).data(logo).target(imgAddLogo).build()
            )
        }

        val signatureImg = businessEntity.signatureImg
        val imgAddSignature = binding.imgAddSignature
        // Same pattern for the signature image and its own placeholder.
        if (signatureImg == null || imgAddSignature.context.imageLoader.enqueue(
                ImageRequest.Builder(imgAddSignature.context).data(signatureImg)
                    .target(imgAddSignature).build()
            ) == null
        ) {
            val signature = R.drawable.ic_add_signature_placeholder
            imgAddSignature.context.imageLoader.enqueue(
                ImageRequest.Builder(imgAddSignature.context).data(signature)
                    .target(imgAddSignature).build()
            )
        }

        // In edit or migration, the region comes from the saved business rather than the device
        // locale; a null region becomes "". Region IN again fixes GSTIN, shows the state picker
        // and loads states.
        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
            val businessRegionCode = businessEntity.regionCode
            businessViewModel.regionCode.value = businessRegionCode?.uppercase() ?: ""
            if (businessRegionCode?.uppercase() == "IN") {
                businessViewModel.taxLabel.value = "GSTIN"
                CommonUtils.disableEditText(binding.inputTaxLabel)
                businessViewModel.getStateList()
                binding.textInputState.visible()
            } else {
                binding.textInputState.gone()
            }
        }
    }

    private fun showImageOptionsSheet() {
        // Offers view and replace actions for the current image type, each dismissing this sheet
        // before opening the next one.
        imageOptionsSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_image_options,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { v: View, binding: ViewDataBinding, viewLifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                binding as DialogSheetImageOptionsBinding
                with(binding) {
                    llViewImage.setOnClickListener {
                        imageOptionsSheet?.dismiss()
                        viewMediaSheet()
                    }

                    llPickImage.setOnClickListener {
                        imageOptionsSheet?.dismiss()
                        showImagePickerSheet()
                    }
                }
            },
            offsetFromTop = 0,
            fitToContents = true,
        )
        imageOptionsSheet?.show(supportFragmentManager, "")
    }

    private fun viewMediaSheet() {
        // Full-screen viewer for the stored URL of the image chosen by selectedImageType. The
        // placeholder, error and result drawables are all set on imgMedia as Coil reports them.
        viewMediaSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_view_media,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { v: View, binding: ViewDataBinding, viewLifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                binding as DialogSheetViewMediaBinding
                with(binding) {
                    val request = ImageRequest.Builder(this@BusinessInfoActivity).data(
                        if (selectedImageType == ImageType.LOGO) business?.image else business?.signatureImg
                    ).target(
                        onStart = { placeholder -> imgMedia.setImageDrawable(placeholder) },
                        onError = { error -> imgMedia.setImageDrawable(error) },
                        onSuccess = { result -> imgMedia.setImageDrawable(result) }
                    ).build()
                    this@BusinessInfoActivity.imageLoader.enqueue(request)
                }
                dialog?.setOnShowListener { dialogInterface ->
                    val bottomSheet =
                        (dialogInterface as BottomSheetDialog).findViewById<View>(com.lassi.R.id_2.design_bottom_sheet) as FrameLayout
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layoutParams
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            },
            offsetFromTop = 0,
            fitToContents = true,
        )
        viewMediaSheet?.show(supportFragmentManager, "")
    }

    private fun showImagePickerSheet() {
        // One picker sheet serves both images, and its options depend on mode and
        // selectedImageType.
        imagePickerSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_image_picker,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { v: View, binding: ViewDataBinding, viewLifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                binding as DialogSheetImagePickerBinding
                with(binding) {
                    // In edit or migration, remove and view appear only when the server-side URL
                    // for that image is non-empty.
                    if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                        if (selectedImageType == ImageType.LOGO) {
                            if (business?.image.isNullOrEmpty()) {
                                llRemoveImage.gone()
                                llViewImage.gone()
                            } else {
                                llRemoveImage.visible()
                                llViewImage.visible()
                            }
                        } else {
                            if (business?.signatureImg.isNullOrEmpty()) {
                                llRemoveImage.gone()
                                llViewImage.gone()
                            } else {
                                llRemoveImage.visible()
                                llViewImage.visible()
                            }
                        }
                    } else {
                        // In create mode only the remove option is toggled, shown when a local
                        // pick or a pad bitmap exists.
                        if (selectedImageType == ImageType.LOGO) {
                            if (selectedLogo != null) {
                                llRemoveImage.visible()
                            } else {
                                llRemoveImage.gone()
                            }
                        } else {
                            if (selectedSignature != null || selectedSignatureBitmap != null) {
                                llRemoveImage.visible()
                            } else {
                                llRemoveImage.gone()
                            }
                        }
                    }

                    // Drawing is offered only for the signature.
                    if (selectedImageType == ImageType.SIGNATURE) {
                        binding.llSignaturePad.visible()
                    } else {
                        binding.llSignaturePad.gone()
                    }

                    // Camera-only capture limited to one image. The logo is cropped 1:1, the
                    // signature keeps a free rectangle. The result returns through
                    // pickImageReceiveData.
                    llCamera.setOnClickListener {
                        with(
                            Lassi(this@BusinessInfoActivity)
                                .with(LassiOption.CAMERA)
                                .setMaxCount(1)
                                .setGridSize(3)
                                .setMediaType(MediaType.IMAGE)
                                .setCompressionRation(Constants.IMAGE_PICKER_COMPRESSION_RATIO)
                                .setStatusBarColor(R.color.colorPrimaryDark)
                                .setToolbarResourceColor(R.color.colorPrimaryDark)
                                .setToolbarResourceColor(R.color.white)
                                .setProgressBarColor(R.color.loader_tint_color)
                                .setCropType(CropImageView.CropShape.RECTANGLE)
                                .enableFlip()
                                .enableRotate()
                                .enableActualCircleCrop()
                        ) {
                            if (selectedImageType == ImageType.LOGO) {
                                setCropAspectRatio(1, 1)
                            }
                            val intent: Intent = this.build()
                            pickImageReceiveData.launch(intent)
                        }
                        imagePickerSheet?.dismiss()
                    }

                    // Same configuration as the camera option, but the user may choose between
                    // camera and gallery.
                    llPhotosVideo.setOnClickListener {
                        with(
                            Lassi(this@BusinessInfoActivity)
                                .with(LassiOption.CAMERA_AND_GALLERY)
                                .setMaxCount(1)
                                .setGridSize(3)
                                .setMediaType(MediaType.IMAGE)
                                .setCompressionRation(Constants.IMAGE_PICKER_COMPRESSION_RATIO)
                                .setStatusBarColor(R.color.colorPrimaryDark)
                                .setToolbarResourceColor(R.color.colorPrimaryDark)
                                .setToolbarResourceColor(R.color.white)
                                .setProgressBarColor(R.color.loader_tint_color)
                                .setCropType(CropImageView.CropShape.RECTANGLE)
                                .enableFlip()
                                .enableRotate()
                                .enableActualCircleCrop()
                        ) {
                            if (selectedImageType == ImageType.LOGO) {
                                setCropAspectRatio(1, 1)
                            }
                            val intent: Intent = this.build()
                            pickImageReceiveData.launch(intent)
                        }
                        imagePickerSheet?.dismiss()
                    }

                    llSignaturePad.setOnClickListener {
                        imagePickerSheet?.dismiss()
                        showSignaturePad()
                    }

                    // Edit or migration asks the server to remove the image, with the outcome
                    // arriving in removeImageResult. Create mode just drops the local pick, and
                    // for the signature also the pad bitmap, and shows the placeholder.
                    llRemoveImage.setOnClickListener {
                        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                            if (selectedImageType == ImageType.LOGO) {
                                businessViewModel.removeLogoImage()
                            } else {
                                businessViewModel.removeSignatureImage()
                            }
                        } else {
                            if (selectedImageType == ImageType.LOGO) {
                                selectedLogo = null
                                this@BusinessInfoActivity.binding.imgAddLogo.load(R.drawable.ic_add_logo_placeholder)
                            } else {
                                selectedSignature = null
                                selectedSignatureBitmap = null
                                this@BusinessInfoActivity.binding.imgAddSignature.load(R.drawable.ic_add_signature_placeholder)
                            }
                        }
                        imagePickerSheet?.dismiss()
                    }

                    llViewImage.setOnClickListener {
                        imagePickerSheet?.dismiss()
                        viewMediaSheet()
                    }
                }
            },
            offsetFromTop = 0,
            fitToContents = true,
        )
        imagePickerSheet?.show(supportFragmentManager, "")
    }

    private fun showSignaturePad() {
        // Drawing sheet for the signature. Save and Clear are enabled only after a stroke exists
        // and are disabled again when the pad is cleared.
        signaturePadSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_signature_pad,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { v: View, binding: ViewDataBinding, viewLifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                binding as DialogSheetSignaturePadBinding
                with(binding) {
                    signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
                        override fun onStartSigning() {
                            // NOP
                        }

                        override fun onSigned() {
                            btnClearPad.isEnabled = true
                            btnSave.isEnabled = true
                        }

                        override fun onClear() {
                            btnClearPad.isEnabled = false
                            btnSave.isEnabled = false
                        }
                    })
                    btnClearPad.setOnClickListener {
                        signaturePad.clear()
                    }
                    btnSave.setOnClickListener {
                        // Edit or migration uploads the drawn bitmap at once, but only when the
                        // session has a businessId; otherwise the sheet stays open.
                        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                            sessionManager.sessionState.value?.data?.let {
                                it.businessId?.let { businessId ->
                                    signaturePadSheet?.dismiss()
                                    businessViewModel.updateSignatureImage(
                                        businessId, signaturePad.getSignatureBitmap()
                                    )
                                }
                            }
                        } else {
                            // Create mode keeps the bitmap for the Update button and previews it.
                            // Any earlier picked signature file stays in selectedSignature unless
                            // it was removed.
                            selectedSignatureBitmap = signaturePad.getSignatureBitmap()
                            this@BusinessInfoActivity.binding.imgAddSignature.load(signaturePad.getSignatureBitmap())
                            signaturePadSheet?.dismiss()
                        }
                    }
                }
            },
            offsetFromTop = 0,
            fitToContents = true,
        )
        signaturePadSheet?.show(supportFragmentManager, signaturePadSheet?.tag)
    }

    private fun registerLauncher() {
        // Handles results from both Lassi picker options. Only RESULT_OK with at least one item
        // whose path is not blank is used, and only the first item is read, matching
        // setMaxCount(1).
        pickImageReceiveData =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // From API 33 the typed getSerializableExtra overload is used; older versions
                    // use the untyped call with a safe cast.
                    val mSelected: ArrayList<MiMedia>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getSerializableExtra(
                            "selected_media", ArrayList::class.java
                        ) as ArrayList<MiMedia>?
                    } else {
                        result.data?.getSerializableExtra("selected_media") as? ArrayList<MiMedia>
                    }
                    if (mSelected != null && mSelected.isNotEmpty()) {
                        val selectedMediaPath = mSelected[0].path
                        if (!selectedMediaPath.isNullOrBlank()) {
                            // Edit or migration uploads at once for the image type chosen before
                            // the picker opened, and skips it when the session has no businessId.
                            if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                                if (selectedImageType == ImageType.LOGO) {
                                    sessionManager.sessionState.value?.data?.let {
                                        it.businessId?.let { businessId ->
                                            businessViewModel.updateLogoImage(
                                                businessId, mSelected[0]
                                            )
                                        }
                                    }
                                } else {
                                    sessionManager.sessionState.value?.data?.let {
                                        it.businessId?.let { businessId ->
                                            businessViewModel.updateSignatureImage(
                                                businessId, mSelected[0]
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Create mode stores the pick and previews it from its local path;
                                // it is uploaded later with the Update button.
                                if (selectedImageType == ImageType.LOGO) {
                                    selectedLogo = mSelected[0]
                                    binding.imgAddLogo.load(mSelected[0].path)
                                } else {
                                    selectedSignature = mSelected[0]
                                    binding.imgAddSignature.load(mSelected[0].path)
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Inflates the view binding for the base class; binding is available once super.onCreate has
     * run.
     */
    override fun createBinding(): ActivityBusinessInfoBinding {
        return ActivityBusinessInfoBinding.inflate(layoutInflater)
    }
}
