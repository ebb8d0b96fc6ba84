/*
 * Provides typed references to the notification screen's views: the empty-list label, the
 * RecyclerView and a ShimmerFrameLayout. It also holds the NotificationViewModel variable the
 * activity_notification layout binds to. The static inflate and bind methods are the way to get an
 * instance. The short overloads add DataBindingUtil's default component and forward to the
 * overload taking a component, which asks ViewDataBinding to inflate or bind the layout. The model
 * is assigned through the abstract setNotificationViewModel that a subclass implements, and
 * getNotificationViewModel only reads back what was stored.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.notification.NotificationViewModel;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelEmptyNotification;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Read by getNotificationViewModel; nothing in this class writes it, so it stays null until the
   * subclass's setter runs.
   */
  @Bindable
  protected NotificationViewModel mNotificationViewModel;

  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelEmptyNotification, RecyclerView rvNotification,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelEmptyNotification = labelEmptyNotification;
    this.rvNotification = rvNotification;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  public abstract void setNotificationViewModel(@Nullable NotificationViewModel notificationViewModel);

  @Nullable
  public NotificationViewModel getNotificationViewModel() {
    return mNotificationViewModel;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and attachToRoot false returns a detached view tree for the
    // caller to place.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
