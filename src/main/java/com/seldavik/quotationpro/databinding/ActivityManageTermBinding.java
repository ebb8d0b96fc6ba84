/*
 * Exposes typed references to the views of the activity_manage_term layout that take part in
 * binding: three term buttons, the name field and the update row. It also holds the TermsViewModel
 * variable the layout is bound to. Callers get an instance through the static inflate or bind
 * methods. Each short overload fills in DataBindingUtil's default component and hands off to the
 * overload that takes one, which asks ViewDataBinding to inflate or bind the layout. The concrete
 * subclass supplies setTermsViewModel, so setting the model there is what schedules the views to
 * refresh.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;

public abstract class ActivityManageTermBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddTerm;

  @NonNull
  public final Button btnRemoveTerm;

  @NonNull
  public final Button btnUpdateTerm;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final LinearLayout llUpdateTerm;

  /**
   * Held here so getTermsViewModel can read it, but assigned only through the subclass's
   * setTermsViewModel, which also marks the bindings dirty.
   */
  @Bindable
  protected TermsViewModel mTermsViewModel;

  protected ActivityManageTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddTerm, Button btnRemoveTerm, Button btnUpdateTerm, EditText inputName,
      LinearLayout llUpdateTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTerm = btnAddTerm;
    this.btnRemoveTerm = btnRemoveTerm;
    this.btnUpdateTerm = btnUpdateTerm;
    this.inputName = inputName;
    this.llUpdateTerm = llUpdateTerm;
  }

  public abstract void setTermsViewModel(@Nullable TermsViewModel termsViewModel);

  @Nullable
  public TermsViewModel getTermsViewModel() {
    return mTermsViewModel;
  }

  @NonNull
  public static ActivityManageTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageTermBinding>inflateInternal(inflater, R.layout.activity_manage_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and its
    // layout params are not derived from any container.
    return ViewDataBinding.<ActivityManageTermBinding>inflateInternal(inflater, R.layout.activity_manage_term, null, false, component);
  }

  public static ActivityManageTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageTermBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManageTermBinding)bind(component, view, R.layout.activity_manage_term);
  }
}
