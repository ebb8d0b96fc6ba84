/*
 * Sets up a Compressor lambda that applies the resolution constraint with the app's configured
 * compression width and height.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.utils.Constants
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.resolution

private val CompressionResolution = { compression: Compression ->
    compression.resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
}
