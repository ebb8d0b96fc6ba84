/*
 * Abstract binding for R.layout.item_salesperson_list that exposes the views of a salesperson row
 * as final fields: a root CardView, a MaterialCardView status badge, an edit icon and five text
 * labels. Every static inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * bind with this layout id. That id decides which concrete class is built, such as
 * ItemSalespersonListBindingImpl. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views the
 * subclass hands over.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class ItemSalespersonListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardStatus;

  /**
   * Root view of the row; ItemSalespersonListBindingImpl takes it from slot 0.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final TextView labelContactNumber;

  @NonNull
  public final TextView labelDesignation;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelStatus;

  /**
   * Arguments follow field name order rather than layout order, so the subclass's casts must line
   * up by position; _localFieldCount is the number of observables watched, 0 in the shown
   * subclass.
   */
  protected ItemSalespersonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardStatus, CardView container, ImageView imgEditIcon,
      TextView labelContactNumber, TextView labelDesignation, TextView labelEmail,
      TextView labelName, TextView labelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStatus = cardStatus;
    this.container = container;
    this.imgEditIcon = imgEditIcon;
    this.labelContactNumber = labelContactNumber;
    this.labelDesignation = labelDesignation;
    this.labelEmail = labelEmail;
    this.labelName = labelName;
    this.labelStatus = labelStatus;
  }

  /**
   * With a parent and attachToRoot false, as in a list adapter, the row takes the parent's layout
   * params but is not added to it.
   */
  @NonNull
  public static ItemSalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class is created; the type argument only types the result.
    return ViewDataBinding.<ItemSalespersonListBinding>inflateInternal(inflater, R.layout.item_salesperson_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalespersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no layout params from a parent until it is added
    // somewhere.
    return ViewDataBinding.<ItemSalespersonListBinding>inflateInternal(inflater, R.layout.item_salesperson_list, null, false, component);
  }

  /**
   * For a view already inflated from item_salesperson_list, such as an existing row, instead of
   * inflating a new one.
   */
  public static ItemSalespersonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalespersonListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSalespersonListBinding)bind(component, view, R.layout.item_salesperson_list);
  }
}
