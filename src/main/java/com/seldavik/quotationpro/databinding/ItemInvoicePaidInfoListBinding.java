/*
 * Gives typed access to the views of the item_invoice_paid_info_list layout: two image views and
 * three text views, held as final fields that the constructor sets once. The static inflate
 * overloads build the view tree from that layout and return its binding. The bind overloads wrap a
 * view that already exists. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take it, so callers read the fields
 * after inflating instead of looking views up by id.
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

public abstract class ItemInvoicePaidInfoListBinding extends ViewDataBinding {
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
   * Only subclasses call this, handing in the views already found in the inflated layout.
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
   * tracks.
   */
  protected ItemInvoicePaidInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRemove, ImageView imgUpdate, TextView labelNote, TextView labelPaidAmount,
      TextView labelPaidDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRemove = imgRemove;
    this.imgUpdate = imgUpdate;
    this.labelNote = labelNote;
    this.labelPaidAmount = labelPaidAmount;
    this.labelPaidDate = labelPaidDate;
  }

  @NonNull
  public static ItemInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is also added to root. When it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoicePaidInfoListBinding>inflateInternal(inflater, R.layout.item_invoice_paid_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoicePaidInfoListBinding>inflateInternal(inflater, R.layout.item_invoice_paid_info_list, null, false, component);
  }

  public static ItemInvoicePaidInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemInvoicePaidInfoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding to build for this view, and the result is
    // cast to this type.
    return (ItemInvoicePaidInfoListBinding)bind(component, view, R.layout.item_invoice_paid_info_list);
  }
}
