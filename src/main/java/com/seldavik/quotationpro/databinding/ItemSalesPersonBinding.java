/*
 * Gives typed access to the item_sales_person layout through one name TextView that the
 * constructor sets once. The inflate overloads without a component, and the one-argument bind,
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * inflateInternal or the base bind with this layout id and cast the result to this type.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemSalesPersonBinding extends ViewDataBinding {
  /**
   * This field is final and marked non-null, so a subclass must supply the view, and the field
   * cannot be pointed at another view later.
   */
  @NonNull
  public final TextView labelName;

  protected ItemSalesPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelName = labelName;
  }

  @NonNull
  public static ItemSalesPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalesPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSalesPersonBinding>inflateInternal(inflater, R.layout.item_sales_person, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalesPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalesPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemSalesPersonBinding>inflateInternal(inflater, R.layout.item_sales_person, null, false, component);
  }

  public static ItemSalesPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalesPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_sales_person.
    return (ItemSalesPersonBinding)bind(component, view, R.layout.item_sales_person);
  }
}
