/*
 * Binds the subject card, giving typed access to its remove icon, discount label and subject
 * label. inflate produces the card and passes it to bind, which checks the three children in order
 * and only then builds the instance, so no field is null after construction.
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

public final class LayoutQuotationSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same view as rootView, cast once at the start of bind.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveSubject;

  @NonNull
  public final TextView labelDiscountLabel;

  @NonNull
  public final TextView labelSubject;

  private LayoutQuotationSubjectBinding(@NonNull CardView rootView, @NonNull CardView container,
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
  public static LayoutQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root handed to bind is the card itself; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.layout_quotation_subject, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuotationSubjectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      CardView container = (CardView) rootView;

      // Each lookup first stores its ID in id; if labelDiscountLabel is missing, the icon was
      // found, labelSubject is never searched, and the exception names labelDiscountLabel.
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

      return new LayoutQuotationSubjectBinding((CardView) rootView, container, imgRemoveSubject,
          labelDiscountLabel, labelSubject);
    }
    // Converts the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
