/*
 * Concrete binding for the spinner dropdown layout, which declares no variables. The static table
 * maps view ids to slots, and the constructor casts the mapped views into the parent's fields. The
 * dirty-flag methods track a single pending rebind, which executeBindings clears without updating
 * any view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.CustomSpinner;

public class FormItemSpinnerDropdownBindingImpl extends FormItemSpinnerDropdownBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id listed here is placed in the given slot and the root takes slot 0, so the mapped array
   * needs three slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inputText, 1);
    sViewsWithIds.put(R.id.spinner, 2);
  }

  private long mDirtyFlags = -1L;

  public FormItemSpinnerDropdownBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FormItemSpinnerDropdownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is the TextInputLayout, while slots 1 and 2 hold the views looked up by
    // id.
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[1]
        , (CustomSpinner) bindings[2]
        , (TextInputLayout) bindings[0]
        );
    this.textInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
      // No variables exist, so every id is ignored yet reported as handled.
      return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
