/*
 * Wraps the quotation placeholder layout, whose root is a LinearLayout with no children referenced
 * here, so the binding only exposes that root. inflate creates the view and hands it to bind,
 * which rejects a null root before casting it.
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

public final class LayoutQuotationPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutQuotationPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuotationPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotationPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_quotation_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuotationPlaceholderBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException named rootView instead of failing later in
    // the cast; a root that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutQuotationPlaceholderBinding((LinearLayout) rootView);
  }
}
