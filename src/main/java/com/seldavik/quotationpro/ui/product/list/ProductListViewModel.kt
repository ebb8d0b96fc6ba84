/*
 * Exposes category and product lists to the UI as LiveData wrapped in Resource, filled by
 * collecting repository flows inside viewModelScope so collection ends when the ViewModel is
 * cleared. fetchCategoryList starts the category collector, while fetchProductList keeps its
 * collector in productJob so a later call can replace it.
 */
package com.seldavik.quotationpro.ui.product.list

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.category.CategoryRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ProductListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {


    private val _categoryCacheList = MutableLiveData<Resource<List<CategoryEntity>>>()
    val categoryCacheList: LiveData<Resource<List<CategoryEntity>>> get() = _categoryCacheList

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> get() = _productList

    /**
     * LiveData.value may only be set on the main thread; viewModelScope collects on the main
     * dispatcher, which allows the direct assignment.
     */
    fun fetchCategoryList() {
        viewModelScope.launch {
            categoryRepository.getCategoryListCache().collect {
                _categoryCacheList.value = it

            }
        }
    }


    /**
     * Holds the active product collector and stays null until fetchProductList first runs.
     */
    private var productJob: Job? = null

    /**
     * Each call cancels the previous collector before starting a new one, so only the latest
     * categoryId emits into productList.
     */
    fun fetchProductList(categoryId: Long?) {
        // On the first call productJob is null, so nothing is cancelled.
        productJob?.cancel()
        productJob = viewModelScope.launch {
            productRepository.getProductListRemote(categoryId = categoryId).collect {
                _productList.value = it
            }
        }
    }

}
