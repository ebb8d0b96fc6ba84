/*
 * Shows a searchable list of business categories in a bottom sheet, reports the tapped category
 * (or null from the not-found button) to a listener, and then dismisses itself. onCreate sets the
 * style and gets an activity-scoped view model. onCreateDialog forces the sheet to full height and
 * expanded once it is shown. onCreateView inflates the layout, wires the search field and buttons,
 * and starts the load. Each successful result with data replaces businessCategoryList and installs
 * a new adapter, and every keystroke filters that list into the adapter. A listener must be set
 * through setBusinessCategoryPickerListener for a pick to be delivered anywhere.
 */
package com.seldavik.quotationpro.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetBusinessCategoryPickerBinding
import com.seldavik.quotationpro.databinding.EmptyItemBinding
import com.seldavik.quotationpro.databinding.ItemBusinessCategoryBinding
import com.seldavik.quotationpro.ui.business.BusinessViewModel
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects sessionManager when the fragment attaches, before onCreate runs.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BusinessCategoryPickerBottomSheet : Hilt_BusinessCategoryPickerBottomSheet() {

    private var _binding: ViewDataBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: BusinessViewModel
    private var pickerListener: PickerListener? = null
    private lateinit var adapter: CustomAdapter
    /**
     * Holds the full unfiltered result. filter always reads from here, not from the adapter's
     * list, so deleting characters widens the results again.
     */
    private var businessCategoryList: List<BusinessCategoryEntity> = ArrayList()

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        // Scoped to the activity, so the view model and its LiveData are shared with the host
        // activity, and a value it already holds is delivered again when this sheet observes it.
        viewModel = ViewModelProvider(requireActivity()).get(BusinessViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view can only be found once the dialog is showing, so resizing and expanding
        // happen in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(com.lassi.R.id_2.design_bottom_sheet)

            // If the lookup finds no view, the sheet keeps its default height and state.
            if (bottomSheet != null) {
                // Get the BottomSheetBehavior from the bottom sheet design view
                val bottomSheetBehavior: BottomSheetBehavior<View> =
                    BottomSheetBehavior.from(bottomSheet)

                // Set the height to match the parent (root view) of the dialog
                setupFullHeight(bottomSheet)

                // Set the behavior state to expanded
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: DialogSheetBusinessCategoryPickerBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sheet_business_category_picker,
            container,
            false
        )
        _binding = binding
        // Ties binding updates to the view's lifecycle rather than the fragment's, which outlives
        // the view.
        binding.lifecycleOwner = this@BusinessCategoryPickerBottomSheet.viewLifecycleOwner
        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every text change, so the list follows the field as the user types or
                // deletes.
                filter(binding, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // A resource id of 0 leaves the end slot empty, so the close icon shows only while
                // the field holds text.
                val closeButton: Int = if (editable.isNotEmpty()) {
                    R.drawable.ic_input_close
                } else {
                    0
                }
                try {
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, closeButton, 0)
                } catch (e: Exception) {
                }
            }
        })

        //Search Input Close Listener
        binding.inputSearch.onDrawableEndClick { clearSearchInput(binding) }

        //Category not found: report no selection
        binding.btnNotFound.setOnClickListener {
            // Null tells the listener that no category was picked.
            pickerListener?.onItemClick(null)
            dismiss()
        }

        // get all business category list
        viewModel.getBusinessCategoryList()
        // Observing with viewLifecycleOwner drops the observer at onDestroyView, so a recreated
        // view does not stack callbacks. Loading and error states fall through to the empty branch
        // and change nothing.
        viewModel.businessCategoryListCacheResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Null data keeps the previous list and adapter.
                    val list = it.data ?: return@observe
                    businessCategoryList = list
                    // The new adapter shows the full list, even if the search field already holds
                    // text, until the next change to that field runs filter again.
                    adapter = CustomAdapter(list)
                    binding.recyclerview.adapter = adapter
                }

                else -> {
                }
            }
        }
        return this.binding.root
    }

    private fun setupFullHeight(bottomSheet: View) {
        // Make the sheet fill the parent's height
        val layoutParams = bottomSheet.layoutParams
        // Fills the parent's height, so together with STATE_EXPANDED the sheet opens at full
        // screen height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT // Expand to full height
        bottomSheet.layoutParams = layoutParams
    }

    private fun clearSearchInput(binding: DialogSheetBusinessCategoryPickerBinding) {
        binding.inputSearch.text?.clear()
        // Clearing the text fires the watcher with an empty string, which restores every category
        // that has a title.
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    fun filter(binding: DialogSheetBusinessCategoryPickerBinding, text: String) {
        val filteredList: MutableList<BusinessCategoryEntity> = ArrayList()

        for (item: BusinessCategoryEntity in businessCategoryList) {
            // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
            // device locale. For example, the query "PLU" matches "Plumbing". A null title never
            // matches, not even for an empty query.
            if (item.title?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true) {
                filteredList.add(item)
            }
        }
        // The adapter is only assigned once the first successful result arrives, so typing before
        // then leaves the list untouched.
        if (::adapter.isInitialized) adapter.updateList(filteredList)

        if (filteredList.isEmpty()) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any later use of binding throws until onCreateView runs again.
        _binding = null // Prevent memory leaks
    }

    /**
     * Inner so that item clicks can reach pickerListener and dismiss this sheet.
     */
    inner class CustomAdapter(list: List<BusinessCategoryEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_EMPTY = 1
        private var list: List<BusinessCategoryEntity> = list

        init {
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_ITEM) {
                ViewHolder(
                    ItemBusinessCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else if (viewType == VIEW_TYPE_EMPTY) {
                EmptyViewHolder(
                    EmptyItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                ViewHolder(
                    ItemBusinessCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                holder.bind(list[position])
            } else if (holder is EmptyViewHolder) {
                holder.bind()
            }
        }

        override fun getItemCount(): Int {
            // An empty list still yields one row, which holds the empty placeholder.
            return if (list.isNotEmpty()) list.size else 1
        }

        /**
         * Every row shares one view type, chosen by whether the list is empty, so the placeholder
         * never mixes with items.
         */
        override fun getItemViewType(position: Int): Int {
            return if (list.isEmpty()) {
                VIEW_TYPE_EMPTY
            } else VIEW_TYPE_ITEM
        }

        /**
         * Stable ids come from the entity id, and !! throws if an entity's id is null. The lone
         * placeholder row uses 0.
         */
        override fun getItemId(position: Int): Long {
            return if (list.isEmpty()) {
                0
            } else
                list[position].id!!.toLong()
        }

        fun updateList(list: List<BusinessCategoryEntity>) {
            this.list = list
            // Rebinds every row, since no difference between the old and new list is computed.
            notifyDataSetChanged()
        }

        inner class ViewHolder(var itemBinding: ItemBusinessCategoryBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(category: BusinessCategoryEntity) {
                itemBinding.labelCategoryName.text = category.title
                itemBinding.container.setOnClickListener {
                    // The listener receives the category before the sheet is dismissed.
                    pickerListener?.onItemClick(category)
                    this@BusinessCategoryPickerBottomSheet.dismiss()
                }
            }

        }

        inner class EmptyViewHolder(var itemBinding: EmptyItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind() {
                // The placeholder's text color is set on each bind rather than taken from its
                // layout.
                itemBinding.labelEmptyData.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_white
                    )
                )
            }
        }
    }

    interface PickerListener {
        /**
         * Receives null when the user reports that the category was not found.
         */
        fun onItemClick(category: BusinessCategoryEntity?)
    }

    /**
     * Passing null detaches the listener, after which picks and not-found clicks only dismiss the
     * sheet.
     */
    fun setBusinessCategoryPickerListener(pickerListener: PickerListener?) {
        this.pickerListener = pickerListener
    }


}
