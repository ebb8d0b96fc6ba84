/*
 * Declares the typed handle for the business-category picker sheet. It exposes a public search
 * EditText, a RecyclerView and a not-found Button, with static factories for
 * R.layout.dialog_sheet_business_category_picker. The inflate and bind overloads without a
 * component call their component counterparts with DataBindingUtil's default component. Those
 * counterparts call the ViewDataBinding helpers, which create the concrete binding that fills the
 * three fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetBusinessCategoryPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNotFound;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The three views are stored in final fields, so each stays bound to the same view for the life
   * of this binding.
   */
  protected DialogSheetBusinessCategoryPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNotFound, EditText inputSearch, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotFound = btnNotFound;
    this.inputSearch = inputSearch;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static DialogSheetBusinessCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false lends only layout parameters. With true, the sheet
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBusinessCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The helper picks the concrete binding for this layout id, which is what lets the result be
    // typed as this class.
    return ViewDataBinding.<DialogSheetBusinessCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_business_category_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetBusinessCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBusinessCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached from any parent and must be placed in a container by the caller.
    return ViewDataBinding.<DialogSheetBusinessCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_business_category_picker, null, false, component);
  }

  public static DialogSheetBusinessCategoryPickerBinding bind(@NonNull View view) {
    // For a view tree that already exists, for example one inflated by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetBusinessCategoryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses the layout id, so passing a view that is not this layout's root breaks
    // the cast.
    return (DialogSheetBusinessCategoryPickerBinding)bind(component, view, R.layout.dialog_sheet_business_category_picker);
  }
}
