/*
 * Renders the products picked for a quotation as RecyclerView rows. Each row shows the name,
 * category, a quantity-times-price line, optional tax and discount rows and a final amount. The
 * list, the currency locale and the lumpsum flag live in the adapter. updateList, updateLocale and
 * updateLumpsum each replace one of them and then rebind every row. Inside bind the amounts are
 * derived in a fixed order: subtotal, then discount, then tax on the discounted amount, then the
 * total. Which tax and discount rows appear depends on budget-wide modes read from BudgetUtils,
 * not on the product alone. Taps on a row or its icons are passed to SelectedProductListener.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

import java.util.Locale

/**
 * The constructor's product list and locale are only the starting values; both are vars so the
 * update methods can swap them later.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale?,
    private val clickListener: SelectedProductListener
) : RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>() {
    /**
     * Callbacks for row actions. onItemClick fires only when the user passes the canAccessProduct
     * check at tap time.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }

    /**
     * When true, bind hides llWrapper on every row. It stays false until updateLumpsum is called.
     */
    private var isLumpsumEnabled = false
    private val TAG = SelectedProductListAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemProductInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the list reference held right now, so it must be a position from the
        // latest notify call.
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int = productList.size

    /**
     * Keeps the caller's list reference rather than a copy. notifyDataSetChanged rebinds all rows
     * without diffing, so there are no per-item animations.
     */
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * Every amount in a row is formatted with this locale, so a change has to rebind every row.
     */
    fun updateLocale(currentLocale: Locale) {
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    inner class ViewHolder(var itemBinding: ItemProductInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Holders are recycled, so bind must set each view again. That is why the category text is
         * cleared first: a product with no category would otherwise show the previous row's
         * category.
         */
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text = product.name?.titlecaseFirstCharIfItIsLowercase()
            itemBinding.labelCategoryName.text = null
            product.category?.let {
                itemBinding.labelCategoryName.text = it.name?.titlecaseFirstCharIfItIsLowercase()
            }

            // Description
            itemBinding.labelProductDescription.let {
                if (!product.description.isNullOrEmpty()) {
                    it.visible()
                    itemBinding.labelProductDescription.text = product.description
                } else {
                    it.gone()
                }
            }

            // The order matters because tax is charged on the discounted amount. For example, a
            // subTotal of 200 and a discount of 20 give a subTotalAmount of 180. Tax is then
            // computed on 180, and finalAmount is 180 plus that tax. A null discount percentage,
            // discount amount or tax percentage counts as 0.
            val subTotal = BudgetUtils.calculateSubTotal(product.price, product.quantity)
            val productDiscount = BudgetUtils.calculateProductPerItemDiscount(
                product.discountType,
                subTotal,
                product.discountPercentage ?: 0F,
                product.discountAmount ?: 0.0
            )
            val subTotalAmount = subTotal - productDiscount
            val totalTax = BudgetUtils.calculateProductPerItemTax(
                product.taxPercentage ?: 0F,
                subTotalAmount
            )
            val finalAmount = subTotalAmount + totalTax

            // Writes every intermediate amount at info level each time a row is bound.
            Log.i(TAG, "subTotal=$subTotal")
            Log.i(TAG, "productDiscount=$productDiscount")
            Log.i(TAG, "subTotalAmount=$subTotalAmount")
            Log.i(TAG, "totalTax=$totalTax")
            Log.i(TAG, "finalAmount=$finalAmount")


            //Show Product Details
            itemBinding.imgEditIcon.gone()
            itemBinding.labelProductDescription.gone()
            itemBinding.imgRemoveProduct.visible()
            itemBinding.labelUnitCode.text = "Amount"
            // Builds the text "quantity * price = subtotal". The quantity uses the plain-string
            // conversion, while the price and subtotal use the locale's currency format with
            // fraction digits.
            itemBinding.labelUnitCostValue.text =
                StringBuffer(
                    "${product.quantity?.let { it.convertDoubleToPlainString() }} * ${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = product.price,
                            locale = selectedCurrencyLocale
                        )
                    }"
                )
                    .append(" = ")
                    .append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = subTotal,
                            locale = selectedCurrencyLocale
                        )
                    )

            itemBinding.llTotalAmount.visible()
            itemBinding.labelTotalAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = finalAmount,
                    locale = selectedCurrencyLocale
                )

            //BUDGET TAX
            // no tax applied
            if (BudgetUtils.isNoTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            } else if (BudgetUtils.isPerItemTaxApplied()) {
                val taxLabel = BudgetUtils.getTaxLabel()
                itemBinding.llTaxPercentage.visible()
                itemBinding.labelTaxPercentage.text =
                    product.taxPercentage?.let {
                        StringBuilder().apply {
                            append(taxLabel)
                            append(
                                " (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        _damount = it,
                                        bCurrencySign = false,
                                        locale = selectedCurrencyLocale
                                    )
                                }%):"
                            )
                        }
                    } ?: StringBuilder().apply {
                        append(taxLabel)
                        append(" (0%):")
                    }
                itemBinding.labelTaxPercentageValue.text =
                    "${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = totalTax,
                            locale = selectedCurrencyLocale
                        )
                    }"
            } else if (BudgetUtils.isOnTotalTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            }

            //BUDGET DISCOUNT
            // no discount applied
            if (BudgetUtils.isNoDiscountApplied()) {
                itemBinding.llProductDiscount.gone()
            } else if (BudgetUtils.isPerItemDiscountApplied()) {
                itemBinding.llProductDiscount.visible()
                // A percentage discount shows its rate and the computed productDiscount. Any other
                // type shows the plain label "Discount" and the stored discountAmount as the
                // value.
                if (product.discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    itemBinding.labelDiscount.text =
                        product.discountPercentage?.let {
                            "Discount (${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    _damount = it,
                                    bCurrencySign = false,
                                    locale = selectedCurrencyLocale
                                )
                            }%):"
                        } ?: "Discount (0%):"
                    itemBinding.labelDiscountValue.text =
                        "-${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                _damount = productDiscount,
                                locale = selectedCurrencyLocale
                            )
                        }"
                } else {
                    itemBinding.labelDiscount.text = "Discount"
                    itemBinding.labelDiscountValue.text =
                        "-${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                _damount = product.discountAmount,
                                locale = selectedCurrencyLocale
                            )
                        }"
                }

            } else if (BudgetUtils.isOnTotalDiscountApplied()) {
                // With an on-total discount, the row appears only when per-item tax is also active
                // and discountPercentage is above 0. For example, a percentage of null or 0 hides
                // the row, while 10 shows it. Every other on-total combination hides the row.
                if (BudgetUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    val discountPercent = product.discountPercentage
                    if (discountPercent != null && discountPercent > 0) {
                        itemBinding.llProductDiscount.visible()
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }
                    if (product.discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text = product.discountPercentage?.let {
                            "Discount (${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    _damount = it,
                                    bCurrencySign = false,
                                    locale = selectedCurrencyLocale
                                )
                            }%):"
                        } ?: "Discount (0%):"
                        itemBinding.labelDiscountValue.text =
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    _damount = productDiscount,
                                    locale = selectedCurrencyLocale
                                )
                            }"
                    } else {
                        // In this branch the label still reads discountPercentage, while the value
                        // shows discountAmount.
                        itemBinding.labelDiscount.text =
                            product.discountPercentage?.let {
                                "Discount (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        _damount = it,
                                        bCurrencySign = false,
                                        locale = selectedCurrencyLocale
                                    )
                                }%):"
                            } ?: "Discount (0%):"
                        itemBinding.labelDiscountValue.text =
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    _damount = product.discountAmount,
                                    locale = selectedCurrencyLocale
                                )
                            }"
                    }
                } else {
                    itemBinding.llProductDiscount.gone()
                }
            }

            // The cast requires the parent's LayoutManager to give the root MarginLayoutParams;
            // RecyclerView.LayoutParams is one. Assigning the params back gives every row a 9dp
            // top margin.
            val layoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 9.dp2px, 0, 0)
            itemBinding.root.layoutParams = layoutParams

            // Lumpsum mode hides llWrapper and shows it again when the mode is off. Both branches
            // are needed because holders are reused.
            if (isLumpsumEnabled) {
                itemBinding.llWrapper.gone()
            } else {
                itemBinding.llWrapper.visible()
            }


            // This permission check overrides the earlier visible() call on the remove icon. It
            // runs on every bind, so a change in access takes effect on the next rebind.
            if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                itemBinding.imgRemoveProduct.visible()
            } else {
                itemBinding.imgRemoveProduct.gone()
            }

            // Access is checked again when the row is tapped, so a tap does nothing for a user
            // without canAccessProduct.
            itemBinding.root.setOnClickListener {
                if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                    clickListener.onItemClick(product)
                }
            }

            // The icon was set to gone earlier in bind, so this listener only runs if another path
            // makes the icon visible.
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(product)
            }

            // Deletion can only be reached while the remove icon is visible, which the permission
            // check above controls.
            itemBinding.imgRemoveProduct.setOnClickListener {
                clickListener.onDeleteItemClick(product)
            }
        }
    }

    /**
     * The parameter defaults to false, so calling it with no argument turns lumpsum mode off and
     * rebinds all rows.
     */
    fun updateLumpsum(isLumpsumEnabled: Boolean = false) {
        this.isLumpsumEnabled = isLumpsumEnabled
        notifyDataSetChanged()
    }
}
