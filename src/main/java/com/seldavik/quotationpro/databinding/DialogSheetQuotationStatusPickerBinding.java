/*
 * Exposes the single RecyclerView of the quotation status picker dialog layout, plus static
 * factories that inflate R.layout.dialog_sheet_quotation_status_picker or bind to a view already
 * inflated from it. Each short factory supplies DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated overload, which calls the ViewDataBinding helpers. A subclass
 * supplies the list view through the protected constructor.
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

public abstract class DialogSheetQuotationStatusPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount gives the number of observed fields the subclass tracks; recyclerview is
   * stored once in a final field.
   */
  protected DialogSheetQuotationStatusPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static DialogSheetQuotationStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; the result is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload; the component may be null.
    return ViewDataBinding.<DialogSheetQuotationStatusPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_status_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetQuotationStatusPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand; the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout attributes are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<DialogSheetQuotationStatusPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_status_picker, null, false, component);
  }

  public static DialogSheetQuotationStatusPickerBinding bind(@NonNull View view) {
    // Binds an already-inflated view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetQuotationStatusPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_sheet_quotation_status_picker for the cast to match.
    return (DialogSheetQuotationStatusPickerBinding)bind(component, view, R.layout.dialog_sheet_quotation_status_picker);
  }
}
