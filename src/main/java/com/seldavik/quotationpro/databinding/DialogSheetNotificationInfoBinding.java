/*
 * Declares the view fields of the notification-info bottom sheet, along with static helpers that
 * inflate or bind R.layout.dialog_sheet_notification_info. Each helper without a component
 * argument forwards DataBindingUtil's default component to its deprecated twin. The inflate twins
 * call ViewDataBinding.inflateInternal with this layout id, and the bind twin calls
 * ViewDataBinding.bind and casts the result. The protected constructor only stores the eight views
 * a concrete subclass passes in.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

/**
 * Abstract; DialogSheetNotificationInfoBindingImpl supplies the views from the binding array it
 * maps.
 */
public abstract class DialogSheetNotificationInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final MaterialCardView cardCoverImage;

  @NonNull
  public final ImageView imgCoverImage;

  @NonNull
  public final TextView labelNotificationMessage;

  @NonNull
  public final TextView labelNotificationTitle;

  @NonNull
  public final ProgressBar pbCoverImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; the Impl
   * passes 0.
   */
  protected DialogSheetNotificationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               Button btnCancel, Button btnPositive, MaterialCardView cardCoverImage,
                                               ImageView imgCoverImage, TextView labelNotificationMessage,
                                               TextView labelNotificationTitle, ProgressBar pbCoverImage,
                                               NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.cardCoverImage = cardCoverImage;
    this.imgCoverImage = imgCoverImage;
    this.labelNotificationMessage = labelNotificationMessage;
    this.labelNotificationTitle = labelNotificationTitle;
    this.pbCoverImage = pbCoverImage;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DialogSheetNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the sheet is not added to it.
    return ViewDataBinding.<DialogSheetNotificationInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_notification_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogSheetNotificationInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_notification_info, null, false, component);
  }

  public static DialogSheetNotificationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetNotificationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding by this layout id, and the cast narrows the result
    // to this type.
    return (DialogSheetNotificationInfoBinding)bind(component, view, R.layout.dialog_sheet_notification_info);
  }
}
