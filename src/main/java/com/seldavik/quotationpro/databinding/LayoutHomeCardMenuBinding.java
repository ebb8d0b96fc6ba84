/*
 * Binds the home menu layout's view tree to typed fields, so callers reach its cards, rows and
 * spacers without making their own findViewById calls. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up every required child by id and passes them all to the
 * private constructor; it can also be called on a view that was inflated elsewhere. The lookups
 * run in a fixed order, and the first one that fails stops the search and throws with that view's
 * resource name. Once built, an instance only holds final references and reads nothing else.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

/**
 * Each view has a public field, a constructor parameter and a lookup in bind, so adding or
 * removing a view from the layout means changing all three together.
 */
public final class LayoutHomeCardMenuBinding implements ViewBinding {
  /**
   * The inflated top-level LinearLayout, returned by getRoot; every public field is a view beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFollowup;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final LinearLayout llAppSettings;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llFollowup;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llInvoiceList;

  @NonNull
  public final LinearLayout llMakeInvoice;

  @NonNull
  public final LinearLayout llMakeProformaInvoice;

  @NonNull
  public final LinearLayout llMakePurchaseOrder;

  @NonNull
  public final LinearLayout llMakeQuotation;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llProformaInvoice;

  @NonNull
  public final LinearLayout llProformaInvoiceList;

  @NonNull
  public final LinearLayout llPurchaseOrder;

  @NonNull
  public final LinearLayout llPurchaseOrderList;

  @NonNull
  public final LinearLayout llQuotation;

  @NonNull
  public final LinearLayout llQuotationTemplate;

  /**
   * Space views hold no content, but they are required like the rest: if the layout lacks either
   * id, bind throws.
   */
  @NonNull
  public final Space spaceEmptyView;

