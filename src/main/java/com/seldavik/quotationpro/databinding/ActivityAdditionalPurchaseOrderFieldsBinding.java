/*
 * Offers typed access to a layout with an add button and a RecyclerView, plus factories to obtain
 * the binding. Two inflate overloads choose whether to attach to a parent. The other two skip the
 * parent, and each delegates through a component-taking variant to inflateInternal with the
 * activity_additional_purchase_order_fields id. bind wraps a view that was already inflated.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;

public abstract class ActivityAdditionalPurchaseOrderFieldsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddFields;

  @NonNull
  public final RecyclerView rvFormView;

  /**
   * The button and list view are passed in by a subclass and stored once as final references.
   */
  protected ActivityAdditionalPurchaseOrderFieldsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddFields, RecyclerView rvFormView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFields = btnAddFields;
    this.rvFormView = rvFormView;
  }

  @NonNull
  public static ActivityAdditionalPurchaseOrderFieldsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the four-argument overload does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdditionalPurchaseOrderFieldsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root is passed but
    // the view is not added to it.
    return ViewDataBinding.<ActivityAdditionalPurchaseOrderFieldsBinding>inflateInternal(inflater, R.layout.activity_additional_purchase_order_fields, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdditionalPurchaseOrderFieldsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdditionalPurchaseOrderFieldsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the result has no parent until the caller places it.
    return ViewDataBinding.<ActivityAdditionalPurchaseOrderFieldsBinding>inflateInternal(inflater, R.layout.activity_additional_purchase_order_fields, null, false, component);
  }

  public static ActivityAdditionalPurchaseOrderFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdditionalPurchaseOrderFieldsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against the purchase-order layout id and narrows it
    // to this class.
    return (ActivityAdditionalPurchaseOrderFieldsBinding)bind(component, view, R.layout.activity_additional_purchase_order_fields);
  }
}
