/*
 * Wraps R.layout.layout_bottom_sheet_handle, whose root is a FrameLayout with no children that
 * have ids, so the binding holds only the root. inflate builds the view and hands it to bind,
 * which casts and wraps it.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavik.quotationpro.R;

public final class LayoutBottomSheetHandleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutBottomSheetHandleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so bind gets the inflated
    // FrameLayout rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetHandleBinding bind(@NonNull View rootView) {
    // @NonNull is only a hint to Java callers, so a null is caught here with an NPE naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new LayoutBottomSheetHandleBinding((FrameLayout) rootView);
  }
}
