/*
 * Gives typed access to the views of the delivery note detail layout through an abstract data
 * binding class. Each view is held in a final field, and static inflate and bind factories create
 * or attach a binding for R.layout.activity_delivery_note_detail. Every factory passes the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those calls produce a concrete
 * subclass, such as ActivityDeliveryNoteDetailBindingImpl below, which fills the fields through
 * the protected constructor. No bindable variable is declared here, so callers only read the view
 * fields after inflation.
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
 * Abstract, so the view fields can only be filled by a subclass through the protected constructor.
 */
public abstract class ActivityDeliveryNoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final Button btnSharePermission;

  @NonNull
  public final MaterialCardView cardInvoiceStatus;

  @NonNull
  public final FloatingActionButton fabDeleteInvoice;

  @NonNull
  public final FloatingActionButton fabDuplicateInvoice;

  @NonNull
  public final FloatingActionButton fabShareInvoice;

  @NonNull
  public final FloatingActionButton fabUpdateInvoice;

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
  public final LinearLayout llFabDelete;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * The PDF viewer widget, held here like any other view and set up by whichever screen uses this
   * binding.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * ActivityDeliveryNoteDetailBindingImpl passes slot 0 of its mapped view array here, which is
   * the layout's root.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the layout. A
   * subclass must pass each view in the matching position. Several parameters share a type: four
   * FloatingActionButtons, five TextViews and eight LinearLayouts. Swapping two of the same type
   * would compile and silently bind the wrong view.
   */
  protected ActivityDeliveryNoteDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, ExtendedFloatingActionButton addFab,
      Button btnSharePermission, MaterialCardView cardInvoiceStatus,
      FloatingActionButton fabDeleteInvoice, FloatingActionButton fabDuplicateInvoice,
      FloatingActionButton fabShareInvoice, FloatingActionButton fabUpdateInvoice,
      TextView labelDeleteInvoice, TextView labelDuplicateInvoice, TextView labelEditInvoice,
      TextView labelInvoiceStatus, TextView labelShareInvoice, LinearLayout llDelete,
      LinearLayout llDuplicate, LinearLayout llEdit, LinearLayout llFabDelete, LinearLayout llMore,
      LinearLayout llPermission, LinearLayout llShare, LinearLayout llStatus, PDFView pdfView,
      ProgressBar progressBar, CoordinatorLayout rootView) {
    // _localFieldCount is the number of observable fields the base class tracks listeners for; the
    // detail subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.addFab = addFab;
    this.btnSharePermission = btnSharePermission;
    this.cardInvoiceStatus = cardInvoiceStatus;
    this.fabDeleteInvoice = fabDeleteInvoice;
    this.fabDuplicateInvoice = fabDuplicateInvoice;
    this.fabShareInvoice = fabShareInvoice;
    this.fabUpdateInvoice = fabUpdateInvoice;
    this.labelDeleteInvoice = labelDeleteInvoice;
    this.labelDuplicateInvoice = labelDuplicateInvoice;
    this.labelEditInvoice = labelEditInvoice;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelShareInvoice = labelShareInvoice;
    this.llDelete = llDelete;
    this.llDuplicate = llDuplicate;
    this.llEdit = llEdit;
    this.llFabDelete = llFabDelete;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.llStatus = llStatus;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityDeliveryNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only supplies layout params for the root; with true the
    // root is added to the parent as well.
    return ViewDataBinding.<ActivityDeliveryNoteDetailBinding>inflateInternal(inflater, R.layout.activity_delivery_note_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDeliveryNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params, so the caller must place
    // binding.getRoot() into a hierarchy itself, for example with setContentView.
    return ViewDataBinding.<ActivityDeliveryNoteDetailBinding>inflateInternal(inflater, R.layout.activity_delivery_note_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new views are created.
   */
  public static ActivityDeliveryNoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryNoteDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast only holds for a view inflated from
    // activity_delivery_note_detail.
    return (ActivityDeliveryNoteDetailBinding)bind(component, view, R.layout.activity_delivery_note_detail);
  }
}
