/*
 * Binds the grid product placeholder layout, holding just its root LinearLayout since no child is
 * looked up by id; inflate creates the view, and bind null-checks and casts the root.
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

public final class LayoutProductPlaceholderGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutProductPlaceholderGridBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductPlaceholderGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductPlaceholderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; addView attaches it afterwards only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_product_placeholder_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductPlaceholderGridBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unnoticed and end up in the field, so it is rejected
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the grid layout's root is not a LinearLayout.
    return new LayoutProductPlaceholderGridBinding((LinearLayout) rootView);
  }
}
