/*
 * Handles the result of a permission request for generating a quotation: all granted starts
 * generation on the activity, while a rationale or permanent denial shows the settings sheet.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class GenerateQuotationPermissionListener(
    private val request: PermissionRequest,
    private val activity: MakeQuotationActivity
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.handleGenerateQuotation()
        } else if (result.anyShouldShowRationale()) {
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            activity.showOpenSettingsSheet()
        }
        // Runs for every outcome, so this listener handles a single result; other denials do
        // nothing.
        request.removeListener(this)
    }
}
