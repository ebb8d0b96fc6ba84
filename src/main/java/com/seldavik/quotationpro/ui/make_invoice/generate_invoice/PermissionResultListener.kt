/*
 * Handles a permission request's result for the invoice screen. If every permission is granted,
 * invoice generation goes ahead. If a rationale is due or a permission is permanently denied, the
 * settings sheet is shown.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionResultListener(
    private val request: PermissionRequest,
    private val activity: MakeInvoiceActivity
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.handleGenerateInvoice()
        } else if (result.anyShouldShowRationale()) {
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            activity.showOpenSettingsSheet()

        }
        // Removing itself after each result means this listener acts only once per request.
        request.removeListener(this)
    }
}
