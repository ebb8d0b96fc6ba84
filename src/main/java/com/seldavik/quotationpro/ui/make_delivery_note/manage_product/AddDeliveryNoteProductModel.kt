/*
 * Holds the editing state for one product line on a delivery note and turns the form's text into
 * changes on the selected ProductEntity. Each text-change handler clears that field's error,
 * records whether the field is non-empty and recomputes the overall isDataValid flag, all on one
 * shared AddInvoiceProductFormState that is published through LiveData. On save, addInvoiceProduct
 * validates the collected strings, then either writes parsed values straight into selectedProduct
 * or turns the returned error string into a form error. shouldUpdateProductInfo compares the
 * edited tax with the master value, and updateProductInfoRemote sends the product id and tax to
 * the repository and republishes each Resource it emits. Business settings are loaded separately
 * by collecting the settings cache flow.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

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
import com.seldavik.quotationpro.utils.DeliveryNoteUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class AddDeliveryNoteProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    private val TAG = "AddDeliveryNoteProductModel"

    /**
     * Category picked in the form; addInvoiceProduct copies it onto selectedProduct as it stands,
     * so a null here sets the product's category to null on save.
     */
    var selectedCategory: CategoryEntity? = null
    /**
     * Product being edited; addInvoiceProduct and onDiscountTextChanged mutate it in place, and
     * every one of those writes is silently skipped when it is null.
     */
    var selectedProduct: ProductEntity? = null
    var selectedProductIndex: Int? = null
    /**
     * Extra key/value pairs serialised into the product's additionalFields JSON on save; when this
     * is null the existing JSON is left untouched.
     */
    var additionFieldsList: List<AdditionalFormFields>? = null

    private val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsMapResult: LiveData<Resource<SettingsMap?>> =_businessSettingsMapResult

    /**
     * Form state shared by the setters below, which mutate the current object in place and re-emit
     * it; only isCategorySelected and handleFormError publish a copy instead.
     */
    private val _addInvoiceProductForm = MutableLiveData<AddInvoiceProductFormState>()
    val addInvoiceProductFormState: LiveData<AddInvoiceProductFormState> = _addInvoiceProductForm

    private val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult:LiveData<Resource<BaseResponse<AddUpdateProduct>>> = _updateProductResult

    /**
     * Raw text of each input, kept as strings; name, cost, quantity, tax and description are only
     * parsed or copied onto the product when addInvoiceProduct runs.
     */
    val categoryName = MutableLiveData("")
    val name = MutableLiveData("")
    val unitCost = MutableLiveData("")
    val quantity = MutableLiveData("")
    /**
     * Tax percentage the product had before editing, compared as text with taxPercentage to decide
     * whether a remote update is needed.
     */
    val masterProductTaxPercentage = MutableLiveData("")
    val taxPercentage = MutableLiveData("")
    val discountPercentage = MutableLiveData("")
    val discountAmount = MutableLiveData("")
    val description = MutableLiveData("")

    /**
     * Every cached settings emission, including loading or error Resources, replaces the value
     * observers see; the collection is cancelled together with viewModelScope.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsMapResult.value = it
            }
        }
    }

    fun updateProductInfoRemote() {
        // Ignore the request while a previous update is still running
        if (updateProductResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            // Parts are text/plain bodies keyed by field name, and only id and taxPercentage are
            // included, so other edited values are not part of this request.
            val partMap = hashMapOf<String, RequestBody?>().apply {
                this["id"] = selectedProduct?.id.toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                this["taxPercentage"] = taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())
            }

            // Every Resource from the repository is forwarded, which is where the loading status
            // checked by the guard above comes from.
            productRepository.updateProductRemote(partMap).collect {
                _updateProductResult.value = it
            }
        }
    }

    /**
     * Checks only that the category text is non-empty; when it is empty it publishes a copied
     * state carrying the category error with showError true and returns false.
     */
    fun isCategorySelected() : Boolean {
        var isCategorySelected = true
        val name = categoryName.value

        if (name.isNullOrEmpty()) {
            isCategorySelected = false
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                categoryNameError = AddInvoiceProductFields.AddInvoiceProductError.emptyCategoryName(),
                showError = true
            )
        }
        return isCategorySelected
    }

    fun addInvoiceProduct() : Boolean{
        var productEntityCreated = false
        // Missing LiveData values become empty strings so the validator always receives non-null
        // text.
        val invoiceProductFields = AddInvoiceProductFields(
            categoryName = categoryName.value ?: "",
            name = name.value ?: "",
            quantity = quantity.value ?: "",
            unitCost = unitCost.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: ""
        )

        // The validator returns a single error string, and none() means every checked field
        // passed, so at most one error is reported per save attempt.
        val fieldErrors = invoiceProductFields.isValidForUpdate()

        if (fieldErrors == AddInvoiceProductFields.AddInvoiceProductError.none()) {
            selectedProduct?.name = name.value

            // Blank or unparseable cost falls back to 0.0, so "" and "abc" both store 0.0 while
            // "12.5" stores 12.5.
            selectedProduct?.price = when (unitCost.value?.trim().isNullOrEmpty()) {
                true -> 0.0
                else -> unitCost.value?.toDoubleOrNull() ?: 0.0
            }

            // Quantity defaults to 1.0 rather than 0 when blank or unparseable, e.g. "" gives 1.0
            // and "3" gives 3.0.
            selectedProduct?.quantity = when (quantity.value?.trim().isNullOrEmpty()) {
                true -> 1.0
                else -> quantity.value?.toDoubleOrNull() ?: 1.0
            }

            // Tax follows the same pattern with a 0.0f default and is stored as a Float.
            selectedProduct?.taxPercentage = when (taxPercentage.value?.trim().isNullOrEmpty()) {
                true -> 0.0f
                else -> taxPercentage.value?.toFloatOrNull() ?: 0.0f
            }

            selectedProduct?.description = description.value
            selectedProduct?.category = selectedCategory

            // A later duplicate key overwrites an earlier one, a pair that put rejects is logged
            // and skipped while the rest are still written, and an empty list yields "{}".
            additionFieldsList?.let {
                val jsonObject  = JSONObject()
                for (fields in it) {
                    try {
                        jsonObject.put(fields.key, fields.value)
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                }

                selectedProduct?.additionalFields = jsonObject.toString()
            }

            // True only means the entity was updated in memory; nothing is persisted by this
            // method.
            productEntityCreated = true
        } else {
            handleFormError(fieldErrors)
        }

        return productEntityCreated
    }

    /**
     * Maps the validator's error string onto the matching field error; any other string leaves the
     * error fields unchanged and only reaches the showError reset below.
     */
    private fun handleFormError(fieldErrors: String) {
        when (fieldErrors) {
            AddInvoiceProductFields.AddInvoiceProductError.emptyCategoryName() -> {
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                    categoryNameError = fieldErrors,
                    showError = true
                )
            }
            AddInvoiceProductFields.AddInvoiceProductError.emptyName() -> {
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                    nameError = fieldErrors,
                    showError = true
                )
            }
            AddInvoiceProductFields.AddInvoiceProductError.emptyQuantity() -> {
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                    quantityError = fieldErrors,
                    showError = true
                )

            }
            AddInvoiceProductFields.AddInvoiceProductError.emptyUnitCost() -> {
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                    unitCostError = fieldErrors,
                    showError = true
                )
            }
        }

        // The error state was emitted with showError true; this flips that same object to false
        // and emits again, so showError is true only during that one emission.
        setShowError(false)
    }

    /**
     * Compares raw strings, so "5" against "5.0" counts as a change and makes an update necessary.
     */
    fun shouldUpdateProductInfo() : Boolean {
        return (DeliveryNoteUtils.isPerItemTaxApplied() &&
                taxPercentage.value != masterProductTaxPercentage.value)
    }

    /**
     * Each text handler runs in the same order: clear the field's error, record whether the field
     * is non-empty, then recompute isDataValid from the new text plus the other stored fields.
     */
    fun onCategoryNameTextChanged(text: CharSequence?) {
        setCategoryNameFieldError(null)

        if (text?.toString().isNullOrEmpty()) {
            setCategoryNameField(false)
        } else  {
            setCategoryNameField(true)
        }

        if (isFormValid(text?.toString(), quantity = quantity.value, unitCost = unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)

        if (text?.toString().isNullOrEmpty()) {
            setNameField(false)
        } else  {
            setNameField(true)
        }

        if (isFormValid(text?.toString(), quantity = quantity.value, unitCost = unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)

        if (text?.toString().isNullOrEmpty()) {
            setQuantityField(false)
        } else  {
            setQuantityField(true)
        }

        if (isFormValid(name = name.value, quantity = text?.toString(), unitCost = unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)

        if (text?.toString().isNullOrEmpty()) {
            setUnitCostField(false)
        } else  {
            setUnitCostField(true)
        }

        if (isFormValid(name = name.value, quantity = quantity.value, unitCost = text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Writes straight to selectedProduct without touching form state; the product's discount type
     * decides whether the text is a percentage (Float) or an amount (Double), and blank or
     * unparseable text becomes 0.
     */
    fun onDiscountTextChanged(text: CharSequence?) {
        val inputText = text?.toString()?.trim()

        if (selectedProduct?.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
            selectedProduct?.discountPercentage = when (inputText.isNullOrEmpty()) {
                true -> { 0.0f }
                else -> { inputText.toFloatOrNull() ?: 0.0f }
            }
        } else {
            selectedProduct?.discountAmount = when (inputText.isNullOrEmpty()) {
                true -> { 0.0 }
                else -> { inputText.toDoubleOrNull() ?: 0.0 }
            }
        }
    }

    /**
     * Skips the emission when the flag is unchanged, so typing more characters into an already
     * non-empty field does not re-emit state.
     */
    private fun setCategoryNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        val isFieldValid = currentState.isCategoryNameFieldValid

        if (isFieldValid == value) {
            return
        } else {
            currentState.isCategoryNameFieldValid = value
            setViewState(currentState)
        }
    }

    /**
     * Passing null clears the error, and an emission happens only when an error was actually
     * present.
     */
    private fun setCategoryNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        val currentErrorValue = currentState.categoryNameError

        if (currentErrorValue == value) {
            return
        } else {
            currentState.categoryNameError = value
            setViewState(currentState)
        }
    }

    private fun setNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        val isFieldValid = currentState.isNameFieldValid

        if (isFieldValid == value) {
            return
        } else {
            currentState.isNameFieldValid = value
            setViewState(currentState)
        }
    }

    private fun setNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        val currentErrorValue = currentState.nameError

        if (currentErrorValue == value) {
            return
        } else {
            currentState.nameError = value
            setViewState(currentState)
        }
    }

    private fun setQuantityField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        val isFieldValid = currentState.isQuantityFieldValid

        if (isFieldValid == value) {
            return
        } else {
            currentState.isQuantityFieldValid = value
            setViewState(currentState)
        }
    }

    private fun setQuantityFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        val currentErrorValue = currentState.quantityError

        if (currentErrorValue == value) {
            return
        } else {
            currentState.quantityError = value
            setViewState(currentState)
        }
    }

    private fun setUnitCostField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        val isFieldValid = currentState.isUnitCostFieldValid

        if (isFieldValid == value) {
            return
        } else {
            currentState.isUnitCostFieldValid = value
            setViewState(currentState)
        }
    }

    private fun setUnitCostFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        val currentErrorValue = currentState.unitCostError

        if (currentErrorValue == value) {
            return
        } else {
            currentState.unitCostError = value
            setViewState(currentState)
        }
    }

    /**
     * isDataValid is the combined result of isFormValid, kept apart from the per-field flags.
     */
    private fun setDataField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        val isDataValid = currentState.isDataValid

        if (isDataValid == value) {
            return
        } else {
            currentState.isDataValid = value
            setViewState(currentState)
        }
    }

    private fun setShowError(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        val showError = currentState.showError

        if (showError == value) return

        currentState.showError = value
        setViewState(currentState)
    }

    /**
     * A new default state is returned when nothing has been emitted yet; it becomes the shared
     * state only once it is published.
     */
    private fun getCurrentViewStateOrNew() : AddInvoiceProductFormState =
        addInvoiceProductFormState.value ?: AddInvoiceProductFormState()

    private fun setViewState(viewState: AddInvoiceProductFormState) {
        _addInvoiceProductForm.value = viewState
    }

    /**
     * Checks presence only, not numeric format, so "abc" as unit cost passes here and is later
     * saved as 0.0.
     */
    private fun isFormValid(name: String?, quantity: String?, unitCost: String?) =
        (!name.isNullOrEmpty() && !quantity.isNullOrEmpty() && !unitCost.isNullOrEmpty())


}
