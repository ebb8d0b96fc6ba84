package com.seldavik.quotationpro.data.repository.business

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.resolution

/**
 * Passed to the Compressor library as a constraint block, capping output images at 200 by 200
 * pixels.
 */
private val CompressionResolution = { compression: Compression ->
    compression.resolution(200, 200)
}
