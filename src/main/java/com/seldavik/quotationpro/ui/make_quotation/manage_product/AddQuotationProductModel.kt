/*
 * View model for a form that edits a product already placed in a quotation. Text-change handlers
 * keep per-field validity and error flags on one shared form-state LiveData. addQuotationProduct
 * checks the entered strings and writes the parsed values onto selectedProduct.
 * updateProductInfoRemote sends the product id and tax percentage to the repository and publishes
 * each emitted Resource. selectedProduct, selectedCategory and additionFieldsList must be set
 * before saving, because every write goes through a safe call and does nothing when the target is
 * null.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product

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
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductFields.AddQuotationProductError
import com.seldavik.quotationpro.utils.QuotationUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class AddQuotationProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {
    private val TAG = "AddQuotationProductModel"
    /**
     * Holds the form state. The private setters below change this one instance in place and then
     * post it again, so observers may receive the same object more than once.
     */
    private val _addQuotationProductForm = MutableLiveData<AddQuotationProductFormState>()
    val addQuotationProductFormState: LiveData<AddQuotationProductFormState> = _addQuotationProductForm

    /**
     * Holds the latest Resource from updateProductRemote. Its loading status is what stops
     * updateProductInfoRemote from starting a second request.
     */
    internal val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> = _updateProductResult

    /**
     * When this list is non-null, it is turned into a JSON object keyed by each field's key on
     * save. When it is null, the product's additionalFields is left unchanged.
     */
    var additionFieldsList : MutableList<AdditionalFormFields>? = null
    val categoryName = MutableLiveData<String>("")
    val productName = MutableLiveData<String>("")
    val unitCost = MutableLiveData<String>("")
    val quantity = MutableLiveData<String>("")
    /**
     * Baseline tax used by shouldUpdateProductInfo. It is compared with taxPercentage as raw text,
     * so "5" and "5.0" count as different.
     */
    val masterProductTaxPercentage = MutableLiveData<String>("")
    val taxPercentage = MutableLiveData<String>("")
    val discountPercentage = MutableLiveData<String>("")
    val discountAmount = MutableLiveData<String>("")
    val description = MutableLiveData<String>("")
    var selectedProduct : ProductEntity?= null
    var selectedCategory : CategoryEntity?= null
    var selectedProductIndex : Int? = null

    /**
     * Stores each emission of the cached business settings in the _businessSettingsMapResult field
     * inherited from BaseViewModel. Collection lasts as long as viewModelScope.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect { result ->
                _businessSettingsMapResult.value = result
            }
        }
    }

    fun updateProductInfoRemote() {
        // Returns early while the previous result is still loading, so repeated calls do not send
        // the same update twice.
        if (updateProductResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            val map = HashMap<String, RequestBody?>()
            // Both values are sent as text/plain request bodies. A null taxPercentage leaves a
            // null entry in the map.
            map["id"] = selectedProduct?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            map["taxPercentage"] = taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

            // Each emission of the flow replaces the LiveData value. viewModelScope runs on the
            // main thread, so assigning .value directly is allowed here.
            productRepository.updateProductRemote(map).collect {
                _updateProductResult.value = it
            }
        }
    }


    /**
     * Any non-empty category name passes. Otherwise the empty-category error and showError are set
     * and false is returned. This path does not go through handleFormError, so showError stays
     * true.
     */
    fun isCategorySelected() : Boolean {
        if(!categoryName.value.isNullOrEmpty()){
            return true
        }
        setViewState(getCurrentViewStateOrNew().copy(
            categoryNameError = AddQuotationProductError.emptyCategoryName(),
            showError = true
        ))
        return false
    }

    fun addQuotationProduct() : Boolean{

        // Null LiveData values become empty strings, so the validator only sees non-null text. The
        // arguments are positional, and quantity comes before unitCost here.
        val origin = AddQuotationProductFields(
            categoryName.value ?: "",
            productName.value ?: "",
            quantity.value ?: "",
            unitCost.value ?: "",
            taxPercentage.value ?: "",
            description.value ?: ""
        )

        // Validate the inputs
        val fieldErrors = origin.isValidForUpdate()
        // The validator returns a single error string, so each save attempt reports at most one
        // field error.
        if (fieldErrors != AddQuotationProductError.none()) {
            // On failure, selectedProduct is left untouched.
            handleFormError(fieldErrors)
            return  false
        }

        selectedProduct?.name = productName.value
        // A blank or unparsable cost becomes 0.0. For example, "12.5" gives 12.5, while " " or
        // "abc" gives 0.0.
        selectedProduct?.price = if (unitCost.value?.trim().isNullOrEmpty()) 0.0 else unitCost.value?.toDoubleOrNull() ?: 0.0
        // Quantity falls back to 1.0 rather than 0. For example, "" gives 1.0 and "3" gives 3.0.
        selectedProduct?.quantity = if (quantity.value?.trim().isNullOrEmpty()) 1.0 else quantity.value?.toDoubleOrNull() ?: 1.0
        // Tax is stored as a Float and falls back to 0f in the same way.
        selectedProduct?.taxPercentage = if (taxPercentage.value?.trim().isNullOrEmpty()) 0.0f else taxPercentage.value?.toFloatOrNull() ?: 0.0f
        selectedProduct?.description = description.value ?: null
        // The category is replaced even when selectedCategory is null.
        selectedProduct?.category = selectedCategory

        // A JSONException on one field is printed and the loop goes on, so the remaining fields
        // are still stored. An empty list produces "{}", which replaces any earlier
        // additionalFields.
        additionFieldsList?.let {
            val jsonobject = JSONObject()
            for (f in it) {
                try {
                    jsonobject.put(f.key, f.value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            selectedProduct?.additionalFields = jsonobject.toString()
        }
        // Returns true even when selectedProduct is null, because every write above is a safe
        // call.
        return true
    }

    /**
     * Maps the validator's error string to the matching field error. A string that matches no
     * branch leaves the field errors as they were.
     */
    private fun handleFormError(fieldErrors: String){
        when {
            fieldErrors == AddQuotationProductError.emptyCategoryName() -> _addQuotationProductForm.value =
                getCurrentViewStateOrNew().copy(
                    categoryNameError = fieldErrors,
                    showError = true
                )

            fieldErrors == AddQuotationProductError.emptyProductName() -> _addQuotationProductForm.value =
                getCurrentViewStateOrNew().copy(
                    productNameError = fieldErrors,
                    showError = true
                )

            fieldErrors == AddQuotationProductError.emptyQuantity() -> _addQuotationProductForm.value =
                getCurrentViewStateOrNew().copy(
                    quantityError = fieldErrors,
                    showError = true
                )

            fieldErrors == AddQuotationProductError.emptyUnitCost() -> _addQuotationProductForm.value =
                getCurrentViewStateOrNew().copy(
                    unitCostError = fieldErrors,
                    showError = true
                )
        }
        // The copy above set showError to true and was posted. This call then flips that same
        // instance to false and posts it again, so observers see the error raised once and then
        // cleared.
        setShowError(false)
    }

    /**
     * Compares the edited tax text with the master tax text. The result can only be true when
     * per-item tax is enabled in QuotationUtils.
     */
    fun shouldUpdateProductInfo() : Boolean{
        return QuotationUtils.isPerItemTaxApplied() && taxPercentage.value != masterProductTaxPercentage.value
    }



    /**
     * Each text handler follows the same steps. It clears its field error, marks the field as
     * filled or empty, and recomputes isDataValid. The changed field's value comes from the text
     * argument, and the other values come from the LiveData fields.
     */
    fun onCategoryNameTextChanged(text: CharSequence?){
        setCategoryNameFieldError(null)
        setCategoryNameField(!text?.toString().isNullOrEmpty())
        if(isFormValid(text?.toString(), quantity.value, unitCost.value)){
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Like the category handler, this passes the new name together with the current quantity and
     * unitCost to isFormValid.
     */
    fun onNameTextChanged(text: CharSequence?){
        setNameFieldError(null)
        setNameField(!text?.toString().isNullOrEmpty())
        if(isFormValid(text?.toString(), quantity.value, unitCost.value)){
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Passes productName and unitCost from the LiveData fields and the quantity from the new text.
     */
    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)
        setQuantityField(!text?.toString().isNullOrEmpty())
        if(isFormValid(productName.value, text?.toString(), unitCost.value)){
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Passes productName and quantity from the LiveData fields and the unit cost from the new
     * text.
     */
    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        setUnitCostField(!text?.toString().isNullOrEmpty())
        if(isFormValid(productName.value, quantity.value, text?.toString())){
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Writes straight to selectedProduct, bypassing form state. The percentage field is set when
     * discountType equals the PERCENTAGE type, and the amount field otherwise. For example, "10"
     * becomes 10f as a percentage or 10.0 as an amount, and blank input becomes 0.
     */
    fun onDiscountTextChanged(text: CharSequence?){
        val discount = text?.toString()?.trim()
        if(selectedProduct?.discountType.equals(MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type)){
            selectedProduct?.discountPercentage = if(discount.isNullOrEmpty()) 0f else discount.toFloatOrNull() ?: 0f
        } else {
            selectedProduct?.discountAmount = if(discount.isNullOrEmpty()) 0.0 else discount.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * Every setter returns early when the value is unchanged, which avoids redundant LiveData
     * emissions. If no state exists yet, a new default state is created, changed and posted.
     */
    private fun setCategoryNameField(value: Boolean){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.isCategoryNameFieldValid == value){
            return
        }
        currentState.isCategoryNameFieldValid = value
        setViewState(currentState)
    }

    private fun setCategoryNameFieldError(value: String?){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.categoryNameError == value){
            return
        }
        currentState.categoryNameError = value
        setViewState(currentState)
    }

    private fun setNameField(value: Boolean){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.isProductNameFieldValid == value){
            return
        }
        currentState.isProductNameFieldValid = value
        setViewState(currentState)
    }

    private fun setNameFieldError(value: String?){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.productNameError == value){
            return
        }
        currentState.productNameError = value
        setViewState(currentState)
    }

    private fun setQuantityField(value: Boolean){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.isQuantityFieldValid == value){
            return
        }
        currentState.isQuantityFieldValid = value
        setViewState(currentState)
    }

    private fun setQuantityFieldError(value: String?){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.quantityError == value){
            return
        }
        currentState.quantityError = value
        setViewState(currentState)
    }

    private fun setUnitCostField(value: Boolean){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.isUnitCostFieldValid == value){
            return
        }
        currentState.isUnitCostFieldValid = value
        setViewState(currentState)
    }

    private fun setUnitCostFieldError(value: String?){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.unitCostError == value){
            return
        }
        currentState.unitCostError = value
        setViewState(currentState)
    }


    /**
     * isDataValid carries the combined result of isFormValid.
     */
    private fun setDataField(value: Boolean){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.isDataValid == value){
            return
        }
        currentState.isDataValid = value
        setViewState(currentState)
    }

    /**
     * Used after handleFormError so that showError acts as a one-shot signal rather than a lasting
     * flag.
     */
    private fun setShowError(value: Boolean){
        val currentState = getCurrentViewStateOrNew()
        if(currentState.showError == value){
            return
        }
        currentState.showError = value
        setViewState(currentState)
    }



    /**
     * A fresh default state is not stored until a caller passes it to setViewState.
     */
    private fun getCurrentViewStateOrNew()
            : AddQuotationProductFormState {
        return addQuotationProductFormState.value ?: AddQuotationProductFormState()
    }

    private fun setViewState(viewState: AddQuotationProductFormState){
        _addQuotationProductForm.value = viewState
    }



    /**
     * Returns true only when all three values are non-null and non-empty. Whitespace-only text
     * counts as filled, so " " passes here even though the save path treats it as blank.
     */
    private fun isFormValid(name: String?, quantity : String?, unitCost : String?): Boolean
         = !(name.isNullOrEmpty() || quantity.isNullOrEmpty() || unitCost.isNullOrEmpty())



}
