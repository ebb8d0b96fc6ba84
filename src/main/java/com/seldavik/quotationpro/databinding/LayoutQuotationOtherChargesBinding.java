/*
 * Binds the views of the other-charges quotation card so callers reach them through typed final
 * fields instead of repeated lookups. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root to bind directly. bind checks the six
 * required children in a fixed order and builds the instance only when all of them are found, so
 * every public field is non-null once an object exists.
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

public final class LayoutQuotationOtherChargesBinding implements ViewBinding {
  /**
   * The same object as container, returned by getRoot as the top of the inflated hierarchy.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root itself cast to CardView, not a nested child, so this field and getRoot refer to
   * one view.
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

  @NonNull
  public final LinearLayout llOtherCharges;

  /**
   * Only reachable through bind, which calls it after every argument has been found.
   */
  private LayoutQuotationOtherChargesBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull ImageView imgRemoveOtherCharges,
      @NonNull TextView labelOtherChargesAmount, @NonNull TextView labelOtherChargesLabel,
      @NonNull TextView labelOtherChargesTaxAmount, @NonNull TextView labelOtherChargesTaxLabel,
      @NonNull LinearLayout llOtherCharges) {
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
  public static LayoutQuotationOtherChargesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotationOtherChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always receives the layout's own root; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_quotation_other_charges, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuotationOtherChargesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      // Casting first means a root that is not a CardView fails with ClassCastException before any
      // child lookup.
      CardView container = (CardView) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found; for example, if labelOtherChargesLabel is absent, the first two lookups succeed,
      // the break skips the rest, and the message names labelOtherChargesLabel.
      id = R.id.imgRemoveOtherCharges;
      ImageView imgRemoveOtherCharges = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveOtherCharges == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesAmount;
      TextView labelOtherChargesAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherChargesAmount == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesLabel;
      TextView labelOtherChargesLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherChargesLabel == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesTaxAmount;
      TextView labelOtherChargesTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherChargesTaxAmount == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesTaxLabel;
      TextView labelOtherChargesTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherChargesTaxLabel == null) {
        break missingId;
      }

      id = R.id.llOtherCharges;
      LinearLayout llOtherCharges = ViewBindings.findChildViewById(rootView, id);
      if (llOtherCharges == null) {
        break missingId;
      }

      return new LayoutQuotationOtherChargesBinding((CardView) rootView, container,
          imgRemoveOtherCharges, labelOtherChargesAmount, labelOtherChargesLabel,
          labelOtherChargesTaxAmount, labelOtherChargesTaxLabel, llOtherCharges);
    }
    // Turns the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
