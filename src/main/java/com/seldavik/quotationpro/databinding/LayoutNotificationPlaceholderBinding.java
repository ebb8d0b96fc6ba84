/*
 * Binds the notification placeholder layout, exposing one text view under a LinearLayout root.
 * inflate gives the new root to bind, which looks up that view by id and throws naming it if it is
 * absent. Otherwise bind stores the root and the text view in final fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutNotificationPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is bound; bind throws unless a view with this id exists below the root.
   */
  @NonNull
  public final TextView labelQuotationDate;

  private LayoutNotificationPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelQuotationDate) {
    this.rootView = rootView;
    this.labelQuotationDate = labelQuotationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; addView attaches it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationPlaceholderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so the error can name it.
    int id;
    // With a single lookup, id is set once, so a break can only ever report labelQuotationDate's
    // resource name.
    missingId: {
      id = R.id.labelQuotationDate;
      TextView labelQuotationDate = ViewBindings.findChildViewById(rootView, R.id.labelQuotationDate);
      if (labelQuotationDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookup has
      // already passed.
      return new LayoutNotificationPlaceholderBinding((LinearLayout) rootView, labelQuotationDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
