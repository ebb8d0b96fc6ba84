/*
 * Exposes the views of the category picker bottom sheet: a search card, its text input, a list
 * label and a recycler view. It also provides static inflate and bind entry points for the
 * dialog_sheet_product_category_picker layout. Each path reaches ViewDataBinding, which builds the
 * concrete binding and passes the views into the protected constructor. Overloads without a
 * component fall back to DataBindingUtil's default one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetProductCategoryPickerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelList;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the four views as final fields; the subclass decides which mapped slot supplies each
   * one.
   */
  protected DialogSheetProductCategoryPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardInputSearch, EditText inputSearch, TextView labelList,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInputSearch = cardInputSearch;
    this.inputSearch = inputSearch;
    this.labelList = labelList;
    this.recyclerview = recyclerview;
  }

  /**
   * Uses the default component; root gives layout parameters, and the tree is attached to root
   * only if attachToRoot is true.
   */
  @NonNull
  public static DialogSheetProductCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProductCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_sheet_product_category_picker and lets ViewDataBinding produce the matching
    // binding.
    return ViewDataBinding.<DialogSheetProductCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_product_category_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProductCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProductCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetProductCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_product_category_picker, null, false, component);
  }

  @NonNull
  public static DialogSheetProductCategoryPickerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProductCategoryPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to this binding type.
    return (DialogSheetProductCategoryPickerBinding)bind(component, view, R.layout.dialog_sheet_product_category_picker);
  }
}
