/*
 * Shows the products picked for a delivery note as a RecyclerView list, one row per ProductEntity.
 * For each row, bind works out the subtotal, discount, tax and final amount through
 * DeliveryNoteUtils and formats the money with CurrencyUtils in the current locale. updateList and
 * updateLocale swap the stored list or locale and redraw every row. Taps go to
 * SelectedProductListener, and the row tap and the remove icon depend on the "canAccessProduct"
 * access check. Later visibility calls in bind override earlier ones, so the final state comes
 * from the closing block.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * Holds a list and a locale that can both be replaced after construction, and a listener that is
 * fixed for the adapter's life.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale?,
    private val clickListener: SelectedProductListener
) : RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>() {
    /**
     * Tag for the Log.i calls that trace each row's amounts.
     */
    private val TAG = "SelectedProductListAdapter"

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemProductInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position must be inside productList, which getItemCount below guarantees as long as the
        // list is only swapped through updateList.
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Stores the given list reference and redraws every row, because no diff is computed between
     * the old and new lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * Rebinds all rows so that every currency string is formatted again with the new locale.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateLocale(currentLocale: Locale) {
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    /**
     * Inner so that bind can read the adapter's selectedCurrencyLocale and clickListener.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Rows are recycled, so every view state this method may change has to be set on every
         * call.
         */
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text =
                product.name?.titlecaseFirstCharIfItIsLowercase()
            // The label is cleared first, so a product with no category shows no category even
            // on a recycled row.
            itemBinding.labelCategoryName.text = null
            if (product.category != null) {
                itemBinding.labelCategoryName.text =
                    product.category!!.name?.titlecaseFirstCharIfItIsLowercase()
            }
            // Visibility chosen here is overridden a few lines down, where the description is
            // hidden on every row.
            if (!product.description.isNullOrEmpty()) {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            } else {
                itemBinding.labelProductDescription.gone()
            }
            val subTotal =
                DeliveryNoteUtils.calculateSubTotal(product.price, product.quantity)
            // A null percentage or null amount counts as zero, so a product with no discount data
            // gives whatever discount the util returns for zero.
            val productDiscount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                product.discountType,
                subTotal,
                product.discountPercentage?.toFloat() ?: 0F,
                product.discountAmount ?: 0.0
            )
            // Tax is worked out on the amount after discount. For example, a subtotal of 30 with a
            // discount of 3 gives 27, and the tax is applied to 27, not 30.
            val subTotalAmount = subTotal - productDiscount
            val productTax = DeliveryNoteUtils.calculateProductPerItemTax(
                product.taxPercentage?.toFloat() ?: 0F,
                subTotalAmount
            )
            // If productTax comes back as 2.7 for the 27 above, finalAmount is 29.7.
            val finalAmount = subTotalAmount + productTax

            Log.i(TAG, "subTotal=$subTotal")
            Log.i(TAG, "productDiscount=$productDiscount")
            Log.i(TAG, "subTotalAmount=$subTotalAmount")
            Log.i(TAG, "totalTax=$productTax")
            Log.i(TAG, "finalAmount=$finalAmount")
            // The edit icon is hidden even though a click listener is attached to it below.
            itemBinding.imgEditIcon.gone()
            itemBinding.labelProductDescription.gone()
            itemBinding.imgRemoveProduct.visible()
            itemBinding.labelUnitCode.text = "Amount"
            // Builds "quantity * price = subtotal", with the quantity as a plain number and both
            // money values in the selected locale.
            itemBinding.labelUnitCostValue.text =
                "${
                    product.quantity?.convertDoubleToPlainString()
                } * ${
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        product.price,
                        locale = selectedCurrencyLocale
                    )
                }" +
                        " = ${

                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                subTotal,
                                locale = selectedCurrencyLocale
                            )
                        }"

            itemBinding.llTotalAmount.visible()
            itemBinding.labelTotalAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    finalAmount,
                    locale = selectedCurrencyLocale
                )

            // The tax modes are checked in order. If none of them matches, the tax row keeps
            // whatever state the recycled view had until the closing block hides it.
            if (DeliveryNoteUtils.isNoTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            } else if (DeliveryNoteUtils.isPerItemTaxApplied()) {
                val taxLabel = DeliveryNoteUtils.getTaxLabel()
                itemBinding.llTaxPercentage.visible()
                // A null tax percentage is shown as 0% rather than left blank.
                itemBinding.labelTaxPercentage.text =
                    if (product.taxPercentage != null) {
                        taxLabel + " (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            (product.taxPercentage!!.toFloat()),
                            false,
                            selectedCurrencyLocale
                        ) + "%):"
                    } else {
                        "$taxLabel (0%):"
                    }
                itemBinding.labelTaxPercentageValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        productTax,
                        locale = selectedCurrencyLocale
                    )
            } else if (DeliveryNoteUtils.isOnTotalTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            }
            if (DeliveryNoteUtils.isNoDiscountApplied()) {
                itemBinding.llProductDiscount.gone()
            } else if (DeliveryNoteUtils.isPerItemDiscountApplied()) {
                itemBinding.llProductDiscount.visible()
                // Percentage discounts show the computed productDiscount. Any other type shows the
                // stored discountAmount directly.
                if (product.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    itemBinding.labelDiscount.text =
                        if (product.discountPercentage != null) {
                            "Discount " + "(" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                (product.discountPercentage!!.toFloat()),
                                false,
                                selectedCurrencyLocale
                            ) + "%):"
                        } else {
                            "Discount (0%):"
                        }
                    itemBinding.labelDiscountValue.text =
                        "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            productDiscount,
                            locale = selectedCurrencyLocale
                        )
                } else {
                    itemBinding.labelDiscount.text = "Discount"
                    itemBinding.labelDiscountValue.text =
                        "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            (product.discountAmount),
                            locale = selectedCurrencyLocale
                        )
                }
            } else if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                // With per-item tax and an on-total discount, the discount row is shown only when
                // discountPercentage is above zero. Null or zero hides it.
                if (DeliveryNoteUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    if (product.discountPercentage != null) {
                        if (product.discountPercentage!! > 0F) {
                            itemBinding.llProductDiscount.visible()
                        } else {
                            itemBinding.llProductDiscount.gone()
                        }
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }
                    if (product.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text =
                            if (product.discountPercentage != null) {
                                "Discount " + "(" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                    product.discountPercentage!!.toFloat(),
                                    false,
                                    selectedCurrencyLocale
                                ) + "%):"
                            } else {
                                "Discount (0%):"
                            }
                        itemBinding.labelDiscountValue.text =
                            "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                productDiscount,
                                locale = selectedCurrencyLocale
                            )
                    } else {
                        // In this branch the label is built from discountPercentage even though
                        // the value shown is discountAmount.
                        itemBinding.labelDiscount.text =
                            if (product.discountPercentage != null) {
                                "Discount " + "(" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                    product.discountPercentage!!.toFloat(),
                                    false,
                                    selectedCurrencyLocale
                                ) + "%):"
                            } else {
                                "Discount (0%):"
                            }
                        itemBinding.labelDiscountValue.text =
                            "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                product.discountAmount,
                                locale = selectedCurrencyLocale
                            )
                    }
                } else {
                    itemBinding.llProductDiscount.gone()
                }
            }
            // The cast requires the parent to provide MarginLayoutParams. The 9dp top margin
            // spaces the rows apart.
            val layoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 9.dp2px, 0, 0)
            itemBinding.root.layoutParams = layoutParams

            // The remove icon's visibility depends on the access check at bind time, which
            // overrides the visible() call above.
            if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                itemBinding.imgRemoveProduct.visible()
            } else {
                itemBinding.imgRemoveProduct.gone()
            }
            itemBinding.llQuantity.visible()
            // Shows the Double in its default string form, for example "3.0", unlike the
            // plain-string form used in the unit cost line.
            itemBinding.labelQuantity.text = "${product.quantity}"
            // These calls run after every branch above, so in the end the category, unit code,
            // discount, tax and total rows are hidden and only the quantity row is shown.
            itemBinding.llCategory.gone()
            itemBinding.llUnitCode.gone()
            itemBinding.llProductDiscount.gone()
            itemBinding.llTaxPercentage.gone()
            itemBinding.llTotalAmount.gone()
            // The access check runs again at tap time, so a row bound before access changed still
            // follows the current permission.
            itemBinding.root.setOnClickListener {
                if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                    clickListener.onItemClick(product)
                }
            }
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(product)
            }
            // Passes the bound product. The adapter does not remove it, so the listener has to
            // supply a new list through updateList.
            itemBinding.imgRemoveProduct.setOnClickListener {
                clickListener.onDeleteItemClick(product)
            }
        }
    }

    /**
     * Callbacks for the three row actions. Each one receives the ProductEntity that was bound to
     * the tapped row.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
    }

}
