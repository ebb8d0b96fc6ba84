/*
 * Handles the result of a permission request for showing a local PDF. When every permission is
 * granted it shows progress and renders the file at the given path in the activity's viewer. The
 * viewer scrolls vertically from the first page, and its listeners hide the progress bar when
 * loading finishes or fails.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.visible

import java.io.File

class BudgetDetailLoadPdfFilePermissionListener(
    private val request: PermissionRequest,
    private val activity: BudgetDetailActivity,
    private val filePath: String
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> {
                activity.binding.progressBar.visible()
                activity.binding.pdfView.fromFile(File(filePath))
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .spacing(4)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .onLoad(BudgetDetailLoadCompleteListener(activity))
                    .onError(BudgetDetailLoadErrorListener(activity))
                    .load()
            }
            // Starts loading again through the activity with its stored absolute path; the !!
            // throws NullPointerException if that path is null.
            result.anyShouldShowRationale() -> {
                activity.loadPdfFile(activity.pdfAbsolutePath!!)
            }
            // Reached only when no rationale applies, because the when stops at the first true
            // branch.
            result.anyPermanentlyDenied() -> {
                activity.showOpenSettingsSheet()
            }
        }
        // Unregisters after every result, so this listener handles at most one result of the
        // request.
        request.removeListener(this)
    }
}
