/*
 * Binds the reference card of a quotation, exposing its remove icon, the reference and salesperson
 * labels, and their two row containers as typed fields. Both inflate overloads inflate the layout
 * without attaching, optionally add it to the parent, then call bind. bind looks up the five
 * required children in order and constructs the binding only when every one exists, so its fields
 * are never null.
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

public final class LayoutQuotationReferenceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root cast to CardView, not a separate child; container and getRoot return the same view.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveSubject;

  @NonNull
  public final TextView labelReference;

  @NonNull
  public final TextView labelSalesPersonName;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final LinearLayout llSalesperson;

  private LayoutQuotationReferenceBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView imgRemoveSubject, @NonNull TextView labelReference,
      @NonNull TextView labelSalesPersonName, @NonNull LinearLayout llReference,
      @NonNull LinearLayout llSalesperson) {
    this.rootView = rootView;
    this.container = container;
    this.imgRemoveSubject = imgRemoveSubject;
    this.labelReference = labelReference;
    this.labelSalesPersonName = labelSalesPersonName;
    this.llReference = llReference;
    this.llSalesperson = llSalesperson;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuotationReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotationReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView so that bind
    // receives the card root, not the parent.
    View root = inflater.inflate(R.layout.layout_quotation_reference, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuotationReferenceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException before any lookup.
      CardView container = (CardView) rootView;

      // id is reassigned before each lookup so a break leaves the missing view's ID in it; if
      // llReference is absent, imgRemoveSubject, labelReference and labelSalesPersonName were
      // found, llSalesperson is never searched, and the message names llReference.
      id = R.id.imgRemoveSubject;
      ImageView imgRemoveSubject = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveSubject == null) {
        break missingId;
      }

      id = R.id.labelReference;
      TextView labelReference = ViewBindings.findChildViewById(rootView, id);
      if (labelReference == null) {
        break missingId;
      }

      id = R.id.labelSalesPersonName;
      TextView labelSalesPersonName = ViewBindings.findChildViewById(rootView, id);
      if (labelSalesPersonName == null) {
        break missingId;
      }

      id = R.id.llReference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.llSalesperson;
      LinearLayout llSalesperson = ViewBindings.findChildViewById(rootView, id);
      if (llSalesperson == null) {
        break missingId;
      }

      return new LayoutQuotationReferenceBinding((CardView) rootView, container, imgRemoveSubject,
          labelReference, labelSalesPersonName, llReference, llSalesperson);
    }
    // getResourceName makes the message show the ID's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
