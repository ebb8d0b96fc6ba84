/*
 * Binds the form_item_input_multiline layout and exposes two Material text field views, a
 * TextInputEditText and a TextInputLayout. The inflate paths create the views from that layout,
 * with or without a parent to supply layout parameters. The bind paths wrap a view already built
 * from it. Overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one.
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

public abstract class FormItemInputMultilineBinding extends ViewDataBinding {
  protected FormItemInputMultilineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText inputMultilineText,
      TextInputLayout textMultilineInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputMultilineText = inputMultilineText;
    this.textMultilineInput = textMultilineInput;
  }

  public static FormItemInputMultilineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputMultilineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passing attachToRoot true adds the new view to root immediately; false leaves adding it to
    // the caller.
    return ViewDataBinding.<FormItemInputMultilineBinding>inflateInternal(inflater, R.layout.form_item_input_multiline, root, attachToRoot, component);
  }

  public static FormItemInputMultilineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputMultilineBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FormItemInputMultilineBinding>inflateInternal(inflater, R.layout.form_item_input_multiline, null, false, component);
  }

  public static FormItemInputMultilineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputMultilineBinding bind(View view, Object component) {
    return (FormItemInputMultilineBinding)bind(component, view, R.layout.form_item_input_multiline);
  }

  /**
   * The editable text view; callers read and write its content through this field.
   */
  public final TextInputEditText inputMultilineText;

  /**
   * The Material container type that shows a field's hint and error text.
   */
  public final TextInputLayout textMultilineInput;
}
