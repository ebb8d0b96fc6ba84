/*
 * Declares the typed handle for the currency and language sheet. It exposes a save Button, two
 * label TextViews and a Spinner for each of currency and language. Static factories inflate or
 * bind R.layout.dialog_sheet_currency_language_selection, and the overloads without a component
 * supply DataBindingUtil's default. Each factory ends in a ViewDataBinding helper that builds the
 * layout's concrete binding. That binding passes the five located views to the protected
 * constructor, which stores them in final public fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetCurrencyLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView labelCurrency;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final Spinner spinnerCurrency;

  @NonNull
  public final Spinner spinnerLanguage;

  /**
   * The parameter order (button, currency label, language label, currency spinner, language
   * spinner) is what subclasses must follow. Mixing up two views of the same type would compile
   * but bind the wrong one.
   */
  protected DialogSheetCurrencyLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, TextView labelCurrency, TextView labelLanguage,
      Spinner spinnerCurrency, Spinner spinnerLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.labelCurrency = labelCurrency;
    this.labelLanguage = labelLanguage;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerLanguage = spinnerLanguage;
  }

  @NonNull
  public static DialogSheetCurrencyLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the sheet joins root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCurrencyLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is built, which is why the typed result is
    // valid.
    return ViewDataBinding.<DialogSheetCurrencyLanguageSelectionBinding>inflateInternal(inflater, R.layout.dialog_sheet_currency_language_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetCurrencyLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCurrencyLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller gets a tree with no parent and must place it.
    return ViewDataBinding.<DialogSheetCurrencyLanguageSelectionBinding>inflateInternal(inflater, R.layout.dialog_sheet_currency_language_selection, null, false, component);
  }

  public static DialogSheetCurrencyLanguageSelectionBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetCurrencyLanguageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses the layout id, so view should be this layout's root for the cast to
    // succeed.
    return (DialogSheetCurrencyLanguageSelectionBinding)bind(component, view, R.layout.dialog_sheet_currency_language_selection);
  }
}
