/*
 * Binds the quotation addition-fields card, exposing its remove icon and RecyclerView, with the
 * root card available through both getRoot and container. Inflation through either overload ends
 * in bind, which must find both children by ID before a binding exists. A missing one ends in a
 * NullPointerException carrying that view's resource name.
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

public final class LayoutQuotationAdditionFieldsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveAdditionFields;

  @NonNull
  public final RecyclerView rvAdditionFields;

  private LayoutQuotationAdditionFieldsBinding(@NonNull CardView rootView,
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
  public static LayoutQuotationAdditionFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form takes the two-step path with no parent and no attaching, leaving the
    // caller to add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotationAdditionFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quotation_addition_fields, parent, false);
    if (attachToParent) {
      // Adds the card as parent's last child; with attachToParent true, a null parent fails here
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuotationAdditionFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView container = (CardView) rootView;

      id = R.id.imgRemoveAdditionFields;
      ImageView imgRemoveAdditionFields = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAdditionFields == null) {
        break missingId;
      }

      // Checked only after imgRemoveAdditionFields succeeds, so when both are absent the error
      // names imgRemoveAdditionFields, not this one.
      id = R.id.rvAdditionFields;
      RecyclerView rvAdditionFields = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionFields == null) {
        break missingId;
      }

      return new LayoutQuotationAdditionFieldsBinding((CardView) rootView, container,
          imgRemoveAdditionFields, rvAdditionFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
