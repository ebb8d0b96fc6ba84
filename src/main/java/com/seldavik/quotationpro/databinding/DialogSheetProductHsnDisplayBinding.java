/*
 * Gives typed access to the two text views of the dialog_sheet_product_hsn_display layout and
 * creates binding objects for it, either by inflating the layout or by binding to a view that is
 * already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. As a result,
 * every inflation passes through ViewDataBinding.inflateInternal with this layout id, and every
 * bind passes through ViewDataBinding.bind with the same id.
 * DialogSheetProductHsnDisplayBindingImpl extends this class and writes the views' text.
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

public abstract class DialogSheetProductHsnDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNo;

  @NonNull
  public final TextView labelYes;

  /**
   * Stores the views exactly as the subclass passes them and hands the local field count straight
   * to ViewDataBinding.
   */
  protected DialogSheetProductHsnDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelNo, TextView labelYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNo = labelNo;
    this.labelYes = labelYes;
  }

  @NonNull
  public static DialogSheetProductHsnDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogSheetProductHsnDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to the inflated view, and when attachToRoot is true it also
    // becomes that view's parent.
    return ViewDataBinding.<DialogSheetProductHsnDisplayBinding>inflateInternal(inflater, R.layout.dialog_sheet_product_hsn_display, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProductHsnDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogSheetProductHsnDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container, and no parent layout parameters are applied.
    return ViewDataBinding.<DialogSheetProductHsnDisplayBinding>inflateInternal(inflater, R.layout.dialog_sheet_product_hsn_display, null, false, component);
  }

  public static DialogSheetProductHsnDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogSheetProductHsnDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from this same layout.
    return (DialogSheetProductHsnDisplayBinding)bind(component, view, R.layout.dialog_sheet_product_hsn_display);
  }
}
