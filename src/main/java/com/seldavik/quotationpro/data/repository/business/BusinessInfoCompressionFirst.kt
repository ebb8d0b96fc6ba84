/*
 * Defines a Compressor configuration block that caps image resolution at the width and height
 * given in Constants.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.utils.Constants
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.resolution

private val BusinessInfoCompressionFirst: Compression.() -> Unit = {
    resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
}
