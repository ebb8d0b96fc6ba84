/*
 * Declares the typed handle for the budget-status picker sheet. It exposes a single public
 * RecyclerView and static factories that inflate or bind
 * R.layout.dialog_sheet_budget_status_picker. The overloads without a component use
 * DataBindingUtil's default one. The overloads with a component route to the ViewDataBinding
 * helpers, which build the layout's concrete binding and hand it the located RecyclerView.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetBudgetStatusPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The local field count tells the base class how many observable fields to track. The subclass
   * passes 0.
   */
  protected DialogSheetBudgetStatusPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static DialogSheetBudgetStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root at once. With false, root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBudgetStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is this layout's implementation class, so the generic cast holds.
    return ViewDataBinding.<DialogSheetBudgetStatusPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_budget_status_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetBudgetStatusPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBudgetStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller decides where the inflated tree goes.
    return ViewDataBinding.<DialogSheetBudgetStatusPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_budget_status_picker, null, false, component);
  }

  public static DialogSheetBudgetStatusPickerBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetBudgetStatusPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base lookup builds. view should be that
    // layout's root, or the cast can fail.
    return (DialogSheetBudgetStatusPickerBinding)bind(component, view, R.layout.dialog_sheet_budget_status_picker);
  }
}
