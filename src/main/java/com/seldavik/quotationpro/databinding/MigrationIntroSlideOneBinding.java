/*
 * Binds the first migration intro slide, whose only bound view is its LinearLayout root. inflate
 * inflates without attaching, adds the view to the parent on request, and calls bind, which checks
 * for null before the cast.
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

public final class MigrationIntroSlideOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MigrationIntroSlideOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationIntroSlideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationIntroSlideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.migration_intro_slide_one, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and parent null, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationIntroSlideOneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new MigrationIntroSlideOneBinding((LinearLayout) rootView);
  }
}
