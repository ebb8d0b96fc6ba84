/*
 * Declares the binding type for the dialog_sheet_image_options layout and exposes its two TextView
 * fields, llPickImage and llViewImage. Every inflate and bind overload resolves the view through
 * com.seldavik.quotationpro.R.layout.dialog_sheet_image_options. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the ones taking an Object component are deprecated.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSheetImageOptionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView llPickImage;
    @NonNull
    public final android.widget.TextView llViewImage;

    /**
     * Argument order is llPickImage then llViewImage, and both share one type, so a swapped call
     * still compiles; DialogSheetImageOptionsBindingImpl passes bindings[2] then bindings[1].
     */
    protected DialogSheetImageOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView llPickImage
        , android.widget.TextView llViewImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPickImage = llPickImage;
        this.llViewImage = llViewImage;
    }

    @NonNull
    public static DialogSheetImageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSheetImageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetImageOptionsBinding>inflateInternal(inflater, com.seldavik.quotationpro.R.layout.dialog_sheet_image_options, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSheetImageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSheetImageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetImageOptionsBinding>inflateInternal(inflater, com.seldavik.quotationpro.R.layout.dialog_sheet_image_options, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogSheetImageOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSheetImageOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSheetImageOptionsBinding)bind(component, view, com.seldavik.quotationpro.R.layout.dialog_sheet_image_options);
    }
}
