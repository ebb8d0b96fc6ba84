/*
 * Holds the request body that carries a user's clients and products as one JSON object for Gson.
 * Each field's @SerializedName sets its JSON key; for example, customerList is written as
 * "clients". @Expose marks the field for a Gson instance built to exclude fields without that
 * annotation. Serializable lets the whole tree pass through Java serialization.
 */
package com.seldavik.quotationpro.data.model.remote.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both lists default to null, and Gson leaves null fields out of the output unless it is
 * configured to serialize nulls.
 */
data class MigrateFreeAppDataRequest(

	@Expose
	@SerializedName("clients")
	var customerList: List<Customer>? = null,

	@Expose
	@SerializedName("products")
	var productList: List<Product>? = null
) : Serializable {


	/**
	 * customerId is a non-null Long, so it is always written, as 0 when unset. customerMobile goes
	 * out under the key "phone".
	 */
	data class Customer(

		@Expose
		@SerializedName("customerId")
		var customerId: Long = 0,

		@Expose
		@SerializedName("name")
		var customerName: String? = null,

		@Expose
		@SerializedName("companyName")
		var customerCompanyName: String? = null,

		@Expose
		@SerializedName("phone")
		var customerMobile: String? = null,

		@Expose
		@SerializedName("email")
		var customerEmail: String? = null,

		@Expose
		@SerializedName("address")
		var customerAddress: String? = null,

		@Expose
		@SerializedName("city")
		var customerCity: String? = null,

		@Expose
		@SerializedName("country")
		var customerCountry: String? = null,

		@Expose
		@SerializedName("zipcode")
		var customerZipCode: String? = null,

		@Expose
		@SerializedName("appTimestamp")
		var customerTimeStamp: String? = null,

		@Expose
		@SerializedName("userId")
		var userId: String? = null
	) : Serializable


	/**
	 * Quantity, price, discount and tax are Strings, so they are sent as JSON strings, not
	 * numbers. productGSTINR is written under "gstAmount".
	 */
	data class Product(

		@Expose
		@SerializedName("productId")
		var productId: Long = 0,

		@Expose
		@SerializedName("name")
		var productName: String? = null,

		@Expose
		@SerializedName("quantity")
		var productQuantity: String? = null,

		@Expose
		@SerializedName("quantityType")
		var productQuantityType: String? = null,

		@Expose
		@SerializedName("price")
		var productPrice: String? = null,

		@Expose
		@SerializedName("discount")
		var productDiscount: String? = null,

		@Expose
		@SerializedName("discountPercentage")
		var productDiscountInPercentage: String? = null,

		@Expose
		@SerializedName("gstTax")
		var productGST: String? = null,

		@Expose
		@SerializedName("gstAmount")
		var productGSTINR: String? = null,

		@Expose
		@SerializedName("appTimestamp")
		var productTimestamp: String? = null,

		@Expose
		@SerializedName("totalPrice")
		var totalPrice: String? = null,

		@Expose
		@SerializedName("userId")
		var userId: String? = null
	) : Serializable
}
