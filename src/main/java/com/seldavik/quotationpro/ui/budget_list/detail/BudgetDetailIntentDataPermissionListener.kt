/*
 * Reacts to a permission request's result for the screen's PDF. On full grant it shows progress,
 * hides the permission panel and asks the activity's quotation view model to fetch the named PDF
 * from cache storage for the current quotation id. On rationale or permanent denial it hides
 * progress and the add button, shows the permission panel and offers to open settings.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class BudgetDetailIntentDataPermissionListener(
    private val request: PermissionRequest,
    private val activity: BudgetDetailActivity,
    private val pdfName: String) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> {
                activity.binding.progressBar.visible()
                activity.binding.llPermission.gone()
                activity.quotationViewModel.getPdfFromCacheStorage(pdfName, activity.quotationId)
            }
            result.anyShouldShowRationale() -> {
                activity.binding.progressBar.gone()
                activity.binding.addFab.gone()
                activity.binding.llPermission.visible()
                activity.showOpenSettingsSheet()
            }
            // Reached only when no rationale applies, because the when stops at the first true
            // branch.
            result.anyPermanentlyDenied() -> {
                activity.binding.progressBar.gone()
                activity.binding.addFab.gone()
                activity.binding.llPermission.visible()
                activity.showOpenSettingsSheet()
            }
        }
        // Unregisters after any result, even one matching no branch, so later results of this
        // request no longer reach this listener.
        request.removeListener(this)
    }
}
