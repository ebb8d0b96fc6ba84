/*
 * Shows a bottom sheet where the user types a custom category name and returns it through a
 * listener. onCreate applies the sheet style and takes the HomeViewModel scoped to the host
 * activity. onCreateView inflates the layout and wires the submit button. Blank input shows a
 * snackbar inside the sheet; any other input goes to the listener and closes the sheet. Set the
 * listener before the sheet is shown, or the text is dropped.
 */
package com.seldavik.quotationpro.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetBusinessOtherCategoryPickerBinding
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BusinessOtherCategoryPickerBottomSheet : Hilt_BusinessOtherCategoryPickerBottomSheet() {

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * while the view exists.
     */
    private val binding get() = _binding!!
    private var _binding: ViewDataBinding? = null

    @Inject
    lateinit var sessionManager: SessionManager
    private var pickerListener: PickerListener? = null

    private lateinit var homeViewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)

        // Scoping to requireActivity() gives the same instance to the activity and to its other
        // fragments.
        this.homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this._binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sheet_business_other_category_picker, container, false)
        (this._binding as DialogSheetBusinessOtherCategoryPickerBinding).apply {
            lifecycleOwner = viewLifecycleOwner
            btnSubmit.setOnClickListener {
                // Whitespace-only input counts as empty, so "   " trims to "" and shows the
                // message.
                if (inputCategoryName.text.toString().trim().isEmpty()) {
                    inputCategoryName.hideKeyboard()
                    // The snackbar is anchored to the dialog's own window so it appears over the
                    // sheet; if there is no dialog, nothing is shown.
                    dialog?.window?.decorView?.let {
                        Snackbar.make(it, getString(R.string.business_other_category_picker_other_category_empty), Snackbar.LENGTH_LONG).apply {
                            // Moves the snackbar up by the navigation bar size from CommonUtils.
                            view.translationY = -CommonUtils.getNavigationBarSize(requireContext()).toFloat()
                        }.show()
                    }
                } else {
                    // The untrimmed text is passed on, so " Plumbing " arrives with its spaces.
                    // With no listener set, the text is discarded but the sheet still closes.
                    this@BusinessOtherCategoryPickerBottomSheet.pickerListener?.onItemClick(inputCategoryName.text.toString())
                    this@BusinessOtherCategoryPickerBottomSheet.dismiss()
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        this._binding = null
    }

    /**
     * The listener is a plain field and is not restored if the system recreates the fragment.
     */
    fun setBusinessOtherCategoryPickerListener(pickerListener: PickerListener?) {
        this.pickerListener = pickerListener
    }

    interface PickerListener {
        fun onItemClick(otherCategory: String)
    }
}
