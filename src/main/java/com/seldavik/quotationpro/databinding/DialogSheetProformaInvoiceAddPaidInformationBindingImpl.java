/*
 * Sets up the add-paid-information sheet's views and its one piece of bound text. The public
 * constructor maps the inflated tree into an eight-slot array. Slots 3 to 7 are located through
 * the ids registered in sViewsWithIds, and slots 0 to 2 hold the root container, the subtitle and
 * the sheet handle. The subtitle gets a resource string passed through LocaleUtil.translate
 * whenever dirty bit 0x2 is set. setVariable accepts view model id 16 and routes it to
 * setViewModel; any other id is rejected.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class DialogSheetProformaInvoiceAddPaidInformationBindingImpl extends DialogSheetProformaInvoiceAddPaidInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array; for example, R.id.btnSave maps to slot 7,
    // which the private constructor casts to Button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.labelHeader, 3);
    sViewsWithIds.put(R.id.inputPaidDate, 4);
    sViewsWithIds.put(R.id.inputPaidInfoAmount, 5);
    sViewsWithIds.put(R.id.inputNote, 6);
    sViewsWithIds.put(R.id.btnSave, 7);
  }

  @NonNull
  private final LinearLayout containerLayout;

  @Nullable
  private final LayoutBottomSheetHandleBinding bottomSheetHandle;

  @NonNull
  private final TextView subtitleView;

  /**
   * Begins with all bits set; invalidateAll resets it to 0x2, the bit that executeBindings tests.
   */
  private long mDirtyFlags = -1;

  public DialogSheetProformaInvoiceAddPaidInformationBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogSheetProformaInvoiceAddPaidInformationBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes btnSave, inputNote, inputPaidDate, inputPaidInfoAmount and labelHeader
    // in that order, hence slots 7, 6, 4, 5 and 3.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (EditText) bindings[6]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (TextView) bindings[3]
        );
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    // Slot 2 can be empty, in which case bottomSheetHandle is null.
    this.bottomSheetHandle = bindings[2] != null ? LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[2]) : null;
    this.subtitleView = (android.widget.TextView) bindings[1];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 alone is enough for executeBindings to rewrite the subtitle on the next pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 16 is the one this binding accepts for the view model; any other id returns false, so the
    // caller learns that the variable was not handled.
    if (16 == variableId) {
      setViewModel((MakeInvoiceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MakeInvoiceViewModel viewModel) {
    // Stores the reference that getViewModel returns.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock means a concurrent invalidateAll either lands before the
    // copy or leaves its bit set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, LocaleUtil.translate(this.subtitleView.getResources().getString(R.string.invoice_date_info_sheet_subtitle)));
    }
  }

}
