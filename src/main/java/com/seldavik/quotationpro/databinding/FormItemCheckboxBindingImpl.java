/*
 * Concrete binding for the checkbox layout, which has no variables or expressions to evaluate. The
 * constructor maps the layout's single view, marks one pending rebind and requests it.
 * executeBindings only clears that mark, so hasPendingBindings turns false after the first pass.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormItemCheckboxBindingImpl extends FormItemCheckboxBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set so the binding counts as pending even before invalidateAll runs; afterwards
   * only 1 or 0 is ever stored.
   */
  private long mDirtyFlags = -1L;

  public FormItemCheckboxBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // One slot is mapped: index 0 holds the root, which is the CheckBox itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FormItemCheckboxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[0]
        );
    this.checkbox.setTag(null);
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
