/*
 * Holds the state behind a category screen: the typed name, an optional picked image, one
 * form-state object and one LiveData per remote operation. Each remote action launches in
 * viewModelScope, collects the repository's flow and writes every emitted Resource into its own
 * LiveData, so observers see each status change in turn. Create, update, image change and removal
 * return early while any of the four write results is loading, while fetching the list is never
 * guarded. The form helpers all read the current CategoryFormState, change it in place and post it
 * again.
 */
package com.seldavik.quotationpro.ui.category

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.category.CategoryRepository
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

@HiltViewModel
class CategoryViewModel @Inject constructor(private val productRepository: CategoryRepository) :
    ViewModel() {

    /**
     * Starts as an empty string, so validation sees an empty name rather than null until text
     * arrives.
     */
    val categoryName = MutableLiveData("")

    /**
     * Only createCategory sends this. updateCategory ignores it, and image changes take their own
     * argument.
     */
    var categoryImage: MiMedia? = null

    private val _categoryForm = MutableLiveData<CategoryFormState>()
    val categoryFormState: LiveData<CategoryFormState> = _categoryForm

    private val _categoryList = MutableLiveData<Resource<List<CategoryEntity>>>()
    val categoryList: LiveData<Resource<List<CategoryEntity>>> = _categoryList

    private val _createCategoryResult = MutableLiveData<Resource<BaseResponse<AddUpdateCategory>>>()
    val createCategoryResult: LiveData<Resource<BaseResponse<AddUpdateCategory>>> = _createCategoryResult

    /**
     * Both updateCategoryImage and removeCategoryImage write here, so an observer cannot tell
     * which call produced a given result.
     */
    private val _updateCategoryImageResult = MutableLiveData<Resource<BaseResponse<AddUpdateCategory>>>()
    val updateCategoryImageResult: LiveData<Resource<BaseResponse<AddUpdateCategory>>> = _updateCategoryImageResult

    private val _updateCategoryResult = MutableLiveData<Resource<BaseResponse<AddUpdateCategory>>>()
    val updateCategoryResult: LiveData<Resource<BaseResponse<AddUpdateCategory>>> = _updateCategoryResult

    private val _removeCategoryResult = MutableLiveData<Resource<BaseResponse<RemoveCategory>>>()
    val removeCategoryResult: LiveData<Resource<BaseResponse<RemoveCategory>>> = _removeCategoryResult

    // region -------- CATEGORY REMOTE


    fun fetchCategoryList() {
        viewModelScope.launch {
            // Collection keeps the coroutine alive until the flow completes. Each emission
            // replaces the previous value, so only the latest Resource is kept.
            productRepository.getCategoryListRemote().collect {
                _categoryList.value = it
            }
        }
    }

    fun createCategory() {
        // Returns silently on a repeated tap, but also while an unrelated update, image change or
        // removal is still loading.
        if (isLoading()) return

        // A null name is validated as an empty string. The same check serves create and update.
        var isValidForUpdate = CategoryFields(categoryName.value ?: "").isValidForUpdate()

        // Any result other than the none() value is treated as a form error.
        if (isValidForUpdate == CategoryFields.CategoryError.none()) {
            viewModelScope.launch {
                var inputMap = HashMap<String, RequestBody?>()
                // A null name is sent as an empty part.
                inputMap["name"] = categoryName.value.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())

                // Name and picked image travel together, so one request creates the category with
                // its image.
                productRepository.addCategoryRemote(inputMap, categoryImage).collect {
                    _createCategoryResult.value = it
                }
            }
        } else {
            handleFormError(isValidForUpdate)
        }
    }

    fun updateCategory(categoryId: Long) {
        if (isLoading()) return

        var isValidForUpdate = CategoryFields(categoryName.value ?: "").isValidForUpdate()

        if (isValidForUpdate == CategoryFields.CategoryError.none()) {
            viewModelScope.launch {
                var inputMap = HashMap<String, RequestBody?>()
                // The id goes as a plain-text part, for example 42 becomes the text 42.
                inputMap["id"] = categoryId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                inputMap["name"] = categoryName.value.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())

                productRepository.updateCategoryRemote(inputMap).collect {
                    _updateCategoryResult.value = it
                }
            }
        } else {
            handleFormError(isValidForUpdate)
        }
    }

    /**
     * No name validation here, since only the id and the image are sent.
     */
    fun updateCategoryImage(categoryId: Long, image: MiMedia) {
        if (isLoading()) return

        viewModelScope.launch {
            var inputMap = HashMap<String, RequestBody?>()
            inputMap["id"] = categoryId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            productRepository.updateCategoryImageRemote(inputMap, image).collect {
                _updateCategoryImageResult.value = it
            }
        }
    }

    fun removeCategoryImage(categoryId: Long) {
        if (isLoading()) return

        viewModelScope.launch {
            var inputMap = HashMap<String, RequestBody?>()
            inputMap["id"] = categoryId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // The text 1 flags image removal, and no file part is attached.
            inputMap["isRemoveCoverImage"] = "1".toRequestBody("text/plain".toMediaTypeOrNull())

            productRepository.removeCategoryImageRemote(inputMap).collect {
                _updateCategoryImageResult.value = it
            }
        }
    }

    fun removeCategory(categoryId: Long) {
        if (isLoading()) return

        viewModelScope.launch {
            // Takes the id directly rather than a multipart map.
            productRepository.removeCategoryRemote(categoryId).collect {
                _removeCategoryResult.value = it
            }
        }
    }

