/*
 * Serves product data by pairing ProductService network calls with local reads and writes through
 * ProductDao, returning each operation as a cold Flow of Resource values that runs on
 * Dispatchers.IO. Write operations emit loading first and throw when the response's success flag
 * is not true, so the catch block turns the failure into an emitted Resource via handleException.
 * Server results are copied into the DAO only after success. List reads build raw SQL from
 * productQuery, sometimes with productOrderQuery appended. Some operations hand the flow collector
 * or the repository itself to helper functions, which is why the constructor fields are internal.
 */
package com.seldavik.quotationpro.data.repository.product

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao
import com.seldavik.quotationpro.data.local.dao.product.ProductDao
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.product.ProductService
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class ProductRepositoryImpl @Inject constructor(
    internal val appContext: Context,
    internal val productService: ProductService,
    internal val cacheManager: CacheManager,
    internal val productDao: ProductDao,
    internal val categoryDao: CategoryDao,
    internal val savedStateProvider: SavedStateProvider
) : ProductRepository {

    /**
     * The inner join drops any product whose category_id has no matching category row.
     */
    internal val productQuery = "SELECT * FROM product INNER JOIN category ON category.category_id = product.category_id"

    /**
     * The leading space keeps the SQL valid when this is appended directly to productQuery, and it
     * sorts by highest id first.
     */
    internal val productOrderQuery = " ORDER BY product.id DESC"

    override fun getProductListRemote(isSyncRunning: Boolean, categoryId: Long?): Flow<Resource<List<ProductWithCategory>>> = flow {
        collectProductListRemote(this, isSyncRunning, categoryId)
    }.catch {
        val query = SimpleSQLiteQuery(productQuery + productOrderQuery)
        emit(handleException(it, productDao.getProductWithCategoryInfo(query)))
    }.flowOn(Dispatchers.IO)

    override fun getProductListCache(): Flow<Resource<List<ProductWithCategory>>> = flow {
        val query = SimpleSQLiteQuery(productQuery)
        val data = productDao.getProductWithCategoryInfo(query)
        emit(Resource.success(data = data))
    }.catch {
        val query = SimpleSQLiteQuery(productQuery)
        emit(handleException(it, productDao.getProductWithCategoryInfo(query)))
    }.flowOn(Dispatchers.IO)

    override fun addProductRemote(options: HashMap<String, RequestBody?>, productImage: MiMedia?): Flow<Resource<BaseResponse<AddUpdateProduct>>> = flow {
        // The cast only changes the declared value type and does not remove null entries, and the
        // repository is passed so the helper can reach its members.
        addProductRemoteFlow(productImage, this@ProductRepositoryImpl, options as HashMap<String, RequestBody>)
    }.catch {
        // There is no local fallback for a failed add, so the error Resource carries null data.
        emit(handleException(it, data = null))
    }.flowOn(Dispatchers.IO)

    override fun updateProductRemote(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AddUpdateProduct>>> = flow {
        emit(Resource.loading())
        val response = productService.updateProduct(options as HashMap<String, RequestBody>)
        // nullAsFalse treats a missing success flag as failure, and the server message becomes the
        // exception message that the catch block receives.
        if (!response.success.nullAsFalse()) throw Exception(response.message)
        // The local row is updated only when both data and product are present; otherwise success
        // is still emitted without changing the DAO.
        response.data?.run {
            this.product?.let { productDao.update(it.toProductEntity()) }
        }
        emit(Resource.success(data = response))
    }.catch {
        emit(handleException(it, data = null))
    }.flowOn(Dispatchers.IO)

    override fun updateProductImageRemote(options: HashMap<String, RequestBody?>, productImage: MiMedia?): Flow<Resource<BaseResponse<AddUpdateProduct>>> = flow {
        emitUpdateProductImage(productImage, this@ProductRepositoryImpl, options as HashMap<String, RequestBody>)
    }.catch {
        emit(handleException(it, data = null))
    }.flowOn(Dispatchers.IO)

    override fun removeProductImageRemote(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AddUpdateProduct>>> = flow {
        emit(Resource.loading())
        // This calls the same updateProduct endpoint as updateProductRemote, so the request
        // differs only by the options the caller passes.
        val response = productService.updateProduct(options as HashMap<String, RequestBody>)
        if (!response.success.nullAsFalse()) throw Exception(response.message)
        response.data?.run {
            this.product?.let { productDao.update(it.toProductEntity()) }
        }
        emit(Resource.success(data = response))
    }.catch {
        emit(handleException(it, data = null))
    }.flowOn(Dispatchers.IO)

    override fun removeProductRemote(productId: Long): Flow<Resource<BaseResponse<RemoveProduct>>> = flow {
        emit(Resource.loading())
        val response = productService.removeProduct(productId)
        if (!response.success.nullAsFalse()) throw Exception(response.message)
        response.data?.run {
            // The local delete uses the productId returned in the response, not the productId
            // argument.
            this.productId?.let { productDao.removeProductById(it) }
        }
        emit(Resource.success(data = response))
    }.catch {
        emit(handleException(it, data = null))
    }.flowOn(Dispatchers.IO)

}
