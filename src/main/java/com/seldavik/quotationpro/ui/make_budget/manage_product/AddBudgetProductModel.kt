/*
 * Backs a form for editing one product inside a budget. Each input is a string MutableLiveData,
 * and validation feedback lives in a single AddQuotationProductFormState LiveData. The text-change
 * handlers clear that field's error, set its valid flag and recompute isDataValid.
 * addQuotationProduct validates through AddQuotationProductFields and either copies the parsed
 * values onto selectedProduct or sends the error string to handleFormError. When
 * shouldUpdateProductInfo reports a changed per-item tax, updateProductInfoRemote pushes the new
 * tax to the server and publishes each emitted Resource through updateProductResult.
 */
package com.seldavik.quotationpro.ui.make_budget.manage_product

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.base.BaseViewModel
import com.seldavik.quotationpro.ui.make_budget.manage_product.AddQuotationProductFields.AddQuotationProductError
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.utils.BudgetUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Edits happen in place on the selectedProduct object the caller supplies, so nothing reaches it
 * until addQuotationProduct succeeds.
 */
@HiltViewModel
class AddBudgetProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {
    private val TAG = "AddBudgetProductModel"
    /**
     * Copied onto selectedProduct.category when addQuotationProduct succeeds.
     */
    var selectedCategory: CategoryEntity? = null
    var selectedProduct: ProductEntity? = null
    var selectedProductIndex: Int? = null
    /**
     * Written both by copy() in the error paths and by in-place mutation in the private setters.
     */
    private val _addQuotationProductForm = MutableLiveData<AddQuotationProductFormState>()
    val addQuotationProductFormState: LiveData<AddQuotationProductFormState> =
        _addQuotationProductForm
    /**
     * Declared internal rather than private, so other code in the same module can also post
     * results here.
     */
    internal val _updateProductResult: MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        MutableLiveData()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _updateProductResult
    val categoryName = MutableLiveData<String>("")
    val productName = MutableLiveData<String>("")
    val unitCost = MutableLiveData<String>("")
    val quantity = MutableLiveData<String>("")
    /**
     * Only used as the baseline that taxPercentage is compared against in shouldUpdateProductInfo.
     */
    val masterProductTaxPercentage = MutableLiveData<String>("")
    val taxPercentage = MutableLiveData<String>("")
    val discountPercentage = MutableLiveData<String>("")
    val discountAmount = MutableLiveData<String>("")
    val description = MutableLiveData("")
    /**
     * Serialized into selectedProduct.additionalFields as a JSON object when the form is saved.
     */
    var additionFieldsList: List<AdditionalFormFields>? = null

    /**
     * Forwards every emission of the settings flow into _businessSettingsMapResult, which is
     * inherited from BaseViewModel.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsMapResult.value = it
            }
        }
    }


    fun updateProductInfoRemote() {
        // Ignores repeated taps while an earlier update is still loading.
        if (updateProductResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            // Both values are sent as text/plain parts. A null tax LiveData leaves a null entry
            // for that key.
            val map = HashMap<String, RequestBody?>()
            map["id"] = selectedProduct?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull());
            map["taxPercentage"] = taxPercentage.value?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
            productRepository.updateProductRemote(map).collect {
                _updateProductResult.value = it
            }
        }
    }

    /**
     * Returns true only for a non-empty category string; a blank string of spaces still counts as
     * selected. On empty or null it posts the empty-category error with showError set, and returns
     * false.
     */
    fun isCategorySelected(): Boolean {
        var value = false
        categoryName.value?.apply {
            if (this.isNotEmpty())
                value = true
            else
                _addQuotationProductForm.value =
                    getCurrentViewStateOrNew().copy(
                        categoryNameError = AddQuotationProductError.emptyCategoryName(),
                        showError = true
                    )
        } ?: run {
            // Same error state as the empty-string branch, reached when categoryName holds null.
            _addQuotationProductForm.value =
                getCurrentViewStateOrNew()
                    .copy(
                        categoryNameError = AddQuotationProductError.emptyCategoryName(),
                        showError = true
                    )
        }
        return value
    }

