/*
 * Exposes the three option labels of the dialog_sheet_tax_type layout as typed fields and provides
 * static inflate and bind entry points for it. Every overload ends in ViewDataBinding, which hands
 * back a concrete subclass whose constructor supplies the labels. The forms without a component
 * fill in DataBindingUtil's default one.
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

public abstract class DialogSheetTaxTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNoTax;

  @NonNull
  public final TextView labelOnTotalTax;

  @NonNull
  public final TextView labelPerItemTax;

  /**
   * The parameter order is no tax, on total, per item. A subclass must pass its views in that same
   * order or the fields will point at the wrong labels.
   */
  protected DialogSheetTaxTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelNoTax, TextView labelOnTotalTax, TextView labelPerItemTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNoTax = labelNoTax;
    this.labelOnTotalTax = labelOnTotalTax;
    this.labelPerItemTax = labelPerItemTax;
  }

  @NonNull
  public static DialogSheetTaxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates dialog_sheet_tax_type with the given component. When attachToRoot is true, the new
   * views are added to root.
   */
  @NonNull
  @Deprecated
  public static DialogSheetTaxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetTaxTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_tax_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetTaxTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate: the root comes back detached, with no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static DialogSheetTaxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetTaxTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_tax_type, null, false, component);
  }

  public static DialogSheetTaxTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding for an existing view under the dialog_sheet_tax_type layout id, then casts
   * it to this type.
   */
  @Deprecated
  public static DialogSheetTaxTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSheetTaxTypeBinding)bind(component, view, R.layout.dialog_sheet_tax_type);
  }
}
