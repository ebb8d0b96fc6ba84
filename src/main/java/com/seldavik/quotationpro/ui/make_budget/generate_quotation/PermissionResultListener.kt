package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionResultListener(
    private val request: PermissionRequest,
    private val activity: MakeBudgetActivity
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // Rationale and permanent denial both lead to the settings sheet; quotation generation
        // happens only when every permission is granted.
        if (result.allGranted()) {
            // All the permissions are granted.
            activity.handleGenerateQuotation()
        } else if (result.anyShouldShowRationale()) {
            // At least a permission should show the rationale.
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            // At least a permission is permanently denied.
            activity.showOpenSettingsSheet()
        }
        // The listener removes itself after every result, including a result that matches no
        // branch, so a later request needs a listener attached again.
        request.removeListener(this)
    }
}
