/*
 * Wraps the manage terms-and-conditions bottom sheet in a typed object that exposes its buttons,
 * name input, labels, update row and term-type spinner. Unlike the other sheets it also carries a
 * bindable TermsViewModel, which the implementing subclass stores through setTermsViewModel and
 * getTermsViewModel reads back. Every inflate and bind overload targets the same layout resource
 * through ViewDataBinding. The subclass passes the located views to the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;
import com.seldavik.quotationpro.utils.CustomSpinner;

public abstract class DialogSheetManageTermsConditionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddTerm;

  @NonNull
  public final Button btnRemoveTerm;

  @NonNull
  public final Button btnUpdateTerm;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView labelDiscountType;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelSubHeader;

  /**
   * The container row for the update controls, kept as its own field so the whole row can be
   * handled as one view.
   */
  @NonNull
  public final LinearLayout llUpdateTerm;

  /**
   * Uses the project's CustomSpinner type, so the view in the layout must be that class for the
   * cast in the subclass to succeed.
   */
  @NonNull
  public final CustomSpinner spinnerTermType;

  /**
   * Holds the view model the layout's expressions read. It starts null and is set only through
   * setTermsViewModel.
   */
  @Bindable
  protected TermsViewModel mTermsViewModel;

  /**
   * Views arrive in a fixed parameter order, three buttons first and the spinner last, and each is
   * stored in the matching public field.
   */
  protected DialogSheetManageTermsConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddTerm, Button btnRemoveTerm, Button btnUpdateTerm,
      EditText inputName, TextView labelDiscountType, TextView labelHeader, TextView labelSubHeader,
      LinearLayout llUpdateTerm, CustomSpinner spinnerTermType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTerm = btnAddTerm;
    this.btnRemoveTerm = btnRemoveTerm;
    this.btnUpdateTerm = btnUpdateTerm;
    this.inputName = inputName;
    this.labelDiscountType = labelDiscountType;
    this.labelHeader = labelHeader;
    this.labelSubHeader = labelSubHeader;
    this.llUpdateTerm = llUpdateTerm;
    this.spinnerTermType = spinnerTermType;
  }

  /**
   * Each concrete binding decides how a new view model is stored and whether setting it schedules
   * a rebind.
   */
  public abstract void setTermsViewModel(@Nullable TermsViewModel termsViewModel);

  /**
   * Returns the last view model set, or null if none has been set yet.
   */
  @Nullable
  public TermsViewModel getTermsViewModel() {
    return mTermsViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null when none was registered.
   */
  @NonNull
  public static DialogSheetManageTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetManageTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetManageTermsConditionBinding>inflateInternal(inflater, R.layout.dialog_sheet_manage_terms_condition, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view.
   */
  @NonNull
  public static DialogSheetManageTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetManageTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetManageTermsConditionBinding>inflateInternal(inflater, R.layout.dialog_sheet_manage_terms_condition, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The view model
   * still has to be set afterwards.
   */
  public static DialogSheetManageTermsConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetManageTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSheetManageTermsConditionBinding)bind(component, view, R.layout.dialog_sheet_manage_terms_condition);
  }
}
