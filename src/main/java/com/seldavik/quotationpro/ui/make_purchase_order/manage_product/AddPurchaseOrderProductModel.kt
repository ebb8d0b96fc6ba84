/*
 * A view model for a form that edits one purchase-order line item. It holds each form field as a
 * LiveData string, checks the fields on every keystroke and on submit, and writes the accepted
 * values straight into selectedProduct. All error and validity flags live in one
 * AddPurchaseOrderProductFormState object, which is published through _addPurchaseOrderProductForm
 * and changed either by copy or in place. Loading the product list and pushing a tax change to the
 * server both stream Resource values from ProductRepository into LiveData. Callers set
 * selectedProduct, and optionally selectedCategory and additionFieldsList, before submitting;
 * every write to the product uses a safe call, so nothing is written when selectedProduct is null.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductFields.AddPurchaseOrderProductError
import com.seldavik.quotationpro.utils.PurchaseOrderUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class AddPurchaseOrderProductModel @Inject constructor(private val productRepository: ProductRepository, private val settingsRepository: SettingsRepository) : ViewModel() {
    private val TAG = "AddPurchaseOrderProductModel"

    private val _addPurchaseOrderProductForm =
        MutableLiveData<AddPurchaseOrderProductFormState>()
    val addPurchaseOrderProductFormState: LiveData<AddPurchaseOrderProductFormState> = _addPurchaseOrderProductForm

    /**
     * Internal visibility lets other code in the same module write or reset this result, not just
     * observe it.
     */
    internal val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> = _updateProductResult

    /**
     * Edited in place by addPurchaseOrderProduct and onDiscountTextChanged, so whoever holds the
     * same instance sees those changes without any copy being returned.
     */
    var selectedProduct: ProductEntity? = null
    var additionFieldsList: List<AdditionalFormFields>? = null
    var selectedCategory: CategoryEntity? = null
    var selectedProductIndex: Int? = null
    val categoryName = MutableLiveData<String>("")
    val productName = MutableLiveData<String>("")
    val unitCost = MutableLiveData<String>("")
    val quantity = MutableLiveData<String>("")
    /**
     * Baseline tax compared against taxPercentage in shouldUpdateProductInfo to decide whether a
     * remote update is needed.
     */
    val masterProductTaxPercentage = MutableLiveData<String>("")
    val taxPercentage = MutableLiveData<String>("")
    val discountPercentage = MutableLiveData<String>("")
    val discountAmount = MutableLiveData<String>("")
    val description = MutableLiveData<String>("")

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList

    /**
     * Each call launches a new collector in viewModelScope. If the repository returns no flow,
     * nothing is emitted and productList keeps its old value.
     */
    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache()?.collect { _productList.value = it }
        }
    }

    fun updateProductInfoRemote() {
        // Skips a second request while one is still loading. Before any result exists the elvis
        // gives false, so the first call goes ahead.
        if (_updateProductResult.value?.status?.isLoading ?: false) return
        viewModelScope.launch {
            // The request is a map of plain-text multipart parts. A null taxPercentage becomes a
            // null entry in the map rather than a missing key.
            val infoMap = HashMap<String, RequestBody?>()
            infoMap["id"] =
                selectedProduct?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            infoMap["taxPercentage"] =
                taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())
            productRepository.updateProductRemote(infoMap).collect {
                _updateProductResult.value = it
            }
        }
    }

    /**
     * On an empty category this publishes a copied state with the category error and showError
     * set, then returns false so the caller can stop.
     */
    fun isCategorySelected(): Boolean {
        return if (!categoryName.value.isNullOrEmpty()) {
            true
        } else {
            _addPurchaseOrderProductForm.value = getCurrentViewStateOrNew().copy(categoryNameError = AddPurchaseOrderProductError.emptyCategoryName(), showError = true)
            false
        }
    }

    fun addPurchaseOrderProduct(): Boolean {
        // Null field values are passed as empty strings. isValidForUpdate returns a String error
        // code, and only none() counts as valid.
        val fieldErrors = AddPurchaseOrderProductFields(categoryName = categoryName.value ?: "", productName = productName.value ?: "", description = description.value ?: "", unitCost = unitCost.value ?: "", quantity = quantity.value ?: "", taxPercentage = taxPercentage.value ?: "").isValidForUpdate()

        if (fieldErrors == AddPurchaseOrderProductError.none()) {
            selectedProduct?.name = productName.value
            // Blank or unparseable input falls back to a default: blank unit cost gives 0.0, "abc"
            // gives 0.0, blank quantity gives 1.0, and "2.5" gives 2.5.
            selectedProduct?.price = if (unitCost.value?.trim().isNullOrEmpty()) 0.0 else unitCost.value?.toDoubleOrNull() ?: 0.0
            selectedProduct?.quantity = if (quantity.value?.trim().isNullOrEmpty()) 1.0 else quantity.value?.toDoubleOrNull() ?: 1.0
            selectedProduct?.taxPercentage = if (taxPercentage.value?.trim().isNullOrEmpty()) 0f else taxPercentage.value?.toFloatOrNull() ?: 0f
            selectedProduct?.description = description.value
            selectedProduct?.category = selectedCategory
            // Extra form fields are stored on the product as one JSON string. A field whose put
            // throws JSONException is printed and left out while the others are kept, and a
            // repeated key keeps its last value.
            if (additionFieldsList != null) {
                // Create a JSONObject to hold the converted data
                val jsonObject = JSONObject()
                for(formField in additionFieldsList!!){
                    try {
                        jsonObject.put(formField.key, formField.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                selectedProduct?.additionalFields = jsonObject.toString()
            }
            // True means the product was already changed in place. False means an error was
            // published to the form state instead.
            return true
        } else {
            handleFormError(fieldErrors)
        }

        return false
    }

    /**
     * Each known error code is put on the field it belongs to in a copied state with showError
     * true. An unknown code changes no field error.
     */
    private fun handleFormError(fieldErrors: String) {
        when (fieldErrors) {
            AddPurchaseOrderProductError.emptyCategoryName() -> {
                _addPurchaseOrderProductForm.value = getCurrentViewStateOrNew().copy(categoryNameError = fieldErrors, showError = true)
            }

            AddPurchaseOrderProductError.emptyProductName() -> {
                _addPurchaseOrderProductForm.value = getCurrentViewStateOrNew().copy(productNameError = fieldErrors, showError = true)
            }

            AddPurchaseOrderProductError.emptyQuantity() -> {
                _addPurchaseOrderProductForm.value = getCurrentViewStateOrNew().copy(quantityError = fieldErrors, showError = true)
            }

            AddPurchaseOrderProductError.emptyUnitCost() -> {
                _addPurchaseOrderProductForm.value = getCurrentViewStateOrNew().copy(unitCostError = fieldErrors, showError = true)
            }
        }
        // This flips showError on the object just published and publishes it again. Observers
        // therefore see true and then false, so the error shows once and does not fire again when
        // the screen re-observes.
        setShowError(false)
    }

    /**
     * The values are compared as strings, so "5" against "5.0" counts as changed. The result is
     * false whenever per-item tax is off.
     */
    fun shouldUpdateProductInfo(): Boolean {
        return PurchaseOrderUtils.isPerItemTaxApplied() && taxPercentage.value != masterProductTaxPercentage.value
    }

    /**
     * Every text handler follows the same order: clear this field's error, set its non-empty flag,
     * then recompute isDataValid from the name, quantity and unit cost texts.
     */
    fun onCategoryNameTextChanged(charSequence: CharSequence?) {
        /*Reset categoryName error message*/
        setCategoryNameFieldError(null)
        if (charSequence?.toString().isNullOrEmpty()) setCategoryNameField(false)
        else setCategoryNameField(true)

        if (isFormValid(charSequence?.toString(), quantity.value, unitCost.value)) setDataField(true)
        else setDataField(false)
    }

    fun onNameTextChanged(charSequence: CharSequence?) {
        /*Reset productName error message*/
        setNameFieldError(null)
        if (charSequence?.toString().isNullOrEmpty()) setNameField(false)
        else setNameField(true)

        if (isFormValid(charSequence?.toString(), quantity.value, unitCost.value)) setDataField(true)
        else setDataField(false)
    }

    /**
     * The changed field is checked using the new text passed in, while the other fields are read
     * from their LiveData.
     */
    fun onQuantityTextChanged(charSequence: CharSequence?) {
        /*Reset quantity error message*/
        setQuantityFieldError(null)
        if (charSequence?.toString().isNullOrEmpty()) setQuantityField(false)
        else setQuantityField(true)

        if (isFormValid(productName.value, charSequence?.toString(), unitCost.value)) setDataField(true)
        else setDataField(false)
    }

    fun onUnitCostTextChanged(charSequence: CharSequence?) {
        /*Reset unitCost error message*/
        setUnitCostFieldError(null)
        if (charSequence?.toString().isNullOrEmpty()) setUnitCostField(false)
        else setUnitCostField(true)

        if (isFormValid(productName.value, quantity.value, charSequence?.toString())) setDataField(true)
        else setDataField(false)
    }

    /**
     * The discount is written straight into the product. With discountType PERCENTAGE, "10"
     * becomes discountPercentage 10f; any other type, including null, sets discountAmount 10.0.
     * Blank or unparseable text gives 0.
     */
    fun onDiscountTextChanged(charSequence: CharSequence?) {
        val discValue = charSequence?.toString()?.trim()

        if (selectedProduct?.discountType.equals(MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type)) {
            selectedProduct?.discountPercentage = if (discValue.isNullOrEmpty()) 0f else discValue?.toFloatOrNull() ?: 0f
        } else {
            selectedProduct?.discountAmount = if (discValue.isNullOrEmpty()) 0.0 else discValue?.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * These setters change the current state object in place and return early when the value
     * already matches, so observers are not notified of changes that did nothing.
     */
    private fun setCategoryNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isCategoryNameFieldValid == value) return
        currentState.isCategoryNameFieldValid = value

        setViewState(currentState)
    }

    private fun setCategoryNameFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.categoryNameError == error) return
        currentState.categoryNameError = error
        setViewState(currentState)
    }

    private fun setNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isProductNameFieldValid == value) return
        currentState.isProductNameFieldValid = value

        setViewState(currentState)
    }

    private fun setNameFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.productNameError == error) return
        currentState.productNameError = error
        setViewState(currentState)
    }

    private fun setQuantityField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isQuantityFieldValid == value) return
        currentState.isQuantityFieldValid = value

        setViewState(currentState)
    }

    private fun setQuantityFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.quantityError == error) return
        currentState.quantityError = error
        setViewState(currentState)
    }

    private fun setUnitCostField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isUnitCostFieldValid == value) return
        currentState.isUnitCostFieldValid = value

        setViewState(currentState)
    }

    private fun setUnitCostFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.unitCostError == error) return
        currentState.unitCostError = error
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
     * Before any state has been published this returns a fresh default object, which is not stored
     * until setViewState is called.
     */
    private fun getCurrentViewStateOrNew(): AddPurchaseOrderProductFormState {
        return addPurchaseOrderProductFormState.value
            ?: AddPurchaseOrderProductFormState()
    }

    private fun setViewState(viewState: AddPurchaseOrderProductFormState) {
        _addPurchaseOrderProductForm.value = viewState
    }

    /**
     * Only checks that each value is non-empty: whitespace such as "  " passes, and numeric format
     * is not checked here.
     */
    private fun isFormValid(name: String?, quantity: String?, unitCost: String?): Boolean {
        return !name.isNullOrEmpty() && !quantity.isNullOrEmpty() && !unitCost.isNullOrEmpty()
    }
}
