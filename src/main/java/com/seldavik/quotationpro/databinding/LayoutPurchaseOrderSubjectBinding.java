/*
 * Binds the subject card layout, giving typed access to the root card (also as container), a
 * remove icon and two text labels. The inflate calls pass the inflated root to bind, which
 * resolves the three children by ID in order. It either constructs the binding with all of them or
 * throws naming the first one absent.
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

public final class LayoutPurchaseOrderSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveSubject;

  /**
   * Looked up under this card's root by R.id.labelDiscountLabel, so it is a different view from
   * the discount layouts' label with the same ID name.
   */
  @NonNull
  public final TextView labelDiscountLabel;

  @NonNull
  public final TextView labelSubject;

  private LayoutPurchaseOrderSubjectBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView imgRemoveSubject, @NonNull TextView labelDiscountLabel,
      @NonNull TextView labelSubject) {
    this.rootView = rootView;
    this.container = container;
    this.imgRemoveSubject = imgRemoveSubject;
    this.labelDiscountLabel = labelDiscountLabel;
    this.labelSubject = labelSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_purchase_order_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseOrderSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the labeled checks start, so no ID is tried for the root; a root of
      // another type fails here with ClassCastException instead of the NullPointerException below.
      CardView container = (CardView) rootView;

      id = R.id.imgRemoveSubject;
      ImageView imgRemoveSubject = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveSubject == null) {
        break missingId;
      }

      id = R.id.labelDiscountLabel;
      TextView labelDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscountLabel == null) {
        break missingId;
      }

      id = R.id.labelSubject;
      TextView labelSubject = ViewBindings.findChildViewById(rootView, id);
      if (labelSubject == null) {
        break missingId;
      }

      return new LayoutPurchaseOrderSubjectBinding((CardView) rootView, container,
          imgRemoveSubject, labelDiscountLabel, labelSubject);
    }
    // If labelSubject is the only child missing, both earlier lookups succeed, id ends as
    // R.id.labelSubject, and that name is what getResourceName returns for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
