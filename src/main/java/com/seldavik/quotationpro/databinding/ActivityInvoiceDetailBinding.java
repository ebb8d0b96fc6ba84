/*
 * Declares an abstract binding for the activity_invoice_detail layout, with public final
 * references to its PDFView, progress bar, status card, ad container, and the floating action
 * buttons, labels and rows named for edit, duplicate, share, delete and convert actions. Static
 * inflate methods create these views from that layout, either detached or with a parent. The bind
 * methods wrap a view that already exists. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take the component as an
 * Object. The protected constructor is the only place the fields are set, so a subclass must
 * supply every view in parameter order.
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

/**
 * The fields are public and final, so callers read views directly and cannot replace them after
 * construction.
 */
public abstract class ActivityInvoiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final Button btnSharePermission;

  @NonNull
  public final MaterialCardView cardInvoiceStatus;

  @NonNull
  public final FloatingActionButton fabConvertToDeliveryNote;

  @NonNull
  public final FloatingActionButton fabDeleteInvoice;

  @NonNull
  public final FloatingActionButton fabDuplicateInvoice;

  @NonNull
  public final FloatingActionButton fabShareInvoice;

  @NonNull
  public final FloatingActionButton fabUpdateInvoice;

  @NonNull
  public final TextView labelConvertToDeliveryNote;

  @NonNull
  public final TextView labelDeleteInvoice;

  @NonNull
  public final TextView labelDuplicateInvoice;

  @NonNull
  public final TextView labelEditInvoice;

  @NonNull
  public final TextView labelInvoiceStatus;

  @NonNull
  public final TextView labelShareInvoice;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFabConvertToDeliveryNote;

  @NonNull
  public final LinearLayout llFabDelete;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Receives twenty-seven views, many of the same type: nine LinearLayout rows, six TextView
   * labels and five FloatingActionButtons. A mix-up in argument order would therefore compile yet
   * store views in the wrong fields.
   */
  protected ActivityInvoiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, ExtendedFloatingActionButton addFab,
      Button btnSharePermission, MaterialCardView cardInvoiceStatus,
      FloatingActionButton fabConvertToDeliveryNote, FloatingActionButton fabDeleteInvoice,
      FloatingActionButton fabDuplicateInvoice, FloatingActionButton fabShareInvoice,
      FloatingActionButton fabUpdateInvoice, TextView labelConvertToDeliveryNote,
      TextView labelDeleteInvoice, TextView labelDuplicateInvoice, TextView labelEditInvoice,
      TextView labelInvoiceStatus, TextView labelShareInvoice, LinearLayout llDelete,
      LinearLayout llDuplicate, LinearLayout llEdit, LinearLayout llFabConvertToDeliveryNote,
      LinearLayout llFabDelete, LinearLayout llMore, LinearLayout llPermission, LinearLayout llShare,
      LinearLayout llStatus, PDFView pdfView, ProgressBar progressBar,
      CoordinatorLayout rootView) {
    // The base class receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.addFab = addFab;
    this.btnSharePermission = btnSharePermission;
    this.cardInvoiceStatus = cardInvoiceStatus;
    this.fabConvertToDeliveryNote = fabConvertToDeliveryNote;
    this.fabDeleteInvoice = fabDeleteInvoice;
    this.fabDuplicateInvoice = fabDuplicateInvoice;
    this.fabShareInvoice = fabShareInvoice;
    this.fabUpdateInvoice = fabUpdateInvoice;
    this.labelConvertToDeliveryNote = labelConvertToDeliveryNote;
    this.labelDeleteInvoice = labelDeleteInvoice;
    this.labelDuplicateInvoice = labelDuplicateInvoice;
    this.labelEditInvoice = labelEditInvoice;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelShareInvoice = labelShareInvoice;
    this.llDelete = llDelete;
    this.llDuplicate = llDuplicate;
    this.llEdit = llEdit;
    this.llFabConvertToDeliveryNote = llFabConvertToDeliveryNote;
    this.llFabDelete = llFabDelete;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.llStatus = llStatus;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    // This field is separate from getRoot(), which returns the _root passed to the base class.
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers that never set one use the global default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and a false attachToParent leave the new view detached, so the caller must
    // add getRoot() to a container.
    return ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, null, false, component);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the same default component, but here the inflated view takes its layout parameters from
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, inflation already adds the view to parent, so the caller must
    // not add it again.
    return ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, parent, attachToParent, component);
  }

  public static ActivityInvoiceDetailBinding bind(@NonNull View view) {
    // Shortcut with the default component for binding a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInvoiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id activity_invoice_detail, so a view from another layout
    // would not produce this type.
    return (ActivityInvoiceDetailBinding)bind(component, view, R.layout.activity_invoice_detail);
  }
}
