/*
 * Sets a Compressor target resolution from the width and height in Constants.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.utils.Constants
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.resolution

/**
 * As a (Compression) -> Unit, it can replace a lambda configuration block.
 */
internal object CompressionResolution : (Compression) -> Unit {
    override fun invoke(compression: Compression) {
        compression.resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
    }
}
