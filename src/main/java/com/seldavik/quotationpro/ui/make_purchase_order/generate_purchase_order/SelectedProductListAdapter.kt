/*
 * Shows the products picked for a purchase order as a list of cards, each with its own price
 * breakdown. The host gives it the list, an optional currency locale and a click listener.
 * updateList and updateLocale replace that state and redraw every row. For each row,
 * ViewHolder.bind works out the subtotal, discount, tax and final amount through
 * PurchaseOrderUtils and formats them with CurrencyUtils in the current locale. The order-wide tax
 * and discount modes reported by PurchaseOrderUtils decide which tax and discount rows appear, and
 * taps are passed to the listener.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoBinding
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

import java.util.Locale

/**
 * productList and selectedCurrencyLocale are vars so the update methods can swap them later. A
 * null locale is passed unchanged to every CurrencyUtils call.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale?,
    private val clickListener: SelectedProductListener
) : RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>() {

    /**
     * Tag for the Log.i calls that bind makes on every row it draws.
     */
    private val TAG = "SelectedProductListAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemProductInfoBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes productList directly, so it must stay below getItemCount for the
        // list currently held.
        holder.bind(productList[position])

    }


    override fun getItemCount(): Int {
        return productList.size

    }

    /**
     * Swaps in the new list and redraws every row, since no diffing is done; an empty list simply
     * shows no rows.
     */
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * Only the formatting of amounts depends on the locale, but every row is rebound so that the
     * amounts on screen are formatted again.
     */
    fun updateLocale(currentLocale: Locale) {
        selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }


    /**
     * An inner class, so bind can read the adapter's selectedCurrencyLocale and clickListener.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Rows are recycled, so bind writes the text and visibility of most views on each call, or
         * values from an earlier product could remain.
         */
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text =
                product.name?.titlecaseFirstCharIfItIsLowercase()
            // A missing category clears the label instead of leaving the previous row's category
            // name in place.
            if (product.category != null) {
                itemBinding.labelCategoryName.text =
                    product.category?.name?.titlecaseFirstCharIfItIsLowercase()
            } else {
                itemBinding.labelCategoryName.text = ""
            }
            if (product.description != null && product.description?.isNotEmpty()!!) {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            } else {
                itemBinding.labelProductDescription.gone()

            }
            // Amounts chain in order: the discount is worked out from subTotal, then tax from the
            // discounted amount. A null discountPercentage, discountAmount or taxPercentage counts
            // as zero.
            var subTotal = PurchaseOrderUtils.calculateSubTotal(product.price, product.quantity)
            var productDiscount = PurchaseOrderUtils.calculateProductPerItemDiscount(
                product.discountType,
                subTotal, product.discountPercentage ?: 0f,
                product.discountAmount ?: 0.0
            )


            // The discount is taken off before tax, so tax is charged on the reduced amount. For
            // example, a subTotal of 100 with a discount of 10 gives 90 to tax; a tax of 9 then
            // makes finalAmount 99.
            var subTotalAmount = subTotal - productDiscount
            var totalTax = PurchaseOrderUtils.calculateProductPerItemTax(
                product.taxPercentage ?: 0f,
                subTotalAmount
            )

            var finalAmount = subTotalAmount + totalTax


            // Logs each step of the calculation at info level whenever a row binds.
            Log.i(TAG, "subTotal=" +
                    "$subTotal")
            Log.i(TAG, "productDiscount=" + "$productDiscount")
            Log.i(TAG, "subTotalAmount=" + subTotalAmount)
            Log.i(TAG, "totalTax=" + "$totalTax")
            Log.i(TAG, "finalAmount=" + "$finalAmount")



            // The remove icon is shown here, but its visibility is decided again further down by
            // the access check.
            itemBinding.imgEditIcon.gone()
            itemBinding.labelProductDescription.gone()
            itemBinding.imgRemoveProduct.visible()



            itemBinding.labelUnitCode.text = "Amount"
            // Produces "quantity * unit price = subTotal". The right side is the amount before any
            // discount or tax; for example, quantity 2 at a price of 50 shows 2 * 50 = 100 in the
            // locale's currency format.
            itemBinding.labelUnitCostValue.text =
                StringBuffer().append(product.quantity?.convertDoubleToPlainString())
                    .append(" * ")
                    .append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            product.price,
                            false,
                            selectedCurrencyLocale
                        )
                    ).append(" = ")
                    .append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            subTotal,
                            false,
                            selectedCurrencyLocale
                        )
                    )
            itemBinding.llTotalAmount.visible()

            // The total uses finalAmount, which already includes the discount and the tax.
            itemBinding.labelTotalAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(finalAmount, false, selectedCurrencyLocale)



            // Tax row by order mode: with no tax it is hidden. With per-item tax it shows the
            // item's rate, with "(0%)" when the rate is null. With tax on the order total it is
            // hidden, since that tax is not per line.
            if (PurchaseOrderUtils.isNoTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            } else if (PurchaseOrderUtils.isPerItemTaxApplied()) {
                val taxLable = PurchaseOrderUtils.getTaxLabel()
                itemBinding.llTaxPercentage.visible()
                // The tax percentage is formatted with the same currency formatter, and a "%"
                // follows it.
                itemBinding.labelTaxPercentage.text = taxLable + (product.taxPercentage?.let {
                    " (${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            it,
                            false,
                            selectedCurrencyLocale
                        )
                    }%):"
                } ?: " (0%):")
                // The amount shown is totalTax, worked out from the discounted subtotal.
                itemBinding.labelTaxPercentageValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(totalTax, false, selectedCurrencyLocale)
            } else if (PurchaseOrderUtils.isOnTotalTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            }

            // Discount row by order mode, handled the same way as the tax row above.
            if (PurchaseOrderUtils.isNoDiscountApplied()) {
                itemBinding.llProductDiscount.gone()
            } else if (PurchaseOrderUtils.isPerItemDiscountApplied()) {
                itemBinding.llProductDiscount.visible()

                // A percentage discount shows its rate and the computed productDiscount. Any other
                // type shows a plain "Discount" label with the stored discountAmount.
                if (product.discountType == MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    itemBinding.labelDiscount.text = product.discountPercentage?.let {
                        "Discount (${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                it,
                                false,
                                selectedCurrencyLocale
                            )
                        }%):"
                    } ?: "Discount (0%):"
                    itemBinding.labelDiscountValue.text =
                        "-${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                productDiscount,
                                false,
                                selectedCurrencyLocale
                            )
                        }"
                } else {
                    itemBinding.labelDiscount.text = "Discount"
                    itemBinding.labelDiscountValue.text =
                        "-${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                product.discountAmount,
                                false,
                                selectedCurrencyLocale
                            )
                        }"
                }
            } else if (PurchaseOrderUtils.isOnTotalDiscountApplied()) {
                // With per-item tax and a discount on the order total, the row appears only when
                // this product has a discountPercentage above zero.
                if (PurchaseOrderUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    if (product.discountPercentage != null && product.discountPercentage!! > 0.0) {
                        itemBinding.llProductDiscount.visible()
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }

                    // This check uses MakeInvoiceViewModel's PERCENTAGE type, while the per-item
                    // branch above uses MakePurchaseOrderViewModel's.
                    if (product.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text = product.discountPercentage?.let {
                            "Discount (${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    it,
                                    false,
                                    selectedCurrencyLocale
                                )
                            }%):"
                        } ?: "Discount (0%):"
                        itemBinding.labelDiscountValue.text =
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    productDiscount,
                                    false,
                                    selectedCurrencyLocale
                                )
                            }"
                    } else {
                        // The label still shows discountPercentage here, but the value shown is
                        // the stored discountAmount, not productDiscount.
                        itemBinding.labelDiscount.text = product.discountPercentage?.let {
                            "Discount (${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    it,
                                    false,
                                    selectedCurrencyLocale
                                )
                            }%):"
                        } ?: "Discount (0%):"
                        itemBinding.labelDiscountValue.text =
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    product.discountAmount,
                                    false,
                                    selectedCurrencyLocale
                                )
                            }"
                    }
                } else {
                    // A discount on the order total without per-item tax is not shown on single
                    // lines.
                    itemBinding.llProductDiscount.gone()
                }


            }

            //set top margin between products
            val params = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Puts a 9dp top margin between cards. The params are assigned back afterwards so the
            // view takes the change.
            params.setMargins(
                0,
                9.dp2px,
                0,
                0
            )
            itemBinding.root.layoutParams = params
            // Decides the remove icon's visibility by the "canAccessProduct" feature check.
            if(AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                itemBinding.imgRemoveProduct.visible()
            }else{
                itemBinding.imgRemoveProduct.gone()
            }
            // Access is checked at tap time, so the result of the check when the tap happens
            // decides whether onItemClick fires.
            itemBinding.root.setOnClickListener { it ->
                if(AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                    clickListener.onItemClick(product)
                }
            }
            // Listeners are set again on each bind so they capture the product now shown in this
            // recycled row.
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(product)
            }
            itemBinding.imgRemoveProduct.setOnClickListener {
                clickListener.onDeleteItemClick(product)
            }


        }
    }


    /**
     * Implemented by the host screen. Each callback receives the ProductEntity of the row that was
     * tapped.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity);
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)

    }
}
