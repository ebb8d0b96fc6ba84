/*
 * Backs a form for editing one product line of a proforma invoice. The form's text fields are held
 * as string LiveData, and per-field change handlers turn them into a shared form state that
 * observers watch. On submit, addInvoiceProduct checks the fields and writes the parsed values
 * straight into the mutable selectedProduct, along with any extra fields as JSON. When per-item
 * tax is on and the tax differs from the master value, updateProductInfoRemote sends the new tax
 * to the server. Product lists and business settings are loaded by collecting repository flows
 * into LiveData.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product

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
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class AddProformaInvoiceProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    /**
     * Product being edited, changed in place by addInvoiceProduct and onDiscountTextChanged; while
     * it is null those writes do nothing.
     */
    var selectedProduct: ProductEntity? = null
    var selectedProductIndex: Int? = null
    var selectedCategory: CategoryEntity? = null

    /**
     * Extra key/value fields that addInvoiceProduct serializes into the product's additionalFields
     * JSON.
     */
    private var additionFieldsList: List<AdditionalFormFields>? = null

    private val TAG = AddProformaInvoiceProductModel::class.java.simpleName

    private val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsMapResult: LiveData<Resource<SettingsMap?>> =
        _businessSettingsMapResult

    private val _addProformaInvoiceProductForm =
        MutableLiveData<AddProformaInvoiceProductFormState>()
    /**
     * One state object is shared by all the set* helpers, which mutate it in place and then emit
     * it again.
     */
    val addProformaInvoiceProductFormState: LiveData<AddProformaInvoiceProductFormState> = _addProformaInvoiceProductForm

    private val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _updateProductResult


    val categoryName = MutableLiveData<String>("")
    val name = MutableLiveData<String>("")
    val unitCost = MutableLiveData<String>("")
    val quantity = MutableLiveData<String>("")
    /**
     * Tax value the form started from; shouldUpdateProductInfo compares taxPercentage against it.
     */
    val masterProductTaxPercentage = MutableLiveData<String>("")
    val taxPercentage = MutableLiveData<String>("")
    val discountPercentage = MutableLiveData<String>("")
    val discountAmount = MutableLiveData<String>("")
    val description = MutableLiveData<String>("")


    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList

    fun fetchProductList() {
        viewModelScope.launch {
            // A null flow from the cache means nothing is collected and productList keeps its old
            // value; each call starts another collector in viewModelScope.
            productRepository.getProductListCache()?.collect { _productList.value = it }
        }
    }

    fun getAdditionFieldsList(): List<AdditionalFormFields>? {
        return additionFieldsList
    }

    fun setAdditionFieldsList(fieldsList: List<AdditionalFormFields>?) {
        additionFieldsList = fieldsList
    }

    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsMapResult.value = it
            }
        }
    }

    fun updateProductInfoRemote() {
        // Ignores the call while an earlier update is still loading, so one tap cannot send two
        // requests at once.
        if (updateProductResult.value?.status?.isLoading == true) {
            return
        }
        viewModelScope.launch {
            val params: HashMap<String, RequestBody?> = HashMap()

            // Only the product id and tax percentage go to the server, each as a text/plain
            // multipart part; a null taxPercentage leaves a null entry in the map.
            params["id"] = selectedProduct?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            params["taxPercentage"] = taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

            productRepository.updateProductRemote(params).collect {
                _updateProductResult.value = it
            }
        }
    }


    /**
     * Validate user selected category before add product
     */
    fun isCategorySelected(): Boolean {
        return if (categoryName.value.isNullOrEmpty()) {
            // Uses copy() so the error goes out in a new state object rather than changing the one
            // observers already hold.
            _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                categoryNameError = AddProformaInvoiceProductFields.AddProformaInvoiceProductError.emptyCategoryName(),
                showError = true
            )
            false
        } else {
            true
        }
    }

    fun addInvoiceProduct(): Boolean {
        val fields = AddProformaInvoiceProductFields(
            categoryName.value.orEmpty(),
            name.value.orEmpty(),
            quantity.value.orEmpty(),
            unitCost.value.orEmpty(),
            taxPercentage.value.orEmpty(),
            description.value.orEmpty()
        )

        // isValidForUpdate returns a single error string, or the none() marker when every checked
        // field passes.
        val fieldErrors: String = fields.isValidForUpdate()

        return if (fieldErrors != AddProformaInvoiceProductFields.AddProformaInvoiceProductError.none()) {
            handleFormError(fieldErrors)
            false
        } else {
            selectedProduct?.let {
                it.name = name.value
                it.price = unitCost.value?.toDoubleOrNull() ?: 0.0
                it.quantity = quantity.value?.toDoubleOrNull() ?: 1.0
                it.taxPercentage = taxPercentage.value?.toFloatOrNull() ?: 0f
                it.description = description.value
                it.category = selectedCategory
            }

            /**
             * If the selected product has extra fields, convert them into JSON
             * and store them on the selected product
             */
            additionFieldsList?.let {
                // Keys are put in list order, so a repeated key keeps its last value, and org.json
                // drops a key whose value is null.
                val fieldsJSONObject = JSONObject()
                for (field in it) {
                    try {
                        fieldsJSONObject.put(field.key, field.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // If selectedProduct is null, the JSON is built and then thrown away, yet the
                // method still returns true.
                selectedProduct?.additionalFields = fieldsJSONObject.toString()
            }

            true
        }
    }

    /**
     * Parse form field validation errors and display it
     */
    private fun handleFormError(fieldErrors: String) {
        // Only the four empty-field errors have branches; any other error string leaves the form
        // state unchanged apart from the showError reset below.
        when (fieldErrors) {
            AddProformaInvoiceProductFields.AddProformaInvoiceProductError.emptyCategoryName() -> {
                _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                    categoryNameError = fieldErrors,
                    showError = true
                )
            }
            AddProformaInvoiceProductFields.AddProformaInvoiceProductError.emptyName() -> {
                _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                    nameError = fieldErrors,
                    showError = true
                )
            }
            AddProformaInvoiceProductFields.AddProformaInvoiceProductError.emptyQuantity() -> {
                _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                    quantityError = fieldErrors,
                    showError = true
                )
            }
            AddProformaInvoiceProductFields.AddProformaInvoiceProductError.emptyUnitCost() -> {
                _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                    unitCostError = fieldErrors,
                    showError = true
                )
            }
        }
        // The state just emitted with showError true is mutated in place and emitted again with
        // showError false, so the error is shown once and not again on the next emission.
        setShowError(false)
    }

    fun shouldUpdateProductInfo(): Boolean {
        // This is a plain string compare, so "18" and "18.0" count as different and lead to a
        // remote update.
        if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
            return taxPercentage.value != masterProductTaxPercentage.value
        }
        return false
    }

    /**
     * Event method which triggered after [Category] user input any value to edit text
     */
    fun onCategoryNameTextChanged(s: CharSequence?) {
        // The stale error is cleared first, then the field flag is set, and then isDataValid is
        // worked out again from the new text plus the stored quantity and unit cost.
        setCategoryNameFieldError(null)
        val value: Boolean = s.isNullOrEmpty().not()
        setCategoryNameField(value)

        val formValid = isFormValid(s?.toString(), quantity.value, unitCost.value)
        setDataField(formValid)
    }

    /**
     * Event method which triggered after [Name] user input any value to edit text
     */
    fun onNameTextChanged(s: CharSequence?) {
        setNameFieldError(null)
        val value: Boolean = s.isNullOrEmpty().not()
        setNameField(value)

        // The just-typed text is passed in because name.value may not hold it yet when this
        // handler runs.
        val formValid = isFormValid(s?.toString(), quantity.value, unitCost.value)
        setDataField(formValid)
    }

    /**
     * Event method which triggered after [Quantity] user input any value to edit text
     */
    fun onQuantityTextChanged(s: CharSequence?) {
        setQuantityFieldError(null)
        val value: Boolean = s.isNullOrEmpty().not()
        setQuantityField(value)

        // Quantity takes the fresh text and the other two values come from LiveData, so the result
        // matches what is now on screen.
        val formValid = isFormValid(name.value, s?.toString(), unitCost.value)
        setDataField(formValid)
    }

    /**
     * Event method which triggered after [UnitCost] user input any value to edit text
     */
    fun onUnitCostTextChanged(s: CharSequence?) {
        setUnitCostFieldError(null)
        val value: Boolean = s.isNullOrEmpty().not()
        setUnitCostField(value)

        val formValid = isFormValid(name.value, quantity.value, s?.toString())
        setDataField(formValid)
    }

    /**
     * Event method which triggered after user input a product discount
     */

    fun onDiscountTextChanged(discountEditable: CharSequence?) {
        // Trimming lets " 10 " parse as 10; any text that still won't parse stores 0.
        val discountString = discountEditable?.toString()?.trim()
        // Apply discount in percentage or fixedPrice accordingly
        if (selectedProduct?.discountType
                .equals(MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type)
        ) {
            // For a PERCENTAGE product, "10" is stored as 10F in discountPercentage, and
            // discountAmount is left unchanged.
            selectedProduct?.discountPercentage = discountString?.toFloatOrNull() ?: 0F
        } else {
            // For any other discount type, the text is stored as a fixed amount, so "10" becomes
            // 10.0 in discountAmount.
            selectedProduct?.discountAmount = discountString?.toDoubleOrNull() ?: 0.0
        }
    }

    private fun setCategoryNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        // Returning early when the value is unchanged avoids a needless LiveData emission on every
        // keystroke; the setters below follow the same pattern.
        if (viewState.isCategoryNameFieldValid == value) return
        viewState.isCategoryNameFieldValid = value
        setViewState(viewState)
    }


    private fun setCategoryNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.categoryNameError == value) return
        viewState.categoryNameError = value
        setViewState(viewState)
    }

    private fun setNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isNameFieldValid == value) return
        viewState.isNameFieldValid = value
        setViewState(viewState)
    }


    private fun setNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.nameError == value) return
        viewState.nameError = value
        setViewState(viewState)
    }

    private fun setQuantityField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isQuantityFieldValid == value) return
        viewState.isQuantityFieldValid = value
        setViewState(viewState)
    }


    private fun setQuantityFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.quantityError == value) return
        viewState.quantityError = value
        setViewState(viewState)
    }

    private fun setUnitCostField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isUnitCostFieldValid == value) return
        viewState.isUnitCostFieldValid = value
        setViewState(viewState)
    }


    private fun setUnitCostFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.unitCostError == value) return
        viewState.unitCostError = value
        setViewState(viewState)
    }

    /**
     * isDataValid is the combined flag that the text handlers recompute on each change.
     */
    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value) return
        viewState.isDataValid = value
        setViewState(viewState)
    }

    /**
     * Used only by handleFormError to turn off the one-time error display after it has been
     * emitted.
     */
    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == value) return
        viewState.showError = value
        setViewState(viewState)
    }

    private fun getCurrentViewStateOrNew(): AddProformaInvoiceProductFormState {
        // Before any state has been emitted this gives a fresh default object, which the caller's
        // setViewState then publishes.
        return addProformaInvoiceProductFormState.value ?: AddProformaInvoiceProductFormState()
    }

    private fun setViewState(viewState: AddProformaInvoiceProductFormState) {
        _addProformaInvoiceProductForm.value = viewState
    }

    /**
     * A field passes if it is non-null and non-empty; the check does not parse numbers, so "abc"
     * counts as a filled quantity.
     */
    private fun isFormValid(name: String?, quantity: String?, unitCost: String?): Boolean {
        return name.isNullOrEmpty().not() && quantity.isNullOrEmpty()
            .not() && unitCost.isNullOrEmpty().not()
    }

}
