/*
 * Declares the binding type for the dialog_sheet_image_picker layout and exposes five LinearLayout
 * fields: llCamera, llPhotosVideo, llRemoveImage, llSignaturePad and llViewImage. Each inflate and
 * bind overload resolves the view through
 * com.seldavik.quotationpro.R.layout.dialog_sheet_image_picker. Overloads without a component pass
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

public abstract class DialogSheetImagePickerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llCamera;
    @NonNull
    public final android.widget.LinearLayout llPhotosVideo;
    @NonNull
    public final android.widget.LinearLayout llRemoveImage;
    @NonNull
    public final android.widget.LinearLayout llSignaturePad;
    @NonNull
    public final android.widget.LinearLayout llViewImage;

    /**
     * Fields are assigned in parameter order, and all five share one type. A subclass that swaps
     * two arguments therefore still compiles but hands callers the wrong row.
     */
    protected DialogSheetImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llCamera
        , android.widget.LinearLayout llPhotosVideo
        , android.widget.LinearLayout llRemoveImage
        , android.widget.LinearLayout llSignaturePad
        , android.widget.LinearLayout llViewImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCamera = llCamera;
        this.llPhotosVideo = llPhotosVideo;
        this.llRemoveImage = llRemoveImage;
        this.llSignaturePad = llSignaturePad;
        this.llViewImage = llViewImage;
    }

    @NonNull
    public static DialogSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetImagePickerBinding>inflateInternal(inflater, com.seldavik.quotationpro.R.layout.dialog_sheet_image_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetImagePickerBinding>inflateInternal(inflater, com.seldavik.quotationpro.R.layout.dialog_sheet_image_picker, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static DialogSheetImagePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSheetImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSheetImagePickerBinding)bind(component, view, com.seldavik.quotationpro.R.layout.dialog_sheet_image_picker);
    }
}
