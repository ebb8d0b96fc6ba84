/*
 * Binds the paid-info card layout, exposing its amount and label text views. inflate gives the new
 * root to bind, which casts it to CardView, finds the two text views by id, and throws naming the
 * first one missing. The root appears both as the private rootView behind getRoot and as the
 * public container field.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutInvoicePaidInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView labelPaidInfoAmountValue;

  @NonNull
  public final TextView labelPaidInfoLabel;

  private LayoutInvoicePaidInfoBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView labelPaidInfoAmountValue, @NonNull TextView labelPaidInfoLabel) {
    this.rootView = rootView;
    this.container = container;
    this.labelPaidInfoAmountValue = labelPaidInfoAmountValue;
    this.labelPaidInfoLabel = labelPaidInfoLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the card, not parent, because attachToRoot is false; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_invoice_paid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoicePaidInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so the error can name it.
    int id;
    // The two lookups run in order and id names whichever one is running, so a missing amount view
    // is reported before the label is ever checked.
    missingId: {
      // The cast happens first, so a root that is not a CardView throws ClassCastException rather
      // than a missing-view error.
      CardView container = (CardView) rootView;

      id = R.id.labelPaidInfoAmountValue;
      TextView labelPaidInfoAmountValue = ViewBindings.findChildViewById(rootView, R.id.labelPaidInfoAmountValue);
      if (labelPaidInfoAmountValue == null) {
        break missingId;
      }

      id = R.id.labelPaidInfoLabel;
      TextView labelPaidInfoLabel = ViewBindings.findChildViewById(rootView, R.id.labelPaidInfoLabel);
      if (labelPaidInfoLabel == null) {
        break missingId;
      }

      return new LayoutInvoicePaidInfoBinding((CardView) rootView, container,
          labelPaidInfoAmountValue, labelPaidInfoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
