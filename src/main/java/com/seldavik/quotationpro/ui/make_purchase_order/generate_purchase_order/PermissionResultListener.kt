/*
 * Handles the answer to a permission request. If every permission is granted, the activity goes on
 * to generate the purchase order. If any needs a rationale or is permanently denied, it shows the
 * open settings sheet instead.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionResultListener(
    private val request: PermissionRequest,
    private val activity: MakePurchaseOrderActivity
) :
    PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> {
                activity.handleGeneratePurchaseOrder()
            }

            // Results that match none of the three cases produce no action.
            result.anyShouldShowRationale() -> {
                activity.showOpenSettingsSheet()
            }

            result.anyPermanentlyDenied() -> {
                activity.showOpenSettingsSheet()
            }
        }
        // The listener is only needed for this one result
        request.removeListener(this)
    }
}
