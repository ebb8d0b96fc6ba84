/*
 * Binds the second migration intro slide, whose whole layout is a single ImageView root, so
 * getRoot returns that image directly. inflate passes the new view to bind, which checks it for
 * null and casts it.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavik.quotationpro.R;

public final class MigrationIntroSlideTwoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MigrationIntroSlideTwoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationIntroSlideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationIntroSlideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.migration_intro_slide_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationIntroSlideTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException.
    return new MigrationIntroSlideTwoBinding((ImageView) rootView);
  }
}
