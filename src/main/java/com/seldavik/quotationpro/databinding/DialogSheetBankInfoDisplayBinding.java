/*
 * Declares the typed handle for the bank-info display sheet: two public TextViews, labelNo and
 * labelYes, plus static inflate and bind factories. Every factory passes
 * R.layout.dialog_sheet_bank_info_display to the ViewDataBinding helpers, and the overloads
 * without a component fill in DataBindingUtil's default component. The concrete object that is
 * returned is the layout's implementation class, which supplies the two views to the protected
 * constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetBankInfoDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNo;

  @NonNull
  public final TextView labelYes;

  /**
   * The views arrive already located in the inflated tree, and each field is final, so it is set
   * once here and can never be re-pointed.
   */
  protected DialogSheetBankInfoDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelNo, TextView labelYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNo = labelNo;
    this.labelYes = labelYes;
  }

  @NonNull
  public static DialogSheetBankInfoDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, a non-null
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBankInfoDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type. The cast succeeds only because this layout id maps
    // to a subclass of this class.
    return ViewDataBinding.<DialogSheetBankInfoDisplayBinding>inflateInternal(inflater, R.layout.dialog_sheet_bank_info_display, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetBankInfoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBankInfoDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false mean the tree is neither attached nor given a parent's
    // layout parameters, so the caller must add it to a container.
    return ViewDataBinding.<DialogSheetBankInfoDisplayBinding>inflateInternal(inflater, R.layout.dialog_sheet_bank_info_display, null, false, component);
  }

  public static DialogSheetBankInfoDisplayBinding bind(@NonNull View view) {
    // Binds an existing tree, for example one inflated without data binding, rather than inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetBankInfoDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id, so view should be the root of a tree inflated
    // from this layout for the cast to hold.
    return (DialogSheetBankInfoDisplayBinding)bind(component, view, R.layout.dialog_sheet_bank_info_display);
  }
}
