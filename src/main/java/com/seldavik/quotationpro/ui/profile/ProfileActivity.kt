/*
 * Shows and edits the signed-in user's profile: name, email, phone with country code, and picture.
 * The user is fetched on create, and showUser fills the fields and stores the user, whose id later
 * saves and image changes need. Saving copies the fields into the view model and sends them with
 * the country picker's values, and the form state observer reports the first field error. The
 * picture is chosen through a bottom sheet that starts the Lassi picker via an Activity Result
 * launcher. The chosen image, or a removal, goes to the view model, and its results refresh the
 * screen through showUser.
 */
package com.seldavik.quotationpro.ui.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doOnTextChanged
import coil.load
import com.lassi.data.media.MiMedia
import com.lassi.domain.media.LassiOption
import com.lassi.domain.media.MediaType
import com.lassi.presentation.builder.Lassi
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityProfileBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ProfileActivity : Hilt_ProfileActivity<ActivityProfileBinding>() {

    private val viewModel by viewModels<ProfileViewModel>()
    /**
     * Null until a result with user data arrives; saving and uploading an image do nothing while
     * it is null.
     */
    private var authUser: AuthUserEntity? = null
    /**
     * Kept so a repeated tap opens no second sheet and so the sheet's actions can dismiss it.
     */
    private var imagePickerSheet: BaseBottomSheet? = null
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>

    override fun createBinding(): ActivityProfileBinding = ActivityProfileBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.my_account_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.lifecycleOwner = this
        // Links the phone field to the picker, so the full number read on save is built from the
        // picked country code and the typed digits.
        binding.cppContainer.countryCodePicker.registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)
        // Registered in onCreate, before the activity starts, as the Activity Result API requires.
        registerLauncher()
        subscribeObservers()
        bindClickEvents()
        viewModel.fetchAuthUserInfo()
    }

    private fun bindClickEvents() {
        binding.imgUser.setOnClickListener { showImagePickerSheet() }
        // Each edit is forwarded as it is typed; save separately copies the final text into the
        // view model.
        binding.inputName.doOnTextChanged { text, _, _, _ -> viewModel.onNameTextChanged(text) }
        binding.inputEmail.doOnTextChanged { text, _, _, _ -> viewModel.onEmailTextChanged(text) }
        binding.cppContainer.inputPhoneNumber.doOnTextChanged { text, _, _, _ -> viewModel.onPhoneNoTextChanged(text) }
        binding.btnChangePassword.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        binding.btnSave.setOnClickListener {
            // Nothing is sent until a user has been loaded and shown.
            val userId = authUser?.id ?: return@setOnClickListener
            viewModel.name.value = binding.inputName.text.toString()
            viewModel.email.value = binding.inputEmail.text.toString()
            viewModel.contactNumber.value = binding.cppContainer.inputPhoneNumber.text.toString()
            val picker = binding.cppContainer.countryCodePicker
            // The country code, region name code and full number with plus are read from the
            // picker as it stands at save time.
            viewModel.updateUser(userId, picker.selectedCountryCode, picker.selectedCountryNameCode, picker.fullNumberWithPlus)
        }
    }

    private fun subscribeObservers() {
        // An error message is shown, but any user data the error result carries is still
        // displayed.
        viewModel.authUserResult.observe(this) { result ->
            if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
            result.data?.let { showUser(it) }
        }
        // Shows one message at a time, checking name first, then email, then contact number.
        viewModel.updateUserInfoFormState.observe(this) { formState ->
            (formState.nameError ?: formState.emailError ?: formState.contactNumberError)?.let {
                showErrorMessage(message = it)
            }
        }
        viewModel.updateUserResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // The returned user refills the fields, so the screen shows what the server
                    // saved.
                    result.data?.data?.user?.let { showUser(it) }
                    showSuccessMessage(message = result.data?.message)
                }

                Status.ERROR -> showErrorMessage(message = result.message, error = result.error)
                else -> {}
            }
        }
        viewModel.updateUserImageResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.data?.user?.let { showUser(it) }
                    showSuccessMessage(message = result.data?.message)
                }

                Status.ERROR -> showErrorMessage(message = result.message, error = result.error)
                else -> {}
            }
        }
    }

    private fun showUser(user: AuthUserEntity) {
        // Stored first, so the save button and the image launcher can use this user's id.
        authUser = user
        binding.inputName.setText(user.name)
        binding.inputEmail.setText(user.email)
        user.regionCode?.let { binding.cppContainer.countryCodePicker.setDefaultCountryUsingNameCode(it) }
        binding.cppContainer.countryCodePicker.setFullNumber(user.phoneNumber)
        // The placeholder shows while loading and when loading fails.
        binding.imgUser.load(user.profilePic) {
            placeholder(R.drawable.ic_image_placeholder)
            error(R.drawable.ic_image_placeholder)
        }
    }

    private fun showImagePickerSheet() {
        if (imagePickerSheet?.isVisible == true) return
        // The sheet hides the signature and view-image rows; the remove row appears only when the
        // user already has a picture.
        imagePickerSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_image_picker,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, sheetBinding, _, _ ->
                val pickerBinding = sheetBinding as DialogSheetImagePickerBinding
                pickerBinding.llSignaturePad.gone()
                pickerBinding.llViewImage.gone()
                if (authUser?.profilePic.isNullOrEmpty()) pickerBinding.llRemoveImage.gone() else pickerBinding.llRemoveImage.visible()
                pickerBinding.llCamera.setOnClickListener { pickImage(Lassi(this).with(LassiOption.CAMERA)) }
                pickerBinding.llPhotosVideo.setOnClickListener { pickImage(Lassi(this).setMediaType(MediaType.FILE_TYPE_WITH_SYSTEM_VIEW)) }
                pickerBinding.llRemoveImage.setOnClickListener {
                    viewModel.removeUserImage()
                    // Dismissed right after the removal request; the result arrives through
                    // updateUserImageResult.
                    imagePickerSheet?.dismiss()
                }
            }
        )
        // Uses supportFragmentManager with an empty tag, so the isVisible check above is the only
        // guard against stacking sheets.
        imagePickerSheet?.show(supportFragmentManager, "")
    }

    private fun pickImage(lassi: Lassi) {
        // Limits the pick to a single image, whichever option the sheet started.
        pickImageReceiveData.launch(lassi.setMaxCount(1).setMediaType(MediaType.IMAGE).build())
        imagePickerSheet?.dismiss()
    }

    private fun registerLauncher() {
        pickImageReceiveData = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            // Any result other than RESULT_OK, such as a cancelled pick, returned above; here the
            // picker's list comes back under "selected_media".
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val selectedMedia = result.data?.getSerializableExtra("selected_media") as? ArrayList<MiMedia>
            val media = selectedMedia?.firstOrNull() ?: return@registerForActivityResult
            // Only the first media item is used, and only when it has a non-blank path.
            if (media.path.isNullOrBlank()) return@registerForActivityResult
            // No upload is made if the user has not been loaded yet.
            authUser?.let { viewModel.updateUserImage(it.id, media) }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
