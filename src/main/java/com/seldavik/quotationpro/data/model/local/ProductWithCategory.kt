/*
 * Pairs a product row with the category that its category id points to, which Room loads as a
 * relation.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import androidx.room.Relation
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import java.io.Serializable

/**
 * Java serialization also needs the non-null product and category objects to be Serializable.
 */
data class ProductWithCategory(
    @Embedded
    val product: ProductEntity? = null,
    @Relation(parentColumn = ProductEntity.COLUMN_CATEGORY_ID, entityColumn = CategoryEntity.COLUMN_ID)
    val category: CategoryEntity? = null
): Serializable
