package com.seldavik.quotationpro.data.repository.business

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.resolution

/**
 * Compressor constraint limiting image resolution to 200 by 200.
 */
private val BusinessInfoCompressionFirst: Compression.() -> Unit = {
    resolution(200, 200)
}
