/*
 * Binds the item_business_category layout and exposes a LinearLayout and a TextView as final
 * fields. The inflate overloads create the view tree from that layout, either under a parent or
 * standalone, and the bind overloads attach to a tree already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to the one that takes
 * one, so every path ends in inflateInternal or the library's bind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemBusinessCategoryBinding extends ViewDataBinding {
  protected ItemBusinessCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView labelCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelCategoryName = labelCategoryName;
  }

  public static ItemBusinessCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the new view to root at once; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemBusinessCategoryBinding>inflateInternal(inflater, R.layout.item_business_category, root, attachToRoot, component);
  }

  public static ItemBusinessCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessCategoryBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemBusinessCategoryBinding>inflateInternal(inflater, R.layout.item_business_category, null, false, component);
  }

  public static ItemBusinessCategoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessCategoryBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_business_category.
    return (ItemBusinessCategoryBinding)bind(component, view, R.layout.item_business_category);
  }

  public final LinearLayout container;

  public final TextView labelCategoryName;
}
