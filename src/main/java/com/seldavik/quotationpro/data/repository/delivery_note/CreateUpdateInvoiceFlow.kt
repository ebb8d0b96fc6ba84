package com.seldavik.quotationpro.data.repository.delivery_note

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Emits Loading first, then either a 402 error, a success after the PDF, database and usage count
 * are stored, or an error from the catch block.
 */
internal fun DeliveryNoteRepositoryImpl.createUpdateInvoiceFlow(
	options: HashMap<String, String>
): Flow<Resource<BaseResponse<CreateInvoice>>> = flow {
	// Step 1: Emit Loading
	emit(Resource.loading())
	
	// Step 2: Call API service
	val response = if (options.containsKey("id") && options["id"] != null)
		// A present, non-null "id" selects update; otherwise a new invoice is created, and the
		// same check later picks update versus insert in the database.
		apiService.updateInvoice(options = options) else apiService.createInvoice(options = options)
	
	// Step 3: Check for API errors
	if (response.success.nullAsFalse() || response.code == "402") {
		// Will come here if response.success = true, or response.code = "402"
		
		// Check for 402 error
		if (response.code == "402") {
			// 402 Error
			val errorMessage = response.message ?: "Something went wrong"
			// The full response rides along with the 402 error so the caller still has its data;
			// nothing is saved or written to disk.
			emit(Resource.error(errorMessage, 402, response))
			// Stops the flow here, so the 402 case never reaches the success emission below.
			return@flow
		}
		
	} else {
		// API failed without a 402 code - throw to catch block
		throw Exception(response.message)
	}
	
	// Process PDF in response
	response.data?.pdfFileBase64?.let { base64 ->
		response.data?.invoice?.pdfFileName?.let { name ->
			// Step 4: Convert Base64 to PDF File
			FileOperations.writeToFileSystem(
				appContext,
				base64,
				name,
				FileType.PDF.mimeType
			)?.let { uri ->
				FilePath.getPath(appContext, uri)?.let { path ->
					File(path).name?.let {
						// The file written to disk may get a different name than requested, so the
						// invoice keeps the real one before it is stored.
						if (it != response.data?.invoice?.pdfFileName)
							response.data?.invoice?.pdfFileName = it
					}
				}
			}
		}
	}
	
	// Step 5: Save to DB
	if (options.containsKey("id") && options["id"] != null) {
		// Update invoice
		response.data?.invoice?.pdfFileName?.let { name ->
			deliveryNoteDao.update(data = response.data?.invoice?.toInvoiceEntity() ?: return@let)
		}
	} else {
		// Save new invoice
		response.data?.invoice?.pdfFileName?.let { name ->
			deliveryNoteDao.insertAndReplace(data = response.data?.invoice?.toInvoiceEntity() ?: return@let)
			
			// Check if a file already exists with the same file name
			FileOperations.checkFileAlreadyExist(context = appContext, fileName = name)
		}
	}
	
	// Update invoice & Free Usage Count in Auth User
	sessionManager.sessionState.value?.data?.userId?.let {
		val authUser = App.getAuthUserInstance()
		// True only when this response brings the free count down to zero from a cached count that
		// was not zero, so the banner broadcast fires once per transition.
		val isUpdated = response.data?.invFreeUsageCount == 0 && authUser?.invFreeUsageCount != 0
		
		if (isUpdated)
			LocalBroadcastManager.getInstance(appContext)
				.sendBroadcast(Intent("load_banner_ads_in_home_screen"))
		
		// The in-memory user and the stored row get the same counts, which keeps them in step.
		authUser?.invFreeUsageCount = response.data?.invFreeUsageCount
		authUser?.invoiceCount = response.data?.invoiceCount
		authUserDao.updateInvoiceCount(
			userId = sessionManager.sessionState.value?.data?.userId!!,
			invFreeUsageCount = response.data?.invFreeUsageCount,
			invoiceCount = response.data?.invoiceCount
		)
	}
	
	// Store last/recently entered other information in cache
	if (options.containsKey("otherInfo") && !options["otherInfo"].isNullOrEmpty())
		cacheManager.storeValue("com.seldavik.quotationpro.PREF_DELIVERY_NOTE_OTHER_INFO", options["otherInfo"])
	
	// Step 6: Emit Success
	emit(Resource.success(data = response))
}.catch { e ->
	// Step 7: Emit Error
	handleCreateUpdateInvoiceError(e)
}
