/*
 * Fills the static text of the proforma invoice date-information sheet. The header and subtitle
 * get translated resource strings, and three TextInputLayout wrappers get translated hints for the
 * invoice date, PO number and due date. The public constructor maps the inflated tree into a
 * fourteen-slot array, where slots 8 to 13 come from ids registered in sViewsWithIds. The private
 * constructor casts each slot to its view type. invalidateAll sets dirty bit 0x1 and requests a
 * rebind. executeBindings copies and clears the flags under the object's lock, then writes all
 * five strings in one pass; no variable or observable field feeds them.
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

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class DialogSheetProformaInvoiceDateInformationBindingImpl extends DialogSheetProformaInvoiceDateInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot; for example, R.id.inputInvoiceDate maps to slot 8, which becomes the
    // inputInvoiceDate argument.
    sViewsWithIds.put(R.id.inputInvoiceDate, 8);
    sViewsWithIds.put(R.id.inputPONumber, 9);
    sViewsWithIds.put(R.id.inputDueDate, 10);
    sViewsWithIds.put(R.id.labelOtherInfo, 11);
    sViewsWithIds.put(R.id.llOtherInfo, 12);
    sViewsWithIds.put(R.id.btnUpdateInfo, 13);
  }

  /**
   * Taken from slot 0 of the bindings array.
   */
  @NonNull
  private final LinearLayout outerLayout;

  @Nullable
  private final LayoutBottomSheetHandleBinding bottomSheetHandle;

  /**
   * Taken from slot 1, and its tag is cleared like those of the other mapped containers.
   */
  @NonNull
  private final LinearLayout innerLayout;

  @NonNull
  private final TextView subtitleView;

  /**
   * These three wrappers receive hint text in executeBindings; the EditText fields exposed by the
   * superclass are not written here.
   */
  @NonNull
  private final TextInputLayout invoiceDateLayout;

  @NonNull
  private final TextInputLayout poNumberLayout;

  @NonNull
  private final TextInputLayout dueDateLayout;

  private long mDirtyFlags = -1;

  public DialogSheetProformaInvoiceDateInformationBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogSheetProformaInvoiceDateInformationBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the superclass parameter order: button 13, due date 10, invoice date 8, PO
    // number 9, header 2, other-info label 11, container 12.
    super(bindingComponent, root, 0
        , (Button) bindings[13]
        , (EditText) bindings[10]
        , (EditText) bindings[8]
        , (EditText) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[12]
        );
    this.labelHeader.setTag(null);
    this.outerLayout = (android.widget.LinearLayout) bindings[0];
    this.outerLayout.setTag(null);
    this.innerLayout = (android.widget.LinearLayout) bindings[1];
    this.innerLayout.setTag(null);
    // Slot 7 may be empty, in which case bottomSheetHandle stays null.
    this.bottomSheetHandle = bindings[7] != null ? LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[7]) : null;
    this.subtitleView = (android.widget.TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.invoiceDateLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
    this.invoiceDateLayout.setTag(null);
    this.poNumberLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
    this.poNumberLayout.setTag(null);
    this.dueDateLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
    this.dueDateLayout.setTag(null);
    setRootTag(root);
    // Queues the first pass, which writes the header, the subtitle and the three hints.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit covers all five strings; for example, flags of 0x1 pass the single test in
      // executeBindings, so every setter runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // Flags are copied and zeroed together so that a concurrent invalidateAll is not wiped out
    // between the read and the reset.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindingAdapter.setText(this.labelHeader, LocaleUtil.translate(this.labelHeader.getResources().getString(R.string.proforma_invoice_date_info_sheet_title)));
      TextViewBindingAdapter.setText(this.subtitleView, LocaleUtil.translate(this.subtitleView.getResources().getString(R.string.proforma_invoice_date_info_sheet_subtitle)));
      // Hints are set on the TextInputLayout wrappers rather than on the EditText fields.
      this.invoiceDateLayout.setHint(LocaleUtil.translate(this.invoiceDateLayout.getResources().getString(R.string.proforma_invoice_date_info_sheet_invoice_date_hint)));
      this.poNumberLayout.setHint(LocaleUtil.translate(this.poNumberLayout.getResources().getString(R.string.proforma_invoice_date_info_sheet_po_number_hint)));
      this.dueDateLayout.setHint(LocaleUtil.translate(this.dueDateLayout.getResources().getString(R.string.proforma_invoice_date_info_sheet_due_date_hint)));
    }
  }

}
