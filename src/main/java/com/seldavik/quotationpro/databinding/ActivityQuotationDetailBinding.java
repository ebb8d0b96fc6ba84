/*
 * Holds a final, typed reference to each view of the quotation detail layout, so screen code can
 * reach the PDF viewer, the floating action buttons, their labels and the row containers without
 * looking views up by id. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload in ViewDataBinding.bind, both with R.layout.activity_quotation_detail,
 * and the result is cast to this type. The protected constructor only stores views that a subclass
 * has already located. No bindable variable or observable field is declared.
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

public abstract class ActivityQuotationDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final Button btnSharePermission;

  @NonNull
  public final MaterialCardView cardQuotationStatus;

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

  @NonNull
  public final LinearLayout llConvertToInvoice;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFabDelete;

  @NonNull
  public final LinearLayout llFabFollowupHistory;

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
   * PDFView comes from the barteksc pdfviewer library; like every view field here it is final and
   * assigned once in the constructor.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Receives the last constructor argument, which ActivityQuotationDetailBindingImpl takes from
   * slot 0 of its bindings array, the root of the inflated layout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Arguments are positional and many share a type (seven FloatingActionButtons, eight TextViews,
   * ten LinearLayouts). Swapping two of the same type still compiles but wires a view to the wrong
   * field. _localFieldCount is handed to ViewDataBinding unchanged;
   * ActivityQuotationDetailBindingImpl passes 0 because it observes no fields.
   */
  protected ActivityQuotationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, ExtendedFloatingActionButton addFab, Button btnSharePermission,
      MaterialCardView cardQuotationStatus, FloatingActionButton fabConvertToInvoice,
      FloatingActionButton fabConvertToProformaInvoice, FloatingActionButton fabDeleteQuotation,
      FloatingActionButton fabDuplicateQuotation, FloatingActionButton fabFollowupHistory,
      FloatingActionButton fabShareQuotation, FloatingActionButton fabUpdateQuotation,
      TextView labelConvertToInvoice, TextView labelConvertToProformaInvoice, TextView labelDeleteQuotation,
      TextView labelDuplicateQuotation, TextView labelEditQuotation, TextView labelFollowupHistory,
      TextView labelQuotationStatus, TextView labelShareQuotation, LinearLayout llConvertToInvoice,
      LinearLayout llDuplicate, LinearLayout llEdit, LinearLayout llFabDelete, LinearLayout llFabFollowupHistory,
      LinearLayout llFollowupHistory, LinearLayout llManageFollowup, LinearLayout llMore, LinearLayout llPermission,
      LinearLayout llShare, PDFView pdfView, ProgressBar progressBar, CoordinatorLayout rootView) {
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
    this.llFabFollowupHistory = llFabFollowupHistory;
    this.llFollowupHistory = llFollowupHistory;
    this.llManageFollowup = llManageFollowup;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  /**
   * Uses the default binding component and, through the two-argument overload, inflates with no
   * parent and attachToParent false, so the caller must place the returned root itself, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToParent true the inflated layout is added to root; with false,
   * root only supplies layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bindingComponent may be null; it is passed through to ViewDataBinding.inflateInternal, which
   * creates the views and the binding together for the fixed layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityQuotationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quotation_detail, root, attachToParent, bindingComponent);
  }

  /**
   * Same as the four-argument form with root null and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityQuotationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quotation_detail, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_quotation_detail; it takes the default component and
   * defers to the two-argument bind.
   */
  public static ActivityQuotationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the fixed layout id to ViewDataBinding.bind and casts the result to this type.
    return (ActivityQuotationDetailBinding)bind(bindingComponent, view, com.seldavik.quotationpro.R.layout.activity_quotation_detail);
  }
}
