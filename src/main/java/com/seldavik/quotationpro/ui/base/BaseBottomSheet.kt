/*
 * Bottom sheet fragment that inflates a data-binding layout and gives the view, binding, view
 * lifecycle owner and dialog to a caller-supplied onBind callback. All settings arrive through the
 * secondary constructor; the no-argument constructor keeps layoutRes at 0, which makes
 * onCreateView dismiss the sheet. onCreate picks the theme, onCreateView inflates and registers a
 * show listener that sets height and behaviour, onViewCreated runs onBind, and onDestroyView drops
 * the binding.
 */
package com.seldavik.quotationpro.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R

open class BaseBottomSheet() : BottomSheetDialogFragment() {
    private var _binding: ViewDataBinding? = null
    /**
     * 0 means no layout: onCreateView then dismisses the sheet and returns no view.
     */
    private var layoutRes: Int? = 0
    private var corneredTheme: Int? = R.style.BottomSheetDialogTheme
    private var normalTheme: Int? = R.style.BottomSheetDialogTheme
    private var isCornered: Boolean? = false
    private var isDraggable: Boolean = true

    /**
     * Set only by the secondary constructor and read in onViewCreated, which runs only after
     * onCreateView has returned a view.
     */
    private lateinit var onBind: (
        View,
        ViewDataBinding,
        LifecycleOwner,
        Dialog?
    ) -> Unit
    private var offsetFromTop = 0
    private var fitToContents = false
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding: ViewDataBinding
        get() = _binding!!

    constructor(
        layoutRes: Int? = 0,
        corneredTheme: Int? = R.style.BottomSheetDialogTheme,
        normalTheme: Int? = R.style.BottomSheetDialogTheme,
        isCornered: Boolean? = false,
        onBind: (View, ViewDataBinding, LifecycleOwner, Dialog?) -> Unit,
        offsetFromTop: Int = 0,
        fitToContents: Boolean = false,
        isDraggable: Boolean = true
    ) : this() {
        this.layoutRes = layoutRes
        this.corneredTheme = corneredTheme
        this.normalTheme = normalTheme
        this.isCornered = isCornered
        this.onBind = onBind
        this.offsetFromTop = offsetFromTop
        this.fitToContents = fitToContents
        this.isDraggable = isDraggable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or false isCornered selects normalTheme; setStyle runs here in onCreate, before
        // the dialog is created.
        if (isCornered == true) setStyle(STYLE_NORMAL, corneredTheme!!)
        else setStyle(STYLE_NORMAL, normalTheme!!)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
       return try {
            when {
                layoutRes != 0 -> {
                    _binding =
                        DataBindingUtil.inflate(inflater, layoutRes!!, container, false)

                    // The listener runs when the dialog is shown, when the design_bottom_sheet
                    // container exists; if it were missing, the !! below would throw.
                    dialog?.setOnShowListener { dialog ->
                        val bottomSheetDialog = dialog as BottomSheetDialog
                        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet!!)
                        setupHeight(bottomSheet)
                        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        // In Material's BottomSheetBehavior, expandedOffset applies only when
                        // fitToContents is false; in pixels, it is the gap kept above the expanded
                        // sheet.
                        bottomSheetBehaviour.isFitToContents = fitToContents
                        bottomSheetBehaviour.isDraggable = isDraggable
                        bottomSheetBehaviour.isHideable = true
                        bottomSheetBehaviour.expandedOffset =offsetFromTop
                    }
                    binding.root
                }
                else -> {
                    dismiss()
                    null
                }
            }

        } catch (e: Exception) {
            Toast.makeText(context, "Opps,You forget to convert your layout to data binding layout ^_^",Toast.LENGTH_LONG).show()
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after a view was returned; dialog may be null.
        onBind.invoke(view, binding, viewLifecycleOwner, dialog)
    }

    private fun setupHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; binding access after
        // this throws.
        _binding = null
    }
}
