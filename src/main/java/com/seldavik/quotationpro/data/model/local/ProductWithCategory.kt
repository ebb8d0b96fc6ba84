package com.seldavik.quotationpro.data.model.local

import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import java.io.Serializable

/**
 * Serializable so the pair can be passed where java.io serialization is required.
 */
data class ProductWithCategory(
    val product: ProductEntity? = null,
    val category: CategoryEntity? = null
): Serializable
