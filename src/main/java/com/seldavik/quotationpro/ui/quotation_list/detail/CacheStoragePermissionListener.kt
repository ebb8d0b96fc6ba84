/*
 * Turns the outcome of a permission request into screen state on the detail activity, reading its
 * binding, view model and quotation id directly. When every permission is granted, it shows
 * progress, hides the permission panel and asks the view model to fetch the named PDF from cache
 * storage. A rationale or permanent denial hides progress and the add button, shows the permission
 * panel and opens the settings sheet.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class CacheStoragePermissionListener(
    private val request: PermissionRequest,
    private val activity: QuotationDetailActivity,
    private val pdfName: String
): PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.binding.progressBar.visible()
            activity.binding.llPermission.gone()
            activity.quotationViewModel.getPdfFromCacheStorage(
                pdfName,
                activity.quotationId
            )
        }
        else if (result.anyShouldShowRationale()){
            // The rationale case is checked before permanent denial, and both leave the screen in
            // the same state.
            activity.binding.apply {
                progressBar.gone()
                addFab.gone()
                llPermission.visible()
            }
            activity.showOpenSettingsSheet()
        }
        else if (result.anyPermanentlyDenied()){
            activity.binding.apply {
                progressBar.gone()
                addFab.gone()
                llPermission.visible()
            }
            activity.showOpenSettingsSheet()
        }
        // The listener detaches after every result, even one matching no branch, so this request
        // will not call it again.
        request.removeListener(this)
    }
}
