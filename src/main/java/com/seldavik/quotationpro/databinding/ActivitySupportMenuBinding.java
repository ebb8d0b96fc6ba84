/*
 * Holds the support menu layout's four views, one TextView and three LinearLayouts, as public
 * final fields and creates itself from R.layout.activity_support_menu. Every inflate overload ends
 * in the four-argument one, which inflates the layout through ViewDataBinding.inflateInternal. The
 * bind overloads wrap an already inflated view instead. Overloads taking no component pass
 * DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ActivitySupportMenuBinding extends ViewDataBinding {

    // region Bound layout fields
    @NonNull
    public final TextView labelSupportPin;
    @NonNull
    public final LinearLayout llContactUs;
    @NonNull
    public final LinearLayout llRateUs;
    @NonNull
    public final LinearLayout llShareApp;
    // endregion

    // region Generated constructor
    protected ActivitySupportMenuBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView labelSupportPin, @NonNull LinearLayout llContactUs,
        @NonNull LinearLayout llRateUs, @NonNull LinearLayout llShareApp) {
        // The local field count comes from the concrete subclass; the views are stored exactly as
        // given, so the caller decides which view fills which field.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelSupportPin = labelSupportPin;
        this.llContactUs = llContactUs;
        this.llRateUs = llRateUs;
        this.llShareApp = llShareApp;
    }
    // endregion

    // region Generated inflate methods
    @NonNull
    public static ActivitySupportMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in DataBindingUtil's default component and delegates to the deprecated component
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySupportMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view tree for the caller to add.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ActivitySupportMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySupportMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate path produces this same layout; the result
        // is typed as this class.
        return ViewDataBinding.<ActivitySupportMenuBinding>inflateInternal(inflater, R.layout.activity_support_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySupportMenuBinding bind(@NonNull View view) {
        // Uses the default component, then resolves the binding for the given view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySupportMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this view against R.layout.activity_support_menu and casts it
        // to this type.
        return (ActivitySupportMenuBinding)bind(component, view, R.layout.activity_support_menu);
    }
    // endregion
}
