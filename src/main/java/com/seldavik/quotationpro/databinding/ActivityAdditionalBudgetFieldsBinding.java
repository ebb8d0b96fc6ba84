/*
 * Exposes a layout holding a button and a RecyclerView, with static factories that inflate it
 * fresh or bind an existing view. Each convenience overload fills in DataBindingUtil's default
 * component and forwards to a deprecated overload that names the component. That overload reaches
 * inflateInternal or bind with the activity_additional_budget_fields id.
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

public abstract class ActivityAdditionalBudgetFieldsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddFields;

  @NonNull
  public final RecyclerView rvFormView;

  /**
   * Both views are fixed at construction and never replaced.
   */
  protected ActivityAdditionalBudgetFieldsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddFields, RecyclerView rvFormView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFields = btnAddFields;
    this.rvFormView = rvFormView;
  }

  @NonNull
  public static ActivityAdditionalBudgetFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdditionalBudgetFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which XML is inflated, so it must stay in step with the views
    // this class declares.
    return ViewDataBinding.<ActivityAdditionalBudgetFieldsBinding>inflateInternal(inflater, R.layout.activity_additional_budget_fields, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdditionalBudgetFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdditionalBudgetFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityAdditionalBudgetFieldsBinding>inflateInternal(inflater, R.layout.activity_additional_budget_fields, null, false, component);
  }

  public static ActivityAdditionalBudgetFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdditionalBudgetFieldsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding is found for view under this layout id to the budget-fields type.
    return (ActivityAdditionalBudgetFieldsBinding)bind(component, view, R.layout.activity_additional_budget_fields);
  }
}
