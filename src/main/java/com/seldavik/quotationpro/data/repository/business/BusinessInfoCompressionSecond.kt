/*
 * Holds a Compressor configuration lambda, run with Compression as receiver, that caps image
 * resolution at the Constants width and height.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.utils.Constants
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.resolution

private val BusinessInfoCompressionSecond: Compression.() -> Unit = {
    resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
}
