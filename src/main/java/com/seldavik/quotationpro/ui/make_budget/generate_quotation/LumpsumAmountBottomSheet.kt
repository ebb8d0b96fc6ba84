/*
 * Shows a bottom sheet where the user enters a lumpsum amount, with an optional discount and tax,
 * and writes the results into the activity-scoped MakeBudgetViewModel. The discount and tax fields
 * are shown only when BudgetUtils reports per-item discount or tax as applied, and the same checks
 * decide which fields are read back on submit. On open, stored values are loaded back into the
 * fields and the header switches to update mode when a discount already exists. On submit, the
 * derived discount and tax amounts are computed, createLumpsumProduct is called, the registered
 * PickerListener is notified, and the sheet is dismissed.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetQuotationLumpsumAmountBinding
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class LumpsumAmountBottomSheet : Hilt_LumpsumAmountBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: ViewDataBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the hosting activity, so values written here stay visible to the screen that
     * opened the sheet.
     */
    private val makeBudgetViewModel: MakeBudgetViewModel by activityViewModels()

    private lateinit var discountTypeAdapter: ArrayAdapter<String>

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Optional callback fired after a successful submit; null means nobody is notified.
     */
    private var pickerListener: PickerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the theme is set before onCreateDialog reads it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sheet_quotation_lumpsum_amount, container, false
        )

        // The generic binding is cast to the concrete type to reach the sheet's named views.
        val dialogBind = _binding as DialogSheetQuotationLumpsumAmountBinding
        if (BudgetUtils.isPerItemDiscountApplied()) {
            dialogBind.labelDiscountType.visible()
            dialogBind.spinnerDiscountType.visible()
            dialogBind.inputDiscount.visible()
            val spinnerValues = mutableListOf<String>()
            spinnerValues.add(getString(R.string.quotation_discount_sheet_discount_type_percentage))
            spinnerValues.add(getString(R.string.quotation_discount_sheet_discount_type_flat_amount))
            discountTypeAdapter =
                NoPaddingArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1, spinnerValues
                )
            dialogBind.spinnerDiscountType.adapter = discountTypeAdapter
            // Percentage is index 0 and flat amount is index 1, matching the order the values were
            // added above; the later setSelection calls rely on this order.
            dialogBind.spinnerDiscountType.setSelection(0, false)
        } else {
            dialogBind.labelDiscountType.gone()
            dialogBind.spinnerDiscountType.gone()
            dialogBind.inputDiscount.gone()
        }

        if (BudgetUtils.isPerItemTaxApplied()) {
            val taxLabel = BudgetUtils.getTaxLabel()
            // The hint is built from the configured tax label, so a label such as "GST" reads "GST
            // (IN %)".
            dialogBind.inputTaxPercentage.hint = "$taxLabel (IN %)"
            dialogBind.inputTaxPercentage.visible()
        } else
            dialogBind.inputTaxPercentage.gone()

        // The dialog here is the one built by onCreateDialog, which DialogFragment creates before
        // this view.
        handleLumpsumAmountDialogSheet(dialogBind, dialog)
        return binding.root
    }

    private fun handleLumpsumAmountDialogSheet(
        bind: DialogSheetQuotationLumpsumAmountBinding,
        dialog: Dialog?
    ) {
        // A null or non-positive stored amount is reset to 0.0, so the field stays empty rather
        // than showing "0.0".
        if ((makeBudgetViewModel.lumpsumAmount ?: 0.0) > 0.0) {
            // Double.toString pre-fills a stored 5000 as "5000.0".
            bind.inputLumpsumAmount.setText(makeBudgetViewModel.lumpsumAmount.toString().toEditable())
        } else {
            makeBudgetViewModel.lumpsumAmount = 0.0
        }

        // Same rule as the amount: only a positive stored tax rate is shown, otherwise it is reset
        // to 0f.
        if ((makeBudgetViewModel.lumpsumTaxPercentage ?: 0f) > 0f) {
            bind.inputTaxPercentage.setText(makeBudgetViewModel.lumpsumTaxPercentage.toString().toEditable())
        } else {
            makeBudgetViewModel.lumpsumTaxPercentage = 0f
        }

        // Kotlin binds && tighter than ||, so this is true when the type is percentage with a
        // non-zero percentage, or flat amount with a non-zero amount.
        if (makeBudgetViewModel.lumpsumDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type &&
            makeBudgetViewModel.lumpsumDiscountInPercentage != 0.toFloat()  ||
            makeBudgetViewModel.lumpsumDiscountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type &&
            makeBudgetViewModel.lumpsumDiscountInAmount != 0.toDouble()
        ) {
            bind.labelHeader.text = "Update Lumpsum Amount"
            bind.btnAddDiscount.text = "Update"
            if (makeBudgetViewModel.lumpsumDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.setText(makeBudgetViewModel.lumpsumDiscountInPercentage.toString().toEditable())
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.setText(makeBudgetViewModel.lumpsumDiscountInAmount.toString().toEditable())
            }
        }

        // Each selection change swaps the discount hint between percentage and flat amount and
        // empties the discount field, so a value typed for one type is not kept for the other.
        bind.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedDiscountType = bind.spinnerDiscountType.selectedItem as String
                if (selectedDiscountType == getString(R.string.quotation_lumpsum_amount_sheet_discount_type_percentage))
                    bind.inputDiscount.hint = getString(R.string.quotation_lumpsum_amount_sheet_discount_type_per_hint).toEditable()
                else
                    bind.inputDiscount.hint = getString(R.string.quotation_lumpsum_amount_sheet_discount_type_flat_amount_hint).toEditable()
                bind.inputDiscount.text.clear()

                (parent?.getChildAt(0) as TextView?)?.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_black))
                    TextViewCompat.setTextAppearance(
                        this, R.style.AppFontRegular
                    )
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        bind.btnAddDiscount.setOnClickListener {
            // Blank, non-numeric, zero or negative input all fail this check, and the sheet stays
            // open.
            if ((bind.inputLumpsumAmount.text.toString().toDoubleOrNull() ?: 0.0) <= 0.0) {
                dialog?.window?.decorView?.let { parentView ->
                    Snackbar.make(parentView, "Lumpsum amount required", Snackbar.LENGTH_LONG).show()
                }
                return@setOnClickListener
            }

            makeBudgetViewModel.lumpsumAmount = bind.inputLumpsumAmount.text.toString().toDoubleOrNull() ?: 0.0

            if (BudgetUtils.isPerItemDiscountApplied()) {
                if (bind.spinnerDiscountType.selectedItem ==
                    getString(R.string.quotation_lumpsum_amount_sheet_discount_type_percentage)) {
                    makeBudgetViewModel.lumpsumDiscountInPercentage = bind.inputDiscount.text.toString().toFloatOrNull() ?: 0f
                    // The percentage is turned into an amount from the entered total. For example,
                    // 10% of 5000 gives 500.0.
                    makeBudgetViewModel.lumpsumDiscountInAmount = ((makeBudgetViewModel.lumpsumDiscountInPercentage ?: 0f).toDouble() * (bind.inputLumpsumAmount.text.toString().toDoubleOrNull() ?: 0.0)) / 100
                    makeBudgetViewModel.lumpsumDiscountType = MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                } else {
                    makeBudgetViewModel.lumpsumDiscountInAmount = bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    // The percentage is reset to 0f so a flat discount does not keep an earlier
                    // percentage.
                    makeBudgetViewModel.lumpsumDiscountInPercentage = 0f
                    makeBudgetViewModel.lumpsumDiscountType = MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                }
            } else {
                // With per-item discount off, every discount value is reset and the type falls
                // back to percentage.
                makeBudgetViewModel.lumpsumDiscountInPercentage = 0f
                makeBudgetViewModel.lumpsumDiscountInAmount = 0.0
                makeBudgetViewModel.lumpsumDiscountType = MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
            }

            if (BudgetUtils.isPerItemTaxApplied()) {
                makeBudgetViewModel.lumpsumTaxPercentage = bind.inputTaxPercentage.text.toString().toFloatOrNull() ?: 0f
                // Tax is charged on the amount after the discount. For example, (5000 − 500) × 18
                // / 100 = 810.0.
                makeBudgetViewModel.lumpsumTaxAmount = (((makeBudgetViewModel.lumpsumAmount ?: 0.0) - (makeBudgetViewModel.lumpsumDiscountInAmount ?: 0.0)) * (makeBudgetViewModel.lumpsumTaxPercentage ?: 0f)) / 100
            } else {
                makeBudgetViewModel.lumpsumTaxPercentage = 0f
                makeBudgetViewModel.lumpsumTaxAmount = 0.0
            }

            // Runs after all lumpsum fields are written, so it reads the values just set, before
            // the listener is told.
            makeBudgetViewModel.createLumpsumProduct()
            pickerListener?.onItemClick()
            bind.inputDiscount.hideKeyboard()
            // Dismisses the sheet only after a successful submit; the validation failure above
            // returns before this point.
            dialog?.dismiss()

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme set in onCreate through setStyle.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The sheet's container view is looked up by id once the dialog is shown. If it is not
            // found, the sheet keeps its default state.
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.lassi.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Makes the given sheet view fill its parent's height by setting the height to MATCH_PARENT.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be garbage collected while the fragment
        // is still alive.
        _binding = null
    }

    /**
     * Call before showing the sheet so the listener is in place when the user submits.
     */
    fun pickerListener(pickerListener: PickerListener) {
        this.pickerListener = pickerListener
    }

    /**
     * Takes no arguments; listeners read the updated values from MakeBudgetViewModel.
     */
    interface PickerListener {
        fun onItemClick()
    }

}
