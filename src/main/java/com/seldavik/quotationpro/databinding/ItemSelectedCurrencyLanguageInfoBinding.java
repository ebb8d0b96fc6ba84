/*
 * Abstract binding for R.layout.item_selected_currency_language_info, a card that shows the
 * selected currency and language, each label inside its own LinearLayout row. Callers get an
 * instance from the static inflate or bind methods. Those route through
 * ViewDataBinding.inflateInternal or bind with this layout id, and the id determines the concrete
 * class built, such as ItemSelectedCurrencyLanguageInfoBindingImpl. The constructor just stores
 * the views that subclass passes in.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemSelectedCurrencyLanguageInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView labelSelectedCurrency;

  @NonNull
  public final TextView labelSelectedLanguage;

  /**
   * Row that holds labelSelectedCurrency, exposed separately from the label itself.
   */
  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llLanguage;

  /**
   * View parameters come in field name order, not layout order; the subclass's slot casts must
   * follow it.
   */
  protected ItemSelectedCurrencyLanguageInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView container, TextView labelSelectedCurrency,
      TextView labelSelectedLanguage, LinearLayout llCurrency, LinearLayout llLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelSelectedCurrency = labelSelectedCurrency;
    this.labelSelectedLanguage = labelSelectedLanguage;
    this.llCurrency = llCurrency;
    this.llLanguage = llLanguage;
  }

  @NonNull
  public static ItemSelectedCurrencyLanguageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil.getDefaultComponent(), which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedCurrencyLanguageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedCurrencyLanguageInfoBinding>inflateInternal(inflater, R.layout.item_selected_currency_language_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedCurrencyLanguageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedCurrencyLanguageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedCurrencyLanguageInfoBinding>inflateInternal(inflater, R.layout.item_selected_currency_language_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemSelectedCurrencyLanguageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedCurrencyLanguageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectedCurrencyLanguageInfoBinding)bind(component, view, R.layout.item_selected_currency_language_info);
  }
}
