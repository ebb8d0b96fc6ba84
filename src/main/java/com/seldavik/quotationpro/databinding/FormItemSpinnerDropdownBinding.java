/*
 * Binds the form_item_spinner_dropdown layout, which pairs a text field with a CustomSpinner from
 * the app's utils package. The binding exposes three final fields, the TextInputEditText, the
 * CustomSpinner and the TextInputLayout, which the constructor sets once from views a subclass
 * passes in. The inflate overloads build the views from the layout and the bind overloads wrap
 * views already built from it. Overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.CustomSpinner;

public abstract class FormItemSpinnerDropdownBinding extends ViewDataBinding {
  /**
   * The subclass passes the three views in the order inputText, spinner, textInput, which differs
   * from their slot order in the mapped view array.
   */
  protected FormItemSpinnerDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText inputText, CustomSpinner spinner,
      TextInputLayout textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.spinner = spinner;
    this.textInput = textInput;
  }

  public static FormItemSpinnerDropdownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemSpinnerDropdownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FormItemSpinnerDropdownBinding>inflateInternal(inflater, R.layout.form_item_spinner_dropdown, root, attachToRoot, component);
  }

  public static FormItemSpinnerDropdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemSpinnerDropdownBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FormItemSpinnerDropdownBinding>inflateInternal(inflater, R.layout.form_item_spinner_dropdown, null, false, component);
  }

  public static FormItemSpinnerDropdownBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemSpinnerDropdownBinding bind(View view, Object component) {
    return (FormItemSpinnerDropdownBinding)bind(component, view, R.layout.form_item_spinner_dropdown);
  }

  public final TextInputEditText inputText;

  public final CustomSpinner spinner;

  public final TextInputLayout textInput;
}
