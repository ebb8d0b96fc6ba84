/*
 * Defines a product that is stored as a row of the Room table "product", read from JSON through
 * the @SerializedName keys, and can be passed around as a Java Serializable. Besides the stored
 * columns, it carries @Ignore properties declared in the class body (category, quantity and the
 * discount settings) that hold per-quotation state. Room neither writes nor reads these, so after
 * a query they keep their defaults. A secondary constructor builds a minimal product from an id,
 * name, price and description, and fixes defaults for every other column.
 */
package com.seldavik.quotationpro.data.model.local.product

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import java.io.Serializable

/**
 * The primary key is a var without auto-generation, so callers set the id themselves, including
 * through the secondary constructor.
 */
@Entity(tableName = ProductEntity.TABLE_NAME)
data class ProductEntity(
    @SerializedName("id") @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    var id: Long,

    @SerializedName("businessId") @Expose
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long?,


    @SerializedName("code") @Expose
    @ColumnInfo(name = COLUMN_CODE)
    val code: String?,


    @SerializedName("HSNCode") @Expose
    @ColumnInfo(name = COLUMN_HSN_CODE)
    val hsnCode: String?,


    @SerializedName("name") @Expose
    @ColumnInfo(name = COLUMN_NAME)
    var name: String?,

    @SerializedName("description") @Expose
    @ColumnInfo(name = COLUMN_DESCRIPTION)
    var description: String?,

    @SerializedName("image") @Expose
    @ColumnInfo(name = COLUMN_IMAGE)
    var image: String?,

    @SerializedName("taxPercentage") @Expose
    @ColumnInfo(name = COLUMN_TAX_PERCENTAGE)
    var taxPercentage: Float?,

    @SerializedName("unit") @Expose
    @ColumnInfo(name = COLUMN_UNIT)
    var unit: String?,

    @SerializedName("price") @Expose
    @ColumnInfo(name = COLUMN_PRICE)
    var price: Double?,

    @SerializedName("categoryId") @Expose
    @ColumnInfo(name = COLUMN_CATEGORY_ID)
    val categoryId: Long?,

    @SerializedName("additionalFields") @Expose
    @ColumnInfo(name = COLUMN_ADDITIONAL_FIELDS)
    var additionalFields: String?,

    @SerializedName("isDeleted") @Expose
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @SerializedName("createdAt") @Expose
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: Long?,


    @SerializedName("updatedAt") @Expose
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: Long?,


    @SerializedName("deletedAt") @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?
) : Serializable {

    // COLUMN_CREATED and COLUMN_UPDATED map to created_at and updated_at, the same column names
    // the notification table uses for its timestamps.
    companion object {
        const val TABLE_NAME: String = "product"
        const val COLUMN_ID: String = "id"
        const val COLUMN_BUSINESS_ID: String = "business_id"
        const val COLUMN_CODE: String = "code"
        const val COLUMN_HSN_CODE: String = "hsn_code"
        const val COLUMN_NAME: String = "name"
        const val COLUMN_DESCRIPTION: String = "description"
        const val COLUMN_IMAGE: String = "image"
        const val COLUMN_TAX_PERCENTAGE: String = "tax_percentage"
        const val COLUMN_UNIT: String = "unit"
        const val COLUMN_PRICE: String = "price"
        const val COLUMN_CATEGORY_ID: String = "category_id"
        const val COLUMN_ADDITIONAL_FIELDS: String = "additional_fields"
        const val COLUMN_IS_DELETED: String = "is_deleted"
        const val COLUMN_CREATED: String = "created_at"
        const val COLUMN_UPDATED: String = "updated_at"
        const val COLUMN_DELETED_AT: String = "deleted_at"
    }

    // Room never fills this when loading a product, so it stays null until code assigns it after a
    // query.
    @Ignore
    var category: CategoryEntity? = null

    // Quotation-only state, not part of equals/hashCode
    @Ignore
    var quantity: Double? = 0.0

    // Starts at 0f, so a product added to a quotation has no percentage discount until one is set.
    @Ignore
    var discountPercentage: Float? = 0f

    // Starts at 0.0, so no fixed amount is discounted until one is set.
    @Ignore
    var discountAmount: Double? = 0.0

    // Holds the string type of the view model's PERCENTAGE option, not the enum itself. As a
    // result, every new instance begins with percentage discounting selected.
    @Ignore
    var discountType: String = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type

    // Passes positional arguments in the primary constructor's order, so adding or reordering a
    // column means updating this list too. For example, ProductEntity(5, "Cable", 12.5, null)
    // yields id 5, businessId 0, taxPercentage 0.0f, unit "1", price 12.5 and null for code,
    // hsnCode, image, categoryId, additionalFields, isDeleted and all three timestamps. The body
    // initialisers still run, so quantity is 0.0 and the discount is a percentage.
    constructor(
        productId: Long,
        productName: String?,
        productPrice: Double?,
        productDescription: String?
    ) : this(
        productId,
        0L,
        null,
        null,
        productName,
        productDescription,
        null,
        0.0f,
        "1",
        productPrice,
        null,
        null,
        null,
        null,
        null,
        null
    )

}
