/*
 * Binds the discount card layout, exposing its remove icon and its two text views. inflate hands
 * the new root to bind, which finds the three children by id and throws naming the first one that
 * is absent. The root CardView is held twice, as the private root that getRoot returns and as the
 * public rootView field, and both refer to the same object.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutInvoiceDiscountBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView ivRemoveDiscount;

  @NonNull
  public final TextView labelDiscountAmountValue;

  @NonNull
  public final TextView labelDiscountLabel;

  /**
   * The same object as root, exposed so callers can use the card directly without calling getRoot.
   */
  @NonNull
  public final CardView rootView;

  private LayoutInvoiceDiscountBinding(@NonNull CardView root, @NonNull ImageView ivRemoveDiscount,
      @NonNull TextView labelDiscountAmountValue, @NonNull TextView labelDiscountLabel,
      @NonNull CardView rootView) {
    this.root = root;
    this.ivRemoveDiscount = ivRemoveDiscount;
    this.labelDiscountAmountValue = labelDiscountAmountValue;
    this.labelDiscountLabel = labelDiscountLabel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the card itself, not parent, is returned and passed
    // to bind; addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_invoice_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceDiscountBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so the error can name it.
    int id;
    // The three lookups run in a fixed order, and id tracks the current one, so the message after
    // the block names the first view that came back null.
    missingId: {
      // The layout id uses underscores while the field name does not; renaming the id means
      // changing both references on this line and the next.
      id = R.id.iv_remove_discount;
      ImageView ivRemoveDiscount = ViewBindings.findChildViewById(rootView, R.id.iv_remove_discount);
      if (ivRemoveDiscount == null) {
        break missingId;
      }

      id = R.id.labelDiscountAmountValue;
      TextView labelDiscountAmountValue = ViewBindings.findChildViewById(rootView, R.id.labelDiscountAmountValue);
      if (labelDiscountAmountValue == null) {
        break missingId;
      }

      id = R.id.labelDiscountLabel;
      TextView labelDiscountLabel = ViewBindings.findChildViewById(rootView, R.id.labelDiscountLabel);
      if (labelDiscountLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, because findChildViewById only searches
      // below rootView; a root that is not a CardView throws ClassCastException here.
      CardView rootView_ = (CardView) rootView;

      return new LayoutInvoiceDiscountBinding((CardView) rootView, ivRemoveDiscount,
          labelDiscountAmountValue, labelDiscountLabel, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
