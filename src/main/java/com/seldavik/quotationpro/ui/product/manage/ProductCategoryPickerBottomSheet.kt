/*
 * A bottom sheet for choosing a category for a product, reusing CategoryListAdapter under a search
 * box. Each view builds a fresh adapter and fetches categories through ProductListViewModel. Only
 * successful results are kept as the full list, which filter narrows by the typed text. Picking a
 * row passes the category to the listener set through setCategoryPickerListener and dismisses the
 * sheet.
 */
package com.seldavik.quotationpro.ui.product.manage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetProductCategoryPickerBinding
import com.seldavik.quotationpro.ui.category.CategoryListAdapter
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ProductCategoryPickerBottomSheet : Hilt_ProductCategoryPickerBottomSheet() {

    private var _binding: DialogSheetProductCategoryPickerBinding? = null
    /**
     * Valid only while the view exists; reading it after onDestroyView throws because the backing
     * field is null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: ProductListViewModel
    private var pickerListener: PickerListener? = null
    private var categoryList: List<CategoryEntity> = listOf()
    /**
     * Recreated in each onCreateView, so it always belongs to the current view.
     */
    private lateinit var adapter: CategoryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        viewModel = ViewModelProvider(this).get(ProductListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSheetProductCategoryPickerBinding.inflate(inflater, container, false)
        // Observers below use the view's lifecycle, so they stop before the binding is cleared.
        binding.lifecycleOwner = viewLifecycleOwner
        // Picking only: the rows' edit icon stays hidden.
        adapter = CategoryListAdapter(listOf(), false, object : CategoryListAdapter.CategoryListener {
            override fun onItemClick(category: CategoryEntity) {
                pickerListener?.onItemClick(category)
                dismiss()
            }

            override fun onUpdateClick(category: CategoryEntity) {}
        })
        binding.recyclerview.adapter = adapter
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = filter(s.toString())
            override fun afterTextChanged(editable: Editable) {}
        })

        viewModel.categoryCacheList.observe(viewLifecycleOwner) {
            // Only SUCCESS replaces the list; loading and error results leave the previous list
            // and rows as they are.
            if (it.status == Status.SUCCESS) {
                categoryList = it.data ?: listOf()
                // Keeps the typed search text applied to the newly loaded list.
                filter(binding.inputSearch.text?.toString() ?: "")
            }
        }
        viewModel.fetchCategoryList()
        return binding.root
    }

    /**
     * Case-insensitive name match under Locale.ROOT. For example, "fru" keeps "Fruits", and an
     * empty text keeps all named categories. When nothing matches, labelList is shown.
     */
    private fun filter(text: String) {
        val list = categoryList.filter { it.name?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true }
        adapter.updateList(list)
        if (list.isEmpty()) binding.labelList.visible() else binding.labelList.gone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the sheet keeps no reference to the destroyed views.
        _binding = null
    }

    interface PickerListener {
        fun onItemClick(category: CategoryEntity)
    }

    fun setCategoryPickerListener(pickerListener: PickerListener?) {
        this.pickerListener = pickerListener
    }
}
