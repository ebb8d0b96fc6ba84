/*
 * Holds typed references to the sales-person picker layout's search field, empty-data label and
 * list, and offers static factories for the layout. inflate creates the view tree from
 * R.layout.dialog_sheet_sales_person_picker, and bind wraps a tree already inflated from it. Each
 * non-deprecated factory forwards DataBindingUtil.getDefaultComponent() to an overload that calls
 * ViewDataBinding. The protected constructor fills the three final fields once.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetSalesPersonPickerBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearch;

  /**
   * TextView of the picker layout; the binding only holds the reference.
   */
  @NonNull
  public final TextView labelEmptyData;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Views are passed in alphabetical order of field name; _localFieldCount is the subclass's
   * observed-field count.
   */
  protected DialogSheetSalesPersonPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearch, TextView labelEmptyData,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.labelEmptyData = labelEmptyData;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static DialogSheetSalesPersonPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; when attachToRoot is false, root only supplies layout parameters and the
    // view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSalesPersonPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes the component explicitly; it may be null.
    return ViewDataBinding.<DialogSheetSalesPersonPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_sales_person_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetSalesPersonPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSalesPersonPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<DialogSheetSalesPersonPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_sales_person_picker, null, false, component);
  }

  public static DialogSheetSalesPersonPickerBinding bind(@NonNull View view) {
    // For a view tree that already exists; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetSalesPersonPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of dialog_sheet_sales_person_picker.
    return (DialogSheetSalesPersonPickerBinding)bind(component, view, R.layout.dialog_sheet_sales_person_picker);
  }
}
