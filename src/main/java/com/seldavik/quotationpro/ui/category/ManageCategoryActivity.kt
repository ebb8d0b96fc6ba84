/*
 * Lets the user create a new category or edit, re-image and delete an existing one. The mode and
 * the category to edit come from the launching intent. The screen and any later image pick read
 * them. Button taps and picked images go to CategoryViewModel, and its LiveData results come back
 * through the observers. Any successful change sets shouldResetList, so handleBackEvent hands the
 * caller an OK result carrying a reset flag and an optional message. onCreate reads the intent
 * first because the action bar, the screen setup and the picker sheet all branch on
 * isForUpdateInfo.
 */
package com.seldavik.quotationpro.ui.category

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import coil.load
import com.lassi.data.media.MiMedia
import com.lassi.domain.media.LassiOption
import com.lassi.domain.media.MediaType
import com.lassi.presentation.builder.Lassi
import com.lassi.presentation.cropper.CropImageView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageCategoryBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ManageCategoryActivity : Hilt_ManageCategoryActivity<ActivityManageCategoryBinding>() {

    companion object {

        /**
         * Opens the screen with only the mode flag and no category. If this is used with
         * isForUpdateInfo true, categoryEntity stays null, and the update, remove and image-upload
         * actions do nothing because each runs inside categoryEntity?.apply.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, isForUpdateInfo: Boolean) {
            val intent = Intent(context, ManageCategoryActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
            activityResult.launch(intent)
        }

        /**
         * Opens the screen with a category passed as a Serializable extra, which getIntentData
         * reads back under the same key. The caller's launcher receives the result that
         * handleBackEvent sets.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, isForUpdateInfo: Boolean, category: CategoryEntity) {
            val intent = Intent(context, ManageCategoryActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", category)
            activityResult.launch(intent)
        }
    }

    /**
     * Chooses between create mode (false) and edit mode (true). It is set once in getIntentData
     * and read by the action bar, the screen setup, the picker sheet and the image-result handler.
     */
    private var isForUpdateInfo: Boolean = false
    /**
     * The category being edited, or null in create mode. Its image field is overwritten in place
     * after a successful image upload, so later picker-sheet checks see the current image.
     */
    private var categoryEntity: CategoryEntity? = null
    /**
     * Kept so a second tap can be ignored while the sheet is showing, and so the sheet's own click
     * handlers can dismiss it.
     */
    private var imagePickerSheet: BaseBottomSheet? = null
    /**
     * Set by any successful create, update, image change or remove. It is never cleared, so the OK
     * result is returned even if the user leaves later by the back button rather than through a
     * success path.
     */
    private var shouldResetList: Boolean = false

    // Init view model
    private val categoryViewModel: CategoryViewModel by viewModels()

    // Register launcher to get result for picking image
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>

    override fun createBinding() = ActivityManageCategoryBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve items in the received intent
        getIntentData()

        // Setup view
        setupActionBar()
        setupViewModel()

        // Handle events and observers
        subscribeObservers()
        // Registration runs during onCreate, which is required because activity-result launchers
        // must be registered before the activity reaches STARTED. Registering later would throw.
        registerLauncher()

        // Setup dynamic data
        setupUI()

        // Bind events of global widgets
        bindClickEvents()

        // Exit on back pressed
        exitOnBackPressed()
    }

    /**
     * A missing extras bundle yields false and null. From API 33 the typed getSerializable is
     * used; older versions use the deprecated untyped call with a safe cast, so a value of another
     * type becomes null rather than throwing.
     */
    private fun getIntentData() {
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        intent.extras?.apply {
            categoryEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", CategoryEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? CategoryEntity
            }
        }
    }

    private fun setupActionBar() {
        // The title depends on isForUpdateInfo, so getIntentData must already have run.
        supportActionBar?.title = if (isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.manage_category_actionbar_title_update))
        } else {
            LocaleUtil.translate(getString(R.string.manage_category_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // Link the view with the data binding
        binding.viewModel = categoryViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
    }

    /**
     * In edit mode it swaps the add button for the update/remove section and pre-fills the name
     * through the view model's LiveData rather than the view. It also loads the stored image and
     * shows the edit badge even when the image is empty. In create mode the badge stays hidden
     * until an image is picked.
     */
    private fun setupUI() {
        if (isForUpdateInfo) {
            binding.btnAddCategory.gone()
            binding.llUpdateCategory.visible()

            // Show category name
            categoryViewModel.categoryName.value = categoryEntity?.name ?: ""

            // Show category image
            binding.imgCategory.load(categoryEntity?.image) {
                // Coil loads the image at 120 px. Because the placeholder and the error image are
                // both the add-image icon, a null, empty or failing image URL still shows that
                // icon.
                size(120)
                placeholder(R.drawable.ic_add_image)
                error(R.drawable.ic_add_image)
            }

            binding.rlEditCategoryImage.visible()

        } else {
            binding.btnAddCategory.visible()
            binding.llUpdateCategory.gone()
            binding.rlEditCategoryImage.gone()
        }
    }

    private fun bindClickEvents() {
        binding.imgCategory.setOnClickListener {
            // Image taps are ignored while a create or update request is loading, so the user
            // cannot change the picture mid-request. A result value that is still null counts as
            // not loading.
            if (categoryViewModel.createCategoryResult.value?.status?.isLoading == true ||
                categoryViewModel.updateCategoryResult.value?.status?.isLoading == true
            ) {
                return@setOnClickListener
            }

            // Handle image processing
            showImagePickerSheet()
        }

        binding.imgUpdateCategoryImage.setOnClickListener {
            if (categoryViewModel.createCategoryResult.value?.status?.isLoading == true ||
                categoryViewModel.updateCategoryResult.value?.status?.isLoading == true
            ) {
                return@setOnClickListener
            }

            // Handle image processing
            showImagePickerSheet()
        }


        // Hiding the keyboard first keeps it from covering any alert that the result observer
        // shows.
        binding.btnAddCategory.setOnClickListener {
            // Close keyboard
            hideSoftKeyboard()

            // Process create category
            categoryViewModel.createCategory()
        }

        binding.btnUpdateCategory.setOnClickListener {
            // Close keyboard
            hideSoftKeyboard()

            // Process update category
            categoryEntity?.apply {
                // The view model gets only the id. The name is presumably read from its own
                // categoryName state, which setupUI pre-filled.
                categoryViewModel.updateCategory(id)
            }
        }

        binding.btnRemoveCategory.setOnClickListener {
            // Close keyboard
            hideSoftKeyboard()

            // Process remove category
            showRemoveCategoryAlertDialog()
        }
    }

    private fun subscribeObservers() {
        // The background follows an error-over-valid-over-default priority. For example, a state
        // with nameError set and showError false gets the negative background but no message. With
        // showError true, the message is shown as well.
        categoryViewModel.categoryFormState.observe(this) { addCategoryFormState ->
            if (addCategoryFormState == null) return@observe

            // Style name edit text
            if (addCategoryFormState.nameError != null) {
                binding.inputCategoryName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (addCategoryFormState.isNameFieldValid) {
                binding.inputCategoryName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputCategoryName.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Show errors for name field
            if (addCategoryFormState.nameError != null && addCategoryFormState.showError) {
                // This sets the same negative background as the first branch again before showing
                // the message.
                binding.inputCategoryName.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(null, addCategoryFormState.nameError, null, true, 60f)
            }
        }

        // A successful create records that the list changed and closes the screen, passing the
        // server message back to the caller. Errors stay on screen so the user can retry; other
        // statuses are ignored here.
        categoryViewModel.createCategoryResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.apply {
                        // Reset list
                        shouldResetList = true

                        // Show success message and go back
                        handleBackEvent(message)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(null, resource.message, resource.error, true, 60f)
                }

                else -> Unit
            }
        }

        // Handles the result of an image upload in edit mode. The new image URL is copied into the
        // local entity so the picker sheet and the badge reflect it without reloading the
        // category. shouldResetList is set on any success with data, even when data.category is
        // null and the view is left unchanged.
        categoryViewModel.updateCategoryImageResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.apply {
                        // Reset list
                        shouldResetList = true

                        // Update image view
                        if (data?.category != null) {
                            // Update image in object
                            categoryEntity?.apply {
                                image = data.category.image
                            }

                            // Update category image view
                            binding.imgCategory.load(categoryEntity?.image) {
                                size(120)
                                placeholder(R.drawable.ic_add_image)
                                error(R.drawable.ic_add_image)
                            }

                            // Toggle edit icon
                            if (categoryEntity?.image.isNullOrEmpty()) {
                                binding.rlEditCategoryImage.gone()
                            } else {
                                binding.rlEditCategoryImage.visible()
                            }

                            // Show success message
                            showSuccessMessage(message, null, true, 60f)
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(null, resource.message, resource.error, true, 60f)
                }

                else -> Unit
            }
        }

        // Same as the create handler: a successful update closes the screen with the server
        // message for the caller.
        categoryViewModel.updateCategoryResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.apply {
                        // Reset list
                        shouldResetList = true

                        // Show success message and go back
                        handleBackEvent(message)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(null, resource.message, resource.error, true, 60f)
                }

                else -> Unit
            }
        }

        // A successful removal closes the screen with no message, so the caller gets the reset
        // flag with a null message extra.
        categoryViewModel.removeCategoryResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.apply {
                        // Reset list
                        shouldResetList = true

                        // Go back
                        handleBackEvent()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(null, resource.message, resource.error, true, 60f)
                }

                else -> Unit
            }
        }
    }

    private fun showImagePickerSheet() {
        // Returns early so repeated taps do not stack sheets. Once the old sheet is dismissed, a
        // new instance is created each time.
        if (imagePickerSheet?.isVisible == true) return

        imagePickerSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_image_picker,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { dialogView, viewBinding, _, dialog ->

                val dialogSheetImagePickerBinding = viewBinding as DialogSheetImagePickerBinding

                // Show delete button if there is an image or not
                if (isForUpdateInfo) {
                    // Edit mode decides from the stored image URL; create mode decides from the
                    // locally picked media. For example, in create mode the remove row appears
                    // only after registerLauncher has stored a pick in categoryImage.
                    if (categoryEntity?.image.isNullOrEmpty()) {
                        dialogSheetImagePickerBinding.llRemoveImage.gone()
                    } else {
                        dialogSheetImagePickerBinding.llRemoveImage.visible()
                    }
                } else {
                    if (categoryViewModel.categoryImage == null) {
                        dialogSheetImagePickerBinding.llRemoveImage.gone()
                    } else {
                        dialogSheetImagePickerBinding.llRemoveImage.visible()
                    }
                }

                // Handle clicks
                dialogSheetImagePickerBinding.llCamera.setOnClickListener {
                    // Launch lib to pick image
                    Lassi(this).with(LassiOption.CAMERA)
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
                        .setCropAspectRatio(1, 1)
                        .build().also {
                            // The picker result arrives in the pickImageReceiveData callback. That
                            // launcher must already be registered, which onCreate guarantees by
                            // calling registerLauncher before any click can happen.
                            pickImageReceiveData.launch(it)
                        }

                    imagePickerSheet?.dismiss()
                }

                dialogSheetImagePickerBinding.llPhotosVideo.setOnClickListener {

                    // Launch lib to pick image
                    Lassi(this).setMediaType(MediaType.FILE_TYPE_WITH_SYSTEM_VIEW)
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
                        .setCropAspectRatio(1, 1)
                        .build().also {
                            pickImageReceiveData.launch(it)
                        }

                    imagePickerSheet?.dismiss()
                }

                dialogSheetImagePickerBinding.llRemoveImage.setOnClickListener {
                    // In edit mode with no stored image, there is nothing on the server to delete,
                    // so only the local pick and view are cleared. With a stored image, the server
                    // call goes through a confirmation dialog.
                    if (isForUpdateInfo) {
                        if (categoryEntity?.image.isNullOrEmpty()) {
                            // Remove image from object
                            categoryViewModel.categoryImage = null

                            // Remove category image view
                            binding.imgCategory.apply {
                                load(R.drawable.ic_add_image)
                            }

                            // Remove edit icon
                            binding.rlEditCategoryImage.gone()
                        } else {
                            // Show confirmation dialog
                            showRemoveImageAlertDialog()
                        }
                    } else {
                        // Remove image from object
                        categoryViewModel.categoryImage = null

                        // Remove category image view
                        binding.imgCategory.apply {
                            load(R.drawable.ic_add_image)
                        }

                        // Remove edit icon
                        binding.rlEditCategoryImage.gone()
                    }

                    imagePickerSheet?.dismiss()
                }
            }
        ).also {
            // The fragment tag is empty; the sheet is tracked through imagePickerSheet, not found
            // again by tag.
            it.show(supportFragmentManager, "")
        }
    }

    /**
     * Removal runs only after the user confirms. The observer on removeCategoryResult then closes
     * the screen.
     */
    private fun showRemoveCategoryAlertDialog() {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.manage_category_remove_category_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_category_remove_category_dialog_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.manage_category_remove_category_dialog_button_positive)),
            positiveBtnListener = { dialogInterface, _ ->
                // Process remove category
                categoryEntity?.apply {
                    // With no categoryEntity there is no id, so confirming only dismisses the
                    // dialog.
                    categoryViewModel.removeCategory(id)
                }
                dialogInterface.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.manage_category_remove_category_dialog_button_negative)),
            negativeBtnListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }

    /**
     * Asks before deleting the stored image of an existing category on the server. Confirming
     * sends the category id to removeCategoryImage and closes the dialog.
     */
    private fun showRemoveImageAlertDialog() {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.manage_category_remove_category_image_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_category_remove_category_image_dialog_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.manage_category_remove_category_image_dialog_button_positive)),
            positiveBtnListener = { dialogInterface, _ ->
                // Process remove image
                categoryEntity?.apply {
                    categoryViewModel.removeCategoryImage(id)
                }
                dialogInterface.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.manage_category_remove_category_image_dialog_button_negative)),
            negativeBtnListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }

    private fun registerLauncher() {
        // Reads the picker's "selected_media" extra as a Serializable list. Only the first item is
        // used, which matches setMaxCount(1) in both pickers.
        pickImageReceiveData = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val selectedMedia =
                    data?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getSerializableExtra(
                                "selected_media",
                                ArrayList::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            it.getSerializableExtra("selected_media") as? ArrayList<*>
                        }
                    } as? ArrayList<MiMedia>?

                if (selectedMedia.isNullOrEmpty()) return@registerForActivityResult
                // A first item with a null or blank path is ignored, so an unusable pick changes
                // nothing.
                if (selectedMedia[0].path.isNullOrBlank()) return@registerForActivityResult

                // In edit mode the image is uploaded at once, and the view changes only when
                // updateCategoryImageResult succeeds. In create mode the pick is kept on the view
                // model and shown right away from its local path.
                if (isForUpdateInfo) {
                    categoryEntity?.apply {
                        categoryViewModel.updateCategoryImage(
                            categoryId = id,
                            image = selectedMedia[0]
                        )
                    }
                } else {
                    // Set image
                    categoryViewModel.categoryImage = selectedMedia[0]

                    // Show image in view
                    binding.imgCategory.apply {
                        load(selectedMedia[0].path)
                    }

                    // Show edit icon
                    binding.rlEditCategoryImage.visible()
                }
            }
        }
    }

    /**
     * Routes the toolbar Up arrow through handleBackEvent so any pending result is set before
     * finishing. Returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    private fun exitOnBackPressed() {
        // From API 33 a callback is registered on the platform OnBackInvokedDispatcher at default
        // priority. Older versions use the AndroidX dispatcher with a callback tied to this
        // activity's lifecycle. Both paths end in handleBackEvent so the result is never skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Handle back press for Android 13 (API 33) and newer
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * If nothing changed, no result is set, and the caller receives the platform default of
     * RESULT_CANCELED with no data. Otherwise it returns RESULT_OK with the reset flag and the
     * message, which may be null for back presses and removals.
     */
    private fun handleBackEvent(message: String? = null) {
        // Handle actions that should be done before going back
        if (shouldResetList) {
            val returnIntent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
                putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            }
            setResult(RESULT_OK, returnIntent)
        }

        // Go back
        finish()
    }
}
