/*
 * Handles the result of a permission request for the delivery-note screen. When every permission
 * is granted it generates the invoice. When any needs a rationale or is permanently denied, it
 * shows the open-settings sheet. Any other outcome takes no action.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class MakeDeliveryNotePermissionListener(
    private val request: PermissionRequest,
    private val activity: MakeDeliveryNoteActivity
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.handleGenerateInvoice()
        } else if (result.anyShouldShowRationale()) {
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            activity.showOpenSettingsSheet()
        }
        // The listener detaches itself after the first result, so later results on this request no
        // longer reach it.
        request.removeListener(this)
    }

}
