/*
 * Shows a bottom sheet of status strings, reports the tapped one to a registered PickerListener,
 * and then dismisses itself. The list is chosen by a Type passed through the arguments bundle by
 * newInstance. The quotation-filter and follow-up types both use BudgetUtils.getStatusList, while
 * the purchase-order type uses a fixed uppercase pair. The listener must be set through
 * pickerListener; it is a plain field and is not stored in the arguments. Each time the dialog is
 * shown it is forced to the expanded state.
 */
package com.seldavik.quotationpro.ui

import android.annotation.SuppressLint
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetBudgetStatusPickerBinding
import com.seldavik.quotationpro.databinding.ItemQuotationStatusBinding
import com.seldavik.quotationpro.utils.BudgetUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BudgetFollowupStatusPickerBottomSheet : Hilt_BudgetFollowupStatusPickerBottomSheet() {

    private lateinit var adapter: CustomAdapter
    /**
     * Nullable and cleared in onDestroyView so the binding does not outlive the view; binding
     * throws if it is read outside that window.
     */
    private var _binding: ViewDataBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null until pickerListener is called; a tap then only dismisses the sheet.
     */
    private var pickerListener: PickerListener? = null


    companion object {

        private const val STATUS_FOR = "status_for"

        @JvmStatic
        fun newInstance(type: Type): BudgetFollowupStatusPickerBottomSheet {
            val fragment = BudgetFollowupStatusPickerBottomSheet()
            val args = Bundle()
            // Enums are Serializable, so the Type travels in the arguments and is restored with
            // them when the fragment is recreated.
            args.putSerializable(STATUS_FOR, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be called on each new instance before the user taps an item, because the listener is
     * kept only in memory.
     */
    fun pickerListener(pickerListener: PickerListener) {
        this.pickerListener = pickerListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, so the BottomSheetStyle theme reaches
        // onCreateDialog through theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment using data binding
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sheet_budget_status_picker,
            container,
            false
        )
        // API 33 added the typed getSerializable overload; older versions use the untyped call
        // with as?, which yields null for a value of the wrong type.
        val status = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getSerializable(STATUS_FOR, Type::class.java)
            else
                (it.getSerializable(STATUS_FOR) as? Type)
        }
        // A missing or unreadable argument falls back to FILTER_QUOTATION.
        val statusFor = status ?: Type.FILTER_QUOTATION
        (_binding as DialogSheetBudgetStatusPickerBinding).apply {
            // Ties binding updates to the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            recyclerview.layoutManager = LinearLayoutManager(requireActivity())
            // The when covers every Type value, so adding an enum value will not compile until
            // that value is given a list.
            val list: List<String> = when (statusFor) {
                // A null list from BudgetUtils leaves the sheet empty.
                Type.FILTER_QUOTATION -> BudgetUtils.getStatusList() ?: emptyList()
                Type.MANAGE_FOLLOWUP_STATUS -> BudgetUtils.getStatusList() ?: emptyList()

                // Uppercased with Locale.ROOT, so the labels come out as NEW and REVISED whatever
                // the device locale is.
                Type.FILTER_PURCHASE_ORDER -> arrayListOf(
                    "new".uppercase(Locale.ROOT),
                    "revised".uppercase(Locale.ROOT)
                )

            }
            adapter = CustomAdapter(list)
            recyclerview.adapter = adapter
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view can be looked up only after the dialog is shown, so the expanded state is
        // set in the show listener rather than here.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.lassi.R.id.design_bottom_sheet)
            // If the view is not found, the dialog keeps its default state.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class CustomAdapter(private var list: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        init {
            // The ids are the positions, which stay stable because the list is fixed when the
            // adapter is built.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding: ItemQuotationStatusBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_quotation_status,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ViewHolder).bind(list[position])
        }

        override fun getItemCount(): Int {
            return if (list.isNotEmpty()) list.size else 0
        }

        override fun getItemId(position: Int): Long {
            return if (list.isNotEmpty()) position.toLong() else 0
        }

        inner class ViewHolder(var itemBinding: ItemQuotationStatusBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(status: String) {
                itemBinding.apply {
                    labelStatus.text = status
                    container.setOnClickListener {
                        // The listener runs before dismiss, while the fragment is still attached.
                        pickerListener?.onItemClick(status)
                        this@BudgetFollowupStatusPickerBottomSheet.dismiss()
                    }
                }
            }
        }

    }

    /**
     * Implemented by the caller, which receives the status text exactly as it is shown in the
     * list.
     */
    interface PickerListener {
        fun onItemClick(status: String)
    }

    /**
     * Selects which list the sheet shows; the quotation and follow-up values read from the same
     * source.
     */
    enum class Type {
        FILTER_QUOTATION,
        MANAGE_FOLLOWUP_STATUS,
        FILTER_PURCHASE_ORDER
    }
}
