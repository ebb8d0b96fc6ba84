/*
 * Gives typed access to the item_quotation_status layout: a LinearLayout field named container and
 * one status TextView. The inflate overloads without a component, and the one-argument bind, pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call inflateInternal or
 * the base bind with this layout id and cast the result.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemQuotationStatusBinding extends ViewDataBinding {
  /**
   * In ItemQuotationStatusBindingImpl this is the layout's root view, slot 0, so it is also the
   * view that carries the binding tag.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelStatus;

  /**
   * Arguments follow field order, container first and then labelStatus.
   */
  protected ItemQuotationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView labelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelStatus = labelStatus;
  }

  @NonNull
  public static ItemQuotationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuotationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuotationStatusBinding>inflateInternal(inflater, R.layout.item_quotation_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuotationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuotationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the root's layout params from the XML are not resolved against any
    // container and the caller must add the view itself.
    return ViewDataBinding.<ItemQuotationStatusBinding>inflateInternal(inflater, R.layout.item_quotation_status, null, false, component);
  }

  public static ItemQuotationStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuotationStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_quotation_status.
    return (ItemQuotationStatusBinding)bind(component, view, R.layout.item_quotation_status);
  }
}
