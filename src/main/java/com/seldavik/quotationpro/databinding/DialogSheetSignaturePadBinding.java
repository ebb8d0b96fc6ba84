/*
 * Holds typed references to the signature pad dialog layout's SignaturePad and its clear and save
 * buttons, and provides the static factories for the layout. inflate builds the view tree from
 * R.layout.dialog_sheet_signature_pad through ViewDataBinding.inflateInternal, and bind wraps a
 * tree already inflated from it. Each short factory passes DataBindingUtil.getDefaultComponent()
 * to its deprecated overload. The protected constructor sets the three final fields once.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetSignaturePadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearPad;

  @NonNull
  public final Button btnSave;

  /**
   * The drawing view, of type com.github.gcacace.signaturepad.views.SignaturePad; the binding only
   * holds the reference.
   */
  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Views are passed in name order (btnClearPad, btnSave, signaturePad); _localFieldCount is the
   * subclass's observed-field count.
   */
  protected DialogSheetSignaturePadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClearPad, Button btnSave, SignaturePad signaturePad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearPad = btnClearPad;
    this.btnSave = btnSave;
    this.signaturePad = signaturePad;
  }

  @NonNull
  public static DialogSheetSignaturePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; root supplies layout parameters, and the view is attached only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSignaturePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that accepts an explicit, possibly null, component.
    return ViewDataBinding.<DialogSheetSignaturePadBinding>inflateInternal(inflater, R.layout.dialog_sheet_signature_pad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; the returned root must be added to a parent by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSignaturePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, nothing is attached and no parent layout parameters are applied.
    return ViewDataBinding.<DialogSheetSignaturePadBinding>inflateInternal(inflater, R.layout.dialog_sheet_signature_pad, null, false, component);
  }

  public static DialogSheetSignaturePadBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetSignaturePadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_sheet_signature_pad, or the cast does not match.
    return (DialogSheetSignaturePadBinding)bind(component, view, R.layout.dialog_sheet_signature_pad);
  }
}
