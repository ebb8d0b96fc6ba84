/*
 * Binds the dialog_sheet_date_format layout: it keeps nine TextView labels as final fields and
 * offers static factories that either inflate the layout or attach to a view already inflated from
 * it. Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the overload that takes one. So every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_sheet_date_format. DialogSheetDateFormatBindingImpl
 * supplies the label views through the protected constructor.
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

public abstract class DialogSheetDateFormatBinding extends ViewDataBinding {
  /**
   * Labels one to nine are assigned once in the constructor and never reassigned; no code in this
   * class sets their text.
   */
  @NonNull
  public final TextView labelDateFormat1;

  @NonNull
  public final TextView labelDateFormat2;

  @NonNull
  public final TextView labelDateFormat3;

  @NonNull
  public final TextView labelDateFormat4;

  @NonNull
  public final TextView labelDateFormat5;

  @NonNull
  public final TextView labelDateFormat6;

  @NonNull
  public final TextView labelDateFormat7;

  @NonNull
  public final TextView labelDateFormat8;

  @NonNull
  public final TextView labelDateFormat9;

  protected DialogSheetDateFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelDateFormat1, TextView labelDateFormat2, TextView labelDateFormat3,
      TextView labelDateFormat4, TextView labelDateFormat5, TextView labelDateFormat6,
      TextView labelDateFormat7, TextView labelDateFormat8, TextView labelDateFormat9) {
    // The local field count tells the base class how many observable fields to track;
    // DialogSheetDateFormatBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelDateFormat1 = labelDateFormat1;
    this.labelDateFormat2 = labelDateFormat2;
    this.labelDateFormat3 = labelDateFormat3;
    this.labelDateFormat4 = labelDateFormat4;
    this.labelDateFormat5 = labelDateFormat5;
    this.labelDateFormat6 = labelDateFormat6;
    this.labelDateFormat7 = labelDateFormat7;
    this.labelDateFormat8 = labelDateFormat8;
    this.labelDateFormat9 = labelDateFormat9;
  }

  @NonNull
  public static DialogSheetDateFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated sheet is added to root; with false, root is only
    // consulted for layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDateFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetDateFormatBinding>inflateInternal(inflater, R.layout.dialog_sheet_date_format, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetDateFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDateFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<DialogSheetDateFormatBinding>inflateInternal(inflater, R.layout.dialog_sheet_date_format, null, false, component);
  }

  public static DialogSheetDateFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetDateFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_sheet_date_format; the base result is cast to this type.
    return (DialogSheetDateFormatBinding)bind(component, view, R.layout.dialog_sheet_date_format);
  }
}
