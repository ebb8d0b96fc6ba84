/*
 * Binds the invoice placeholder layout, which has no child views looked up by id, so inflate
 * passes the new root straight to bind, which null-checks it, casts it and keeps only that root
 * LinearLayout.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavik.quotationpro.R;

public final class LayoutInvoicePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutInvoicePlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoicePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoicePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_placeholder, parent, false);
    // parent must be non-null when attachToParent is true; the root is added after inflating so
    // that inflate returns the layout rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoicePlaceholderBinding bind(@NonNull View rootView) {
    // A cast of null does not throw in Java, so without this check a null root would be stored and
    // later returned by getRoot; the exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutInvoicePlaceholderBinding((LinearLayout) rootView);
  }
}
