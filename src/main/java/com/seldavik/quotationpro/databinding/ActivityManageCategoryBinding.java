/*
 * Holds typed references to the views of the manage-category screen from
 * R.layout.activity_manage_category and the CategoryViewModel it is given. Static inflate and bind
 * overloads create an instance by inflating that layout or wrapping an existing view.
 * ViewDataBinding chooses the concrete subclass, which fills the fields through the protected
 * constructor. The view model field stays null until setViewModel, whose effect the subclass
 * defines.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.category.CategoryViewModel;

public abstract class ActivityManageCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final Button btnAddCategory;

  @NonNull
  public final Button btnRemoveCategory;

  @NonNull
  public final Button btnUpdateCategory;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgUpdateCategoryImage;

  /**
   * Nothing in this class binds the entered text to the view model; screen code must read it.
   */
  @NonNull
  public final EditText inputCategoryName;

  @NonNull
  public final LinearLayout llUpdateCategory;

  @NonNull
  public final RelativeLayout rlEditCategoryImage;

  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * Arguments are stored in the order they are declared; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityManageCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddCategory,
      Button btnRemoveCategory, Button btnUpdateCategory, ImageView imgCategory,
      ImageView imgUpdateCategoryImage, EditText inputCategoryName, LinearLayout llUpdateCategory,
      RelativeLayout rlEditCategoryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.btnAddCategory = btnAddCategory;
    this.btnRemoveCategory = btnRemoveCategory;
    this.btnUpdateCategory = btnUpdateCategory;
    this.imgCategory = imgCategory;
    this.imgUpdateCategoryImage = imgUpdateCategoryImage;
    this.inputCategoryName = inputCategoryName;
    this.llUpdateCategory = llUpdateCategory;
    this.rlEditCategoryImage = rlEditCategoryImage;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates detached with the default component; use the three-argument form when a parent should
   * resolve layout params.
   */
  @NonNull
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityManageCategoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_manage_category, null, false, component);
  }

  @NonNull
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads call inflateInternal with activity_manage_category, whose
    // result is cast to this type.
    return (ActivityManageCategoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_manage_category, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_manage_category instead of inflating a new tree.
   */
  @NonNull
  public static ActivityManageCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityManageCategoryBinding) bind(component, view, R.layout.activity_manage_category);
  }
}
