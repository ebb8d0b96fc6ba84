/*
 * Shows the products picked for a quotation in a RecyclerView. Each row shows a quantity times
 * unit price line, the item total after discount and tax, and tax and discount rows whose
 * visibility follows the global modes read from QuotationUtils. The adapter holds the product
 * list, the currency locale and the lumpsum flag. Each update method replaces one of them and
 * redraws every row, and bind reads them again on each call. Taps on a row are passed to
 * SelectedProductListener, and a row tap is passed on only when the user has "canAccessProduct"
 * access.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone

import java.util.Locale

/**
 * The adapter reads productList directly rather than a copy, so changes made to that list
 * elsewhere appear only after updateList or another notify call.
 */
class SelectedProductListAdapter(
    private var productList: MutableList<ProductEntity>,
    private var selectedCurrencyLocale: Locale?,
    private val clickListener: SelectedProductListener
) :
    RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>() {

    private val TAG = "SelectedProductListAdapter"
    /**
     * Starts false. When true, bind hides llWrapper on every row.
     */
    private var isLumpsumEnabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemProductInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes productList directly, so the list must not shrink without a notify
        // call, or this access goes out of bounds.
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int = productList.size

    fun updateList(productList: MutableList<ProductEntity>) {
        this.productList = productList
        // No per-item diff is computed, so all rows are rebound against the new list.
        notifyDataSetChanged()
    }

    /**
     * Every currency string in bind uses this locale, so a change must redraw all rows. Until this
     * is called, the locale may be the nullable value from the constructor, and it is passed as it
     * is to CurrencyUtils.
     */
    fun updateLocale(currentLocale: Locale) {
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    /**
     * The default is false, so calling this with no argument turns lumpsum mode off.
     */
    fun updateLumpsum(isLumpsumEnabled: Boolean = false) {
        this.isLumpsumEnabled = isLumpsumEnabled
        notifyDataSetChanged()
    }

    /**
     * This is an inner class, so bind reads the adapter's current locale and lumpsum flag each
     * time it runs.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holders are reused for other products, so most views get their visibility set in both
         * branches of each check rather than relying on the layout defaults.
         */
        fun bind(product: ProductEntity) {
            // Category name is cleared first, so a product with no category shows none, even on a
            // recycled row.
            itemBinding.labelProductName.text = product.name?.titlecaseFirstCharIfItIsLowercase()

            // category
            itemBinding.labelCategoryName.text = null
            product.category?.let { category ->
                itemBinding.labelCategoryName.text = category.name?.titlecaseFirstCharIfItIsLowercase()
            }

            // description
            if (!product.description.isNullOrEmpty()) {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            } else {
                itemBinding.labelProductDescription.gone()
            }

            // calculate total amount
            val subTotal = QuotationUtils.calculateSubTotal(product.price, product.quantity)
            // Null discount values become 0f and 0.00 here, so the calculation never receives
            // null.
            val productDiscount = QuotationUtils.calculateProductPerItemDiscount(
                product.discountType,
                subTotal,
                product.discountPercentage?.toFloat() ?: 0f,
                product.discountAmount ?: 0.00
            )
            // Tax is worked out on the amount after discount. For example, a subTotal of 200 with
            // a discount of 20 gives 180, and a tax of 18 on that makes finalAmount 198.
            val subTotalAmount = subTotal - productDiscount
            val totalTax = QuotationUtils.calculateProductPerItemTax(
                product.taxPercentage?.toFloat() ?: 0f,
                subTotalAmount
            )
            val finalAmount = subTotalAmount + totalTax
            // These values are logged at info level on every bind, once per row each time it is
            // drawn.
            Log.i(TAG, "subTotal=$subTotal")
            Log.i(TAG, "productDiscount=$productDiscount")
            Log.i(TAG, "subTotalAmount=$subTotalAmount")
            Log.i(TAG, "totalTax=$totalTax")
            Log.i(TAG, "finalAmount=$finalAmount")

            // The edit icon is hidden on every row. The remove icon is shown here, but its final
            // visibility is set by the access check further down.
            itemBinding.imgEditIcon.gone()
            itemBinding.labelProductDescription.gone()
            itemBinding.imgRemoveProduct.visible()

            // The label is a fixed English string, not a string resource.
            itemBinding.labelUnitCode.text = "Amount"
            // The quantity is printed as a plain number, then the formatted unit price, then the
            // formatted subtotal. If quantity is null, the safe call inside the string template
            // prints the word null.
            itemBinding.labelUnitCostValue.text =
                StringBuffer("${product.quantity?.convertDoubleToPlainString()} * ${
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        product.price,
                        false,
                        selectedCurrencyLocale
                    )
                }")
                    .append(" = ")
                    .append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            subTotal,
                            false,
                            selectedCurrencyLocale
                        )
                    )
            // This always shows finalAmount, which includes discount and tax even when the tax or
            // discount rows below are hidden.
            itemBinding.llTotalAmount.visible()
            itemBinding.labelTotalAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                finalAmount,
                false,
                selectedCurrencyLocale
            )

            // tax
            if (QuotationUtils.isNoTaxApplied()) {
                // A tax row appears only in per-item tax mode. In the no-tax and on-total modes
                // the tax is not shown on the row.
                itemBinding.llTaxPercentage.gone()
            } else if (QuotationUtils.isPerItemTaxApplied()) {
                val taxLabel = QuotationUtils.getTaxLabel()
                itemBinding.llTaxPercentage.visible()
                // A null taxPercentage shows "(0%)", which matches the 0f used for it in the tax
                // calculation above. The percentage itself goes through the currency formatter.
                itemBinding.labelTaxPercentage.text =
                    if (product.taxPercentage != null) "$taxLabel (${
                        product.taxPercentage?.toFloat()?.let {
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                it,
                                false,
                                selectedCurrencyLocale
                            )
                        }
                    }%):"
                    else "$taxLabel (0%):"

                itemBinding.labelTaxPercentageValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    totalTax,
                    false,
                    selectedCurrencyLocale
                )
            } else if (QuotationUtils.isOnTotalTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            }

            // discount
            if (QuotationUtils.isNoDiscountApplied()) {
                itemBinding.llProductDiscount.gone()
            } else if (QuotationUtils.isPerItemDiscountApplied()) {
                itemBinding.llProductDiscount.visible()

                // For a percentage discount, the label carries the percentage and the value is the
                // computed productDiscount.
                if (product.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    itemBinding.labelDiscount.text =
                        if (product.discountPercentage != null) "Discount (${
                            product.discountPercentage?.let {
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    it,
                                    false,
                                    selectedCurrencyLocale
                                )
                            }
                        }%):"
                        else "Discount (0%):"
                    // A minus sign is put in front of the formatted amount, so the discount reads
                    // as a deduction.
                    itemBinding.labelDiscountValue.text =
                        "-${CurrencyUtils.numberToCurrencyStringWithFraction(
                            productDiscount,
                            false,
                            selectedCurrencyLocale
                        )}"
                } else {
                    itemBinding.labelDiscount.text = "Discount"
                    // The stored discountAmount is shown here as it is, not the productDiscount
                    // value computed above.
                    itemBinding.labelDiscountValue.text =
                        "-${CurrencyUtils.numberToCurrencyStringWithFraction(
                            product.discountAmount,
                            false,
                            selectedCurrencyLocale
                        )}"
                }
            } else if (QuotationUtils.isOnTotalDiscountApplied()) {
                // With an on-total discount, the per-item discount row can appear only when
                // per-item tax is also active.
                if (QuotationUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    // Visibility depends only on discountPercentage being above zero, whatever the
                    // discountType is.
                    if (product.discountPercentage != null && product.discountPercentage!! > 0f) {
                        itemBinding.llProductDiscount.visible()
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }

                    if (product.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text =
                            if (product.discountPercentage != null) "Discount (${
                                product.discountPercentage?.let {
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it,
                                        false,
                                        selectedCurrencyLocale
                                    )
                                }
                            }%):"
                            else "Discount (0%):"
                        itemBinding.labelDiscountValue.text =
                            "-${CurrencyUtils.numberToCurrencyStringWithFraction(
                                productDiscount,
                                false,
                                selectedCurrencyLocale
                            )}"
                    } else {
                        // For a non-percentage discount, this label still uses discountPercentage
                        // while the value shows discountAmount.
                        itemBinding.labelDiscount.text =
                            if (product.discountPercentage != null) "Discount (${
                                product.discountPercentage?.let {
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it,
                                        false,
                                        selectedCurrencyLocale
                                    )
                                }
                            }%):"
                            else "Discount (0%):"
                        itemBinding.labelDiscountValue.text =
                            "-${CurrencyUtils.numberToCurrencyStringWithFraction(
                                product.discountAmount,
                                false,
                                selectedCurrencyLocale
                            )}"
                    }
                } else {
                    // In every other on-total discount case, the per-item discount row stays
                    // hidden.
                    itemBinding.llProductDiscount.gone()
                }
            }

            // A 9dp top margin is converted to pixels and set again on every bind.
            itemBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 9.getDp2px(), 0, 0)
            }

            // In lumpsum mode, llWrapper is hidden so the row does not show its breakdown.
            if (isLumpsumEnabled) {
                itemBinding.llWrapper.gone()
            } else {
                itemBinding.llWrapper.visible()
            }
            // The access check here overrides the visible call made earlier in bind.
            if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                itemBinding.imgRemoveProduct.visible()
            } else {
                itemBinding.imgRemoveProduct.gone()
            }

            // The access check runs again at tap time, so the listener is called only if the
            // permission holds then. All listeners are set again on each bind, so they capture the
            // product currently bound.
            itemBinding.root.setOnClickListener {
                if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct"))
                    clickListener.onItemClick(product)
            }
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(product)
            }
            itemBinding.imgRemoveProduct.setOnClickListener {
                clickListener.onDeleteItemClick(product)
            }
        }
    }

    /**
     * Each callback receives the ProductEntity bound to the row that was tapped.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }
}
