/*
 * Keeps the local category and product tables in step with the server through ProductService,
 * CategoryDao and ProductDao. Each method returns a cold Flow that does nothing until collected.
 * It then emits loading, calls the server, copies a successful result into the DAOs and emits
 * success. A response whose success flag is not true is thrown as an exception. The catch block
 * turns that, or any other exception, into an error resource through handleException. All of the
 * work runs on Dispatchers.IO because of flowOn.
 */
package com.seldavik.quotationpro.data.repository.category

import android.content.Context
import android.webkit.MimeTypeMap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao
import com.seldavik.quotationpro.data.local.dao.product.ProductDao
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.product.ProductService
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or
import dagger.hilt.android.qualifiers.ApplicationContext
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Its collaborators are injected, and the application context is used only to compress image files
 * before upload.
 */
class CategoryRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val productService: ProductService,
    private val cacheManager: CacheManager,
    private val productDao: ProductDao,
    private val categoryDao: CategoryDao,
    private val savedStateProvider: SavedStateProvider
) : CategoryRepository {

    /**
     * Performs an incremental sync. The last server timestamp is sent, and the server replies with
     * added and removed categories and products.
     */
    override fun getCategoryListRemote(showLoader: Boolean): Flow<Resource<List<CategoryEntity>>> {
        return flow {
            if (showLoader) {
                // Runs before loading is emitted, and only when the caller asks for the loader.
                savedStateProvider.updateInstanceState(false)
            }
            emit(Resource.loading())
            // Defaults to 0L when nothing is stored yet, which marks the first sync or a full
            // sync.
            val timestamp = cacheManager.readValue(
                "com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", 0L
            )
            // A network or parse failure throws here and goes straight to catch, so the stored
            // timestamp stays unchanged.
            val response = productService.syncProduct(timestamp)
            if (response.success.nullAsFalse()) {
                // On a full sync (timestamp 0) a table is emptied before insert, so the server
                // snapshot replaces every local row. A table is emptied only if its list is
                // present in the response.
                response.data?.add?.let {
                    it.categoryList?.let { categoryList ->
                        if (timestamp == 0L) categoryDao.nukeTable()
                        categoryDao.insertAll(categoryList.map { category -> category.toCategoryEntity() })
                    }
                    it.productList?.let { productList ->
                        if (timestamp == 0L) productDao.nukeTable()
                        productDao.insertAll(productList.map { product -> product.toProductEntity() })
                    }
                }
                // Removals are applied after the additions, so an id that appears in both lists
                // ends up deleted.
                response.data?.remove?.let {
                    it.categoryIds?.let { id -> categoryDao.removeCategoryBy(id) }
                    it.productIds?.let { id -> productDao.removeProductById(id) }
                }
                // store server timestamp
                cacheManager.storeValue("com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", response.timestamp)
                // Emits what the DAO holds after the merge, not the server payload, so the list
                // includes earlier cached rows.
                emit(Resource.success(categoryDao.getCategoryList()))
            } else throw Exception(response.message)
        }.catch { exception ->
            emit(handleException(exception, categoryDao.getCategoryList()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads only the local table and makes no network call. A DAO failure is retried once inside
     * catch to supply fallback data.
     */
    override fun getCategoryListCache(): Flow<Resource<List<CategoryEntity>>> {
        return flow {
            emit(Resource.success(categoryDao.getCategoryList()))
        }.catch { exception ->
            emit(handleException(exception, categoryDao.getCategoryList()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Creates a category. The image is optional, and when it is null no image part is sent.
     */
    override fun addCategoryRemote(
        options: HashMap<String, RequestBody?>,
        categoryImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateCategory>>> {
        return flow {
            emit(Resource.loading())
            // Compresses the picked file to the configured width and height, then wraps it as the
            // multipart field "image". The alternative name is current millis plus the extension
            // MimeTypeMap reads from the original path, for example <millis>.jpg.
            val multiPart = categoryImage?.let { image ->
                File(image.path).let { file ->
                    Compressor.compress(appContext, file) { resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT) }
                }.let { compress ->
                    MultipartBody.Part.createFormData(
                        "image",
                        compress.name.or(
                            "${System.currentTimeMillis()}.${MimeTypeMap.getFileExtensionFromUrl(image.path)}"
                        ),
                        compress.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }
            }
            // On failure, catch emits an error without cached data, unlike the sync method.
            val response = productService.createCategory(
                options as HashMap<String, RequestBody>, multiPart
            )
            if (response.success.nullAsFalse()) {
                // Uses insertAndReplace so the new category shows up locally without a full sync,
                // even if a row with that key already exists.
                response.data?.category?.let { categoryDao.insertAndReplace(it.toCategoryEntity()) }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { exception ->
            emit(handleException(exception))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Changes only the text fields sent in options, with no file part, and then updates the
     * existing local row.
     */
    override fun updateCategoryRemote(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AddUpdateCategory>>> {
        return flow {
            emit(Resource.loading())
            val response = productService.updateCategory(options as HashMap<String, RequestBody>)
            if (response.success.nullAsFalse()) {
                // If the response has no category, the local row stays as it was, yet success is
                // still emitted.
                response.data?.category?.let { categoryDao.update(it.toCategoryEntity()) }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { exception ->
            emit(handleException(exception))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Replaces a category's image. Here the image is required, so a multipart part is always
     * built.
     */
    override fun updateCategoryImageRemote(
        options: HashMap<String, RequestBody?>,
        categoryImage: MiMedia
    ): Flow<Resource<BaseResponse<AddUpdateCategory>>> {
        return flow {
            emit(Resource.loading())
            val multiPart = categoryImage.let { image ->
                File(image.path).let { file ->
                    Compressor.compress(appContext, file) { resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT) }
                }.let { compress ->
                    MultipartBody.Part.createFormData(
                        "image",
                        compress.name.or(
                            "${System.currentTimeMillis()}.${MimeTypeMap.getFileExtensionFromUrl(image.path)}"
                        ),
                        compress.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }
            }
            // The compressed file goes to a separate image endpoint, along with the same options
            // map.
            val response = productService.updateCategoryImage(options as HashMap<String, RequestBody>, multiPart)
            if (response.success.nullAsFalse()) {
                response.data?.category?.let { categoryDao.update(it.toCategoryEntity()) }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { exception ->
            emit(handleException(exception))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Calls the same updateCategory endpoint as updateCategoryRemote. It differs only in the
     * options the caller supplies.
     */
    override fun removeCategoryImageRemote(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AddUpdateCategory>>> {
        return flow {
            emit(Resource.loading())
            val response = productService.updateCategory(options as HashMap<String, RequestBody>)
            if (response.success.nullAsFalse()) {
                response.data?.category?.let { categoryDao.update(it.toCategoryEntity()) }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { exception ->
            emit(handleException(exception))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletes a category on the server first, and removes it locally only after the server
     * confirms.
     */
    override fun removeCategoryRemote(categoryId: Long): Flow<Resource<BaseResponse<RemoveCategory>>> {
        return flow {
            emit(Resource.loading())
            val response = productService.removeCategory(categoryId = categoryId)
            if (response.success.nullAsFalse()) {
                // Deletes using the id the server returns, not the argument. If the response has
                // no id, no local row is removed.
                response.data?.categoryId?.let { categoryDao.removeCategoryBy(it) }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { exception ->
            emit(handleException(exception))
        }.flowOn(Dispatchers.IO)
    }

}
