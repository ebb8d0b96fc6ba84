package com.seldavik.quotationpro.ui.base

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import com.facebook.shimmer.ShimmerFrameLayout
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

/**
 * The launcher a list screen opens its manage screen with: a saved item comes back with its message, shown
 * here, and asks for the list again through [fetchList] when it changed the list.
 */
fun BaseActivity<*>.registerForListResult(fetchList: () -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // Both extras are optional: a message alone only shows the message, and a missing
            // reset flag counts as false.
            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")?.let {
                showSuccessMessage(message = it)
            }
            if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                fetchList()
            }
        }
    }

/**
 * Shows a list screen's [list]: the shimmer while it loads, then the list through [showList]. An error
 * carries the cached list, so stale items are still shown along with its message.
 */
fun <T> BaseActivity<*>.observeList(
    list: LiveData<Resource<List<T>>>,
    shimmerFrameLayout: ShimmerFrameLayout,
    showList: (List<T>) -> Unit
) {
    // Tied to the activity's lifecycle, so updates stop once it is destroyed.
    list.observe(this) { result ->
        when (result.status) {
            Status.SUCCESS, Status.ERROR -> {
                // An error also stops the shimmer, so it never keeps spinning after a failure;
                // null data shows as an empty list.
                shimmerFrameLayout.apply { stopShimmer(); gone() }
                showList(result.data ?: listOf())
                if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
            }

            // Any other status leaves the screen as it is.
            Status.LOADING -> shimmerFrameLayout.apply { startShimmer(); visible() }
            else -> {}
        }
    }
}
