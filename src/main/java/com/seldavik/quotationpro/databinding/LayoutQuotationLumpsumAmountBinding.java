/*
 * Binds the lump-sum amount card layout. It carries a remove icon, an amount label and value,
 * discount and tax labels with their amounts, and two LinearLayout rows, plus the root card
 * exposed as container. The inflate overloads only create and optionally attach the view, while
 * bind does all lookups, checking nine children in field order. The binding is built only when
 * every one resolves, so each final public field is non-null; any gap throws a
 * NullPointerException naming the first missing ID.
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

public final class LayoutQuotationLumpsumAmountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveLumpsumAmount;

  @NonNull
  public final TextView labelLumpsumAmountLabel;

  @NonNull
  public final TextView labelLumpsumAmountValue;

  @NonNull
  public final TextView labelLumpsumDiscount;

  @NonNull
  public final TextView labelLumpsumDiscountAmount;

  @NonNull
  public final TextView labelLumpsumTax;

  @NonNull
  public final TextView labelLumpsumTaxAmount;

  /**
   * Required just like the text views, so a layout lacking this row fails bind even if all the
   * labels exist.
   */
  @NonNull
  public final LinearLayout llLumpsumDiscount;

  @NonNull
  public final LinearLayout llLumpsumTax;

  private LayoutQuotationLumpsumAmountBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull ImageView imgRemoveLumpsumAmount,
      @NonNull TextView labelLumpsumAmountLabel, @NonNull TextView labelLumpsumAmountValue,
      @NonNull TextView labelLumpsumDiscount, @NonNull TextView labelLumpsumDiscountAmount,
      @NonNull TextView labelLumpsumTax, @NonNull TextView labelLumpsumTaxAmount,
      @NonNull LinearLayout llLumpsumDiscount, @NonNull LinearLayout llLumpsumTax) {
    this.rootView = rootView;
    this.container = container;
    this.imgRemoveLumpsumAmount = imgRemoveLumpsumAmount;
    this.labelLumpsumAmountLabel = labelLumpsumAmountLabel;
    this.labelLumpsumAmountValue = labelLumpsumAmountValue;
    this.labelLumpsumDiscount = labelLumpsumDiscount;
    this.labelLumpsumDiscountAmount = labelLumpsumDiscountAmount;
    this.labelLumpsumTax = labelLumpsumTax;
    this.labelLumpsumTaxAmount = labelLumpsumTaxAmount;
    this.llLumpsumDiscount = llLumpsumDiscount;
    this.llLumpsumTax = llLumpsumTax;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuotationLumpsumAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is created detached and its XML layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotationLumpsumAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quotation_lumpsum_amount, parent, false);
    // Attaching here rather than through inflate keeps root as the card itself. inflate with
    // attach true would hand back parent, and bind would then search and cast the parent instead
    // of the card.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuotationLumpsumAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here before the first lookup, so a non-CardView root throws
      // ClassCastException rather than the missing-ID NullPointerException.
      CardView container = (CardView) rootView;

      id = R.id.imgRemoveLumpsumAmount;
      ImageView imgRemoveLumpsumAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveLumpsumAmount == null) {
        break missingId;
      }

      id = R.id.labelLumpsumAmountLabel;
      TextView labelLumpsumAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelLumpsumAmountLabel == null) {
        break missingId;
      }

      id = R.id.labelLumpsumAmountValue;
      TextView labelLumpsumAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (labelLumpsumAmountValue == null) {
        break missingId;
      }

      id = R.id.labelLumpsumDiscount;
      TextView labelLumpsumDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelLumpsumDiscount == null) {
        break missingId;
      }

      id = R.id.labelLumpsumDiscountAmount;
      TextView labelLumpsumDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelLumpsumDiscountAmount == null) {
        break missingId;
      }

      id = R.id.labelLumpsumTax;
      TextView labelLumpsumTax = ViewBindings.findChildViewById(rootView, id);
      if (labelLumpsumTax == null) {
        break missingId;
      }

      id = R.id.labelLumpsumTaxAmount;
      TextView labelLumpsumTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelLumpsumTaxAmount == null) {
        break missingId;
      }

      // The two LinearLayout rows are checked last. With all seven image and text views present
      // but llLumpsumDiscount absent, id is R.id.llLumpsumDiscount when the block is left, and
      // llLumpsumTax is never looked up.
      id = R.id.llLumpsumDiscount;
      LinearLayout llLumpsumDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llLumpsumDiscount == null) {
        break missingId;
      }

      id = R.id.llLumpsumTax;
      LinearLayout llLumpsumTax = ViewBindings.findChildViewById(rootView, id);
      if (llLumpsumTax == null) {
        break missingId;
      }

      // The same root reference fills both rootView and container, so getRoot() and container
      // always return one object.
      return new LayoutQuotationLumpsumAmountBinding((CardView) rootView, container,
          imgRemoveLumpsumAmount, labelLumpsumAmountLabel, labelLumpsumAmountValue,
          labelLumpsumDiscount, labelLumpsumDiscountAmount, labelLumpsumTax, labelLumpsumTaxAmount,
          llLumpsumDiscount, llLumpsumTax);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the layout ID
    // by name rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
