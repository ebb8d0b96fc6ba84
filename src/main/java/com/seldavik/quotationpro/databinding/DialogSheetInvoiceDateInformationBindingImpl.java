/*
 * Binds the invoice date information sheet to its views and fills the subtitle and the due-date
 * hint from string resources. The public constructor maps 14 slots: the ScrollView root at 0, the
 * content layout at 1, the subtitle at 2, the due-date wrapper at 3, the included handle at 4, and
 * the views found by id at 5 to 13. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings writes both texts through LocaleUtil.translate when that bit is set. The sheet
 * has no variables, and onFieldChange never reports a change.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldavik.quotationpro.R;

public class DialogSheetInvoiceDateInformationBindingImpl extends DialogSheetInvoiceDateInformationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 13 are found by id; slot 3, the due-date wrapper, is not listed because
        // mapBindings fills it from the layout, since it takes a bound hint.
        sViewsWithIds.put(R.id.labelHeader, 5);
        sViewsWithIds.put(R.id.textInputInvoiceDate, 6);
        sViewsWithIds.put(R.id.inputInvoiceDate, 7);
        sViewsWithIds.put(R.id.textInputPONumber, 8);
        sViewsWithIds.put(R.id.inputPONumber, 9);
        sViewsWithIds.put(R.id.inputDueDate, 10);
        sViewsWithIds.put(R.id.labelOtherInfo, 11);
        sViewsWithIds.put(R.id.llOtherInfo, 12);
        sViewsWithIds.put(R.id.btnUpdateInfo, 13);
    }
    private final android.widget.ScrollView scrollRoot;
    private final android.widget.LinearLayout contentLayout;
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;
    private final android.widget.TextView subtitleText;

    public DialogSheetInvoiceDateInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 14 covers slots 0 through 13, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSheetInvoiceDateInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: update button 13, due date 10, invoice date 7, PO number 9, header 5,
        // other-info label 11, other-info row 12, then the wrappers for due date 3, invoice date 6
        // and PO number 8.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 4 holds the included handle layout, so its binding is created only when that slot
        // is non-null.
        this.handleBinding = bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[4]) : null;
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        // textInputDueDate is assigned by the parent constructor, so its tag can only be cleared
        // here, after super returns.
        this.textInputDueDate.setTag(null);
        setRootTag(root);
        // Runs after every bound view is assigned, because the scheduled rebind writes to
        // subtitleText and textInputDueDate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the single bit executeBindings tests, replacing the all-ones start
                // value of mDirtyFlags.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock invalidateAll uses keeps an invalidate made during
        // the pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both texts are written in the same pass, so after construction, with flags 0x1, the
        // subtitle and the due-date hint appear together; the subtitle uses the same resource as
        // the add-paid-information sheet.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, com.seldavik.quotationpro.utils.LocaleUtil.translate(subtitleText.getResources().getString(R.string.invoice_date_info_sheet_subtitle)));
            this.textInputDueDate.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(textInputDueDate.getResources().getString(R.string.invoice_date_info_sheet_due_date_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
