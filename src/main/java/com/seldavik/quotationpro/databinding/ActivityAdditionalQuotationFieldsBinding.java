/*
 * Binds a layout made of a button and a RecyclerView and provides the usual ways to create the
 * binding. Inflate calls without a component get DataBindingUtil's default and fall through to a
 * variant that passes the activity_additional_quotation_fields id to inflateInternal. bind handles
 * a view that already exists, casting the looked-up binding to this type.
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

public abstract class ActivityAdditionalQuotationFieldsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddFields;

  @NonNull
  public final RecyclerView rvFormView;

  /**
   * The protected constructor lets a subclass hand over both views after it has located them. The
   * references are final.
   */
  protected ActivityAdditionalQuotationFieldsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddFields, RecyclerView rvFormView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFields = btnAddFields;
    this.rvFormView = rvFormView;
  }

  @NonNull
  public static ActivityAdditionalQuotationFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdditionalQuotationFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Switching this layout id would inflate different XML while the declared fields stayed the
    // same.
    return ViewDataBinding.<ActivityAdditionalQuotationFieldsBinding>inflateInternal(inflater, R.layout.activity_additional_quotation_fields, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdditionalQuotationFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdditionalQuotationFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityAdditionalQuotationFieldsBinding>inflateInternal(inflater, R.layout.activity_additional_quotation_fields, null, false, component);
  }

  public static ActivityAdditionalQuotationFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdditionalQuotationFieldsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding found for view under this layout id to the quotation-fields type.
    return (ActivityAdditionalQuotationFieldsBinding)bind(component, view, R.layout.activity_additional_quotation_fields);
  }
}
