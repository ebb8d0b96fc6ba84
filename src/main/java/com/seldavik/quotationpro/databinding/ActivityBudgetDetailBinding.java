/*
 * Holds typed references to every view of a screen built around a PDFView, a status card, a
 * progress bar, an extended floating button and seven floating buttons. Each floating button has a
 * matching label and LinearLayout row. A subclass locates the views and passes them through the
 * protected constructor. The static inflate and bind overloads create or attach that subclass for
 * the activity_budget_detail layout, filling in DataBindingUtil's default component when none is
 * given. The binding stores no data of its own besides these final view references.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

public abstract class ActivityBudgetDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final Button btnSharePermission;

  @NonNull
  public final MaterialCardView cardQuotationStatus;

  /**
   * The seven FloatingActionButtons share one type. Swapping two of them anywhere in the
   * constructor chain would compile yet bind the wrong buttons.
   */
  @NonNull
  public final FloatingActionButton fabConvertToInvoice;

  @NonNull
  public final FloatingActionButton fabConvertToProformaInvoice;

  @NonNull
  public final FloatingActionButton fabDeleteQuotation;

  @NonNull
  public final FloatingActionButton fabDuplicateQuotation;

  @NonNull
  public final FloatingActionButton fabFollowupHistory;

  @NonNull
  public final FloatingActionButton fabShareQuotation;

  @NonNull
  public final FloatingActionButton fabUpdateQuotation;

  /**
   * Labels pair with buttons by suffix, for example labelShareQuotation with fabShareQuotation.
   * labelEditQuotation pairs with fabUpdateQuotation even though their names differ.
   */
  @NonNull
  public final TextView labelConvertToInvoice;

  @NonNull
  public final TextView labelConvertToProformaInvoice;

  @NonNull
  public final TextView labelDeleteQuotation;

  @NonNull
  public final TextView labelDuplicateQuotation;

  @NonNull
  public final TextView labelEditQuotation;

  @NonNull
  public final TextView labelFollowupHistory;

  @NonNull
  public final TextView labelQuotationStatus;

  @NonNull
  public final TextView labelShareQuotation;

  /**
   * Nine LinearLayout rows, also one type, so the same caution about argument order applies to
   * them.
   */
  @NonNull
  public final LinearLayout llConvertToInvoice;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFabDelete;

  @NonNull
  public final LinearLayout llFollowupHistory;

  @NonNull
  public final LinearLayout llManageFollowup;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llShare;

  /**
   * PDFView comes from the barteksc pdfviewer library rather than the Android framework.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The CoordinatorLayout root of the layout, exposed as a field next to the generic getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Parameters are sorted by field name, not by their position in the layout: adContainerView
   * sorts before addFab because 'C' precedes 'd'. A subclass must pass views in exactly this
   * order.
   */
  protected ActivityBudgetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, ExtendedFloatingActionButton addFab, Button btnSharePermission,
      MaterialCardView cardQuotationStatus, FloatingActionButton fabConvertToInvoice,
      FloatingActionButton fabConvertToProformaInvoice, FloatingActionButton fabDeleteQuotation,
      FloatingActionButton fabDuplicateQuotation, FloatingActionButton fabFollowupHistory,
      FloatingActionButton fabShareQuotation, FloatingActionButton fabUpdateQuotation,
      TextView labelConvertToInvoice, TextView labelConvertToProformaInvoice,
      TextView labelDeleteQuotation, TextView labelDuplicateQuotation, TextView labelEditQuotation,
      TextView labelFollowupHistory, TextView labelQuotationStatus, TextView labelShareQuotation,
      LinearLayout llConvertToInvoice, LinearLayout llDuplicate, LinearLayout llEdit,
      LinearLayout llFabDelete, LinearLayout llFollowupHistory, LinearLayout llManageFollowup,
      LinearLayout llMore, LinearLayout llPermission, LinearLayout llShare, PDFView pdfView,
      ProgressBar progressBar, CoordinatorLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.addFab = addFab;
    this.btnSharePermission = btnSharePermission;
    this.cardQuotationStatus = cardQuotationStatus;
    this.fabConvertToInvoice = fabConvertToInvoice;
    this.fabConvertToProformaInvoice = fabConvertToProformaInvoice;
    this.fabDeleteQuotation = fabDeleteQuotation;
    this.fabDuplicateQuotation = fabDuplicateQuotation;
    this.fabFollowupHistory = fabFollowupHistory;
    this.fabShareQuotation = fabShareQuotation;
    this.fabUpdateQuotation = fabUpdateQuotation;
    this.labelConvertToInvoice = labelConvertToInvoice;
    this.labelConvertToProformaInvoice = labelConvertToProformaInvoice;
    this.labelDeleteQuotation = labelDeleteQuotation;
    this.labelDuplicateQuotation = labelDuplicateQuotation;
    this.labelEditQuotation = labelEditQuotation;
    this.labelFollowupHistory = labelFollowupHistory;
    this.labelQuotationStatus = labelQuotationStatus;
    this.labelShareQuotation = labelShareQuotation;
    this.llConvertToInvoice = llConvertToInvoice;
    this.llDuplicate = llDuplicate;
    this.llEdit = llEdit;
    this.llFabDelete = llFabDelete;
    this.llFollowupHistory = llFollowupHistory;
    this.llManageFollowup = llManageFollowup;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityBudgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBudgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends at inflateInternal with the activity_budget_detail id.
    return ViewDataBinding.<ActivityBudgetDetailBinding>inflateInternal(inflater, R.layout.activity_budget_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBudgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBudgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned CoordinatorLayout, for example with
    // setContentView.
    return ViewDataBinding.<ActivityBudgetDetailBinding>inflateInternal(inflater, R.layout.activity_budget_detail, null, false, component);
  }

  public static ActivityBudgetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBudgetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view under this layout id and casts it to
    // ActivityBudgetDetailBinding.
    return (ActivityBudgetDetailBinding)bind(component, view, R.layout.activity_budget_detail);
  }
}
