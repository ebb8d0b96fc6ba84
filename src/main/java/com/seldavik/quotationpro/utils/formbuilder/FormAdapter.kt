/*
 * Shows a list of additional form fields as a RecyclerView form, picking a row layout from each
 * field's type and subtype. getItemViewType maps a field to a view type, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder gives that holder the field, its position and the
 * whole backing list. Holders write user input back into that shared list, so getAdditionFields
 * returns the entered values.
 */
package com.seldavik.quotationpro.utils.formbuilder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.formbuilder.viewholder.CheckboxViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.EmptyStateViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.MultilineTextViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.NumericDecimalViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.NumericViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.SpinnerViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.TextViewHolder

/**
 * The list passed in must be a mutable ArrayList, because setData casts it and refills it in
 * place, and every bound holder keeps a reference to this same list.
 */
class FormAdapter(
    private val elements: List<AdditionalFormFields>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BendableAdapter<List<AdditionalFormFields>> {

    init {
        // This is set in init because RecyclerView does not allow stable ids to change once the
        // adapter has observers. getItemId then needs each field's id to be distinct within the
        // list.
        setHasStableIds(true)
    }

    override fun setData(data: List<AdditionalFormFields>) {
        (elements as ArrayList<AdditionalFormFields>).clear()
        elements.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The conditions are checked from top to bottom against the field's type string. JSON gets
        // an input only when its subType is CURRENCY_TAX, so a JSON field with any other subtype
        // falls to EMPTY_VIEW, as any unknown type does.
        val viewType = when {
            elements[position].type == Constants.AdditionFieldForm.ViewType.TEXT.value -> Constants.AdditionFieldForm.ItemViewType.TEXT_FIELD
            elements[position].type == Constants.AdditionFieldForm.ViewType.NUMERIC.value -> Constants.AdditionFieldForm.ItemViewType.TEXT_NUMERIC_FIELD
            elements[position].type == Constants.AdditionFieldForm.ViewType.MULTI_LINE_TEXT.value -> Constants.AdditionFieldForm.ItemViewType.MULTI_LINE_TEXT_FIELD
            elements[position].type == Constants.AdditionFieldForm.ViewType.SPINNER.value -> Constants.AdditionFieldForm.ItemViewType.SPINNER_DROPDOWN
            elements[position].type == Constants.AdditionFieldForm.ViewType.CHECKBOX.value -> Constants.AdditionFieldForm.ItemViewType.CHECKBOX
            elements[position].type == Constants.AdditionFieldForm.ViewType.JSON.value && elements[position].subType == Constants.AdditionFieldForm.SubType.CURRENCY_TAX.value -> Constants.AdditionFieldForm.ItemViewType.NUMERIC_DECIMAL_FIELD
            else -> Constants.AdditionFieldForm.ItemViewType.EMPTY_VIEW
        }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type from getItemViewType maps to one holder. Any other value gets the
        // empty-state holder, which matches the else branch above.
        return when (viewType) {
            Constants.AdditionFieldForm.ItemViewType.TEXT_FIELD -> TextViewHolder.create(parent)
            Constants.AdditionFieldForm.ItemViewType.TEXT_NUMERIC_FIELD -> NumericViewHolder.create(parent)
            Constants.AdditionFieldForm.ItemViewType.MULTI_LINE_TEXT_FIELD -> MultilineTextViewHolder.create(parent)
            Constants.AdditionFieldForm.ItemViewType.SPINNER_DROPDOWN -> SpinnerViewHolder.create(parent)
            Constants.AdditionFieldForm.ItemViewType.CHECKBOX -> CheckboxViewHolder.create(parent)
            Constants.AdditionFieldForm.ItemViewType.NUMERIC_DECIMAL_FIELD -> NumericDecimalViewHolder.create(parent)
            else -> EmptyStateViewHolder.create(parent)
        }
    }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The whole list is passed along with the position so that each holder can write edits
        // into elements[position]. A holder type not matched here is left unbound.
        when (holder) {
            is TextViewHolder -> {
                holder.bind(
                    elements[position],
                    position,
                    elements,
                )
            }

            is NumericViewHolder -> {
                holder.bind(
                    elements[position],
                    position,
                    elements,
                )
            }

            is MultilineTextViewHolder -> {
                holder.bind(
                    elements[position],
                    position,
                    elements,
                )
            }

            is SpinnerViewHolder -> {
                holder.bind(
                    elements[position],
                    position,
                    elements,
                )
            }

            is CheckboxViewHolder -> {
                holder.bind(
                    elements[position],
                    position,
                    elements,
                )
            }

            is NumericDecimalViewHolder -> {
                holder.bind(
                    elements[position],
                    position,
                    elements,
                )
            }

            is EmptyStateViewHolder -> {
                holder.bind(
                    elements[position],
                    position,
                    elements,
                )
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // This returns 0 for an empty list and otherwise the field's own id, which RecyclerView
        // uses to keep rows matched across notifyDataSetChanged.
        return if (elements.isNullOrEmpty()) 0 else elements[position].id
    }

    /**
     * This returns the backing list itself, not a copy, so it holds whatever values the holders
     * have written from user input.
     */
    fun getAdditionFields(): List<AdditionalFormFields> = elements
}