//endregion


    // region -------- FORM VALIDATIONS

    private fun handleFormError(fieldErrors: String) {
        // Only the empty-name error changes the form. Any other error string leaves the fields as
        // they are.
        when (fieldErrors) {
            CategoryFields.CategoryError.emptyName() -> {
                _categoryForm.value =
                    getCurrentViewStateOrNew().copy(nameError = fieldErrors, showError = true)
            }
        }
        // Runs right after showError was set true, so observers active at that moment get true
        // once, and later observers get false.
        setShowError(false)
    }

    // Form input changed event handler
    fun onNameTextChanged(text: CharSequence?) {
        // Clears any earlier name error on every keystroke.
        setNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setNameField(false)
        } else {
            setNameField(true)
        }

        // Same emptiness test as above, so isNameFieldValid and isDataValid always agree after
        // this handler.
        if (isFormValid(text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    // region -------- FORM HELPERS


    private fun setNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        // Skipping an unchanged value avoids re-notifying observers.
        if (viewState.isNameFieldValid == value) {
            return
        }
        viewState.isNameFieldValid = value
        setViewState(viewState)
    }

    private fun setNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.nameError == value) {
            return
        }
        viewState.nameError = value
        setViewState(viewState)
    }

    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value) {
            return
        }
        viewState.isDataValid = value
        setViewState(viewState)
    }

    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == value) {
            return
        }
        viewState.showError = value
        setViewState(viewState)

    }

    /**
     * Returns the live instance rather than a copy, so the setters mutate the object that
     * observers already hold.
     */
    private fun getCurrentViewStateOrNew(): CategoryFormState {
        val value = categoryFormState.value
        return value ?: CategoryFormState()
    }

    private fun setViewState(viewState: CategoryFormState) {
        _categoryForm.value = viewState
    }

    private fun isFormValid(name: String?): Boolean {
        return !name.isNullOrEmpty()
    }

    private fun isLoading(): Boolean {
        // A null result or status counts as not loading, so before any call all four checks are
        // false.
        return createCategoryResult.value?.status?.isLoading == true
                || updateCategoryResult.value?.status?.isLoading == true
                || removeCategoryResult.value?.status?.isLoading == true
                || updateCategoryImageResult.value?.status?.isLoading == true
    }

// endregion


}
