/*
 * Binds the discount card layout, resolving a remove icon and two text labels by ID and keeping
 * the root card under two fields. Views come from inflating the layout through either inflate
 * overload or from calling bind on an existing root. bind refuses to build a partial binding.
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

public final class LayoutPurchaseOrderDiscountBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView ivRemoveDiscount;

  @NonNull
  public final TextView labelDiscountAmountValue;

  @NonNull
  public final TextView labelDiscountLabel;

  /**
   * Holds the same CardView as the private root field, since bind passes one cast root into both
   * constructor slots, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final CardView rootView;

  private LayoutPurchaseOrderDiscountBinding(@NonNull CardView root,
      @NonNull ImageView ivRemoveDiscount, @NonNull TextView labelDiscountAmountValue,
      @NonNull TextView labelDiscountLabel, @NonNull CardView rootView) {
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
  public static LayoutPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_purchase_order_discount, parent, false);
    // parent is annotated nullable, but with attachToParent true it must be non-null because
    // addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseOrderDiscountBinding bind(@NonNull View rootView) {
    int id;
    // No separate container local is taken here; the root's second role is filled by casting the
    // same reference at construction.
    missingId: {
      id = R.id.iv_remove_discount;
      ImageView ivRemoveDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveDiscount == null) {
        break missingId;
      }

      id = R.id.labelDiscountAmountValue;
      TextView labelDiscountAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscountAmountValue == null) {
        break missingId;
      }

      id = R.id.labelDiscountLabel;
      TextView labelDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscountLabel == null) {
        break missingId;
      }

      return new LayoutPurchaseOrderDiscountBinding((CardView) rootView, ivRemoveDiscount,
          labelDiscountAmountValue, labelDiscountLabel, (CardView) rootView);
    }
    // For example, if iv_remove_discount is found but labelDiscountAmountValue is not, id holds
    // R.id.labelDiscountAmountValue and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
