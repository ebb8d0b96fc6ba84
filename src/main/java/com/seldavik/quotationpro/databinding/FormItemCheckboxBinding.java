/*
 * Wraps the form_item_checkbox layout in a binding that exposes its CheckBox as a final field. The
 * inflate overloads build a new view tree from that layout, and the bind overloads attach to a
 * view tree already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one, so every path ends in the
 * same library call.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class FormItemCheckboxBinding extends ViewDataBinding {
  protected FormItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public static FormItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is given with attachToRoot false, the new view takes its layout parameters from
    // root but is not added to it.
    return ViewDataBinding.<FormItemCheckboxBinding>inflateInternal(inflater, R.layout.form_item_checkbox, root, attachToRoot, component);
  }

  public static FormItemCheckboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemCheckboxBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FormItemCheckboxBinding>inflateInternal(inflater, R.layout.form_item_checkbox, null, false, component);
  }

  public static FormItemCheckboxBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemCheckboxBinding bind(View view, Object component) {
    return (FormItemCheckboxBinding)bind(component, view, R.layout.form_item_checkbox);
  }

  public final CheckBox checkbox;
}
