/*
 * Holds the typed views of the plans-info bottom sheet: a subscribe button, four labels and a
 * description list. It also offers static inflate and bind entry points for the
 * dialog_sheet_plans_info layout. Each entry ends in ViewDataBinding, which creates the concrete
 * binding and feeds the views into the protected constructor. Calls without a component use
 * DataBindingUtil's default one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetPlansInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final TextView labelActivePlan;

  @NonNull
  public final TextView labelPlanExpiryDate;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final TextView labelPlanPrice;

  @NonNull
  public final RecyclerView rvDescription;

  /**
   * Stores the views supplied by the subclass as final fields, in the given parameter order.
   */
  protected DialogSheetPlansInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubscribe, TextView labelActivePlan, TextView labelPlanExpiryDate,
      TextView labelPlanName, TextView labelPlanPrice, RecyclerView rvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.labelActivePlan = labelActivePlan;
    this.labelPlanExpiryDate = labelPlanExpiryDate;
    this.labelPlanName = labelPlanName;
    this.labelPlanPrice = labelPlanPrice;
    this.rvDescription = rvDescription;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the inflated tree is added
   * to root.
   */
  @NonNull
  public static DialogSheetPlansInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPlansInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is what selects the concrete type of the returned binding.
    return ViewDataBinding.<DialogSheetPlansInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_plans_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetPlansInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPlansInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetPlansInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_plans_info, null, false, component);
  }

  @NonNull
  public static DialogSheetPlansInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_sheet_plans_info instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPlansInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when this layout id resolves to this binding type.
    return (DialogSheetPlansInfoBinding)bind(component, view, R.layout.dialog_sheet_plans_info);
  }
}
