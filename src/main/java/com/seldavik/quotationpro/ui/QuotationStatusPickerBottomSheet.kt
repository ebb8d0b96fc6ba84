/*
 * Shows a bottom sheet with a fixed list of uppercase status labels, reports the tapped label to a
 * listener, then closes itself. newInstance stores a Type in the arguments, and onCreateView reads
 * it back to choose the label set for the inner adapter. Each row's click handler calls the
 * fragment's pickerListener and then dismisses the sheet. A tap only reaches a caller if
 * pickerListener() was called beforehand, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.seldavik.quotationpro.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetQuotationStatusPickerBinding
import com.seldavik.quotationpro.databinding.ItemQuotationStatusBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class QuotationStatusPickerBottomSheet : Hilt_QuotationStatusPickerBottomSheet() {
    /**
     * Selects which group of status labels the sheet lists.
     */
    enum class Type {
        FILTER_QUOTATION,
        MANAGE_FOLLOWUP_STATUS,
        FILTER_PURCHASE_ORDER
    }

    private var _binding: ViewDataBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: CustomAdapter
    /**
     * When this is null, a tap just dismisses the sheet.
     */
    private var pickerListener: PickerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that theme already holds this style when onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sheet_quotation_status_picker,
            container,
            false
        )

        // API 33 and later use the typed getSerializable, while older releases cast with as?,
        // which gives null for a value of another type.
        var statusFor = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(STATUS_FOR, Type::class.java)
            } else {
                it.getSerializable(STATUS_FOR) as? Type
            }
        }
        // Missing arguments or an unreadable value both fall back to the quotation filter list.
        if (statusFor == null) {
            statusFor = Type.FILTER_QUOTATION
        }
        (binding as DialogSheetQuotationStatusPickerBinding).apply {
            lifecycleOwner = viewLifecycleOwner

            recyclerview.layoutManager = LinearLayoutManager(requireActivity())

            // Kotlin's uppercase() ignores the device locale, so FILTER_PURCHASE_ORDER always
            // yields ["NEW", "REVISED"] and "in-progress" becomes "IN-PROGRESS".
            val list = when (statusFor) {
                Type.FILTER_QUOTATION -> arrayListOf<String>(
                    "new".uppercase(),
                    "revised".uppercase(),
                    "in-progress".uppercase(),
                    "approved".uppercase(),
                    "rejected".uppercase()
                )

                Type.MANAGE_FOLLOWUP_STATUS -> arrayListOf<String>(
                    "in-progress".uppercase(),
                    "approved".uppercase(),
                    "rejected".uppercase()
                )

                Type.FILTER_PURCHASE_ORDER -> arrayListOf<String>(
                    "new".uppercase(),
                    "revised".uppercase()
                )
            }
            adapter = CustomAdapter(list)
            this.recyclerview.adapter = adapter
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // When no view with this id is found, the sheet opens in its default behaviour state.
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
     * Writing the params back through the setter is what makes the view take the new MATCH_PARENT
     * height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    inner class CustomAdapter(private val list: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            // Stable ids work here because each list is fixed, so a position always names the same
            // label.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = DataBindingUtil.inflate<ItemQuotationStatusBinding>(
                inflater,
                R.layout.item_quotation_status,
                parent,
                false
            )
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder: ViewHolder = holder as ViewHolder
            itemHolder.bind(list[position])
        }

        override fun getItemCount(): Int {
            // Gives the same result as list.size, including 0 for an empty list.
            return if (list.isNotEmpty()) list.size else 0
        }
        override fun getItemId(position: Int): Long {
            // The id is simply the row position.
            return if (list.isEmpty()) 0 else position.toLong()
        }

        inner class ViewHolder(var itemBinding: ItemQuotationStatusBinding) :
            RecyclerView.ViewHolder(itemBinding.getRoot()) {

            fun bind(status: String) {
                itemBinding.labelStatus.text = status
                // The whole row container is the tap target, not only the label text.
                itemBinding.container.setOnClickListener{
                    pickerListener?.onItemClick(status)
                    // The choice is reported first, and dismissing then leads to onDestroyView
                    // clearing the binding.
                    this@QuotationStatusPickerBottomSheet.dismiss()
                }
            }
        }
    }

    fun interface PickerListener {
        fun onItemClick(status: String)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The listener lives only in this field and is not put in the arguments, so a fragment rebuilt
     * by the system has no listener until this is called again.
     */
    fun pickerListener(pickerListener: PickerListener?) {
        this.pickerListener = pickerListener
    }

    companion object {
        private const val STATUS_FOR = "status_for"

        @JvmStatic
        fun newInstance(type: Type): QuotationStatusPickerBottomSheet {
            val fragment = QuotationStatusPickerBottomSheet()
            val args = Bundle()
            args.putSerializable(STATUS_FOR, type)
            fragment.arguments = args
            return fragment
        }
    }
}
