/*
 * Binds the add-paid-information sheet to its views and sets its subtitle from a string resource.
 * The public constructor maps 8 slots: the root at 0, the subtitle at 1, the included handle at 2,
 * and the header, date, amount, note and save views at 3 to 7, which go to the parent.
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings writes the subtitle
 * through LocaleUtil.translate when that bit is set. The view model arrives through setVariable or
 * setViewModel and is only stored.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldavik.quotationpro.R;

public class DialogSheetInvoiceAddPaidInformationBindingImpl extends DialogSheetInvoiceAddPaidInformationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are found by id; slots 0 to 2 come from the layout itself through
        // mapBindings.
        sViewsWithIds.put(R.id.labelHeader, 3);
        sViewsWithIds.put(R.id.inputPaidDate, 4);
        sViewsWithIds.put(R.id.inputPaidInfoAmount, 5);
        sViewsWithIds.put(R.id.inputNote, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
    }
    private final android.widget.LinearLayout rootLayout;
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;
    private final android.widget.TextView subtitleText;

    public DialogSheetInvoiceAddPaidInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slots 0 through 7, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSheetInvoiceAddPaidInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order: save 7, note 6, paid date 4, amount 5, header 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 2 holds the included handle layout, so its binding is created only when that slot
        // is non-null.
        this.handleBinding = bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[2]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Runs last so the scheduled rebind finds subtitleText assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit set and the only one executeBindings tests; it replaces
                // the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is taken, and its value is cast to MakeInvoiceViewModel, so a value
        // of another type throws ClassCastException; any other id returns false.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel ViewModel) {
        // Stores the reference for getViewModel; no dirty bit is set and no rebind is requested,
        // as executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps an invalidate made during the pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the subtitle is written once; later passes with
        // flags 0 leave it as is.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, com.seldavik.quotationpro.utils.LocaleUtil.translate(subtitleText.getResources().getString(R.string.invoice_date_info_sheet_subtitle)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
