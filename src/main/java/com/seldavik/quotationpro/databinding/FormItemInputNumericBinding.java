/*
 * Binds the form_item_input_numeric layout and exposes a plain EditText and a Material
 * TextInputLayout as final fields. The inflate overloads create views from the layout, optionally
 * under a parent, and the bind overloads attach to a view tree already inflated from it. Overloads
 * without a component argument fill in DataBindingUtil's default component. The decimal binding
 * has the same field names and types but inflates form_item_input_numeric_decimal instead.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;

public abstract class FormItemInputNumericBinding extends ViewDataBinding {
  protected FormItemInputNumericBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputTextNumeric, TextInputLayout textInputNumeric) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTextNumeric = inputTextNumeric;
    this.textInputNumeric = textInputNumeric;
  }

  public static FormItemInputNumericBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputNumericBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FormItemInputNumericBinding>inflateInternal(inflater, R.layout.form_item_input_numeric, root, attachToRoot, component);
  }

  public static FormItemInputNumericBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputNumericBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FormItemInputNumericBinding>inflateInternal(inflater, R.layout.form_item_input_numeric, null, false, component);
  }

  public static FormItemInputNumericBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputNumericBinding bind(View view, Object component) {
    // The cast assumes the view came from form_item_input_numeric; a view from the decimal layout
    // goes with FormItemInputNumericDecimalBinding instead.
    return (FormItemInputNumericBinding)bind(component, view, R.layout.form_item_input_numeric);
  }

  /**
   * Typed as EditText, not TextInputEditText as in the multiline binding.
   */
  public final EditText inputTextNumeric;

  public final TextInputLayout textInputNumeric;
}
