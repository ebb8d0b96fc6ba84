/*
 * Acts on a permission request result for showing a local PDF in the detail screen's viewer. Full
 * grant shows progress and loads the file at filePath with fixed viewer settings. A due rationale
 * makes the activity run loadPdfFile again with its stored path. Permanent denial opens the
 * settings sheet. The branches are tried in that order and at most one runs.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import java.io.File

class LoadPdfFilePermissionListener(
    private val request: PermissionRequest,
    private val activity: QuotationDetailActivity,
    private val filePath: String
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> {
                //Granted
                activity.binding.progressBar.visible()
                activity.binding.pdfView.fromFile(File(filePath))
                    .enableSwipe(true) // Allows swiping to the next page
                    .swipeHorizontal(false) // Keeps vertical swiping
                    .enableDoubletap(true) // Enables double tap handling
                    .defaultPage(0) // Sets the default page to load
                    .spacing(4) // Sets spacing between pages
                    .enableAnnotationRendering(false) // Disables rendering of annotations
                    .password(null) // No password
                    .scrollHandle(null) // No scroll handle
                    .enableAntialiasing(true) // Enables antialiasing
                    .onLoad {
                        // Progress is hidden on both successful load and error, so it does not
                        // stay visible after a load attempt.
                        activity.binding.progressBar.gone()
                    }
                    .onError {
                        activity.binding.progressBar.gone()
                    }
                    .load()
            }
            // This branch requires activity.pdfAbsolutePath to be set, because the non-null
            // assertion throws when it is null.
            result.anyShouldShowRationale() -> {
                // Denied once
                activity.loadPdfFile(activity.pdfAbsolutePath!!)
            }
            result.anyPermanentlyDenied() -> {
                //Denied permanently
                activity.showOpenSettingsSheet()
            }
        }
        // The listener is removed whichever branch ran, including none, so later results from this
        // request skip it.
        request.removeListener(this)
    }
}
