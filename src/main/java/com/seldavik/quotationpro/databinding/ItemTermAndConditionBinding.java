/*
 * Abstract binding for R.layout.item_term_and_condition, a term row with a selection CheckBox, the
 * term's text and edit and remove icons, inside the container and llWrapper LinearLayouts. The
 * static inflate and bind methods route through ViewDataBinding with this layout id, which selects
 * the concrete class, such as ItemTermAndConditionBindingImpl. Unlike the other row bindings,
 * container here is not the root view but a child with id container. The root is held only by the
 * concrete class.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemTermAndConditionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTermSelection;

  /**
   * A child of the root with id container, not the root itself; getRoot() returns the outer
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final ImageView imgRemoveTerm;

  @NonNull
  public final TextView labelTermText;

  @NonNull
  public final LinearLayout llWrapper;

  /**
   * Views arrive in field name order; the subclass casts its slots to match.
   */
  protected ItemTermAndConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTermSelection, LinearLayout container, ImageView imgEditIcon,
      ImageView imgRemoveTerm, TextView labelTermText, LinearLayout llWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTermSelection = cbTermSelection;
    this.container = container;
    this.imgEditIcon = imgEditIcon;
    this.imgRemoveTerm = imgRemoveTerm;
    this.labelTermText = labelTermText;
    this.llWrapper = llWrapper;
  }

  @NonNull
  public static ItemTermAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTermAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTermAndConditionBinding>inflateInternal(inflater, R.layout.item_term_and_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTermAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTermAndConditionBinding>inflateInternal(inflater, R.layout.item_term_and_condition, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_term_and_condition.
   */
  public static ItemTermAndConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTermAndConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTermAndConditionBinding)bind(component, view, R.layout.item_term_and_condition);
  }
}
