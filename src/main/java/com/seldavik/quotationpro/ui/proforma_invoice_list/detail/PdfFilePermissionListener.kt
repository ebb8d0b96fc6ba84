package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

import java.io.File

/**
 * Renders a local PDF file once the requested permissions are granted; otherwise it falls back to
 * the activity's own handling.
 */
class PdfFilePermissionListener(
    private val request: PermissionRequest,
    private val activity: ProformaInvoiceDetailActivity,
    private val filePath: String
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // Check if all the permissions have been granted.
        if (result.allGranted()) {

            // The spinner shown here is hidden only by the onLoad or onError callbacks of this
            // viewer.
            activity.binding.progressBar.visible()
            //Load pdf from File Path
            activity.binding.pdfView.fromFile(File(filePath)) // all pages are displayed by default
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad { nbPages: Int ->
                    activity.binding.progressBar.gone()
                } // called after document is loaded and starts to be rendered
                .onError { t: Throwable? -> // called if error occurred while opening PDF
                    activity.binding.progressBar.gone()

                }
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(4)
                .load()
        } else if (result.anyShouldShowRationale()) {
            // Assumes pdfAbsolutePath is already set and throws a NullPointerException if it is
            // null, because of the non-null assertion. The filePath given to this listener is not
            // used on this branch.
            activity.loadPdfFile(activity.pdfAbsolutePath!!)
        } else if (result.anyPermanentlyDenied()) {
            // Unlike the intent listener, permanent denial only opens the settings sheet and
            // leaves the spinner and other views as they are.
            activity.showOpenSettingsSheet()
        }
        // Removed after handling, whatever the result, to prevent repeated callbacks from the same
        // request.
        request.removeListener(this)
    }
}
