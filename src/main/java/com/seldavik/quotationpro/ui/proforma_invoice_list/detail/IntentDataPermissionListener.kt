/*
 * Handles one runtime permission result for the proforma invoice detail screen. If every
 * permission is granted, it shows progress, hides the permission panel and asks the view model for
 * the cached PDF. If the user should see a rationale or has permanently denied, it shows the
 * permission panel and a settings sheet instead.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class IntentDataPermissionListener(
    private val request: PermissionRequest,
    private val activity : ProformaInvoiceDetailActivity,
    private val pdfName : String,
    private val invoiceId: Long
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // Check if all the permissions have been granted.
        if (result.allGranted()) {
            activity.binding.progressBar.visible()
            activity.binding.llPermission.gone()
            activity.viewModel.getPdfFromCacheStorage(pdfName,invoiceId)
        } else if (result.anyShouldShowRationale()) {
            // Checked before permanent denial, but both branches hide progress and the add button
            // the same way, so the order does not change the outcome.
            activity.binding.progressBar.gone()
            activity.binding.addFab.gone()
            activity.binding.llPermission.visible()
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            activity.binding.progressBar.gone()
            activity.binding.addFab.gone()
            activity.binding.llPermission.visible()
            activity.showOpenSettingsSheet()
        }
        // The listener detaches after every result, even when no branch matched, so a later
        // request needs a listener attached again.
        request.removeListener(this)
    }
}
