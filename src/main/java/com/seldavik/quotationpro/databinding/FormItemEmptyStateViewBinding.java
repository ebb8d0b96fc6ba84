/*
 * Gives the form_item_empty_state_view layout a binding with no child fields, only the root view.
 * Its inflate overloads create a new view tree from the layout, and its bind overloads attach to
 * one that already exists. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class FormItemEmptyStateViewBinding extends ViewDataBinding {
  protected FormItemEmptyStateViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FormItemEmptyStateViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemEmptyStateViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FormItemEmptyStateViewBinding>inflateInternal(inflater, R.layout.form_item_empty_state_view, root, attachToRoot, component);
  }

  public static FormItemEmptyStateViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemEmptyStateViewBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned on its own, without
    // layout parameters from any container.
    return ViewDataBinding.<FormItemEmptyStateViewBinding>inflateInternal(inflater, R.layout.form_item_empty_state_view, null, false, component);
  }

  public static FormItemEmptyStateViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemEmptyStateViewBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from form_item_empty_state_view.
    return (FormItemEmptyStateViewBinding)bind(component, view, R.layout.form_item_empty_state_view);
  }
}
