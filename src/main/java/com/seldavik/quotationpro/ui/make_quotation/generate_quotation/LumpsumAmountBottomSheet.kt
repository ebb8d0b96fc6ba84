/*
 * Shows a bottom sheet where the user enters a lump-sum amount with an optional discount and tax,
 * and writes the results into the activity-scoped MakeQuotationViewModel. onCreateView inflates
 * the layout and shows or hides the discount and tax inputs according to QuotationUtils flags. It
 * then calls handleLumpsumAmountDialogSheet, which pre-fills the fields from the view model and
 * wires the spinner and the confirm button. On confirm, the handler stores the amount, discount
 * and tax, calls createLumpsumProduct, notifies the listener set through pickerListener(), and
 * dismisses the sheet. The binding exists only between onCreateView and onDestroyView.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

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
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_LumpsumAmountBottomSheet as the real superclass, and that class performs the
 * field injection of sessionManager.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class LumpsumAmountBottomSheet : Hilt_LumpsumAmountBottomSheet() {

    /**
     * Scoped to the host activity, so values written here are seen by the screen that opened the
     * sheet and outlive the sheet's dismissal.
     */
    private val makeQuotationViewModel: MakeQuotationViewModel by activityViewModels()

    private var _binding: ViewDataBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has nulled the backing field.
     */
    private val binding get() = _binding!!

    /**
     * Stays null unless a caller registers one through pickerListener(), in which case the confirm
     * handler calls it once per successful confirm.
     */
    private var pickerListener: PickerListener? = null
    private var discountTypeAdapter: ArrayAdapter<String>? = null

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is already in place when onCreateDialog passes `theme` to
        // the BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sheet_quotation_lumpsum_amount,
            container,
            false
        )

        // The field is typed as the generic ViewDataBinding, so it is cast to reach this layout's
        // views.
        val bind = binding as DialogSheetQuotationLumpsumAmountBinding
        // The discount label, spinner and input are shown together or hidden together, following
        // the per-item discount flag.
        if (QuotationUtils.isPerItemDiscountApplied()) {
            bind.labelDiscountType.visible()
            bind.spinnerDiscountType.visible()
            bind.inputDiscount.visible()

            val items = mutableListOf<String>()
            items.add(getString(R.string.quotation_discount_sheet_discount_type_percentage))
            items.add(getString(R.string.quotation_discount_sheet_discount_type_flat_amount))

            // Item order matters: index 0 is percentage and index 1 is flat amount, which is what
            // the setSelection(0) and setSelection(1) calls below rely on.
            discountTypeAdapter = NoPaddingArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                items
            )
            bind.spinnerDiscountType.adapter = discountTypeAdapter
            bind.spinnerDiscountType.setSelection(0, false)
        } else {
            bind.labelDiscountType.gone()
            bind.spinnerDiscountType.gone()
            bind.inputDiscount.gone()
        }

        if (QuotationUtils.isPerItemTaxApplied()) {
            // The hint is built from the configured tax label plus a percent suffix.
            bind.inputTaxPercentage.hint = QuotationUtils.getTaxLabel() + " (IN %)"
            bind.inputTaxPercentage.visible()
        } else {
            bind.inputTaxPercentage.gone()
        }

        // `dialog` is the BottomSheetDialog from onCreateDialog; the click handler uses it to
        // anchor the Snackbar and to dismiss.
        handleLumpsumAmountDialogSheet(bind, dialog)
        return binding.root
    }

    private fun handleLumpsumAmountDialogSheet(
        bind: DialogSheetQuotationLumpsumAmountBinding,
        dialog: Dialog?
    ) {
        // A null or non-positive stored amount leaves the field empty and is normalised to 0.0 in
        // the view model.
        if ((makeQuotationViewModel.lumpsumAmount ?: 0.0) > 0) {
            bind.inputLumpsumAmount.setText(makeQuotationViewModel.lumpsumAmount.toString().toEditable())
        } else {
            makeQuotationViewModel.lumpsumAmount = 0.0
        }

        if ((makeQuotationViewModel.lumpsumTaxPercentage ?: 0f) > 0) {
            bind.inputTaxPercentage.setText(makeQuotationViewModel.lumpsumTaxPercentage.toString().toEditable())
        } else {
            makeQuotationViewModel.lumpsumTaxPercentage = 0f
        }

        // The sheet switches to update mode only when the stored discount for the stored type is
        // nonzero. For example, PERCENTAGE with 0% stays in add mode even if an amount was saved
        // earlier.
        if ((makeQuotationViewModel.lumpsumDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type && makeQuotationViewModel.lumpsumDiscountInPercentage != 0f)
            || (makeQuotationViewModel.lumpsumDiscountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeQuotationViewModel.lumpsumDiscountInAmount != 0.0)
        ) {
            bind.labelHeader.text = "Update Lumpsum Amount"
            bind.btnAddDiscount.text = "Update"

            if (makeQuotationViewModel.lumpsumDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.setText(makeQuotationViewModel.lumpsumDiscountInPercentage.toString().toEditable())
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.setText(makeQuotationViewModel.lumpsumDiscountInAmount.toString().toEditable())
            }
        }

        // Every selection swaps the hint to match the chosen type and clears any typed discount
        // value.
        bind.spinnerDiscountType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // The comparison is made against the label string. Any label other than the
                // percentage one gets the flat-amount hint.
                val selectedItem = bind.spinnerDiscountType.selectedItem as String
                if (selectedItem == getString(R.string.quotation_lumpsum_amount_sheet_discount_type_percentage)) {
                    bind.inputDiscount.hint = getString(R.string.quotation_lumpsum_amount_sheet_discount_type_per_hint).toEditable()
                } else {
                    bind.inputDiscount.hint = getString(R.string.quotation_lumpsum_amount_sheet_discount_type_flat_amount_hint).toEditable()
                }
                bind.inputDiscount.text?.clear()

                // Child 0 is the spinner's displayed item view, which is restyled to black regular
                // 16sp text.
                val selectedTextView = parentView?.getChildAt(0) as TextView?
                selectedTextView?.let {
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_black))
                    TextViewCompat.setTextAppearance(it, R.style.AppFontRegular)
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        bind.btnAddDiscount.setOnClickListener {
            // An empty, non-numeric, zero or negative amount shows a Snackbar and returns early,
            // so nothing is written to the view model and the sheet stays open.
            if ((bind.inputLumpsumAmount.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
                val snackBar = dialog?.window?.decorView?.let {
                    Snackbar.make(
                        it,
                        "Lumpsum amount required",
                        Snackbar.LENGTH_LONG
                    )
                }
                snackBar?.show()
                return@setOnClickListener
            }

            makeQuotationViewModel.lumpsumAmount =
                bind.inputLumpsumAmount.text.toString().toDoubleOrNull() ?: 0.0

            if (QuotationUtils.isPerItemDiscountApplied()) {
                val selectedOption = bind.spinnerDiscountType.selectedItem
                if (selectedOption == getString(R.string.quotation_lumpsum_amount_sheet_discount_type_percentage)) {
                    // In percentage mode the amount is derived from the percentage: 10% of 1000.0
                    // stores lumpsumDiscountInAmount = 100.0. Unparseable input counts as 0.
                    makeQuotationViewModel.lumpsumDiscountInPercentage =
                        bind.inputDiscount.text.toString().toFloatOrNull() ?: 0f
                    makeQuotationViewModel.lumpsumDiscountInAmount =
                        ((makeQuotationViewModel.lumpsumDiscountInPercentage ?: 0f)
                            .toDouble() * (bind.inputLumpsumAmount.text.toString()
                            .toDoubleOrNull() ?: 0.0)) / 100
                    makeQuotationViewModel.lumpsumDiscountType =
                        MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                } else {
                    // In flat mode the typed value is stored directly and the percentage is reset
                    // to 0, so only one representation is active.
                    makeQuotationViewModel.lumpsumDiscountInAmount =
                        bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    makeQuotationViewModel.lumpsumDiscountInPercentage = 0f
                    makeQuotationViewModel.lumpsumDiscountType =
                        MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                }
            } else {
                // With discounts disabled, any previously stored discount is wiped, and the type
                // defaults to PERCENTAGE with zero values.
                makeQuotationViewModel.lumpsumDiscountInPercentage = 0f
                makeQuotationViewModel.lumpsumDiscountInAmount = 0.0
                makeQuotationViewModel.lumpsumDiscountType =
                    MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            }

            if (QuotationUtils.isPerItemTaxApplied()) {
                makeQuotationViewModel.lumpsumTaxPercentage =
                    bind.inputTaxPercentage.text.toString().toFloatOrNull() ?: 0f
                // Tax is charged on the amount after discount: with 1000.0, a 100.0 discount and
                // 18%, (1000 - 100) * 18 / 100 = 162.0.
                makeQuotationViewModel.lumpsumTaxAmount =
                    ((makeQuotationViewModel.lumpsumAmount ?: 0.0) - (makeQuotationViewModel.lumpsumDiscountInAmount ?: 0.0)) * (makeQuotationViewModel.lumpsumTaxPercentage ?: 0f) / 100
            } else {
                makeQuotationViewModel.lumpsumTaxPercentage = 0f
                makeQuotationViewModel.lumpsumTaxAmount = 0.0
            }

            // Called only after the amount, discount and tax fields above have all been assigned
            // for this confirm.
            makeQuotationViewModel.createLumpsumProduct()

            // The listener is notified before dismissal, while the fragment is still attached.
            pickerListener?.onItemClick()
            bind.inputDiscount.hideKeyboard()
            dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The expanded state is applied in the show listener because the sheet view is looked up
        // only once the dialog is showing.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            // Get the bottom sheet view
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.seldavik.quotationpro.R.id.design_bottom_sheet)

            // Set initial state to expanded (full height)
            bottomSheet?.let {
                // Forcing STATE_EXPANDED opens the sheet at its full content height instead of the
                // peek height.
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    // Set full height using layout parameters
    private fun setupFullHeight(bottomSheet: View) {
        // Sets the sheet view's height to MATCH_PARENT by reassigning its layout params.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy;
        // `binding` must not be used after this.
        _binding = null
    }

    /**
     * Callback the host implements to react after the lump-sum values have been saved.
     */
    interface PickerListener {
        fun onItemClick()
    }

    fun pickerListener(pickerListener: PickerListener) {
        this.pickerListener = pickerListener
    }
}
