/*
 * Abstract binding for the item_category layout, exposing its card, two images and name label as
 * final fields and offering static factories. Each inflate overload either supplies
 * DataBindingUtil's default component or takes one explicitly, then hands the layout id to
 * inflateInternal. bind attaches to a view of that layout that has already been inflated.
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

import com.seldavik.quotationpro.R;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final TextView labelCategoryName;

  /**
   * Subclasses pass in views already cast from the mapped bindings. The fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView imgCategory, ImageView imgEditIcon,
      TextView labelCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgCategory = imgCategory;
    this.imgEditIcon = imgEditIcon;
    this.labelCategoryName = labelCategoryName;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, though root can still shape
    // its layout params.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated view is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
