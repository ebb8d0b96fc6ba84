/*
 * Binds the form_item_input_numeric_decimal layout and exposes an EditText and a TextInputLayout
 * under the same names the numeric binding uses. The two bindings differ only in the layout
 * resource they inflate or bind. The inflate overloads build the view tree and the bind overloads
 * attach to an existing one. Each overload without a component argument passes DataBindingUtil's
 * default component along.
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

public abstract class FormItemInputNumericDecimalBinding extends ViewDataBinding {
  protected FormItemInputNumericDecimalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputTextNumeric, TextInputLayout textInputNumeric) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTextNumeric = inputTextNumeric;
    this.textInputNumeric = textInputNumeric;
  }

  public static FormItemInputNumericDecimalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputNumericDecimalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FormItemInputNumericDecimalBinding>inflateInternal(inflater, R.layout.form_item_input_numeric_decimal, root, attachToRoot, component);
  }

  public static FormItemInputNumericDecimalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputNumericDecimalBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the root view gets no layout parameters until the caller adds it to
    // a container.
    return ViewDataBinding.<FormItemInputNumericDecimalBinding>inflateInternal(inflater, R.layout.form_item_input_numeric_decimal, null, false, component);
  }

  public static FormItemInputNumericDecimalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputNumericDecimalBinding bind(View view, Object component) {
    return (FormItemInputNumericDecimalBinding)bind(component, view, R.layout.form_item_input_numeric_decimal);
  }

  /**
   * The entered value is read and written through this field.
   */
  public final EditText inputTextNumeric;

  /**
   * The Material wrapper type that carries the hint and error display.
   */
  public final TextInputLayout textInputNumeric;
}
