/*
 * Gives typed access to the views of the item_proforma_invoice_paid_info_list layout: two image
 * views and three text views, fixed as final fields by the constructor. The inflate overloads
 * build that layout and return its binding. The bind overloads produce the binding for a view
 * already inflated from it. Overloads without a component supply DataBindingUtil's default and
 * defer to the deprecated forms. Its fields mirror ItemInvoicePaidInfoListBinding, yet each class
 * is tied to its own layout id, so each is used with its own layout's views.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemProformaInvoicePaidInfoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final TextView labelNote;

  @NonNull
  public final TextView labelPaidAmount;

  @NonNull
  public final TextView labelPaidDate;

  /**
   * Views arrive from a subclass already found in the inflated tree and are stored by position in
   * the fields of the same name.
   */
  protected ItemProformaInvoicePaidInfoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRemove, ImageView imgUpdate, TextView labelNote,
      TextView labelPaidAmount, TextView labelPaidDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRemove = imgRemove;
    this.imgUpdate = imgUpdate;
    this.labelNote = labelNote;
    this.labelPaidAmount = labelPaidAmount;
    this.labelPaidDate = labelPaidDate;
  }

  @NonNull
  public static ItemProformaInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemProformaInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the view is returned unattached.
    return ViewDataBinding.<ItemProformaInvoicePaidInfoListBinding>inflateInternal(inflater, R.layout.item_proforma_invoice_paid_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProformaInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemProformaInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProformaInvoicePaidInfoListBinding>inflateInternal(inflater, R.layout.item_proforma_invoice_paid_info_list, null, false, component);
  }

  public static ItemProformaInvoicePaidInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemProformaInvoicePaidInfoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for this layout id around the given view and casts it to this type.
    return (ItemProformaInvoicePaidInfoListBinding)bind(component, view, R.layout.item_proforma_invoice_paid_info_list);
  }
}
