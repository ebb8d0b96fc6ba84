/*
 * Declares the typed handle for the other-category sheet, with a public category-name EditText and
 * a submit Button. Its static factories inflate or bind
 * R.layout.dialog_sheet_business_other_category_picker. The overloads without a component pass
 * DataBindingUtil's default component to the component versions, which call the ViewDataBinding
 * helpers. Those helpers build the layout's concrete binding, which hands the two views to the
 * protected constructor.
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

import com.seldavik.quotationpro.R;

public abstract class DialogSheetBusinessOtherCategoryPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText inputCategoryName;

  /**
   * Subclasses pass views they have already located. The fields are final, so they cannot be
   * re-pointed later.
   */
  protected DialogSheetBusinessOtherCategoryPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText inputCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.inputCategoryName = inputCategoryName;
  }

  @NonNull
  public static DialogSheetBusinessOtherCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated sheet to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBusinessOtherCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Keyed by the layout id, so the helper returns this layout's implementation and the cast to
    // this type holds.
    return ViewDataBinding.<DialogSheetBusinessOtherCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_business_other_category_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetBusinessOtherCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBusinessOtherCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment leave the tree free for the caller to place.
    return ViewDataBinding.<DialogSheetBusinessOtherCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_business_other_category_picker, null, false, component);
  }

  public static DialogSheetBusinessOtherCategoryPickerBinding bind(@NonNull View view) {
    // Binds a tree that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetBusinessOtherCategoryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of this layout, because the base lookup chooses the binding class
    // from the layout id.
    return (DialogSheetBusinessOtherCategoryPickerBinding)bind(component, view, R.layout.dialog_sheet_business_other_category_picker);
  }
}
