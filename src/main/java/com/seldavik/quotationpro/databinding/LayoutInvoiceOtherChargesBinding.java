/*
 * Binds the other-charges card layout: a remove icon, four text views for the charge and its tax,
 * and an inner row. inflate passes the new root to bind, which looks up six children by id. bind
 * throws naming the first one missing and otherwise builds the binding. The root card is stored
 * twice, as the private rootView that getRoot returns and as the public container field.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutInvoiceOtherChargesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView, taken from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveOtherCharges;

  @NonNull
  public final TextView labelOtherChargesAmount;

  @NonNull
  public final TextView labelOtherChargesLabel;

  @NonNull
  public final TextView labelOtherChargesTaxAmount;

  @NonNull
  public final TextView labelOtherChargesTaxLabel;

  /**
   * A LinearLayout found inside the card; because the field is public and final, callers can
   * change that view's contents or visibility but not which view the field refers to.
   */
  @NonNull
  public final LinearLayout llOtherCharges;

  private LayoutInvoiceOtherChargesBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView imgRemoveOtherCharges, @NonNull TextView labelOtherChargesAmount,
      @NonNull TextView labelOtherChargesLabel, @NonNull TextView labelOtherChargesTaxAmount,
      @NonNull TextView labelOtherChargesTaxLabel, @NonNull LinearLayout llOtherCharges) {
    this.rootView = rootView;
    this.container = container;
    this.imgRemoveOtherCharges = imgRemoveOtherCharges;
    this.labelOtherChargesAmount = labelOtherChargesAmount;
    this.labelOtherChargesLabel = labelOtherChargesLabel;
    this.labelOtherChargesTaxAmount = labelOtherChargesTaxAmount;
    this.labelOtherChargesTaxLabel = labelOtherChargesTaxLabel;
    this.llOtherCharges = llOtherCharges;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceOtherChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceOtherChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the card itself; addView below attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_invoice_other_charges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceOtherChargesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so the error can name it.
    int id;
    // id holds the id being looked up, so when a lookup yields null the break carries that id to
    // the message below, and the later lookups are skipped.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of a missing-id error. findChildViewById never matches the root
      // itself, so container cannot come from a lookup.
      CardView container = (CardView) rootView;

      id = R.id.imgRemoveOtherCharges;
      ImageView imgRemoveOtherCharges = ViewBindings.findChildViewById(rootView, R.id.imgRemoveOtherCharges);
      if (imgRemoveOtherCharges == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesAmount;
      TextView labelOtherChargesAmount = ViewBindings.findChildViewById(rootView, R.id.labelOtherChargesAmount);
      if (labelOtherChargesAmount == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesLabel;
      TextView labelOtherChargesLabel = ViewBindings.findChildViewById(rootView, R.id.labelOtherChargesLabel);
      if (labelOtherChargesLabel == null) {
        break missingId;
      }

      // The tax amount and tax label are required just like the plain amount, so a layout without
      // the tax views fails to bind at all.
      id = R.id.labelOtherChargesTaxAmount;
      TextView labelOtherChargesTaxAmount = ViewBindings.findChildViewById(rootView, R.id.labelOtherChargesTaxAmount);
      if (labelOtherChargesTaxAmount == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesTaxLabel;
      TextView labelOtherChargesTaxLabel = ViewBindings.findChildViewById(rootView, R.id.labelOtherChargesTaxLabel);
      if (labelOtherChargesTaxLabel == null) {
        break missingId;
      }

      id = R.id.llOtherCharges;
      LinearLayout llOtherCharges = ViewBindings.findChildViewById(rootView, R.id.llOtherCharges);
      if (llOtherCharges == null) {
        break missingId;
      }

      // The first and second arguments are both the root card; they land in rootView and
      // container.
      return new LayoutInvoiceOtherChargesBinding((CardView) rootView, container,
          imgRemoveOtherCharges, labelOtherChargesAmount, labelOtherChargesLabel,
          labelOtherChargesTaxAmount, labelOtherChargesTaxLabel, llOtherCharges);
    }
    // Example: if llOtherCharges is absent, the first five lookups pass, id stays
    // R.id.llOtherCharges, and the message ends with its resource name, of the form
    // package:id/llOtherCharges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
