/*
 * Provides typed creation of the dialog_sheet_terms_condition layout through inflate and bind,
 * with no public view fields. Each overload reaches ViewDataBinding, which returns a concrete
 * subclass. The overloads without a component use DataBindingUtil's default one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetTermsConditionBinding extends ViewDataBinding {
  /**
   * Takes no views, so callers get only the root and the rebinding behaviour inherited from
   * ViewDataBinding.
   */
  protected DialogSheetTermsConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated views are added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static DialogSheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetTermsConditionBinding>inflateInternal(inflater, R.layout.dialog_sheet_terms_condition, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the root is returned unattached.
   */
  @NonNull
  public static DialogSheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetTermsConditionBinding>inflateInternal(inflater, R.layout.dialog_sheet_terms_condition, null, false, component);
  }

  public static DialogSheetTermsConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view under the dialog_sheet_terms_condition layout id,
   * then casts it to this type.
   */
  @Deprecated
  public static DialogSheetTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSheetTermsConditionBinding)bind(component, view, R.layout.dialog_sheet_terms_condition);
  }
}
