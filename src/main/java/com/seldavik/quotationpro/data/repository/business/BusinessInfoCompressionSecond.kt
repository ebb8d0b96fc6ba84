package com.seldavik.quotationpro.data.repository.business

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.resolution

/**
 * Same 200 by 200 resolution constraint as the first.
 */
private val BusinessInfoCompressionSecond: Compression.() -> Unit = {
    resolution(200, 200)
}
