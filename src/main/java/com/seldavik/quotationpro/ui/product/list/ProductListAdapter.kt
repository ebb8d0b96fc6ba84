/*
 * Binds a list of ProductWithCategory items to product cards in a RecyclerView, in one of two
 * modes chosen by isFromMakeQuotation. In quotation (cart) mode a row shows a line amount built
 * from price, quantity, discount and tax through QuotationUtils, and the tax and discount rows
 * follow the quotation settings in App.usersBusinessSettings. Otherwise a row shows the unit price
 * and tax percentage in bold black text. The adapter holds the list in productList; filterList,
 * updateList and clearList replace it and redraw everything, while onBindViewHolder hands each
 * item to ViewHolder.bind. Taps on the row, edit icon and remove icon go to the ProductListener.
 */
package com.seldavik.quotationpro.ui.product.list

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.databinding.ItemProductInfoBinding
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

/**
 * The flags are fixed for the adapter's life: isFromMakeQuotation picks the mode,
 * shouldShowSelection hides the edit icon in catalog mode, shouldDisplayProductImage turns image
 * loading on or off, and isAdminUser makes the final edit icon decision in bind.
 */
class ProductListAdapter(private val context: Context,
                         private var productList: List<ProductWithCategory>,
                         private val shouldShowSelection: Boolean,
                         private val isFromMakeQuotation: Boolean,
                         private val isAdminUser: Boolean,
                         private val shouldDisplayProductImage: Boolean,
                         private val clickListener: ProductListener)
    : RecyclerView.Adapter<ProductListAdapter.ViewHolder>() {

    /**
     * Tag for the Log.i lines that trace each step of the amount calculation in bind.
     */
    private val TAG = "ProductListAdapter"

    init {
        // Stable ids let RecyclerView match rows by product id across the notifyDataSetChanged
        // calls made by the list setters, and they come from getItemId.
        setHasStableIds(true)
    }

    /**
     * Returns the product's id, or 0 when the item has no product; the isNotEmpty check returns 0
     * instead of indexing into an empty list.
     */
    override fun getItemId(position: Int): Long {
        return if (productList.isNotEmpty()) {
            productList[position].product?.id ?: 0
        } else {
            0
        }
    }

    /**
     * Each callback receives the full ProductWithCategory of the row that was tapped, so the
     * caller does not need the position.
     */
    interface ProductListener {
        fun onItemClick(productWithCategory: ProductWithCategory)
        fun onUpdateClick(productWithCategory: ProductWithCategory)
        /**
         * Fired by the remove icon, which bind makes visible only in quotation mode.
         */
        fun onDeleteItemClick(productWithCategory: ProductWithCategory)
    }

    inner class ViewHolder(var itemBinding: ItemProductInfoBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Views are recycled, so the category text is cleared first; without this, an item with a
         * null category would show the previous row's category name.
         */
        fun bind(productWithCategory: ProductWithCategory) {

            itemBinding.labelCategoryName.text = null
            productWithCategory.category?.let { category ->
                itemBinding.labelCategoryName.text = category.name?.titlecaseFirstCharIfItIsLowercase()
            }

            // The fields, amounts and click listeners below are set only when product is non-null;
            // for a null product only the admin check at the end runs.
            productWithCategory.product?.let { product ->
                itemBinding.labelProductName.text = product.name?.titlecaseFirstCharIfItIsLowercase()

                val subTotal = QuotationUtils.calculateSubTotal(
                    price = product.price,
                    quantity = product.quantity
                )

                // Missing discount values default to zero, so a product with no discount gives a
                // discount of whatever the helper returns for zero inputs.
                val productDiscount = QuotationUtils.calculateProductPerItemDiscount(
                    discountType = product.discountType,
                    subTotal = subTotal,
                    discountInPer = product.discountPercentage ?: 0F,
                    discountAmount = product.discountAmount ?: 0.0
                )

                // Discount comes off before tax. For example, a subtotal of 200 with a discount of
                // 20 gives 180. Tax is then worked out on 180, and if the helper returns 18 the
                // final amount is 198.
                val subTotalAmount = subTotal - productDiscount

                // Tax uses the discounted amount, not the raw subtotal, and a null tax percentage
                // counts as 0.
                val totalTax = QuotationUtils.calculateProductPerItemTax(
                    taxInPer = product.taxPercentage ?: 0F,
                    subTotalAmount = subTotalAmount
                )

                val finalAmount = subTotalAmount + totalTax

                // These logs run on every bind, including each rebind while scrolling.
                Log.i(TAG, "subTotal=$subTotal")
                Log.i(TAG, "productDiscount=$productDiscount")
                Log.i(TAG, "subTotalAmount=$subTotalAmount")
                Log.i(TAG, "totalTax=$totalTax")
                Log.i(TAG, "finalAmount=$finalAmount")

                // In quotation mode the card works as a cart line: the edit icon and description
                // are hidden, and the remove icon and the total amount row are shown.
                if (isFromMakeQuotation) {
                    //hide edit icon in case product list display for cart
                    itemBinding.imgEditIcon.gone()

                    //hide product description
                    itemBinding.labelProductDescription.gone()

                    itemBinding.imgRemoveProduct.visible()
                    itemBinding.labelUnitCode.text = "Amount"
                    // Shows the working as "quantity * price = subtotal", with both money values
                    // formatted by CurrencyUtils.
                    itemBinding.labelUnitCostValue.text =
                        product.quantity?.convertDoubleToPlainString() +
                            " * ${CurrencyUtils.numberToCurrencyStringWithFraction(_damount = product.price)} = " +
                            "${CurrencyUtils.numberToCurrencyStringWithFraction(_damount = subTotal)}"

                    itemBinding.llTotalAmount.visible()
                    // The total shown is finalAmount, the discounted subtotal plus tax, not the
                    // raw subtotal shown above it.
                    itemBinding.labelTotalAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                        _damount = finalAmount
                    )

                    // Only three tax_settings values are handled; any other value, or a missing
                    // key, leaves llTaxPercentage as the layout or an earlier bind left it.
                    if (App.usersBusinessSettings.quotationSettingsMap?.containsKey("tax_settings") == true) {
                        App.usersBusinessSettings.quotationSettingsMap?.get("tax_settings")?.value?.let { taxSetting ->
                            when (taxSetting) {
                                "on_total" -> {
                                    itemBinding.llTaxPercentage.gone()
                                }

                                "per_item" -> {
                                    // The tax row's label text comes from the app-level tax_label
                                    // setting rather than a fixed string.
                                    val taxLabel =
                                        App.usersBusinessSettings.appSettingsMap?.get("tax_label")?.value

                                    itemBinding.llTaxPercentage.visible()

                                    // Builds "label (percentage%):", with the percentage formatted
                                    // without a currency sign; a null percentage shows as 0%.
                                    itemBinding.labelTaxPercentage.text =
                                        product.taxPercentage?.let {
                                            "$taxLabel (${
                                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                                    _damount = it, bCurrencySign = false
                                                )
                                            }%):"
                                        } ?: run {
                                            "$taxLabel (0%):"
                                        }

                                    itemBinding.labelTaxPercentageValue.text =
                                        CurrencyUtils.numberToCurrencyStringWithFraction(
                                            _damount = totalTax
                                        )
                                }

                                "no_tax" -> {
                                    itemBinding.llTaxPercentage.gone()
                                }
                            }
                        }
                    }

                    // Same three-way handling as tax, driven by discount_settings; unknown values
                    // leave llProductDiscount's visibility unchanged.
                    if (App.usersBusinessSettings.quotationSettingsMap?.containsKey("discount_settings") == true) {
                        App.usersBusinessSettings.quotationSettingsMap?.get("discount_settings")?.value?.let { discountSettings ->
                            when (discountSettings) {
                                "on_total" -> {
                                    itemBinding.llProductDiscount.gone()
                                }

                                "per_item" -> {
                                    itemBinding.llProductDiscount.visible()

                                    // For a percentage discount the value shown is the computed
                                    // productDiscount; otherwise the stored flat discountAmount is
                                    // shown directly, with a leading minus sign in both cases.
                                    if (product.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                                        itemBinding.labelDiscount.text =
                                            product.discountPercentage?.let {
                                                "Discount (${
                                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                                        _damount = it, bCurrencySign = false
                                                    )
                                                }%):"
                                            } ?: run {
                                                "Discount (0%):"
                                            }

                                        itemBinding.labelDiscountValue.text =
                                            "-${
                                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                                    _damount = productDiscount
                                                )
                                            }"
                                    } else {
                                        itemBinding.labelDiscount.text = "Discount"
                                        itemBinding.labelDiscountValue.text =
                                            "-${
                                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                                    _damount = product.discountAmount
                                                )
                                            }"
                                    }
                                }

                                "no_discount" -> {
                                    itemBinding.llProductDiscount.gone()
                                }
                            }
                        }
                    }

                    (itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams).let {
                        // The layout params object is changed in place and then assigned back so
                        // the view lays out again with a 9dp top margin.
                        it.setMargins(0, 9.getDp2px(), 0, 0)
                        itemBinding.root.layoutParams = it
                    }
                } else {
                    // In catalog mode the unit and tax labels and values are set to bold black,
                    // keeping each view's current typeface family.
                    itemBinding.labelUnitCode.setTypeface(itemBinding.labelUnitCode.typeface, Typeface.BOLD)
                    itemBinding.labelUnitCode.setTextColor(ContextCompat.getColor(context, R.color.text_color_black))

                    itemBinding.labelUnitCostValue.setTypeface(
                        itemBinding.labelUnitCostValue.typeface,
                        Typeface.BOLD
                    )
                    itemBinding.labelUnitCostValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_black
                        )
                    )

                    //bold black text for the tax labels
                    itemBinding.labelTaxPercentage.setTypeface(
                        itemBinding.labelTaxPercentage.typeface,
                        Typeface.BOLD
                    )
                    itemBinding.labelTaxPercentage.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_black
                        )
                    )

                    itemBinding.labelTaxPercentageValue.setTypeface(
                        itemBinding.labelTaxPercentageValue.typeface,
                        Typeface.BOLD
                    )
                    itemBinding.labelTaxPercentageValue.setTextColor(
                        ContextCompat.getColor(context, R.color.text_color_black)
                    )

                    // In catalog mode shouldShowSelection hides the edit icon, although the admin
                    // check at the end of bind can still change it.
                    if (shouldShowSelection) {
                        itemBinding.imgEditIcon.gone()
                    } else {
                        itemBinding.imgEditIcon.visible()
                    }

                    // The tax row is always shown in catalog mode, labelled with tax_label; the
                    // value has a leading space and shows 0% when taxPercentage is null.
                    itemBinding.llTaxPercentage.visible()
                    itemBinding.labelTaxPercentage.text =
                        App.usersBusinessSettings.appSettingsMap?.get("tax_label")?.value
                    itemBinding.labelTaxPercentageValue.text = product.taxPercentage?.let {
                        " ${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                _damount = it, bCurrencySign = false
                            )
                        }%"
                    } ?: run {
                        "0%"
                    }

                    // With no price the whole unit cost row is hidden instead of showing an empty
                    // value.
                    if (product.price != null) {
                        itemBinding.llUnitCode.visible()

                        itemBinding.labelUnitCostValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = product.price
                        )
                    } else {
                        itemBinding.llUnitCode.gone()
                    }
                }

                if (shouldDisplayProductImage) {
                    itemBinding.imgProduct.visible()

                    // Coil loads the image asynchronously into imgProduct and shows the
                    // placeholder drawable both while loading and on error.
                    val imageLoader = Coil.imageLoader(itemBinding.imgProduct.context)
                    val request = ImageRequest.Builder(itemBinding.imgProduct.context)
                        .data(product.image)
                        .target(itemBinding.imgProduct)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder)
                        .build()
                    imageLoader.enqueue(request)
                } else {
                    itemBinding.imgProduct.gone()
                }

                // The listeners are set again on every bind so each one captures the item
                // currently bound to this holder, not an earlier one.
                itemBinding.root.setOnClickListener {
                    clickListener.onItemClick(productWithCategory)
                }

                itemBinding.imgEditIcon.setOnClickListener {
                    clickListener.onUpdateClick(productWithCategory)
                }

                itemBinding.imgRemoveProduct.setOnClickListener {
                    clickListener.onDeleteItemClick(productWithCategory)
                }
            }

            // This runs last, so its edit icon visibility overrides the choices made in both mode
            // branches above.
            if (isAdminUser) {
                itemBinding.imgEditIcon.visible()
            } else { //if user is not admin then hide edit icon and shift product name down
                itemBinding.imgEditIcon.gone()
                (itemBinding.labelProductName.layoutParams as ViewGroup.MarginLayoutParams).let {
                    // Without the edit icon, the product name gets a 7dp top margin.
                    it.setMargins(0, 7.getDp2px(), 0, 0)
                    itemBinding.labelProductName.layoutParams = it
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    fun filterList(filterList: List<ProductWithCategory>) {
        // replace the shown list with the filtered one
        productList = filterList
        // Replaces the list reference with the filtered one and redraws every row; no per-item
        // diff is done.
        notifyDataSetChanged()
    }

    /**
     * Does the same as filterList: it swaps the reference and redraws everything.
     */
    fun updateList(productList: List<ProductWithCategory>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    fun clearList(){
        // Uses a new empty list, so getItemCount returns 0 and no rows are bound.
        productList = mutableListOf()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // passed only so the layout params are built correctly.
        val binding = ItemProductInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding is delegated to the holder, which reads the adapter's flags because it is an
        // inner class.
        holder.bind(productList[position])
    }

}
