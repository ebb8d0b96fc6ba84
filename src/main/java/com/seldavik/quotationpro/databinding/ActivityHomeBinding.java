/*
 * Exposes one typed field for each id-carrying view of the activity_home layout, from the app bar
 * and collapsing toolbar to the cards, rows, progress bar, ad container and RecyclerView.
 * cardContainer is not a View but the binding of a nested layout, so its children are reached
 * through it. The protected constructor takes the located views in a fixed order and stores each
 * one in the field of the same name. The static inflate and bind methods are the entry points, and
 * the class declares no binding variables.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is a nested binding, not a View: use cardContainer.getRoot() for the container itself and
   * its own fields for the views inside it.
   */
  @NonNull
  public final LayoutHomeCardMenuBinding cardContainer;

  @NonNull
  public final MaterialCardView cardNotification;

  @NonNull
  public final MaterialCardView cardSettings;

  @NonNull
  public final MaterialCardView cardUserProfile;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgUserProfile;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final TextView labelCompanyName;

  @NonNull
  public final LinearLayout llBusinessInfo;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCard;

  /**
   * Subclasses must pass the arguments in exactly this order. Swapping two of the same type, such
   * as the five LinearLayout rows or the three MaterialCardViews, would still compile but wire the
   * wrong views to the fields.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, AppBarLayout appBarLayout,
      LayoutHomeCardMenuBinding cardContainer, MaterialCardView cardNotification,
      MaterialCardView cardSettings, MaterialCardView cardUserProfile,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView imgUserProfile,
      ImageView imgYoutube, TextView labelCompanyName, LinearLayout llBusinessInfo,
      LinearLayout llCategory, LinearLayout llCustomer, LinearLayout llProduct,
      LinearLayout llTerms, CoordinatorLayout mainContent, ProgressBar progressBar,
      RecyclerView rvCard) {
    // _localFieldCount sizes the parent's table of observed fields before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.appBarLayout = appBarLayout;
    this.cardContainer = cardContainer;
    this.cardNotification = cardNotification;
    this.cardSettings = cardSettings;
    this.cardUserProfile = cardUserProfile;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgUserProfile = imgUserProfile;
    this.imgYoutube = imgYoutube;
    this.labelCompanyName = labelCompanyName;
    this.llBusinessInfo = llBusinessInfo;
    this.llCategory = llCategory;
    this.llCustomer = llCustomer;
    this.llProduct = llProduct;
    this.llTerms = llTerms;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.rvCard = rvCard;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the component overload share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds getRoot()
    // itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // parameters.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_home inflation.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
