/*
 * Backs a screen that creates, edits and deletes a product and its cover image through
 * ProductRepository. The text LiveData fields, the selected category and additionFieldsList are
 * first copied into ProductFields for validation. They are then packed into a map of text/plain
 * multipart parts for the repository call. Each value the repository emits is pushed into a
 * separate result LiveData per operation. Keystroke handlers keep a shared ProductFormState
 * holding per-field validity, error text and the overall isDataValid flag. No new request starts
 * while any of the four results still reports a loading status.
 */
package com.seldavik.quotationpro.ui.product.manage

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.base.BaseViewModel
import com.seldavik.quotationpro.ui.product.manage.ProductFields.ProductError
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class ManageProductViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {

    /**
     * Stays unset until the first setter or form error. Most setters mutate the current instance
     * in place and reassign it so that observers are notified.
     */
    private val _productForm = MutableLiveData<ProductFormState>()
    val productFormState: LiveData<ProductFormState> = _productForm

    /**
     * Inputs start as empty strings rather than null, so the ?: "" fallbacks and the
     * ?.toRequestBody calls below meet null only if a caller sets a field to null explicitly.
     */
    val name = MutableLiveData("")
    val unitCost = MutableLiveData("")
    val unitOfMeasure = MutableLiveData("")
    val taxPercentage = MutableLiveData("")
    val description = MutableLiveData("")
    val hsnCode = MutableLiveData("")
    /**
     * The selected category. Its name takes part in validation and its id is sent as categoryId.
     */
    var category: CategoryEntity? = null
    /**
     * Extra key/value pairs, serialized into one JSON object string under additionalFields when
     * the list is not null.
     */
    var additionFieldsList: List<AdditionalFormFields>? = null

    /**
     * Each operation has its own result LiveData, and isLoading reads all of them, so a loading
     * state in any one of them blocks every other remote call.
     */
    private val _createProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val createProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> get() = _createProductResult

    private val _updateProductImageResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductImageResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> get() = _updateProductImageResult

    private val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> get() = _updateProductResult

    private val _removeProductResult = MutableLiveData<Resource<BaseResponse<RemoveProduct>>>()
    val removeProductResult: LiveData<Resource<BaseResponse<RemoveProduct>>> get() = _removeProductResult

    /**
     * The cover image is attached only by createProduct; changing an existing product's image goes
     * through updateProductImage instead.
     */
    var productImage: MiMedia? = null

    /**
     * Copies every value emitted by the settings flow into _businessSettingsMapResult, which is
     * inherited from BaseViewModel. This call is not gated by isLoading.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsMapResult.value = it
            }
        }
    }

    /**
     * Ignores the call while a request is in flight, so a double tap does not submit the same
     * product twice.
     */
    fun createProduct() {
        if (isLoading()) {
            return
        }
        val productFields = ProductFields(
            categoryName = category?.name ?: "",
            name = name.value ?: "",
            unitCost = unitCost.value ?: "",
            unitOfMeasure = unitOfMeasure.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "",
            hsnCode = hsnCode.value ?: ""
        )

        // Creation uses the same isValidForUpdate check as updateProduct. The result is an error
        // string compared with ProductError.none(), not a boolean.
        val productFieldsResult = productFields.isValidForUpdate()

        if (productFieldsResult == ProductError.none()) {
            viewModelScope.launch {
                // Each entry becomes a text/plain multipart part keyed by the server field name. A
                // null LiveData value leaves a null entry under its key rather than dropping the
                // key.
                val map = HashMap<String, RequestBody?>()
                map["name"] = name.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["price"] = unitCost.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["unit"] = unitOfMeasure.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["taxPercentage"] =
                    taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["description"] =
                    description.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["HSNCode"] = hsnCode.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["categoryId"] =
                    category?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                // Pairs are written in list order, so a duplicate key keeps the last value. A pair
                // that JSONObject.put rejects is printed and skipped, and the rest are still sent.
                // For example, color=red and size=L become {"color":"red","size":"L"}.
                additionFieldsList?.let {
                    val obj = JSONObject()
                    for (fileds in it) {
                        try {
                            obj.put(fileds.key, fileds.value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    map["additionalFields"] =
                        obj.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                }
                // collect runs until the repository flow completes. Each emission, for example
                // loading and then success or error, replaces the value observed by the screen and
                // read by isLoading.
                productRepository.addProductRemote(map, productImage).collect { result ->
                    _createProductResult.value = result
                }
            }
        } else {
            // Invalid input never reaches the network; the failing rule is mapped onto the form
            // state instead.
            handleFormError(productFieldsResult)
        }
    }

    /**
     * Runs the same check as createProduct without touching form state or starting a request, so
     * the screen can decide whether to proceed.
     */
    fun createProductValidate(): Boolean {
        val productFields = ProductFields(
            categoryName = category?.name ?: "",
            name = name.value ?: "",
            unitCost = unitCost.value ?: "",
            unitOfMeasure = unitOfMeasure.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "",
            hsnCode = hsnCode.value ?: ""
        )
        return productFields.isValidForUpdate() == ProductError.none()
    }

    /**
     * Mirrors createProduct but adds the product id and sends no image; the cover image is changed
     * through the separate image methods.
     */
    fun updateProduct(productId: Long) {
        if (isLoading()) {
            return
        }
        val productFields = ProductFields(
            categoryName = category?.name ?: "",
            name = name.value ?: "",
            unitCost = unitCost.value ?: "",
            unitOfMeasure = unitOfMeasure.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "",
            hsnCode = hsnCode.value ?: ""
        )

        val productFieldsResult = productFields.isValidForUpdate()

        if (productFieldsResult == ProductError.none()) {
            viewModelScope.launch {
                val map = HashMap<String, RequestBody?>()
                // The id part tells the server which existing product the other parts overwrite.
                map["id"] = productId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                map["name"] = name.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["price"] = unitCost.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["unit"] = unitOfMeasure.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["taxPercentage"] =
                    taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["description"] =
                    description.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["HSNCode"] = hsnCode.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                map["categoryId"] =
                    category?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                // Same JSON packing as createProduct, except that a rejected pair is also logged
                // at info level.
                additionFieldsList?.let {
                    val obj = JSONObject()
                    for (fileds in it) {
                        try {
                            obj.put(fileds.key, fileds.value)
                        } catch (e: JSONException) {
                            Log.i("TAG", "E: ${e.message}")
                            e.printStackTrace()
                        }
                    }
                    map["additionalFields"] =
                        obj.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                }
                productRepository.updateProductRemote(map).collect { result ->
                    _updateProductResult.value = result
                }
            }
        } else {
            handleFormError(productFieldsResult)
        }
    }

    /**
     * Sends only the id part along with the picked media. The result lands in
     * _updateProductImageResult, which removeProductImage shares, so one observer handles both
     * outcomes.
     */
    fun updateProductImage(productId: Long, image: MiMedia) {
        if (isLoading()) {
            return
        }
        viewModelScope.launch {
            val map = HashMap<String, RequestBody?>()
            map["id"] = productId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            productRepository.updateProductImageRemote(map, image).collect { result ->
                _updateProductImageResult.value = result
            }
        }
    }

    fun removeProductImage(productId: Long) {
        if (isLoading()) {
            return
        }
        viewModelScope.launch {
            val map = HashMap<String, RequestBody?>()
            map["id"] = productId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // The flag "1", sent with no media, asks for the cover image to be cleared; the
            // outcome reuses the image result LiveData.
            map["isRemoveCoverImage"] = "1".toRequestBody("text/plain".toMediaTypeOrNull())
            productRepository.removeProductImageRemote(map).collect { result ->
                _updateProductImageResult.value = result
            }
        }
    }

    /**
     * The id goes straight to the repository rather than inside a multipart map.
     */
    fun removeProduct(productId: Long) {
        if (isLoading()) {
            return
        }
        viewModelScope.launch {
            productRepository.removeProductRemote(productId).collect { result ->
                _removeProductResult.value = result
            }
        }
    }

    /**
     * Copies the current state, sets the error field matching the error string and sets showError
     * to true. A string matching none of the four branches leaves the state untouched. The
     * trailing setShowError(false) then mutates that just-posted instance back to false and posts
     * it again. As a result, showError is true only during the first synchronous dispatch, acting
     * as a one-shot signal.
     */
    private fun handleFormError(fieldErrors: String) {
        when (fieldErrors) {
            ProductError.emptyCategoryName() -> {
                val error = getCurrentViewStateOrNew()
                val newState = error.copy(
                    categoryNameError = fieldErrors,
                    showError = true
                )
                _productForm.value = newState
            }
            ProductError.emptyName() -> {
                val error = getCurrentViewStateOrNew()
                val newState = error.copy(
                    nameError = fieldErrors,
                    showError = true
                )
                _productForm.value = newState
            }
            ProductError.emptyUnitCost() -> {
                val error = getCurrentViewStateOrNew()
                val newState = error.copy(
                    unitCostError = fieldErrors,
                    showError = true
                )
                _productForm.value = newState
            }
            // The unit-of-measure error is stored in the state's unitOfMeasure property, which
            // setUnitOfMeasureFieldError also uses as that field's error text.
            ProductError.numericUnitOfMeasure() -> {
                val error = getCurrentViewStateOrNew()
                val newState = error.copy(
                    unitOfMeasure = fieldErrors,
                    showError = true
                )
                _productForm.value = newState
            }
        }
        setShowError(false)
    }

    /**
     * Each text handler clears its field's error and records whether the field is non-empty. It
     * then recomputes isDataValid using the new text for its own field and the current values of
     * the other three. For example, with name "Saw", cost "12" and unit "pcs", typing "Tools"
     * makes isDataValid true, and clearing it makes it false again.
     */
    fun onCategoryNameTextChanged(text: CharSequence?) {
        setCategoryNameFieldError(null)
        setCategoryNameField(!text.isNullOrEmpty())
        if (isFormValid(
                categoryName = text?.toString(),
                name = name.value,
                unitCost = unitCost.value,
                unitOfMeasure = unitOfMeasure.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Reads the category from the selected entity rather than from typed text, so isDataValid here
     * stays false until category is set.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        setNameField(!text.isNullOrEmpty())
        if (isFormValid(
                categoryName = category?.name,
                name = text?.toString(),
                unitCost = unitCost.value,
                unitOfMeasure = unitOfMeasure.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        setUnitCostField(!text.isNullOrEmpty())
        if (isFormValid(
                categoryName = category?.name,
                name = name.value,
                unitCost = text?.toString(),
                unitOfMeasure = unitOfMeasure.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onUnitOfMeasureTextChanged(text: CharSequence?) {
        setUnitOfMeasureFieldError(null)
        setUnitOfMeasureField(!text.isNullOrEmpty())
        if (isFormValid(
                categoryName = category?.name,
                name = name.value,
                unitCost = unitCost.value,
                unitOfMeasure = text?.toString()
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * All the field setters follow one pattern. They fetch the current state and return early when
     * the value is unchanged, which avoids redundant emissions. Otherwise they mutate the instance
     * and reassign it; LiveData dispatches this as a new value even though the object is the same.
     */
    private fun setCategoryNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isCategoryNameFieldValid == value) {
            return
        }
        currentState.isCategoryNameFieldValid = value
        setViewState(currentState)
    }

    private fun setCategoryNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.categoryNameError == value) {
            return
        }
        currentState.categoryNameError = value
        setViewState(currentState)
    }

    private fun setNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isNameFieldValid == value) {
            return
        }
        currentState.isNameFieldValid = value
        setViewState(currentState)
    }

    private fun setNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.nameError == value) {
            return
        }
        currentState.nameError = value
        setViewState(currentState)
    }

    private fun setUnitCostField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isUnitCostFieldValid == value) {
            return
        }
        currentState.isUnitCostFieldValid = value
        setViewState(currentState)
    }

    private fun setUnitCostFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.unitCostError == value) {
            return
        }
        currentState.unitCostError = value
        setViewState(currentState)
    }

    private fun setUnitOfMeasureField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isUnitOfMeasureFieldValid == value) {
            return
        }
        currentState.isUnitOfMeasureFieldValid = value
        setViewState(currentState)
    }

    /**
     * Compares and writes the unitOfMeasure property, the same property handleFormError uses for
     * the unit-of-measure error.
     */
    private fun setUnitOfMeasureFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.unitOfMeasure == value) {
            return
        }
        currentState.unitOfMeasure = value
        setViewState(currentState)
    }

    private fun setDataField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDataValid == value) {
            return
        }
        currentState.isDataValid = value
        setViewState(currentState)
    }

    /**
     * Called by handleFormError right after showError was set to true, so the comparison normally
     * finds a change and emits again.
     */
    private fun setShowError(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.showError == value) {
            return
        }
        currentState.showError = value
        setViewState(currentState)
    }

    /**
     * Returns the live instance, so a caller that mutates it changes the object observers already
     * hold. When nothing has been posted yet, a fresh default is returned but not stored until
     * setViewState runs.
     */
    private fun getCurrentViewStateOrNew(): ProductFormState {
        val value = productFormState.value
        return value ?: ProductFormState()
    }

    private fun setViewState(viewState: ProductFormState) {
        _productForm.value = viewState
    }

    /**
     * Only category, name, unit cost and unit are required here; tax, description and HSN code may
     * stay empty. For example, "Tools", "Saw", "12" and "" give false because the unit is empty.
     */
    private fun isFormValid(
        categoryName: String?,
        name: String?,
        unitCost: String?,
        unitOfMeasure: String?
    ): Boolean {
        return !categoryName.isNullOrEmpty()
                && !name.isNullOrEmpty()
                && !unitCost.isNullOrEmpty()
                && !unitOfMeasure.isNullOrEmpty()
    }


    /**
     * True when the latest value of any of the four operation results has a loading status. A
     * result that has never been set counts as not loading.
     */
    private fun isLoading(): Boolean {
        return createProductResult.value?.status?.isLoading == true
                || updateProductResult.value?.status?.isLoading == true
                || removeProductResult.value?.status?.isLoading == true || updateProductImageResult.value?.status?.isLoading == true
    }
}
