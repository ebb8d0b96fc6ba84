/*
 * Shows the products chosen for a proforma invoice as a RecyclerView list, one card per product
 * with its price line, discount, tax and final amount. For each row, bind takes a subtotal from
 * price and quantity, subtracts the item discount, adds tax on the discounted amount, and formats
 * every number for selectedCurrencyLocale. Whether the tax and discount rows appear depends on
 * invoice-wide modes read from ProformaInvoiceUtils, not on the product alone. Row taps, edit and
 * remove are passed to a SelectedProductListener. updateList and updateLocale replace the shared
 * list or locale and rebind every row.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoBinding
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils.numberToCurrencyStringWithFraction
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.calculateProductPerItemDiscount
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.calculateProductPerItemTax
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.calculateSubTotal
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.isNoDiscountApplied
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.isNoTaxApplied
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.isOnTotalDiscountApplied
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.isOnTotalTaxApplied
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.isPerItemDiscountApplied
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils.isPerItemTaxApplied
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * productList and selectedCurrencyLocale are var so that updateList and updateLocale can swap
 * them; every bound row reads both.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale?,
    private val clickListener: SelectedProductListener
) :
    RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>() {
    /**
     * Tag for the Log.i calls that trace each row's amounts in bind.
     */
    private val TAG = "SelectedProductListAdapter"

    /**
     * Declared inner so bind can read the adapter's selectedCurrencyLocale and clickListener
     * directly.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text = product.name?.titlecaseFirstCharIfItIsLowercase()
            // Cleared first because rows are recycled; without this, a product with no category
            // would keep the previous product's category name.
            itemBinding.labelCategoryName.text = null
            product.category?.let {
                itemBinding.labelCategoryName.text = it.name?.titlecaseFirstCharIfItIsLowercase()
            }

            if (!product.description.isNullOrEmpty()) {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            } else {
                itemBinding.labelProductDescription.gone()
            }

            // Amounts chain as subTotal, minus productDiscount, plus totalTax; e.g. a subTotal of
            // 200 with a discount of 20 gives subTotalAmount 180, and a tax of 18 on that gives
            // finalAmount 198.
            val subTotal = calculateSubTotal(
                price = product.price,
                quantity = product.quantity
            )
            // Null discount fields are passed as 0 rather than null, so products without discount
            // data still go through the same calculation.
            val productDiscount = calculateProductPerItemDiscount(
                discountType = product.discountType,
                subTotal = subTotal,
                discountInPer = product.discountPercentage ?: 0F,
                discountAmount = product.discountAmount ?: 0.0
            )
            val subTotalAmount = subTotal - productDiscount
            // Tax is taken on subTotalAmount, the amount after the item discount, not on the raw
            // subtotal.
            val totalTax = calculateProductPerItemTax(
                taxInPer = product.taxPercentage ?: 0F,
                subTotalAmount = subTotalAmount,
            )
            val finalAmount = subTotalAmount + totalTax
            Log.i(TAG, "subTotal=$subTotal")
            Log.i(TAG, "productDiscount=$productDiscount")
            Log.i(TAG, "subTotalAmount=$subTotalAmount")
            Log.i(TAG, "totalTax=$totalTax")
            Log.i(TAG, "finalAmount=$finalAmount")
            itemBinding.imgEditIcon.gone()
            itemBinding.labelProductDescription.gone()
            itemBinding.imgRemoveProduct.visible()
            itemBinding.labelUnitCode.text = "Amount"
            // Builds the text "quantity * price = subTotal", with both money values formatted
            // without a currency sign for the chosen locale.
            itemBinding.labelUnitCostValue.text = StringBuffer(
                "${product.quantity?.convertDoubleToPlainString()} *" +
                        " ${numberToCurrencyStringWithFraction(product.price, bCurrencySign= false, selectedCurrencyLocale)}"
            ).append(
                " = ${
                    numberToCurrencyStringWithFraction(
                        _damount = subTotal,
                        bCurrencySign = false,
                        selectedCurrencyLocale
                    )
                }"
            )

            itemBinding.llTotalAmount.visible()
            // The total shown is finalAmount, so it already includes the item discount and tax
            // computed above.
            itemBinding.labelTotalAmount.text = numberToCurrencyStringWithFraction(
                _damount = finalAmount,
                bCurrencySign = false,
                selectedCurrencyLocale
            )
            // The tax mode comes from ProformaInvoiceUtils and is the same for every row; only the
            // per-item mode shows a tax line on the card.
            if (isNoTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            } else if (isPerItemTaxApplied()) {
                val taxLabel = ProformaInvoiceUtils.taxLabel
                itemBinding.llTaxPercentage.visible()
                // The percentage goes through the same number formatter as money values; a null
                // taxPercentage is shown as 0%.
                itemBinding.labelTaxPercentage.text = if (product.taxPercentage != null) {
                    "$taxLabel (${
                        numberToCurrencyStringWithFraction(
                            _damount = product.taxPercentage!!,
                            bCurrencySign = false, selectedCurrencyLocale
                        )
                    }%):"
                } else {
                    "$taxLabel (0%):"
                }
                // Shows the tax amount in money, totalTax from above, not the percentage.
                itemBinding.labelTaxPercentageValue.text =
                    numberToCurrencyStringWithFraction(totalTax, bCurrencySign = false, selectedCurrencyLocale)
            } else if (isOnTotalTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            }

            when {
                // The discount mode is also invoice-wide; each branch below sets llProductDiscount
                // visibility itself.
                isNoDiscountApplied() -> {
                    itemBinding.llProductDiscount.gone()
                }

                isPerItemDiscountApplied() -> {
                    itemBinding.llProductDiscount.visible()
                    // A percentage-type discount shows its rate in the label and the computed
                    // productDiscount as the value; any other type shows the stored
                    // discountAmount.
                    if (product.discountType == SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text =
                            if (product.discountPercentage != null) "Discount (${
                                numberToCurrencyStringWithFraction(
                                    _damount = product.discountPercentage!!,
                                    bCurrencySign = false, selectedCurrencyLocale
                                )
                            }%):"
                            else "Discount (0%):"
                        itemBinding.labelDiscountValue.text =
                            "-${numberToCurrencyStringWithFraction(productDiscount, bCurrencySign = false, selectedCurrencyLocale)}"
                    } else {
                        itemBinding.labelDiscount.text = "Discount"
                        itemBinding.labelDiscountValue.text =
                            "-${numberToCurrencyStringWithFraction(product.discountAmount, bCurrencySign = false, selectedCurrencyLocale)}"
                    }
                }

                isOnTotalDiscountApplied() -> {
                    // With an on-total discount, the card shows a discount line only when per-item
                    // tax also applies and the product's discountPercentage is above zero.
                    if (isPerItemTaxAndOnTotalDiscountApplied()) {
                        if (product.discountPercentage != null && product.discountPercentage!! > 0F) {
                            itemBinding.llProductDiscount.visible()
                        } else {
                            itemBinding.llProductDiscount.gone()
                        }
                        if (product.discountType == SelectedDiscountType.PERCENTAGE.type) {
                            itemBinding.labelDiscount.text =
                                if (product.discountPercentage != null) "Discount (${
                                    numberToCurrencyStringWithFraction(
                                        _damount = product.discountPercentage!!,
                                        bCurrencySign = false, selectedCurrencyLocale
                                    )
                                }%):"
                                else "Discount (0%):"
                            itemBinding.labelDiscountValue.text =
                                "-${numberToCurrencyStringWithFraction(productDiscount, bCurrencySign = false, selectedCurrencyLocale)}"
                        } else {
                            itemBinding.labelDiscount.text =
                                if (product.discountPercentage != null) "Discount (${
                                    numberToCurrencyStringWithFraction(
                                        _damount = product.discountPercentage!!,
                                        bCurrencySign = false, selectedCurrencyLocale
                                    )
                                }%):"
                                else "Discount (0%):"
                            itemBinding.labelDiscountValue.text =
                                "-${numberToCurrencyStringWithFraction(product.discountAmount, bCurrencySign = false, selectedCurrencyLocale)}"
                        }
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }
                }
            }

            itemBinding.apply {
                // The cast holds because onCreateViewHolder inflates with the RecyclerView as
                // parent, and RecyclerView's layout params extend MarginLayoutParams; this sets a
                // 9dp top gap between cards.
                root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 9.getDp2px(), 0, 0)
                }
            }

            // The remove icon's visibility is decided here by the "canAccessProduct" permission,
            // which overrides the visible() call earlier in bind.
            if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                itemBinding.imgRemoveProduct.visible()
            } else {
                itemBinding.imgRemoveProduct.gone()
            }

            itemBinding.root.setOnClickListener {
                // The permission is checked again at tap time, so a row tap reaches onItemClick
                // only while the user still has access.
                if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                    clickListener.onItemClick(product)
                }
            }
            // imgEditIcon is set gone earlier in bind, so this listener gets no taps while the
            // icon stays hidden.
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(product)
            }
            itemBinding.imgRemoveProduct.setOnClickListener {
                // This handler has no permission check of its own; whether the icon can be tapped
                // depends on the visibility set by the permission check above.
                clickListener.onDeleteItemClick(product)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against parent with attachToRoot false gives the root the layout params that
        // bind later reads for its margins.
        return ViewHolder(
            ItemProductInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the current productList, which updateList may have replaced since the
        // last bind.
        val product = productList[position]
        holder.bind(product)
    }

    override fun getItemCount() = productList.size

    /**
     * Each callback receives the ProductEntity of the row that was tapped.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }

    fun updateList(productList: List<ProductEntity>) {
        // Only the list reference is swapped, with no diffing, so notifyDataSetChanged redraws
        // every row.
        this.productList = productList
        notifyDataSetChanged()
    }

    fun updateLocale(currentLocale: Locale) {
        // A locale change alters the formatting of every amount, so all rows are rebound rather
        // than only changed items.
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }
}
