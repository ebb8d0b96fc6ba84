/*
 * Holds the state for a screen that edits one invoice line item and writes the edits back into a
 * selected product entity. Two-way text fields feed the per-field text-change handlers, which keep
 * a form-state LiveData of field validity and errors up to date. On submit, addInvoiceProduct
 * validates the fields and copies them into selectedProduct in place. When shouldUpdateProductInfo
 * reports a changed tax rate, updateProductInfoRemote sends the product id and tax rate to the
 * server. Repository flows for the cached product list and the business settings are collected
 * into LiveData for the screen to observe.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductFields.AddInvoiceProductError
import com.seldavik.quotationpro.utils.InvoiceUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class AddInvoiceProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val TAG = "AddInvoiceProductModel"

    /**
     * Assigned to selectedProduct's category when addInvoiceProduct succeeds.
     */
    var selectedCategory: CategoryEntity? = null
    /**
     * The entity that addInvoiceProduct and onDiscountTextChanged change in place; while it is
     * null those writes do nothing.
     */
    var selectedProduct: ProductEntity? = null
    var selectedProductIndex: Int? = null
    /**
     * Key/value pairs that are serialized to a JSON string for selectedProduct.additionalFields;
     * if this is null, the existing additionalFields value is kept.
     */
    var additionFieldsList: MutableList<AdditionalFormFields>? = null

    private val _businessSettingsMapResult =
        MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsMapResult: LiveData<Resource<SettingsMap?>> = _businessSettingsMapResult

    /**
     * The handlers below mutate and repost one shared state instance, so observers should read its
     * values at emission time.
     */
    private val _addInvoiceProductForm = MutableLiveData<AddInvoiceProductFormState>()
    val addInvoiceProductFormState: LiveData<AddInvoiceProductFormState> =
        _addInvoiceProductForm

    private val _updateProductResult =
        MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _updateProductResult

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList

    /**
     * The repository may return no flow; in that case the launched coroutine ends and productList
     * never emits.
     */
    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache()?.collect { _productList.value = it }
        }
    }

    val categoryName = MutableLiveData("")
    val name = MutableLiveData("")
    val unitCost = MutableLiveData("")
    val quantity = MutableLiveData("")
    /**
     * The product's stored tax rate, kept so shouldUpdateProductInfo can tell whether the user
     * changed taxPercentage.
     */
    val masterProductTaxPercentage = MutableLiveData("")
    val taxPercentage = MutableLiveData("")
    val discountPercentage = MutableLiveData("")
    val discountAmount = MutableLiveData("")
    val description = MutableLiveData("")

    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect { result ->
                _businessSettingsMapResult.value = result
            }
        }
    }

    /**
     * The guard only blocks a second call while the last emitted result is still loading; the
     * first call, or a call after success or error, goes through.
     */
    fun updateProductInfoRemote() {
        // Skip while an update request is still loading
        if (updateProductResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            // Each value is sent as a text/plain part keyed by the server field name; a null tax
            // value leaves a null entry under its key.
            val fieldsMap: HashMap<String, RequestBody?> = hashMapOf()
            fieldsMap["id"] = selectedProduct?.id.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            fieldsMap["taxPercentage"] = taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

            productRepository.updateProductRemote(fieldsMap)
                .collect { result ->
                    _updateProductResult.value = result
                }
        }
    }

    /**
     * Returns true for any non-empty category text; otherwise it posts a copy of the form state
     * with the empty-category error and showError set.
     */
    fun isCategorySelected(): Boolean {
        val categoryNameInput = categoryName.value
        if (!categoryNameInput.isNullOrEmpty()) {
            return true
        } else {
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                categoryNameError = AddInvoiceProductError.emptyCategoryName(),
                showError = true
            )
        }
        return false
    }

    /**
     * Values missing from the LiveData become empty strings here, so validation never sees null.
     */
    fun addInvoiceProduct(): Boolean {
        val categoryNameInput = categoryName.value ?: ""
        val nameInput = name.value ?: ""
        val unitCostInput = unitCost.value ?: ""
        val quantityInput = quantity.value ?: ""
        val taxPercentageInput = taxPercentage.value ?: ""
        val descriptionInput = description.value ?: ""

        val addInvoiceProductFields = AddInvoiceProductFields(
            categoryName = categoryNameInput,
            name = nameInput,
            unitCost = unitCostInput,
            quantity = quantityInput,
            taxPercentage = taxPercentageInput,
            description = descriptionInput
        )

        // Validation returns an error string, and AddInvoiceProductError.none() means no error;
        // any other value is routed to handleFormError.
        val validationError = addInvoiceProductFields.isValidForUpdate()
        return if (validationError == AddInvoiceProductError.none()) {
            selectedProduct?.name = name.value
            // Blank or unparseable input falls back to a default rather than failing: unit cost ""
            // or "abc" gives 0.0, and "12.50" gives 12.5.
            selectedProduct?.price = if (unitCost.value?.trim().isNullOrEmpty())
                0.0
            else
                unitCost.value?.toDoubleOrNull() ?: 0.0
            // The quantity default is 1.0, not 0, so "" or "x" becomes one unit while "2.5" stays
            // 2.5.
            selectedProduct?.quantity = if (quantity.value?.trim().isNullOrEmpty())
                1.0
            else
                quantity.value?.toDoubleOrNull() ?: 1.0
            // Tax is stored as a Float; a blank or unparseable rate gives 0.0f.
            selectedProduct?.taxPercentage = if (taxPercentage.value?.trim().isNullOrEmpty())
                0.0f
            else
                taxPercentage.value?.toFloatOrNull() ?: 0.0f
            selectedProduct?.description = description.value
            selectedProduct?.category = selectedCategory

            // A fresh JSONObject replaces the whole additionalFields string, so keys that are not
            // in the list are dropped.
            additionFieldsList?.let {
                val jsonObject = JSONObject()
                it.forEach { field ->
                    try {
                        // A JSONException is caught for each field, so one bad field is skipped
                        // and the rest are still written.
                        jsonObject.put(field.key, field.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                selectedProduct?.additionalFields = jsonObject.toString()
            }

            true
        } else {
            handleFormError(validationError)
            false
        }
    }

    /**
     * Only the four known error strings set a field error; any other string posts nothing and only
     * the showError reset below runs.
     */
    private fun handleFormError(fieldErrors: String) {
        when (fieldErrors) {
            AddInvoiceProductError.emptyCategoryName() ->
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(categoryNameError = fieldErrors, showError = true)
            AddInvoiceProductError.emptyName() ->
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(nameError = fieldErrors, showError = true)
            AddInvoiceProductError.emptyQuantity() ->
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(quantityError = fieldErrors,showError = true)
            AddInvoiceProductError.emptyUnitCost() ->
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(unitCostError = fieldErrors,showError = true)
        }
        // This clears showError on the same instance that was just posted with showError true, and
        // reposts it, so the flag is set only for that first emission.
        setShowError(false)
    }

    /**
     * Compares the raw strings, so "5" and "5.0" count as a change even though they are the same
     * rate.
     */
    fun shouldUpdateProductInfo(): Boolean {
        return InvoiceUtils.isPerItemTaxApplied()
                && taxPercentage.value != masterProductTaxPercentage.value
    }

    /**
     * Each text handler clears its field's error, updates that field's valid flag, then recomputes
     * isDataValid, passing the new text instead of reading the LiveData for the changed field.
     */
    fun onCategoryNameTextChanged(text: CharSequence?) {
        setCategoryNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setCategoryNameField(false)
        } else {
            setCategoryNameField(true)
        }
        if (isFormValid(text?.toString(), quantity.value, unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setNameField(false)
        } else {
            setNameField(true)
        }
        if (isFormValid(text?.toString(), quantity.value, unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setQuantityField(false)
        } else {
            setQuantityField(true)
        }
        if (isFormValid(name.value, text?.toString(), unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setUnitCostField(false)
        } else {
            setUnitCostField(true)
        }
        if (isFormValid(name.value, quantity.value, text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Writes straight into selectedProduct without touching the form state; only the field for the
     * current discount type changes. A blank or unparseable value gives 0, so with the percentage
     * type "7.5" gives 7.5f and "" gives 0.0f.
     */
    fun onDiscountTextChanged(text: CharSequence?) {
        val discountInput = text?.toString()?.trim()
        if (selectedProduct?.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
            selectedProduct?.discountPercentage = if (discountInput.isNullOrEmpty())
                0.0f
            else
                discountInput.toFloatOrNull() ?: 0.0f
        } else {
            selectedProduct?.discountAmount = if (discountInput.isNullOrEmpty())
                0.0
            else
                discountInput.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * Each setter below returns early when the value is unchanged, so typing does not repost an
     * identical state; otherwise it mutates the current instance and reposts it.
     */
    private fun setCategoryNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isCategoryNameFieldValid == value) return
        currentState.isCategoryNameFieldValid = value
        setViewState(currentState)
    }

    private fun setCategoryNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.categoryNameError == value) return
        currentState.categoryNameError = value
        setViewState(currentState)
    }

    private fun setNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isNameFieldValid == value) return
        currentState.isNameFieldValid = value
        setViewState(currentState)
    }

    private fun setNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.nameError == value) return
        currentState.nameError = value
        setViewState(currentState)
    }

    private fun setQuantityField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isQuantityFieldValid == value) return
        currentState.isQuantityFieldValid = value
        setViewState(currentState)
    }

    private fun setQuantityFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.quantityError == value) return
        currentState.quantityError = value
        setViewState(currentState)
    }

    private fun setUnitCostField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isUnitCostFieldValid == value) return
        currentState.isUnitCostFieldValid = value
        setViewState(currentState)
    }

    private fun setUnitCostFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.unitCostError == value) return
        currentState.unitCostError = value
        setViewState(currentState)
    }

    private fun setDataField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDataValid == value) return
        currentState.isDataValid = value
        setViewState(currentState)
    }

    private fun setShowError(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.showError == value) return
        currentState.showError = value
        setViewState(currentState)
    }

    /**
     * Before the first post this returns a default instance that is not stored, so a caller's
     * changes are lost unless it passes the instance to setViewState.
     */
    private fun getCurrentViewStateOrNew(): AddInvoiceProductFormState {
        return addInvoiceProductFormState.value
            ?: AddInvoiceProductFormState()
    }

    private fun setViewState(viewState: AddInvoiceProductFormState) {
        _addInvoiceProductForm.value = viewState
    }

    /**
     * Only checks that each value is non-empty: whitespace-only text passes, and no number parsing
     * is done here.
     */
    private fun isFormValid(
        name: String?,
        quantity: String?,
        unitCost: String?
    ): Boolean {
        return !name.isNullOrEmpty() && !quantity.isNullOrEmpty() && !unitCost.isNullOrEmpty()
    }
}
