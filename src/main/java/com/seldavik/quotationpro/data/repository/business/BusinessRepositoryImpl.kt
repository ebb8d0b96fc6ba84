/*
 * Serves business records, the signed-in user, business categories and logo and signature image
 * changes to callers as cold flows. Each public method builds a flow that runs on Dispatchers.IO
 * and emits Resource values, and its catch turns any thrown exception into an error Resource
 * through handleException. Cache reads come from the DAOs and CacheManager. Image removals call
 * businessService, then write the returned business to businessDao and to
 * App.usersBusinessSettings. Image uploads and migration are delegated to helpers that receive
 * this repository, and buildImageBodyPart turns a bitmap into a multipart upload part.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.remote.handleException
import android.content.Context
import android.graphics.Bitmap

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.business.BusinessService
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size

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
 * All collaborators arrive through constructor injection, so callers get an instance from the
 * dependency graph rather than building it.
 */
class BusinessRepositoryImpl @Inject constructor(
    internal val businessService: BusinessService,
    private val cacheManager: CacheManager,
    internal val businessDao: BusinessDao,
    internal val businessSettingsDao: BusinessSettingsDao,
    private val businessCategoryDao: BusinessCategoryDao,
    private val authUserDao: AuthUserDao,
    internal val authTokenDao: AuthTokenDao,
    internal val sessionManager: SessionManager,
    internal val appContext: Context
): BusinessRepository {

    override fun fetchBusinessCache(businessId: Long):
            Flow<Resource<BusinessEntity>> = flow {
        emit(Resource.loading())
        val businessResponse: BusinessEntity = businessDao.getBusinessData(businessId)
            ?: throw Exception("Something went wrong")
        emit(Resource.success(businessResponse))
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    override fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity>> = flow {
        emit(Resource.loading())
        // Look up the user by the previously saved authenticated user id
        val userId = cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L)
        // The read falls back to 0L when nothing is stored, so both null and 0 mean no saved user;
        // throwing here lets the catch below emit the error.
        if (userId == null || userId == 0L) throw Exception("Authentication token is invalid. Log out and log back in.")
        // A saved id with no matching row gets the same message as a missing id.
        val authUser = authUserDao.searchByUserId(userId)
        if (authUser != null) {
            emit(Resource.success(authUser))
        } else {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        }
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    override fun updateBusinessInfo(options: HashMap<String, RequestBody>,
                                    selectedLogo: MiMedia?,
                                    selectedSignature: MiMedia?,
                                    selectedSignatureBitmap: Bitmap?):
            Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        // The collector object is built with the inputs and this repository, then invoked with
        // this FlowCollector. Its emissions therefore pass through this flow's catch and IO
        // dispatcher.
        UpdateBusinessInfoCollector(selectedLogo, this@BusinessRepositoryImpl, selectedSignature, selectedSignatureBitmap, options)(this)
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)


    override fun updateLogoImage(businessId: Long, selectedLogo: MiMedia?):
            Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        // The helper receives this FlowCollector, so whatever it emits or throws is handled like
        // the inline flows here.
        updateLogoImageFlow(this, businessId, selectedLogo)
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    override fun removeLogoImage(): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        emit(Resource.loading())
        // The string passed to removeImage names the server field to clear; removeSignatureImage
        // passes "signatureImg" instead.
        val response = businessService.removeImage("image")
        // nullAsFalse treats a missing success flag as failure, which sends the response message
        // into the catch below.
        if (response.success.nullAsFalse()) {
            // The returned business is stored only when present, but success is emitted either
            // way.
            if (response.data?.business != null) {
                businessDao.update(response.data?.business!!)
                // Keep the in-memory business settings in sync with the updated entity
                App.usersBusinessSettings.business = response.data?.business!!
            }
            emit(Resource.success(response))
        } else {
            throw Exception(response.message)
        }
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    override fun updateSignatureImage(businessId: Long, selectedSignature: MiMedia?):
            Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        updateSignatureImageFlow(this, businessId, selectedSignature)
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    /**
     * This overload takes a drawn Bitmap instead of a picked MiMedia; Kotlin picks the overload by
     * the argument's declared type.
     */
    override fun updateSignatureImage(businessId: Long, signatureBitmap: Bitmap?):
            Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        // The helper is called inside the flow builder, so it runs under the same catch and IO
        // dispatcher.
        collectUpdateSignatureImage(businessId, signatureBitmap, this@BusinessRepositoryImpl)
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    /**
     * Writes the bitmap to a file, compresses it and wraps it as a multipart body part
     * for network upload.
     */
    internal suspend fun buildImageBodyPart(imageFileName: String, bitmap: Bitmap?, formDataKey: String):
            MultipartBody.Part {
        //Steps to shape an image body
        val imageFile = FileOperations.convertBitmapToFile(appContext, imageFileName, bitmap!!)
        // The bitmap must be non-null because of the !! above. The written file is then scaled
        // toward 1440x2560 and re-encoded as JPEG at quality 80. The size constraint asks
        // Compressor to keep lowering quality until the file is at most 1_200_000 bytes.
        val compressedImage: File = Compressor.compress(appContext, imageFile) {
            resolution(1440, 2560)
            quality(80)
            format(Bitmap.CompressFormat.JPEG)
            size(1_200_000)
        }
        val requestBody: RequestBody = compressedImage
            .asRequestBody("image/*".toMediaTypeOrNull())
        // formDataKey names the multipart field, and the compressed file's own name is sent as the
        // filename.
        return MultipartBody.Part.createFormData(formDataKey,
            compressedImage.name,
            requestBody)
    }

    /**
     * Works like removeLogoImage but clears the signature field.
     */
    override fun removeSignatureImage(): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        emit(Resource.loading())
        val response = businessService.removeImage("signatureImg")
        if (response.success.nullAsFalse()) {
            if (response.data?.business != null) {
                businessDao.update(response.data?.business!!)
                // Keep the in-memory business settings in sync with the updated entity
                App.usersBusinessSettings.business = response.data?.business!!
            }
            emit(Resource.success(response))
        } else {
            throw Exception(response.message)
        }
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    override fun migrateCompanyImages(businessId: Long,
                                      logoBitmap: Bitmap?,
                                      signatureBitmap: Bitmap?):
            Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        // The call passes four arguments with the repository first, so it resolves to a different
        // function, not a recursive call to this three-parameter member.
        migrateCompanyImages(this@BusinessRepositoryImpl, logoBitmap, signatureBitmap, businessId)
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    override fun fetchBusinessCategoryListCache():
            Flow<Resource<List<BusinessCategoryEntity>>> = flow {
        // No loading state is emitted, and an empty list is still reported as success.
        val response = businessCategoryDao.getBusinessCategoryList()
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    override fun fetchBusinessCategoryDetail(categoryId: Long):
            Flow<Resource<BusinessCategoryEntity>> = flow {
        // The DAO result is wrapped as success directly. A failure thrown by the DAO becomes an
        // error Resource through the catch.
        val response = businessCategoryDao.getBusinessCategoryDetail(categoryId)
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

}
