/*
 * Fills the HSN display sheet once its views are mapped. The title and subtitle get resource
 * strings passed through LocaleUtil.translate, and the yes and no labels get the display values of
 * DisplayHSNCode.YES and DisplayHSNCode.NO. The public constructor maps the inflated tree into a
 * six-slot array, and the private one picks views out of it by index. invalidateAll then marks the
 * single dirty bit and asks for a rebind. executeBindings reads and clears that bit under the
 * object's lock and writes all four texts; no variable or observable field feeds them.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.quotation.DisplayHSNCode;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class DialogSheetProductHsnDisplayBindingImpl extends DialogSheetProductHsnDisplayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both lookup tables are null for this layout, so mapBindings has no included layout or
    // id-only view to resolve.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout containerLayout;

  @Nullable
  private final LayoutBottomSheetHandleBinding bottomSheetHandle;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final TextView subtitleView;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
   * executeBindings tests.
   */
  private long mDirtyFlags = -1;

  public DialogSheetProductHsnDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots give indices 0 to 5; slot 0 holds the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogSheetProductHsnDisplayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 becomes labelNo and slot 3 becomes labelYes, matching the parameter order of the
    // superclass constructor.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Clears the tag each mapped view carried in the layout, leaving the view's tag free once the
    // view is held in a field.
    this.labelNo.setTag(null);
    this.labelYes.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    // Slot 5 may be empty; in that case bottomSheetHandle stays null instead of being bound.
    this.bottomSheetHandle = bindings[5] != null ? LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[5]) : null;
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Marks the static text dirty so that the first binding pass after construction sets all four
    // text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag write uses the same lock that executeBindings uses, so a rebind request cannot be
    // lost between that method's read and its reset.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing inside the lock lets a later invalidateAll set the bit afresh and
    // trigger another pass. For example, flags of 0x1 give dirtyFlags 0x1 and leave mDirtyFlags at
    // 0, so hasPendingBindings then returns false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringValueJavaLangStringYes = null;
    java.lang.String stringValueJavaLangStringNo = null;
    if ((dirtyFlags & 0x1L) != 0) {
      stringValueJavaLangStringYes = DisplayHSNCode.YES.getDisplayValue();
      stringValueJavaLangStringNo = DisplayHSNCode.NO.getDisplayValue();
    }
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindingAdapter.setText(this.labelNo, stringValueJavaLangStringNo);
      TextViewBindingAdapter.setText(this.labelYes, stringValueJavaLangStringYes);
      TextViewBindingAdapter.setText(this.titleView, LocaleUtil.translate(this.titleView.getResources().getString(R.string.product_hsn_display_sheet_title)));
      TextViewBindingAdapter.setText(this.subtitleView, LocaleUtil.translate(this.subtitleView.getResources().getString(R.string.product_hsn_display_sheet_subtitle)));
    }
  }

}
