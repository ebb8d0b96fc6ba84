/*
 * Gives typed access to four views of the quotation settings menu layout: a heading label and
 * three row containers. It has no layout variables, so there is no view model setter. Instances
 * come from the inflate overloads, which build the tree from
 * R.layout.activity_quotation_settings_menu, or from bind on a view already inflated from that
 * layout.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Abstract, so a subclass supplies the binding behaviour; the fields are final, each fixed to one
 * view.
 */
public abstract class ActivityQuotationSettingsMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelCustomHeading;

  @NonNull
  public final LinearLayout llCustomHeading;

  @NonNull
  public final LinearLayout llDateSettings;

  @NonNull
  public final LinearLayout llQuotationSettings;

  /**
   * The views arrive in parameter order and must line up with the slots the subclass maps.
   */
  protected ActivityQuotationSettingsMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelCustomHeading, LinearLayout llCustomHeading,
      LinearLayout llDateSettings, LinearLayout llQuotationSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelCustomHeading = labelCustomHeading;
    this.llCustomHeading = llCustomHeading;
    this.llDateSettings = llDateSettings;
    this.llQuotationSettings = llQuotationSettings;
  }

  @NonNull
  public static ActivityQuotationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationSettingsMenuBinding>inflateInternal(inflater, R.layout.activity_quotation_settings_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuotationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityQuotationSettingsMenuBinding>inflateInternal(inflater, R.layout.activity_quotation_settings_menu, null, false, component);
  }

  public static ActivityQuotationSettingsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationSettingsMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout's id, so the view should be the root of an
    // activity_quotation_settings_menu layout.
    return (ActivityQuotationSettingsMenuBinding)bind(component, view, R.layout.activity_quotation_settings_menu);
  }
}
