/*
 * Coil image target that updates a media sheet's progress bar and image view from the three load
 * callbacks. Each stage has its own binding, so the caller decides which sheet each stage affects.
 */
package com.seldavik.quotationpro.ui.business

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import com.seldavik.quotationpro.databinding.DialogSheetViewMediaBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class MediaImageTarget(
    private val startBinding: DialogSheetViewMediaBinding,
    private val errorBinding: DialogSheetViewMediaBinding,
    private val successBinding: DialogSheetViewMediaBinding
) : Target {
    override fun onStart(placeholder: Drawable?) {
        startBinding.pbImage.visible()
    }

    override fun onSuccess(result: Drawable) {
        successBinding.pbImage.gone()
        // Core's toBitmap draws the drawable at its intrinsic size before it is shown.
        val bitmap = result.toBitmap()
        successBinding.imageView.setImageBitmap(bitmap)
    }

    override fun onError(error: Drawable?) {
        errorBinding.pbImage.visible()
    }
}
