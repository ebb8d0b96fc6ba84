/*
 * Defines the contract for business-profile data: loading the auth user, business categories and a
 * business entity, and updating or removing the business info, logo and signature. Every operation
 * returns a Flow of Resource, so callers collect results instead of receiving them directly.
 */
package com.seldavik.quotationpro.data.repository.business

import android.graphics.Bitmap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface BusinessRepository {

    fun fetchBusinessCategoryDetail(categoryId:Long): Flow<Resource<BusinessCategoryEntity>>

    fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity>>

    fun fetchBusinessCategoryListCache(): Flow<Resource<List<BusinessCategoryEntity>>>

    fun fetchBusinessCache(businessId: Long) : Flow<Resource<BusinessEntity>>

    fun migrateCompanyImages(businessId: Long, logoBitmap: Bitmap?, signatureBitmap: Bitmap?) : Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun updateBusinessInfo(options: HashMap<String, @JvmSuppressWildcards RequestBody>, selectedLogo : MiMedia?, selectedSignature : MiMedia?, selectedSignatureBitmap : Bitmap?) : Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun updateLogoImage(businessId: Long, selectedLogo : MiMedia?) : Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun removeLogoImage() : Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun updateSignatureImage(businessId: Long, selectedSignature : MiMedia?) : Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    /**
     * This overload differs from the one above only by taking Bitmap? instead of MiMedia?. A bare
     * null argument therefore cannot pick between them, so callers must pass a typed null.
     */
    fun updateSignatureImage(businessId: Long, signatureBitmap : Bitmap?) : Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun removeSignatureImage() : Flow<Resource<BaseResponse<BusinessUpdateResponse>>>
}
