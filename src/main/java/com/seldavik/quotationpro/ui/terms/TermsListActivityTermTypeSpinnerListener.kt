/*
 * Turns the label chosen in the term-type spinner into a TermsViewModel.TermType on the activity's
 * view model, then restyles the item the spinner shows. Labels are matched against the activity's
 * string resources, so matching follows the texts of the current locale.
 */
package com.seldavik.quotationpro.ui.terms

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetManageTermsConditionBinding

/*TERM TYPE*/
internal class TermsListActivityTermTypeSpinnerListener(val binding: ViewDataBinding,
                                                       val activity: TermsListActivity
) : AdapterView.OnItemSelectedListener {

    /*TERM TYPE*/
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Reads the spinner's current item rather than using the position argument, so the binding
        // must be a DialogSheetManageTermsConditionBinding or the cast throws.
        val selectedItem = (binding as DialogSheetManageTermsConditionBinding).spinnerTermType.selectedItem as String

        // A label that matches none of the four resources leaves termType unchanged, and so does
        // onNothingSelected.
        if (selectedItem == activity.getString(R.string.manage_terms_spinner_term_type_quotation)) {
            activity.viewModel.termType=TermsViewModel.TermType.QUOTATION
        } else if (selectedItem == activity.getString(R.string.manage_terms_spinner_term_type_invoice)) {
            activity.viewModel.termType=TermsViewModel.TermType.INVOICE
        } else if (selectedItem == activity.getString(R.string.manage_terms_spinner_term_type_purchase_order)) {
            activity.viewModel.termType=TermsViewModel.TermType.PURCHASE_ORDER
        } else if (selectedItem == activity.getString(R.string.manage_terms_spinner_term_type_budget)) {
            activity.viewModel.termType=TermsViewModel.TermType.BUDGET
        }

        (parent?.getChildAt(0) as TextView?)?.let {
            it.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            TextViewCompat.setTextAppearance(it, R.style.AppFontRegular)
            // This runs after the text appearance is applied, so 16sp wins over any size the style
            // sets.
            it.textSize = 16f
        }
    }

    /*TERM TYPE*/
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
