/*
 * Holds the onboarding layout's image and label views. Static factories either inflate
 * activity_onboarding or bind an already inflated view of it, and every path ends in
 * ViewDataBinding's inflateInternal or bind with that layout ID. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGetStarted;

  @NonNull
  public final TextView labelGetStarted;

  /**
   * The view references are final and set only here, so they stay the same for the binding's whole
   * lifetime.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGetStarted, TextView labelGetStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGetStarted = imgGetStarted;
    this.labelGetStarted = labelGetStarted;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. When root is null, nothing can
    // be attached and the flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_onboarding.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
