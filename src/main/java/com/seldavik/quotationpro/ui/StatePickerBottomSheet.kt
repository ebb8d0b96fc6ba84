/*
 * Shows a bottom sheet that lists states from the activity-scoped HomeViewModel, lets the user
 * narrow them with a case-insensitive search box, and reports the tapped state to a registered
 * listener before dismissing. onCreateView asks for the list and observes the cached result. On
 * each successful emission it stores the list in stateList and installs a new CustomAdapter.
 * Typing runs filter against stateList and pushes the matches into the current adapter, which
 * shows a single empty row when nothing matches. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.seldavik.quotationpro.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetStatePickerBinding
import com.seldavik.quotationpro.databinding.EmptyItemBinding
import com.seldavik.quotationpro.databinding.ItemStateBinding
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class StatePickerBottomSheet : Hilt_StatePickerBottomSheet() {

    private var _binding: ViewDataBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has set _binding back to null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Taken from requireActivity(), so this sheet shares one HomeViewModel instance, and its
     * cached state list, with the host activity.
     */
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Holds the full unfiltered list, and filter always searches this list rather than the
     * adapter's. Deleting characters therefore widens the results again.
     */
    private var stateList: List<StateEntity> = ArrayList()
    private lateinit var adapter: CustomAdapter
    /**
     * Optional; when it is null, tapping a row only dismisses the sheet.
     */
    private var statePickerListener: StatePickerListener? = null

    interface StatePickerListener {
        fun onStateItemClick(state: StateEntity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it happens here and not in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sheet_state_picker, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The cast is needed because _binding is typed only as ViewDataBinding.
        with(binding as DialogSheetStatePickerBinding) {
            recyclerview.layoutManager = LinearLayoutManager(requireActivity())
            inputSearch.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {
                    filter(this@with, text.toString())
                }

                override fun beforeTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {}

                // The close icon is shown only while the field has text; passing 0 removes the end
                // drawable.
                override fun afterTextChanged(text: Editable) {
                    val drawableEnd =
                        if (text.isNotEmpty()) R.drawable.ic_input_close else 0
                    try {
                        inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, drawableEnd, 0
                        )
                    } catch (ex: Exception) {
                        //IGNORED
                    }
                }
            })
            // Clearing the text fires onTextChanged with an empty string, which restores the full
            // list through filter.
            inputSearch.onDrawableEndClick {
                clearSearchInput(this)
            }
        }

        // The observer is tied to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed.
        homeViewModel.getStateList().also {
            homeViewModel.stateListCacheResult.observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        val data = response.data
                        if (data != null) {
                            stateList = data
                            // A fresh adapter per emission resets any active search; filter()
                            // calls updateList on this instance once it has been created.
                            adapter = CustomAdapter(data)
                            (binding as DialogSheetStatePickerBinding).recyclerview.adapter =
                                adapter
                        }
                    }
                    else -> {}
                }
            }
        }

        return binding.root
    }

    private fun clearSearchInput(dialogSheetStatePickerBinding: DialogSheetStatePickerBinding) {
        dialogSheetStatePickerBinding.inputSearch.text?.clear()
        dialogSheetStatePickerBinding.inputSearch.clearFocus()
        dialogSheetStatePickerBinding.inputSearch.hideKeyboard()
    }

    fun filter(
        dialogSheetStatePickerBinding: DialogSheetStatePickerBinding,
        text: String
    ) {
        // For example, with names "Goa" and "Assam", the text "A" becomes "a" and matches both,
        // while "go" matches only "Goa". An empty text matches every non-null name. Entries whose
        // name is null never match.
        val filteredList = ArrayList<StateEntity>()
        for (es in stateList) {
            if (es.name?.lowercase()?.contains(text.lowercase()) == true) {
                filteredList.add(es)
            }
        }

        // Text typed before the first SUCCESS emission has no adapter to update, so the guard
        // skips the update instead of throwing UninitializedPropertyAccessException.
        if (::adapter.isInitialized) adapter.updateList(filteredList)
        filteredList.isEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setStatePickerListener(statePickerListener: StatePickerListener?) {
        this.statePickerListener = statePickerListener
    }

    /**
     * Declared inner so its holders can reach statePickerListener, dismiss and requireContext of
     * the enclosing fragment.
     */
    inner class CustomAdapter(private var list: List<StateEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_EMPTY = 1

        init {
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_ITEM -> ViewHolder(
                    ItemStateBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
                VIEW_TYPE_EMPTY -> EmptyViewHolder(
                    EmptyItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
                else -> ViewHolder(
                    ItemStateBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ViewHolder -> holder.bind(list[position])
                is EmptyViewHolder -> holder.bind()
            }
        }

        /**
         * An empty list still reports one item, so position 0 can hold the empty-state row.
         */
        override fun getItemCount(): Int {
            return if (list.isNotEmpty()) {
                list.size
            } else {
                1 // Show empty view if list is empty
            }
        }

        /**
         * The view type depends only on whether the list is empty, so every row is the same kind
         * at any one time.
         */
        override fun getItemViewType(position: Int): Int {
            return if (list.isEmpty()) {
                VIEW_TYPE_EMPTY
            } else {
                VIEW_TYPE_ITEM
            }
        }

        /**
         * Stable ids come from each state's code, which lets RecyclerView match rows across
         * updateList calls; the lone empty row uses 0.
         */
        override fun getItemId(position: Int): Long {
            return if (list.isEmpty()) 0 else list[position].code.toLong()
        }

        fun updateList(list: List<StateEntity>) {
            this.list = list
            // Filtered lists arrive with no diff information, so every row is rebound.
            notifyDataSetChanged()
        }

        inner class ViewHolder(var itemBinding: ItemStateBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(state: StateEntity) {
                itemBinding.labelStateName.text = state.name
                // Each bind replaces the click listener with one that captures the state currently
                // shown in this recycled holder.
                itemBinding.container.setOnClickListener {
                    statePickerListener?.onStateItemClick(state)
                    dismiss()
                }
            }
        }

        inner class EmptyViewHolder(
            var itemBinding: EmptyItemBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bind() {
                // The colour is resolved through the fragment's context at bind time, so the empty
                // row is only bound while the sheet is attached.
                itemBinding.labelEmptyData.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_white
                    )
                )
            }
        }
    }
}
