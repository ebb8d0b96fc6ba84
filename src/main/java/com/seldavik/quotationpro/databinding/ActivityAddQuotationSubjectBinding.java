/*
 * Gives typed access to a layout made of one text input, one button and a LinearLayout root, and
 * offers the ways to obtain such a binding. The inflate overloads chain into inflateInternal with
 * the activity_add_quotation_subject id, filling in the default component when none is given. bind
 * wraps a view that already exists. Subclasses supply the actual views through the protected
 * constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ActivityAddQuotationSubjectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubject;

  @NonNull
  public final EditText inputSubject;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The views are assigned once here and never replaced; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityAddQuotationSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubject, EditText inputSubject, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubject = btnSubject;
    this.inputSubject = inputSubject;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityAddQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_add_quotation_subject layout id. When
    // attachToRoot is false the new view is not added to root.
    return ViewDataBinding.<ActivityAddQuotationSubjectBinding>inflateInternal(inflater, R.layout.activity_add_quotation_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached, so the caller must attach it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityAddQuotationSubjectBinding>inflateInternal(inflater, R.layout.activity_add_quotation_subject, null, false, component);
  }

  public static ActivityAddQuotationSubjectBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddQuotationSubjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against this layout id and narrows the result to this type.
    return (ActivityAddQuotationSubjectBinding)bind(component, view, R.layout.activity_add_quotation_subject);
  }
}
