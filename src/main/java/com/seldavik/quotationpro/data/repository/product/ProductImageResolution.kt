package com.seldavik.quotationpro.data.repository.product

import com.seldavik.quotationpro.utils.Constants
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.resolution

/**
 * Applies a resolution constraint to image compression.
 *
 * This sets the resolution of the image to 200 x 200 pixels.
 */
internal object ProductImageResolution : (Compression) -> Unit {
    /**
     * Constraint passed to the compressor so product images are scaled toward 200 by 200 before
     * upload.
     */
    override fun invoke(compression: Compression) {
        compression.resolution(width = Constants.IMAGE_COMPRESSION_WIDTH, height = Constants.IMAGE_COMPRESSION_HEIGHT)
    }
}