    fun addQuotationProduct(): Boolean {
        var isValid = false
        // Null LiveData values become empty strings, so the validator only ever sees non-null
        // text.
        val requiredFields = AddQuotationProductFields(
            categoryName = categoryName.value ?: "",
            productName = productName.value ?: "",
            quantity = quantity.value ?: "",
            unitCost = unitCost.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "",
        )
        // The validator returns an error string, and none() means the form passed.
        val errorText = requiredFields.isValidForUpdate()
        if (errorText.equals(AddQuotationProductError.none())) {
            // Each value is parsed with a fallback: blank or unparsable input falls back to a
            // default instead of failing. For example, unitCost "12,5" gives 0.0 and quantity ""
            // gives 1.0. If selectedProduct is null nothing is written, yet the method still
            // returns true.
            selectedProduct?.name = productName.value
            selectedProduct?.price = if (unitCost.value?.trim().isNullOrEmpty()) {
                0.0
            } else {
                unitCost.value?.toDoubleOrNull() ?: 0.0
            }
            selectedProduct?.quantity = if (quantity.value?.trim().isNullOrEmpty()) {
                1.0
            } else {
                quantity.value?.toDoubleOrNull() ?: 1.0
            }
            selectedProduct?.taxPercentage = if (taxPercentage.value?.trim().isNullOrEmpty()) {
                0f
            } else {
                taxPercentage.value?.toFloatOrNull() ?: 0f
            }
            selectedProduct?.description = description.value
            selectedProduct?.category =
                selectedCategory
            // Runs only when the list is non-null; an empty list stores "{}". A repeated key keeps
            // the last value, because JSONObject.put replaces it, and a field whose put throws is
            // skipped while the loop continues.
            additionFieldsList?.apply {
                val jsonobj = JSONObject()
                for (field in this) {
                    try {
                        jsonobj.put(field.key, field.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // to convert to a string json string
                selectedProduct?.additionalFields = jsonobj.toString()
            }
            isValid = true
        } else {
            handleFormError(errorText)
        }
        return isValid
    }

    /**
     * Only the category, product name, quantity and unit cost errors are mapped to a field; any
     * other error string updates no field error.
     */
    private fun handleFormError(fieldErrors: String?) {
        if (fieldErrors.equals(AddQuotationProductError.emptyCategoryName())) {
            _addQuotationProductForm.value =
                getCurrentViewStateOrNew().copy(
                    categoryNameError = fieldErrors,
                    showError = true
                )
        } else if (fieldErrors.equals(AddQuotationProductError.emptyProductName())) {
            _addQuotationProductForm.value =
                getCurrentViewStateOrNew().copy(
                    productNameError = fieldErrors,
                    showError = true
                )
        } else if (fieldErrors.equals(AddQuotationProductError.emptyQuantity())) {
            _addQuotationProductForm.value =
                getCurrentViewStateOrNew().copy(
                    quantityError = fieldErrors,
                    showError = true
                )
        } else if (fieldErrors.equals(AddQuotationProductError.emptyUnitCost())) {
            _addQuotationProductForm.value =
                getCurrentViewStateOrNew().copy(
                    unitCostError = fieldErrors,
                    showError = true
                )
        }
        // LiveData.setValue notifies observers synchronously. They therefore receive the error
        // state with showError true first, then the same state with showError reset to false.
        setShowError(false)
    }

    /**
     * Compares raw strings, so a tax of "5" against a master value of "5.0" counts as changed and
     * triggers a remote update.
     */
    fun shouldUpdateProductInfo(): Boolean {
        return BudgetUtils.isPerItemTaxApplied() && (taxPercentage.value != masterProductTaxPercentage.value)
    }

    /**
     * Here the category text fills the first argument of isFormValid, so isDataValid is computed
     * from category, quantity and unit cost.
     */
    fun onCategoryNameTextChanged(text: CharSequence?) {
        setCategoryNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) setCategoryNameField(false)
        else setCategoryNameField(true)
        if (isFormValid(
                text?.toString(),
                quantity.value,
                unitCost.value
            )
        ) setDataField(true) else setDataField(false)
    }

    /**
     * Each handler uses the incoming text for its own field and the current LiveData values for
     * the other two fields.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) setNameField(false)
        else setNameField(true)
        if (isFormValid(
                text?.toString(),
                quantity.value,
                unitCost.value
            )
        ) setDataField(true) else setDataField(false)
    }

    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)
        if (text?.toString().isNullOrEmpty()) setQuantityField(false)
        else setQuantityField(true)
        if (isFormValid(
                productName.value,
                text?.toString(),
                unitCost.value
            )
        ) setDataField(true) else setDataField(false)
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        if (text?.toString().isNullOrEmpty()) setUnitCostField(false)
        else setUnitCostField(true)
        if (isFormValid(
                productName.value,
                quantity.value,
                text?.toString()
            )
        ) setDataField(true) else setDataField(false)
    }

    /**
     * Writes straight to selectedProduct, bypassing form validation. The product's discountType
     * decides whether the text becomes discountPercentage (Float) or discountAmount (Double);
     * blank or unparsable input stores 0.
     */
    fun onDiscountTextChanged(text: CharSequence?) {
        val value = text?.toString()?.trim()
        if (selectedProduct?.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
            selectedProduct?.discountPercentage =
                if (value.isNullOrEmpty()) 0f else value.toFloatOrNull() ?: 0f
        } else {
            selectedProduct?.discountAmount =
                if (value.isNullOrEmpty()) 0.0 else value.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * Each setter below follows one pattern: mutate the current state object, then re-post it only
     * if the value changed. This way identical keystrokes cause no extra emissions.
     */
    private fun setNameFieldError(text: String?) {
        val current = getCurrentViewStateOrNew()
        if (current.productNameError != text)
            current.productNameError = text
        else return
        setViewState(current)
    }

    private fun setNameField(boolean: Boolean) {
        val current = getCurrentViewStateOrNew()
        if (current.isProductNameFieldValid != boolean)
            current.isProductNameFieldValid = boolean
        else return
        setViewState(current)
    }

    private fun setCategoryNameField(boolean: Boolean) {
        val current = getCurrentViewStateOrNew()
        if (current.isCategoryNameFieldValid != boolean)
            current.isCategoryNameFieldValid = boolean
        else return
        setViewState(current)
    }

    private fun setCategoryNameFieldError(text: String?) {
        val current = getCurrentViewStateOrNew()
        if (current.categoryNameError != text)
            current.categoryNameError = text
        else return
        setViewState(current)
    }

    private fun setQuantityField(boolean: Boolean) {
        val current = getCurrentViewStateOrNew()
        if (current.isQuantityFieldValid != boolean)
            current.isQuantityFieldValid = boolean
        else return
        setViewState(current)
    }

    private fun setQuantityFieldError(text: String?) {
        val current = getCurrentViewStateOrNew()
        if (current.quantityError != text)
            current.quantityError = text
        else return
        setViewState(current)
    }

    private fun setUnitCostField(boolean: Boolean) {
        val current = getCurrentViewStateOrNew()
        if (current.isUnitCostFieldValid != boolean)
            current.isUnitCostFieldValid = boolean
        else return
        setViewState(current)
    }

    private fun setUnitCostFieldError(text: String?) {
        val current = getCurrentViewStateOrNew()
        if (current.unitCostError != text)
            current.unitCostError = text
        else return
        setViewState(current)
    }

    /**
     * isDataValid is the overall flag fed by isFormValid on every text change.
     */
    private fun setDataField(boolean: Boolean) {
        val current = getCurrentViewStateOrNew()
        if (current.isDataValid != boolean)
            current.isDataValid = boolean
        else return
        setViewState(current)
    }

    /**
     * Used by handleFormError to lower showError right after an error state is posted.
     */
    private fun setShowError(boolean: Boolean) {
        val current = getCurrentViewStateOrNew()
        if (current.showError != boolean)
            current.showError = boolean
        else return
        setViewState(current)
    }

    /**
     * Falls back to a default state before the first emission. The setters then post that new
     * object.
     */
    private fun getCurrentViewStateOrNew(): AddQuotationProductFormState {
        val value = addQuotationProductFormState.value
        return value ?: com.seldavik.quotationpro.ui.make_budget.manage_product.AddQuotationProductFormState()
    }

    private fun setViewState(viewState: AddQuotationProductFormState) {
        _addQuotationProductForm.value = viewState
    }

    /**
     * Checks only for presence, not numeric format, so "abc" as a unit cost still passes.
     */
    private fun isFormValid(
        name: String?,
        quantity: String?,
        unitCoast: String?
    ): Boolean {
        return !name.isNullOrEmpty()
                && !quantity.isNullOrEmpty()
                && !unitCoast.isNullOrEmpty()
    }
}
