/*
 * Handles the result of a permission request. If every permission is granted, the activity
 * generates the invoice. If any permission needs a rationale or is permanently denied, the
 * settings sheet is shown, and otherwise nothing happens.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class MakeProformaInvoicePermissionListener(
    private val request: PermissionRequest,
    private val activity: MakeProformaInvoiceActivity
) :
    PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.handleGenerateInvoice()
        } else if (result.anyShouldShowRationale()) {
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            activity.showOpenSettingsSheet()
        }
        // The listener detaches itself, so it handles only this one result.
        request.removeListener(this)
    }

}
