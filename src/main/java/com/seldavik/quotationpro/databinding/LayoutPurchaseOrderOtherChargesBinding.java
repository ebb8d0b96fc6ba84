/*
 * Binds the other-charges card layout, which holds a remove icon, four text labels for a charge
 * and its tax, and a LinearLayout. The root card is exposed both through getRoot and as container.
 * The no-parent inflate delegates to the three-argument one, which inflates and then calls bind,
 * so bind is the only place views are resolved. bind checks six children in order and returns a
 * binding only when all six exist, so every public field is non-null once construction succeeds.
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

public final class LayoutPurchaseOrderOtherChargesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private LayoutPurchaseOrderOtherChargesBinding(@NonNull CardView rootView,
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
  public static LayoutPurchaseOrderOtherChargesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, so the
    // card arrives without any until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderOtherChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_purchase_order_other_charges, parent, false);
    // Attaching happens after inflation rather than inside it so that root stays the card itself,
    // which bind casts. Inflating with attach true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseOrderOtherChargesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view serves as container too, so the layout's top element must be a CardView or
      // this cast throws ClassCastException before any child is checked.
      CardView container = (CardView) rootView;

      // Lookups run in this fixed order and stop at the first miss. If imgRemoveOtherCharges and
      // labelOtherChargesAmount exist but labelOtherChargesLabel does not, the later three are
      // never searched and the message names labelOtherChargesLabel.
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

      return new LayoutPurchaseOrderOtherChargesBinding((CardView) rootView,
          container, imgRemoveOtherCharges, labelOtherChargesAmount,
          labelOtherChargesLabel, labelOtherChargesTaxAmount, labelOtherChargesTaxLabel,
          llOtherCharges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