  @NonNull
  public final Space spaceSettingContainer;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private LayoutHomeCardMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cardFollowup,
      @NonNull CardView cardSettings, @NonNull LinearLayout llAppSettings,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llFollowup,
      @NonNull LinearLayout llInvoice, @NonNull LinearLayout llInvoiceList,
      @NonNull LinearLayout llMakeInvoice, @NonNull LinearLayout llMakeProformaInvoice,
      @NonNull LinearLayout llMakePurchaseOrder, @NonNull LinearLayout llMakeQuotation,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llProformaInvoice,
      @NonNull LinearLayout llProformaInvoiceList, @NonNull LinearLayout llPurchaseOrder,
      @NonNull LinearLayout llPurchaseOrderList, @NonNull LinearLayout llQuotation,
      @NonNull LinearLayout llQuotationTemplate, @NonNull Space spaceEmptyView,
      @NonNull Space spaceSettingContainer) {
    this.rootView = rootView;
    this.cardFollowup = cardFollowup;
    this.cardSettings = cardSettings;
    this.llAppSettings = llAppSettings;
    this.llContactUs = llContactUs;
    this.llFollowup = llFollowup;
    this.llInvoice = llInvoice;
    this.llInvoiceList = llInvoiceList;
    this.llMakeInvoice = llMakeInvoice;
    this.llMakeProformaInvoice = llMakeProformaInvoice;
    this.llMakePurchaseOrder = llMakePurchaseOrder;
    this.llMakeQuotation = llMakeQuotation;
    this.llNotification = llNotification;
    this.llProformaInvoice = llProformaInvoice;
    this.llProformaInvoiceList = llProformaInvoiceList;
    this.llPurchaseOrder = llPurchaseOrder;
    this.llPurchaseOrderList = llPurchaseOrderList;
    this.llQuotation = llQuotation;
    this.llQuotationTemplate = llQuotationTemplate;
    this.spaceEmptyView = spaceEmptyView;
    this.spaceSettingContainer = spaceSettingContainer;
  }

  /**
   * Returns the same LinearLayout object on every call, the one that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters from the XML
   * have no container to resolve against; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutHomeCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutHomeCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the layout's own root rather than
    // parent, which is the view bind expects; parent still supplies layout parameters, and addView
    // attaches the root afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_home_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty listed ids; the root must also be a
   * LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutHomeCardMenuBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup so that at a break it holds the id that failed. The lookups run
    // in declaration order and the first failure ends the block, so only that one is reported even
    // if later views are also absent.
    missingId: {
      id = R.id.cardFollowup;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent.
      CardView cardFollowup = ViewBindings.findChildViewById(rootView, R.id.cardFollowup);
      if (cardFollowup == null) {
        break missingId;
      }

      id = R.id.cardSettings;
      CardView cardSettings = ViewBindings.findChildViewById(rootView, R.id.cardSettings);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.llAppSettings;
      LinearLayout llAppSettings = ViewBindings.findChildViewById(rootView, R.id.llAppSettings);
      if (llAppSettings == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, R.id.llContactUs);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llFollowup;
      LinearLayout llFollowup = ViewBindings.findChildViewById(rootView, R.id.llFollowup);
      if (llFollowup == null) {
        break missingId;
      }

      id = R.id.llInvoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, R.id.llInvoice);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.llInvoiceList;
      LinearLayout llInvoiceList = ViewBindings.findChildViewById(rootView, R.id.llInvoiceList);
      if (llInvoiceList == null) {
        break missingId;
      }

      id = R.id.llMakeInvoice;
      LinearLayout llMakeInvoice = ViewBindings.findChildViewById(rootView, R.id.llMakeInvoice);
      if (llMakeInvoice == null) {
        break missingId;
      }

      id = R.id.llMakeProformaInvoice;
      LinearLayout llMakeProformaInvoice = ViewBindings.findChildViewById(rootView, R.id.llMakeProformaInvoice);
      if (llMakeProformaInvoice == null) {
        break missingId;
      }

      id = R.id.llMakePurchaseOrder;
      LinearLayout llMakePurchaseOrder = ViewBindings.findChildViewById(rootView, R.id.llMakePurchaseOrder);
      if (llMakePurchaseOrder == null) {
        break missingId;
      }

      id = R.id.llMakeQuotation;
      LinearLayout llMakeQuotation = ViewBindings.findChildViewById(rootView, R.id.llMakeQuotation);
      if (llMakeQuotation == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, R.id.llNotification);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llProformaInvoice;
      LinearLayout llProformaInvoice = ViewBindings.findChildViewById(rootView, R.id.llProformaInvoice);
      if (llProformaInvoice == null) {
        break missingId;
      }

      id = R.id.llProformaInvoiceList;
      LinearLayout llProformaInvoiceList = ViewBindings.findChildViewById(rootView, R.id.llProformaInvoiceList);
      if (llProformaInvoiceList == null) {
        break missingId;
      }

      id = R.id.llPurchaseOrder;
      LinearLayout llPurchaseOrder = ViewBindings.findChildViewById(rootView, R.id.llPurchaseOrder);
      if (llPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.llPurchaseOrderList;
      LinearLayout llPurchaseOrderList = ViewBindings.findChildViewById(rootView, R.id.llPurchaseOrderList);
      if (llPurchaseOrderList == null) {
        break missingId;
      }

      id = R.id.llQuotation;
      LinearLayout llQuotation = ViewBindings.findChildViewById(rootView, R.id.llQuotation);
      if (llQuotation == null) {
        break missingId;
      }

      id = R.id.llQuotationTemplate;
      LinearLayout llQuotationTemplate = ViewBindings.findChildViewById(rootView, R.id.llQuotationTemplate);
      if (llQuotationTemplate == null) {
        break missingId;
      }

      id = R.id.spaceEmptyView;
      Space spaceEmptyView = ViewBindings.findChildViewById(rootView, R.id.spaceEmptyView);
      if (spaceEmptyView == null) {
        break missingId;
      }

      id = R.id.spaceSettingContainer;
      Space spaceSettingContainer = ViewBindings.findChildViewById(rootView, R.id.spaceSettingContainer);
      if (spaceSettingContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every constructor argument is non-null.
      return new LayoutHomeCardMenuBinding((LinearLayout) rootView, cardFollowup, cardSettings,
          llAppSettings, llContactUs, llFollowup, llInvoice, llInvoiceList, llMakeInvoice,
          llMakeProformaInvoice, llMakePurchaseOrder, llMakeQuotation, llNotification,
          llProformaInvoice, llProformaInvoiceList, llPurchaseOrder, llPurchaseOrderList,
          llQuotation, llQuotationTemplate, spaceEmptyView, spaceSettingContainer);
    }
    // Example: if llInvoice is missing, the first five lookups pass and id still equals
    // R.id.llInvoice. getResourceName then gives a name of the form package:id/llInvoice, and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
