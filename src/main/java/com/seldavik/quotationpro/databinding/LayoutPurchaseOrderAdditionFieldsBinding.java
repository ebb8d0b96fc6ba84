/*
 * Wraps an inflated card layout holding a remove icon and a RecyclerView, handing callers typed
 * references instead of repeated findViewById calls. Both inflate overloads funnel into bind,
 * which can also be called directly on an existing root. bind resolves each required child by ID
 * in a fixed order and builds the binding only once every lookup succeeds. The first missing child
 * aborts with a NullPointerException naming that ID.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutPurchaseOrderAdditionFieldsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveAdditionFields;

  @NonNull
  public final RecyclerView rvAdditionFields;

  private LayoutPurchaseOrderAdditionFieldsBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull ImageView imgRemoveAdditionFields,
      @NonNull RecyclerView rvAdditionFields) {
    this.rootView = rootView;
    this.container = container;
    this.imgRemoveAdditionFields = imgRemoveAdditionFields;
    this.rvAdditionFields = rvAdditionFields;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseOrderAdditionFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderAdditionFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching. parent is passed only so the root
    // picks up layout params, and attaching by hand keeps root pointing at the inflated view that
    // bind needs.
    View root = inflater.inflate(R.layout.layout_purchase_order_addition_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseOrderAdditionFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the single throw after it reports the right view.
    missingId: {
      CardView container = (CardView) rootView;

      id = R.id.imgRemoveAdditionFields;
      ImageView imgRemoveAdditionFields = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAdditionFields == null) {
        break missingId;
      }

      id = R.id.rvAdditionFields;
      RecyclerView rvAdditionFields = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionFields == null) {
        break missingId;
      }

      return new LayoutPurchaseOrderAdditionFieldsBinding((CardView) rootView, container,
          imgRemoveAdditionFields, rvAdditionFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
