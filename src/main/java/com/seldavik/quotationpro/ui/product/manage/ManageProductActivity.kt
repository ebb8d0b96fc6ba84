/*
 * Lets the user create a new product, or edit, re-image or delete an existing one, and reports
 * back to the screen that launched it. A caller starts it through one of the two showScreen
 * overloads, and onCreate reads those extras to decide between create mode and update mode. The
 * form fields are LiveData on ManageProductViewModel, bound to the layout, and extra fields
 * configured in app settings are held by a FormAdapter. Button taps and the image picker push work
 * into the view model, whose result LiveData is observed here. Any successful change sets
 * shouldResetList, so that handleBackEvent returns RESULT_OK with a reset flag and an optional
 * message when the screen closes.
 */
package com.seldavik.quotationpro.ui.product.manage

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.lassi.data.media.MiMedia
import com.lassi.domain.media.LassiOption
import com.lassi.domain.media.MediaType
import com.lassi.presentation.builder.Lassi
import com.lassi.presentation.cropper.CropImageView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageProductBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * The Hilt form that names the base class explicitly: the generated Hilt_ManageProductActivity
 * extends BaseActivity, typed with this screen's binding.
 */
@AndroidEntryPoint(BaseActivity::class)
class ManageProductActivity: Hilt_ManageProductActivity<ActivityManageProductBinding>() {

