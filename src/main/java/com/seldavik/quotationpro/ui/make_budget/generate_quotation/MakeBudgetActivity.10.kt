package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeBudgetActivity : BaseActivity<ActivityMakeBudgetBinding>() {

    private var quotationDiscountSheet: BaseBottomSheet? = null
    private lateinit var discountTypeAdapter: ArrayAdapter<String>

    private var selectedProductListAdapter: SelectedProductListAdapter? = null

    /**
     * Mirrors the per-item update for the single lumpsum product, using a quantity of 1.
     */
    private fun handleLumpsumPerItemTaxAndOnTotalDiscountApplied(discountType: String, discountPercentage: Float?) {
        if (BudgetUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            if (getMakeBudgetViewModel().lumpsumDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                getMakeBudgetViewModel().lumpsumDiscountInPercentage = discountPercentage
                getMakeBudgetViewModel().lumpsumDiscountInAmount = BudgetUtils.calculateProductPerItemDiscount(
                    getMakeBudgetViewModel().lumpsumDiscountType,
                    BudgetUtils.calculateSubTotal(getMakeBudgetViewModel().lumpsumAmount, 1.0),
                    getMakeBudgetViewModel().lumpsumDiscountInPercentage ?: 0f,
                    getMakeBudgetViewModel().lumpsumDiscountInAmount ?: 0.0
                )
                // Only the first lumpsum product receives the discount. With an empty list,
                // getOrNull turns this into a no-op.
                getMakeBudgetViewModel().lumpsumProduct.getOrNull(0)?.discountPercentage = getMakeBudgetViewModel().lumpsumDiscountInPercentage
                getMakeBudgetViewModel().lumpsumProduct.getOrNull(0)?.discountAmount = getMakeBudgetViewModel().lumpsumDiscountInAmount

            } else if (getMakeBudgetViewModel().lumpsumDiscountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                getMakeBudgetViewModel().lumpsumDiscountInPercentage = discountPercentage
                getMakeBudgetViewModel().lumpsumDiscountInAmount = BudgetUtils.calculateProductPerItemDiscount(
                    getMakeBudgetViewModel().lumpsumDiscountType,
                    BudgetUtils.calculateSubTotal(getMakeBudgetViewModel().lumpsumAmount, 1.0),
                    getMakeBudgetViewModel().lumpsumDiscountInPercentage ?: 0f,
                    0.0
                )
                getMakeBudgetViewModel().lumpsumProduct.getOrNull(0)?.discountPercentage = getMakeBudgetViewModel().lumpsumDiscountInPercentage
                getMakeBudgetViewModel().lumpsumProduct.getOrNull(0)?.discountAmount = getMakeBudgetViewModel().lumpsumDiscountInAmount
            }
            // Refreshes the lumpsum display after its discount values have changed.
            handleLumpsumAmountUI(false)
        }
    }

    private fun handleDiscountUI() {
        if (BudgetUtils.isOnTotalDiscountApplied()) {
            if (getMakeBudgetViewModel().selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // In percentage mode, the on-total discount is taken from the subtotal after
                // per-item discounts have been subtracted.
                val discountOnTotal = BudgetUtils.discountOnTotal(
                    BudgetUtils.selectedProductSubTotal(getMakeBudgetViewModel().selectedProductList) -
                            BudgetUtils.discountPerItem(getMakeBudgetViewModel().selectedProductList),
                    getMakeBudgetViewModel().selectedDiscountType,
                    getMakeBudgetViewModel().totalDiscountInPer,
                    getMakeBudgetViewModel().totalDiscountAmount
                )
                binding.cardQuotationDiscount.labelDiscountLabel.text = "Total discount (${getMakeBudgetViewModel().totalDiscountInPer} %)"
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = "-${CurrencyUtils.numberToCurrencyStringWithFraction(discountOnTotal, locale = getMakeBudgetViewModel().selectedCurrencyLocale)}"

                // The same percentage is pushed down to every line item when per-item tax with
                // on-total discount is active.
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type,
                    getMakeBudgetViewModel().totalDiscountInPer
                )
            } else {
                // Derive the percentage from the flat amount; zero when there is no subtotal
                val subTotal = BudgetUtils.selectedProductSubTotal(getMakeBudgetViewModel().selectedProductList)
                // A flat amount over a zero subtotal divides by zero here and yields Infinity or
                // NaN. The next line replaces that with 0, so the check must stay after the
                // division. For example, 50 off a subtotal of 200 gives 25.
                var discountOnTotal = (getMakeBudgetViewModel().totalDiscountAmount * 100) / subTotal
                // A zero subtotal stores a 0 percentage, and the label drops the "(x %)" part.
                discountOnTotal = if (subTotal == 0.0) 0.0 else discountOnTotal
                getMakeBudgetViewModel().totalDiscountInPer = discountOnTotal.toFloat()
                binding.cardQuotationDiscount.labelDiscountLabel.text =
                    if (subTotal == 0.0) "Total discount" else "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(
                        discountOnTotal,
                        false,
                        getMakeBudgetViewModel().selectedCurrencyLocale
                    )} %)"
                binding.cardQuotationDiscount.labelDiscountAmountValue.text =
                    "-${CurrencyUtils.numberToCurrencyStringWithFraction(getMakeBudgetViewModel().totalDiscountAmount, locale = getMakeBudgetViewModel().selectedCurrencyLocale)}"

                // The percentage derived from the flat amount is what gets spread over the items,
                // not the amount itself.
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    discountOnTotal.toFloat()
                )
            }

            // The lumpsum discount is recomputed only when that feature is on and the lumpsum
            // amount is positive. A null amount counts as 0.
            if (BudgetUtils.isLumpsumAmountEnabled() && (getMakeBudgetViewModel().lumpsumAmount ?: 0.0) > 0.0) {
                handleLumpsumAmountDiscountUI()
            }
        }
    }

    /**
     * Rewrites each item's discount in place from one shared percentage. Items whose type is
     * neither percentage nor flat amount are left unchanged.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(discountType: String, discountPercentage: Float?) {
        if (BudgetUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            getMakeBudgetViewModel().selectedProductList.forEach {
                if (it.discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    it.discountPercentage = discountPercentage
                    it.discountAmount = BudgetUtils.calculateProductPerItemDiscount(
                        it.discountType,
                        BudgetUtils.calculateSubTotal(it.price, it.quantity),
                        it.discountPercentage ?: 0f,
                        it.discountAmount ?: 0.0
                    )
                } else if (it.discountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                    it.discountPercentage = discountPercentage
                    it.discountAmount = BudgetUtils.calculateProductPerItemDiscount(
                        it.discountType,
                        BudgetUtils.calculateSubTotal(it.price, it.quantity),
                        it.discountPercentage ?: 0f,
                        0.0
                    )
                }
            }
            // The list was mutated in place, so the adapter gets it again to redraw, and the
            // totals are recomputed after that.
            selectedProductListAdapter?.updateList(getMakeBudgetViewModel().selectedProductList)
            showAmountDue()
        }
    }

    private fun showQuotationDiscountSheet() {
        // Skipping creation while a sheet is visible stops repeated taps from stacking several
        // sheets.
        if (quotationDiscountSheet?.isVisible != true) {
            quotationDiscountSheet = BaseBottomSheet(
                R.layout.dialog_sheet_quotation_discount,
                R.style.BottomSheetStyle,
                initView = { _, bind, _, dialog ->
                    bind as DialogSheetQuotationDiscountBinding
                    val discountTypeList = arrayListOf<String>().apply {
                        // This order fixes the spinner indices used when prefilling and when
                        // reading the chosen type.
                        add(getString(R.string.quotation_discount_sheet_discount_type_percentage))
                        add(getString(R.string.quotation_discount_sheet_discount_type_flat_amount))
                    }
                    discountTypeAdapter = NoPaddingArrayAdapter(
                        this,
                        android.R.layout.simple_list_item_1,
                        discountTypeList
                    )
                    bind.spinnerDiscountType.adapter = discountTypeAdapter
                    bind.spinnerDiscountType.setSelection(0, false)
                    handleQuotationDiscount(bind, dialog)
                },
                configureView = true,
                isCancelable = true
            )
            quotationDiscountSheet?.show(supportFragmentManager, "")
        }
    }

    private fun handleQuotationDiscount(bind: DialogSheetQuotationDiscountBinding, dialog: Dialog?) {
        // && binds tighter than ||, so this reads as "(percentage mode with a nonzero percent) or
        // (flat mode with a nonzero amount)". Only then does the sheet open in update mode,
        // prefilled with the stored value.
        if (getMakeBudgetViewModel().selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type && getMakeBudgetViewModel().totalDiscountInPer != 0f ||
            getMakeBudgetViewModel().selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type && getMakeBudgetViewModel().totalDiscountAmount != 0.0
        ) {
            bind.labelHeader.text = "Update Quotation Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (getMakeBudgetViewModel().selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.setText(getMakeBudgetViewModel().totalDiscountInPer.toString().toEditable())
            } else {
                // Indices 0 and 1 follow the order the type list is built in
                // showQuotationDiscountSheet, percentage first and flat amount second.
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.setText(getMakeBudgetViewModel().totalDiscountAmount.toString().toEditable())
            }
        }
        bind.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        bind.btnAddDiscount.setOnClickListener {
            if (bind.inputDiscount.text.toString().trim().isNotEmpty()) {
                // The type is matched by comparing the selected item with the string resource, so
                // the spinner must hold exactly these strings.
                if (bind.spinnerDiscountType.selectedItem == getString(R.string.quotation_discount_sheet_discount_type_percentage)) {
                    // Text that is not a number is stored as 0 rather than rejected. Only blank
                    // input is refused, above.
                    getMakeBudgetViewModel().totalDiscountInPer = bind.inputDiscount.text.toString().toFloatOrNull() ?: 0f
                    // Clearing the other field keeps exactly one of percent or amount meaningful
                    // for the selected type.
                    getMakeBudgetViewModel().totalDiscountAmount = 0.0
                    getMakeBudgetViewModel().selectedDiscountType = MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    getMakeBudgetViewModel().totalDiscountAmount = bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    // The percent is reset here and then derived again from the amount in
                    // handleDiscountUI.
                    getMakeBudgetViewModel().totalDiscountInPer = 0f
                    getMakeBudgetViewModel().selectedDiscountType = MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                // showAmountDue runs after handleDiscountUI, so the due amount reflects the
                // discount that was just stored.
                showAmountDue()
                binding.cardQuotationDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                // The sheet closes only when the input is accepted. On blank input it stays open.
                dialog?.dismiss()
            } else {
                // When the sheet has no window to anchor the Snackbar, the click returns without
                // any message.
                Snackbar.make(quotationDiscountSheet?.dialog?.window?.decorView ?: return@setOnClickListener, "Discount amount required", Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
