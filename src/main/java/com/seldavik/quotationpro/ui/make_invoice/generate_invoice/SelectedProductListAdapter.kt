/*
 * Shows the products picked for an invoice as RecyclerView rows, each with a quantity-times-price
 * line, optional discount and tax lines and a final amount. Each row's amounts are computed in
 * bind through InvoiceUtils in a fixed chain: subtotal, then discount, then tax on the discounted
 * amount, then the final amount. Every money value is formatted by CurrencyUtils with the
 * adapter's current locale. Which tax and discount lines appear depends on invoice-wide modes
 * reported by InvoiceUtils, not only on the product. updateList and updateLocale swap the held
 * state and redraw every row, and row taps go to SelectedProductListener.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone

import java.util.Locale

/**
 * The list and locale are var so the update methods can replace them; a null locale is passed
 * unchanged to every CurrencyUtils call.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale?,
    private val clickListener: SelectedProductListener
) :
    RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>() {

    /**
     * Used only as the log tag for the per-row amount logging in bind.
     */
    private val TAG = "SelectedProductListAdapter"

    /**
     * The same binding is reused for every product bound to this row, so bind has to set or reset
     * each view it touches.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The output depends on the product, the adapter's locale and the global InvoiceUtils and
         * AppUtils state, so the same product can render differently when those modes change.
         */
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text =
                product.name?.titlecaseFirstCharIfItIsLowercase()
            // The label is cleared first, so a product with no category shows no category even
            // on a recycled row.
            itemBinding.labelCategoryName.text = null
            product.category?.apply {
                // Inside apply the receiver is the category, so this name is the category's name,
                // not the product's.
                itemBinding.labelCategoryName.text = name?.titlecaseFirstCharIfItIsLowercase()
            }
            // A null description and an empty one are treated alike and both hide the label.
            if (product.description.isNullOrEmpty()) {
                itemBinding.labelProductDescription.gone()
            } else {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            }

            //a. Subtotal = Unit Amount x Qty
            val subTotalAmount = InvoiceUtils.calculateSubTotal(
                price = product.price,
                quantity = product.quantity
            )

            //b.Discount
            val productDiscount = InvoiceUtils.calculateProductPerItemDiscount(
                discountType = product.discountType,
                subTotal = subTotalAmount,
                discountInPer = product.discountPercentage ?: 0f,
                discountAmount = product.discountAmount ?: 0.0
            )

            //c. Total Amount = a - b (Subtotal Amount - Discount)
            val totalAmount = subTotalAmount - productDiscount

            //d. Total tax
            val totalTax = InvoiceUtils.calculateProductPerItemTax(
                taxInPer = product.taxPercentage ?: 0.0f,
                subTotalAmount = totalAmount
            )


            //e. Final amount
            val finalAmount = totalAmount + totalTax

            // With a subtotal of 200 and a discount of 20, totalAmount is 180 and tax is computed
            // from 180; a tax of 18 then gives a final amount of 198. Null discount and tax fields
            // were passed to InvoiceUtils as zero. The third log line prints totalAmount, the
            // discounted figure.
            Log.i(TAG, "subTotal=$subTotalAmount")
            Log.i(TAG, "productDiscount=$productDiscount")
            Log.i(TAG, "subTotalAmount=$totalAmount")
            Log.i(TAG, "totalTax=$totalTax")
            Log.i(TAG, "finalAmount=$finalAmount")


            // The edit icon is hidden and the remove icon shown here for every row; the feature
            // check further down then sets the remove icon's final visibility.
            itemBinding.imgEditIcon.gone()
            itemBinding.labelProductDescription.gone()
            itemBinding.imgRemoveProduct.visible()
            itemBinding.labelUnitCode.text = "Amount"
            // The text reads like "2 * $50.00 = $100.00": the quantity as a plain number, then the
            // price and the pre-discount subtotal as currency in the selected locale.
            itemBinding.labelUnitCostValue.text =
                StringBuffer(
                    "${product.quantity?.convertDoubleToPlainString()} * ${
                        (CurrencyUtils.numberToCurrencyStringWithFraction(
                            product.price,
                            locale = selectedCurrencyLocale
                        ))
                    }"
                )
                    .append(" = ")
                    .append(
                        (CurrencyUtils.numberToCurrencyStringWithFraction(
                            subTotalAmount,
                            locale = selectedCurrencyLocale
                        ))
                    )

            // Shows finalAmount, the figure after both discount and tax.
            itemBinding.llTotalAmount.visible()
            itemBinding.labelTotalAmount.text = (
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        finalAmount,
                        locale = selectedCurrencyLocale
                    )
                    )


            //total tax percentage calculation
            //If no tax applied than hiding the tax lable
            if (InvoiceUtils.isNoTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            }
            // If per item tax applied than showing the tax to each product
            else if (InvoiceUtils.isPerItemTaxApplied()) {
                // The label is the InvoiceUtils tax name followed by the product's rate, formatted
                // without a currency sign. When taxPercentage is null, it falls back to "(0%)".
                val taxLabel = InvoiceUtils.getTaxLabel()

                itemBinding.llTaxPercentage.visible()
                itemBinding.labelTaxPercentage.text = product.taxPercentage?.let {
                    buildString {
                        append(taxLabel)
                        append(
                            " (${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    it, locale = selectedCurrencyLocale,
                                    bCurrencySign = false
                                )
                            }%):"
                        )
                    }
                }
                    ?: buildString {
                        append(taxLabel)
                        append(" (0%):")
                    }

                // The value is totalTax, which was computed on the discounted amount rather than
                // on the subtotal.
                itemBinding.labelTaxPercentageValue.text =
                    (
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                totalTax,
                                locale = selectedCurrencyLocale
                            )
                            )
            }
            // If on total tax is applied than hiding the tax lable
            else if (InvoiceUtils.isOnTotalTaxApplied()) {
                // When tax applies to the invoice total, no tax line is shown per row.
                itemBinding.llTaxPercentage.gone()
            }


            //Item Discount calculation
            //If no discount applied than hiding the discount lable
            if (InvoiceUtils.isNoDiscountApplied()) {
                itemBinding.llProductDiscount.gone()
            }
            // If per item discount applied than show the discount to each product
            else if (InvoiceUtils.isPerItemDiscountApplied()) {
                itemBinding.llProductDiscount.visible()
                // For a percentage discount, the label carries the rate and the value carries the
                // computed productDiscount. For any other type, the label is plain "Discount" and
                // the value is the stored discountAmount.
                if (product.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    itemBinding.labelDiscount.text = product.discountPercentage?.let {
                        buildString {
                            append(
                                "Discount (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it,
                                        locale = selectedCurrencyLocale,
                                        bCurrencySign = false
                                    )
                                }%):"
                            )
                        }
                    }
                        ?: "Discount (0%):"

                    // The minus sign marks the figure as a deduction from the row total.
                    itemBinding.labelDiscountValue.text = ("-${
                        (CurrencyUtils.numberToCurrencyStringWithFraction(
                            productDiscount,
                            locale = selectedCurrencyLocale
                        ))
                    }")
                } else {
                    itemBinding.labelDiscount.text = "Discount"
                    itemBinding.labelDiscountValue.text = ("-${
                        (CurrencyUtils.numberToCurrencyStringWithFraction(
                            product.discountAmount,
                            locale = selectedCurrencyLocale
                        ))
                    }")
                }
            }
            // If on total discount is applied, the product discount is shown only together with per item tax
            else if (InvoiceUtils.isOnTotalDiscountApplied()) {
                // In on-total discount mode, a row discount line can appear only when per-item tax
                // is also applied; otherwise it is hidden below.
                if (InvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    // Visibility here depends only on discountPercentage being non-null and above
                    // zero, whatever the discount type. The !! is reached only after the null
                    // check.
                    if (product.discountPercentage != null && product.discountPercentage!! > 0) {
                        itemBinding.llProductDiscount.visible()
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }
                    // Same label and value choice as the per-item mode uses for a percentage
                    // discount.
                    if (product.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text = product.discountPercentage?.let {
                            buildString {
                                append(
                                    "Discount (${
                                        CurrencyUtils.numberToCurrencyStringWithFraction(
                                            it,
                                            locale = selectedCurrencyLocale,
                                            bCurrencySign = false
                                        )
                                    }%):"
                                )
                            }
                        }
                            ?: "Discount (0%):"
                        itemBinding.labelDiscountValue.text = ("-${
                            (CurrencyUtils.numberToCurrencyStringWithFraction(
                                productDiscount,
                                locale = selectedCurrencyLocale
                            ))
                        }")
                    } else {
                        // For a non-percentage type, the label still shows discountPercentage (or
                        // 0%), while the value shows the stored discountAmount.
                        itemBinding.labelDiscount.text = product.discountPercentage?.let {
                            buildString {
                                append(
                                    "Discount (${
                                        CurrencyUtils.numberToCurrencyStringWithFraction(
                                            it,
                                            locale = selectedCurrencyLocale,
                                            bCurrencySign = false
                                        )
                                    }%):"
                                )
                            }
                        }
                            ?: "Discount (0%):"

                        itemBinding.labelDiscountValue.text = ("-${
                            (CurrencyUtils.numberToCurrencyStringWithFraction(
                                product.discountAmount,
                                locale = selectedCurrencyLocale
                            ))
                        }")
                    }
                } else {
                    itemBinding.llProductDiscount.gone()
                }

            }


            // Set top margin
            itemBinding.root.layoutParams =
                (itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // A 9 dp top margin is set on every bind. The cast relies on the row's params
                    // being margin params, which RecyclerView's own LayoutParams are.
                    setMargins(0, 9.getDp2px(), 0, 0)
                }

            //to check that authenticated user can edit and view the product
            if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                itemBinding.imgRemoveProduct.visible()
            } else {
                itemBinding.imgRemoveProduct.gone()
            }
            // Listeners are reassigned on each bind, so they capture the product bound now and not
            // one from an earlier position of this recycled row.
            itemBinding.root.setOnClickListener {
                // The feature is checked again at tap time, so a row tap does nothing without it,
                // even on a row rendered earlier.
                if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                    clickListener.onItemClick(product)
                }
            }

            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(product)
            }

            itemBinding.imgRemoveProduct.setOnClickListener {
                // Reachable only while the remove icon is visible, which the feature check above
                // controls.
                clickListener.onDeleteItemClick(
                    product
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Passing the parent gives the row proper layout params, and false leaves attaching the
        // view to RecyclerView.
        val view =
            ItemProductInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The position indexes productList directly; this matches because getItemCount reports
        // that list's size.
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Stores the given list itself and redraws every row, with no per-item change animations.
     */
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * Changes only the formatting; amounts are recomputed anyway when each row rebinds.
     */
    fun updateLocale(currentLocale: Locale) {
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    /**
     * Each callback receives the ProductEntity bound to the tapped row.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }
}