    private val TAG: String = ManageProductActivity::class.java.simpleName
    /**
     * Scoped to this activity through the AndroidX viewModels delegate, so form values survive
     * configuration changes.
     */
    private val viewModel: ManageProductViewModel by viewModels()
    /**
     * Chooses create or update behaviour everywhere: action bar title, visible buttons, what the
     * picker's Remove option does and whether a picked image is uploaded at once.
     */
    private var isForUpdateInfo: Boolean = false
    companion object {
        /**
         * Create-mode entry: no product extra is added, and the category may be null, leaving the
         * category field empty.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, isForUpdateInfo: Boolean,category: CategoryEntity?) {
            val intent = Intent(context, ManageProductActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
            activityResult.launch(intent)
        }
        /**
         * Update-mode entry: the product goes in as a Serializable extra under the selected-item
         * key that getIntentData reads back.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, isForUpdateInfo: Boolean,product: ProductEntity,category: CategoryEntity?) {
            val intent = Intent(context, ManageProductActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", product)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
            activityResult.launch(intent)
        }
    }

    /**
     * The product being edited, or null in create mode; its image field is overwritten locally
     * after an image upload succeeds, so later checks see the server's value.
     */
    private var product: ProductEntity? = null
    /**
     * Assigned in registerLauncher during onCreate; activity result launchers have to be
     * registered before the activity reaches STARTED.
     */
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>
    /**
     * Kept so a second tap cannot stack another sheet while one is visible, and so each option
     * handler can dismiss it.
     */
    private var imagePickerSheet: BaseBottomSheet? = null

    /**
     * Turned on only by a successful create, update, image update or removal; handleBackEvent sets
     * a result only when it is true.
     */
    private var shouldResetList = false

    /**
     * Starts empty and receives the settings-defined field list in setupUI; its values are read
     * back when saving.
     */
    private val additionalFieldsFormAdapter = FormAdapter(ArrayList())

    override fun createBinding(): ActivityManageProductBinding {
        return ActivityManageProductBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: getIntentData sets isForUpdateInfo and product before setupActionBar and
     * setupUI read them, and getIntentData writes to binding, so the binding must already exist
     * after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupViewModel()
        subscribeObservers()
        registerLauncher()
        setupUI()
        bindClickEvents()
        exitOnBackPressed()
    }

    private fun getIntentData() {
        // Falls back to false both when the extras bundle is null and when the key is absent.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        // API 33 added the typed getSerializable; older versions use the untyped call with a safe
        // cast, so a value of another type becomes null instead of throwing.
        product = if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                ProductEntity::class.java
            )
        } else {
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
            ) as? ProductEntity
        }

        // The category lives on the view model beside the other form fields and is replaced later
        // if the user picks another one.
        viewModel.category = if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_CATEGORY", CategoryEntity::class.java)
        } else {
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_CATEGORY",
            ) as? CategoryEntity
        }

        if (viewModel.category != null) {
            // Fills in only the visible category text; the category object itself is already held
            // by the view model.
            binding.inputChooseCategory.setText(viewModel.category?.name?.toEditable())
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            // Both titles pass through LocaleUtil.translate, like every other user-facing string
            // here.
            title = if (isForUpdateInfo) {
                LocaleUtil.translate(getString(R.string.manage_product_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.manage_product_actionbar_title))
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Tax and HSN hints come from app settings instead of fixed resources.
     */
    private fun setupUI() {
        binding.textInputTextPercentage.hint = AppSettingsUtils.getTaxLabel()
        binding.textInputHsnCode.hint = AppSettingsUtils.getHSNCodeLabel()
        if (isForUpdateInfo) {
            binding.btnAddProduct.gone()
            binding.llUpdateProduct.visible()

            // Because binding.viewModel is set, these values appear in the inputs; numbers become
            // text and nulls become empty, so a price of 12.5 shows as "12.5".
            viewModel.name.value = product?.name ?: ""
            viewModel.unitCost.value = product?.price?.toString() ?: ""
            viewModel.description.value = product?.description ?: ""
            viewModel.taxPercentage.value = product?.taxPercentage?.toString() ?: ""
            viewModel.hsnCode.value = product?.hsnCode ?: ""
            viewModel.unitOfMeasure.value = product?.unit ?: ""

            // Coil loads the saved image at size 120; a null URL or a failed load shows the
            // add-image drawable.
            binding.imgProduct.load(product?.image) {
                size(120)
                placeholder(R.drawable.ic_add_image)
                error(R.drawable.ic_add_image)
            }

            // In update mode the edit overlay starts visible even without a saved image; after an
            // upload it is toggled by whether an image URL exists.
            binding.rlEditProductImage.visible()
        } else {
            binding.btnAddProduct.visible()
            binding.llUpdateProduct.gone()
        }

        // When settings return null, the recycler never gets an adapter and no extra fields are
        // shown.
        AppSettingsUtils.getAdditionsProductFieldList()?.let { fields ->

            if (isForUpdateInfo && !product?.additionalFields.isNullOrEmpty()) {
                // The stored additional fields are a JSON object string matched by key into the
                // settings list; for settings [color, size] and JSON {"color":"red"}, color gets
                // "red" and size keeps its value. JSON keys missing from settings are dropped, and
                // a malformed string makes JSONObject throw.
                val jsonObject = JSONObject(product?.additionalFields)
                val additionalFieldsMap = CommonUtils.parseJson(jsonObject)
                fields.forEach { additionalField ->
                    if (additionalFieldsMap.containsKey(additionalField.key)) {
                        additionalField.value = additionalFieldsMap[additionalField.key]
                    }
                }
            }

            binding.rvFormView.apply {
                layoutManager = LinearLayoutManager(this@ManageProductActivity)
                setHasFixedSize(true)
                // The adapter is attached before setData, so the list renders once the data
                // arrives.
                adapter = additionalFieldsFormAdapter
            }
            additionalFieldsFormAdapter.setData(fields)
        }

        // Applies the settings-driven visibility of the image section as the last step of setup.
        onRestoreAppInstanceState()
    }

    /**
     * Shows or hides the whole image row according to AppSettingsUtils.shouldDisplayProductImage.
     */
    override fun onRestoreAppInstanceState() {
        if (AppSettingsUtils.shouldDisplayProductImage()) {
            binding.rlProductImage.visible()
        } else {
            binding.rlProductImage.gone()
        }
    }

    private fun bindClickEvents() {
        binding.apply {
            inputChooseCategory.setOnClickListener {
                // Each tap creates a new sheet; the listener is set right after show, before any
                // row can be tapped.
                val bottomSheet = ProductCategoryPickerBottomSheet()
                bottomSheet.show(this@ManageProductActivity.supportFragmentManager, "")
                bottomSheet.setCategoryPickerListener(object : ProductCategoryPickerBottomSheet.PickerListener {
                    override fun onItemClick(category: CategoryEntity) {
                        // Replaces the view model's category and the field text together, so they
                        // stay consistent.
                        this@ManageProductActivity.viewModel.category = category
                        binding.inputChooseCategory.setText(category.name?.toEditable())
                    }
                })
            }

            imgProduct.setOnClickListener {
                // Ignores image taps while a create or update request is loading, so the image
                // cannot change under a save in progress.
                if (this@ManageProductActivity.viewModel.createProductResult.value?.status?.isLoading == true || this@ManageProductActivity.viewModel.updateProductResult.value?.status?.isLoading == true) {
                    return@setOnClickListener
                }
                showImagePickerSheet()
            }

            imgUpdateProductImage.setOnClickListener {
                if (this@ManageProductActivity.viewModel.createProductResult.value?.status?.isLoading == true || this@ManageProductActivity.viewModel.updateProductResult.value?.status?.isLoading == true) {
                    return@setOnClickListener
                }
                showImagePickerSheet()
            }

            btnAddProduct.setOnClickListener {
                hideSoftKeyboard()
                // The extra field values are copied from the adapter right before the request, so
                // edits made up to the tap are included.
                this@ManageProductActivity.viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields()
                this@ManageProductActivity.viewModel.createProduct()
            }

            btnUpdateProduct.setOnClickListener {
                hideSoftKeyboard()
                // With no product extra, the update button does nothing.
                if (product != null) {
                    this@ManageProductActivity.viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields()
                    this@ManageProductActivity.viewModel.updateProduct(product!!.id)
                }
            }

            btnRemoveProduct.setOnClickListener {
                hideSoftKeyboard()
                showRemoveProductAlertDialog()
            }
        }
    }

    private fun subscribeObservers() {
        // Each of the four inputs gets one background: negative when its error entry is set,
        // secondary when valid, otherwise primary.
        viewModel.productFormState.observe(this) {
            // A null state changes nothing.
            if (it == null) { return@observe }

            if (it.categoryNameError != null) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isCategoryNameFieldValid) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.nameError != null) {
                binding.inputProductName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isNameFieldValid) {
                binding.inputProductName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputProductName.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.unitCostError != null) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isUnitCostFieldValid) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.unitOfMeasure != null) {
                binding.inputUnitOfMeasure.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it. isUnitCostFieldValid) {
                binding.inputUnitOfMeasure.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputUnitOfMeasure.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Second pass: only when showError is set, each field with an error is marked negative
            // again and shown its own message, so several messages can appear from one submit.
            if (it.categoryNameError != null && it.showError) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(null, it.categoryNameError, null, true, 60f)
            }
            if (it.nameError != null && it.showError) {
                binding.inputProductName.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(null, it.nameError, null, true, 60f)
            }
            if (it.unitCostError != null && it.showError) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(null, it.unitCostError, null, true, 60f)
            }
            if (it.unitOfMeasure != null && it.showError) {
                binding.inputUnitOfMeasure.setBackgroundResource(R.drawable.input_background_negative)
                // Unit of measure uses a blocking alert instead of the banner-style message used
                // for the other fields.
                showUnitOfMeasureValidationAlert(it.unitOfMeasure.toString())
            }
        }

        // A success with non-null data marks the list stale and closes the screen, passing the
        // server's message back; loading and other states are ignored.
        viewModel.createProductResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.data
                    if (response != null) {
                        shouldResetList = true
                        handleBackEvent(response.message)
                    }
                }

                Status.ERROR -> {
                    val errorResponse = it.error
                    val errorMessage = it.message
                    showErrorMessage(null, errorMessage, errorResponse, true, 60f)
                }

                else -> {}
            }
        }

        // An image upload does not close the screen; it copies the returned image URL into the
        // local product so the preview, the edit overlay and the picker's Remove option follow the
        // server.
        viewModel.updateProductImageResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.data
                    if (response != null) {
                        shouldResetList = true
                        response.data?.product?.let { product ->
                            this@ManageProductActivity.product?.image = product.image
                            binding.imgProduct.load(this@ManageProductActivity.product?.image) {
                                size(120)
                                placeholder(R.drawable.ic_add_image)
                                error(R.drawable.ic_add_image)
                            }
                            if (this@ManageProductActivity.product?.image.isNullOrEmpty()) {
                                binding.rlEditProductImage.gone()
                            } else {
                                binding.rlEditProductImage.visible()
                            }
                            showSuccessMessage(response.message, null, true, 60f, null)
                        }
                    }
                }

                Status.ERROR -> {
                    val errorResponse = it.error
                    val errorMessage = it.message
                    showErrorMessage(null, errorMessage, errorResponse, true, 60f)
                }

                else -> {}
            }
        }

        // Same handling as create: a successful update closes the screen with the server's
        // message.
        viewModel.updateProductResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.data
                    if (response != null) {
                        shouldResetList = true
                        handleBackEvent(response.message)
                    }
                }

                Status.ERROR -> {
                    val errorResponse = it.error
                    val errorMessage = it.message
                    showErrorMessage(null, errorMessage, errorResponse, true, 60f)
                }

                else -> {}
            }
        }

        // A successful removal closes the screen with no message extra.
        viewModel.removeProductResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.data
                    if (response != null) {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }

                Status.ERROR -> {
                    val errorResponse = it.error
                    val errorMessage = it.message
                    showErrorMessage(null, errorMessage, errorResponse, true, 60f)
                }

                else -> {}
            }
        }
    }

    /**
     * Not cancelable, so the only way out is the button, which also clears the unit of measure
     * input.
     */
    private fun showUnitOfMeasureValidationAlert(message: String) {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.manage_product_unit_of_measure_validate_alert_title)),
            message = message,
            isCancelable = false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.manage_product_unit_of_measure_validate_alert_button)),
            positiveBtnListener = { dialogInterface, _ ->
                binding.inputUnitOfMeasure.text.clear()
                dialogInterface.dismiss()
            }
        )
    }

    private fun showImagePickerSheet() {
        // Returns early while an earlier sheet is still showing.
        if (imagePickerSheet != null && imagePickerSheet!!.isVisible) {
            return
        }

        // Built fresh each time so onBind sees the current state: in update mode Remove shows only
        // when the saved product has an image, and in create mode only when an image has been
        // picked locally.
        imagePickerSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_image_picker,
            normalTheme = R.style.BottomSheetStyle,
            isDraggable = true,
            onBind = { _, dataBinding, _, _ ->
                val sheetBinding = dataBinding as DialogSheetImagePickerBinding
                if (isForUpdateInfo) {
                    if (product?.image.isNullOrEmpty()) {
                        sheetBinding.llRemoveImage.gone()
                    } else {
                        sheetBinding.llRemoveImage.visible()
                    }
                } else {
                    if (viewModel.productImage != null) {
                        sheetBinding.llRemoveImage.visible()
                    } else {
                        sheetBinding.llRemoveImage.gone()
                    }
                }

                sheetBinding.llCamera.setOnClickListener {
                    /* Open Camera */
                    val customInspector = Lassi(this)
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
                        .setCropAspectRatio(1, 1)  // Ex: Ratio 1:1
                        .build()

                    // The sheet is dismissed after launching; the picked image comes back through
                    // pickImageReceiveData.
                    pickImageReceiveData.launch(customInspector)
                    imagePickerSheet?.dismiss()
                }

                sheetBinding.llPhotosVideo.setOnClickListener {
                    /* Pick image from gallery */
                    val customInspector = Lassi(this)
                        .setMediaType(MediaType.FILE_TYPE_WITH_SYSTEM_VIEW)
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
                        .setCropAspectRatio(1, 1)  // Ex: Ratio 1:1
                        .build()

                    // Gallery variant of the camera flow, with the same limit of one image, square
                    // crop and result path.
                    pickImageReceiveData.launch(customInspector)
                    imagePickerSheet?.dismiss()
                }

                sheetBinding.llRemoveImage.setOnClickListener {
                    /* Remove Image */
                    if (isForUpdateInfo) {
                        // In update mode with no saved image, only the local preview is cleared;
                        // with a saved image, the server removal is confirmed first.
                        if (product?.image.isNullOrEmpty()) {
                            viewModel.productImage = null
                            binding.imgProduct.load(R.drawable.ic_add_image)
                            binding.rlEditProductImage.gone()
                        } else {
                            showRemoveProductImageAlertDialog()
                        }
                    } else {
                        // In create mode the picked image is just dropped, so createProduct sends
                        // none.
                        viewModel.productImage = null
                        binding.imgProduct.load(R.drawable.ic_add_image)
                        binding.rlEditProductImage.gone()
                    }
                    imagePickerSheet?.dismiss()
                }
            },
            offsetFromTop = 0,
            fitToContents = true
        )

        // The same fragment manager is used as for the category picker.
        imagePickerSheet?.show(this@ManageProductActivity.supportFragmentManager, "")
    }

    /**
     * Handles what the picker returns; anything but RESULT_OK, or an empty or path-less result,
     * leaves everything unchanged.
     */
    private fun registerLauncher() {
        pickImageReceiveData =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == RESULT_OK) {   // Media selected ok

                    // The suppressions cover the deprecated untyped getSerializableExtra and the
                    // unchecked cast to ArrayList<MiMedia>; only the first item is used, since
                    // both pickers allow one.
                    @Suppress("DEPRECATION", "UNCHECKED_CAST")
                    val mediaList =
                        if (Build.VERSION.SDK_INT >= 33)
                            result.data?.getSerializableExtra("selected_media", ArrayList::class.java) as? ArrayList<MiMedia>
                        else
                            result.data?.getSerializableExtra("selected_media") as? ArrayList<MiMedia>

                    // Only media with a local path can be used
                    if (!mediaList.isNullOrEmpty() && !mediaList[0].path.isNullOrBlank()) {
                        // Update mode uploads at once and waits for updateProductImageResult;
                        // create mode keeps the media on the view model and previews its local
                        // path until createProduct.
                        if (isForUpdateInfo) {
                            if (product != null) {
                                viewModel.updateProductImage(product!!.id, mediaList[0])
                            }
                        } else {
                            viewModel.productImage = mediaList[0]
                            binding.imgProduct.load(mediaList[0].path)
                            binding.rlEditProductImage.visible()
                        }
                    }
                }
            }
    }

    /**
     * Cancelable confirmation; the positive button does nothing when product is null.
     */
    private fun showRemoveProductAlertDialog() {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.manage_product_remove_product_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_product_remove_product_dialog_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.manage_product_remove_product_dialog_button_positive)),
            positiveBtnListener = { dialogInterface, _ ->
                if (product != null) {
                    // The outcome arrives through removeProductResult, which closes the screen on
                    // success.
                    viewModel.removeProduct(product!!.id)
                }
                dialogInterface.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.manage_product_remove_product_dialog_button_negative)),
            negativeBtnListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }

    /**
     * Confirmation for deleting the saved image on the server; it is reached only in update mode
     * when the product has an image.
     */
    private fun showRemoveProductImageAlertDialog() {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.manage_product_remove_product_image_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_product_remove_product_image_dialog_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.manage_product_remove_product_image_dialog_button_positive)),
            positiveBtnListener = { dialogInterface, _ ->
                if (product != null) {
                    viewModel.removeProductImage(product!!.id)
                }
                dialogInterface.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.manage_product_remove_product_image_dialog_button_negative)),
            negativeBtnListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }

    /**
     * The toolbar up arrow goes through the same exit path as back, so the result is set the same
     * way; returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    private fun exitOnBackPressed() {
        // API 33 and later register with the platform OnBackInvokedDispatcher; older versions use
        // the AndroidX dispatcher tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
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
                }
            )
        }
    }

    /**
     * After a create, the caller gets RESULT_OK with the reset flag true and the server message;
     * after a removal the message is null. With nothing changed, no result is set, so the caller
     * sees RESULT_CANCELED.
     */
    private fun handleBackEvent(message: String? = null) {
        if (shouldResetList) {
            val returnIntent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
                putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            }
            setResult(Activity.RESULT_OK, returnIntent)
        }
        finish()
    }
}
