/*
 * Lets the user pick one salesperson from a searchable bottom sheet and passes the choice to a
 * listener. The view model's salesperson list is fetched when the view is built. Each non-loading
 * result replaces the full list kept here, and filter narrows that list by the search text into
 * the inner adapter. The search watcher and the list observer both call filter, so the rows follow
 * the latest list and the latest text. Tapping a row calls the listener set through
 * pickerListener, then dismisses the sheet.
 */
package com.seldavik.quotationpro.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetSalesPersonPickerBinding
import com.seldavik.quotationpro.databinding.ItemSalesPersonBinding
import com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SalespersonPickerBottomSheet : Hilt_SalespersonPickerBottomSheet() {

    private var _sheetBinding: DialogSheetSalesPersonPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because the backing field is null.
     */
    private val sheetBinding get() = _sheetBinding!!
    private lateinit var viewModel: SalespersonViewModel
    private var listener: PickerListener? = null
    /**
     * The unfiltered list from the last non-loading result; filter always starts from this copy,
     * never from the adapter's rows.
     */
    private var salespersonList: List<SalespersonEntity> = listOf()
    private val adapter = CustomAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        viewModel = ViewModelProvider(this).get(SalespersonViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _sheetBinding = DialogSheetSalesPersonPickerBinding.inflate(inflater, container, false)
        sheetBinding.lifecycleOwner = viewLifecycleOwner
        sheetBinding.recyclerview.adapter = adapter
        sheetBinding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = filter(s.toString())
            override fun afterTextChanged(editable: Editable) {}
        })
        // Tied to the view's lifecycle, so updates stop once the view is destroyed and
        // sheetBinding is not read after it is cleared.
        viewModel.salespersonList.observe(viewLifecycleOwner) {
            // An error result still has its data applied, so any list it carries is shown; a null
            // list becomes empty and shows the empty label.
            if (it.status != Status.LOADING) {
                salespersonList = it.data ?: listOf()
                // Reapplies the current search text so a refreshed list keeps the user's filter.
                filter(sheetBinding.inputSearch.text?.toString() ?: "")
            }
        }
        viewModel.fetchSalespersonList()
        return sheetBinding.root
    }

    /**
     * Case-insensitive substring match on the name using Locale.ROOT. For example, "an" keeps
     * "Ana" and "Dan". An empty text keeps every salesperson whose name is not null, and a null
     * name never matches.
     */
    private fun filter(text: String) {
        val list = salespersonList.filter { it.name?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true }
        adapter.updateList(list)
        if (list.isEmpty()) sheetBinding.labelEmptyData.visible() else sheetBinding.labelEmptyData.gone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _sheetBinding = null
    }

    inner class CustomAdapter : RecyclerView.Adapter<CustomAdapter.ViewHolder>() {
        private var list: List<SalespersonEntity> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemSalesPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

        override fun getItemCount(): Int = list.size

        fun updateList(list: List<SalespersonEntity>) {
            this.list = list
            notifyDataSetChanged()
        }

        inner class ViewHolder(private val itemBinding: ItemSalesPersonBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(salesperson: SalespersonEntity) {
                itemBinding.labelName.text = salesperson.name?.titlecaseFirstCharIfItIsLowercase()
                // Set on each bind, so the click acts on the salesperson now shown in this
                // recycled row.
                itemBinding.root.setOnClickListener {
                    listener?.onItemClick(salesperson)
                    dismiss()
                }
            }
        }
    }

    interface PickerListener {
        fun onItemClick(salesperson: SalespersonEntity)
    }

    /**
     * May be called before or after the sheet is shown; a null listener still lets a tap dismiss
     * the sheet.
     */
    fun pickerListener(pickerListener: PickerListener?) {
        listener = pickerListener
    }
}
