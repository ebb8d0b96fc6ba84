/*
 * Declares category operations as Flows of Resource: listing from the server or from the cache,
 * and adding, updating, changing the image of, removing the image of and removing a category. Form
 * fields arrive as maps of RequestBody.
 */
package com.seldavik.quotationpro.data.repository.category

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

interface CategoryRepository {
    /**
     * showLoader defaults to true, so callers that omit it get the loading behaviour.
     */
    fun getCategoryListRemote(showLoader: Boolean = true): Flow<Resource<List<CategoryEntity>>>
    fun getCategoryListCache(): Flow<Resource<List<CategoryEntity>>>
    /**
     * The image is nullable here, so a category can be added without one.
     */
    fun addCategoryRemote(
        options: HashMap<String, RequestBody?>,
        categoryImage: MiMedia?,
    ): Flow<Resource<BaseResponse<AddUpdateCategory>>>

    fun updateCategoryRemote(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AddUpdateCategory>>>
    /**
     * Unlike the add call, this call requires an image.
     */
    fun updateCategoryImageRemote(
        options: HashMap<String, RequestBody?>,
        categoryImage: MiMedia
    ): Flow<Resource<BaseResponse<AddUpdateCategory>>>
    fun removeCategoryImageRemote(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AddUpdateCategory>>>
    /**
     * Removal takes only the id, with no options map.
     */
    fun removeCategoryRemote(categoryId: Long): Flow<Resource<BaseResponse<RemoveCategory>>>
}
