/*
 * Holds the three views of the add-budget-subject layout, a button, an EditText and a
 * LinearLayout, and offers static ways to inflate that layout or bind an existing view to it. Each
 * inflate overload ends in inflateInternal with R.layout.activity_add_budget_subject. The
 * overloads that take no component fill in DataBindingUtil's default component.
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

public abstract class ActivityAddBudgetSubjectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubject;

  @NonNull
  public final EditText inputSubject;

  @NonNull
  public final LinearLayout rootView;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields a concrete
   * subclass will track. The view references are stored once and never change.
   */
  protected ActivityAddBudgetSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubject, EditText inputSubject, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubject = btnSubject;
    this.inputSubject = inputSubject;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityAddBudgetSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBudgetSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBudgetSubjectBinding>inflateInternal(inflater, R.layout.activity_add_budget_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBudgetSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBudgetSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAddBudgetSubjectBinding>inflateInternal(inflater, R.layout.activity_add_budget_subject, null, false, component);
  }

  @NonNull
  public static ActivityAddBudgetSubjectBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBudgetSubjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to, and the result is cast
    // to this type.
    return (ActivityAddBudgetSubjectBinding)bind(component, view, R.layout.activity_add_budget_subject);
  }
}
