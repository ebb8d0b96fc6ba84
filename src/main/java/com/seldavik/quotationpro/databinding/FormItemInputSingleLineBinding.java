/*
 * Binds the form_item_input_single_line layout and exposes an EditText and a TextInputLayout as
 * final fields named inputText and textInput. The inflate overloads create the views from the
 * layout, with or without a parent, and the bind overloads attach to a view tree already inflated
 * from it. Each overload without a component argument hands DataBindingUtil's default component to
 * the overload that takes one.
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

public abstract class FormItemInputSingleLineBinding extends ViewDataBinding {
  protected FormItemInputSingleLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputText, TextInputLayout textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.textInput = textInput;
  }

  public static FormItemInputSingleLineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputSingleLineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With a parent and attachToRoot false, the layout parameters come from root but the view
    // stays detached.
    return ViewDataBinding.<FormItemInputSingleLineBinding>inflateInternal(inflater, R.layout.form_item_input_single_line, root, attachToRoot, component);
  }

  public static FormItemInputSingleLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputSingleLineBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FormItemInputSingleLineBinding>inflateInternal(inflater, R.layout.form_item_input_single_line, null, false, component);
  }

  public static FormItemInputSingleLineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputSingleLineBinding bind(View view, Object component) {
    return (FormItemInputSingleLineBinding)bind(component, view, R.layout.form_item_input_single_line);
  }

  /**
   * Same name as the field in the spinner binding, but typed as EditText rather than
   * TextInputEditText.
   */
  public final EditText inputText;

  public final TextInputLayout textInput;
}
