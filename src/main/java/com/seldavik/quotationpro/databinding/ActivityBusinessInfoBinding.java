/*
 * Holds typed references to the views of the activity_business_info layout, along with the
 * BusinessViewModel variable that the layout binds to. The static inflate and bind factories
 * resolve that layout through ViewDataBinding, which returns the concrete binding that fills these
 * fields. The constructor stores each located view once in a final field. setBusinessViewModel is
 * abstract, so that concrete binding decides how a new model refreshes the views. The getter
 * returns the stored field, which is null until a model is set.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.business.BusinessViewModel;

public abstract class ActivityBusinessInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView imgAddLogo;

  @NonNull
  public final ImageView imgAddSignature;

  @NonNull
  public final ImageView imgUpdateLogo;

  @NonNull
  public final ImageView imgUpdateSignature;

  @NonNull
  public final EditText inputAddress1;

  @NonNull
  public final EditText inputAddress2;

  @NonNull
  public final EditText inputAddress3;

  @NonNull
  public final EditText inputBankAccountName;

  @NonNull
  public final EditText inputBusinessCategory;

  @NonNull
  public final EditText inputCompanyName;

  @NonNull
  public final EditText inputContactName;

  @NonNull
  public final EditText inputContactNo;

  @NonNull
  public final EditText inputEmailAddress;

  @NonNull
  public final EditText inputState;

  @NonNull
  public final EditText inputTaxLabel;

  @NonNull
  public final EditText inputTaxNumber;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final RelativeLayout rlButtonUpdate;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputState;

  @Bindable
  protected BusinessViewModel mBusinessViewModel;

  /**
   * The view parameters must arrive in this exact order, because each one is assigned to the field
   * of the same position. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityBusinessInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdate, ImageView imgAddLogo, ImageView imgAddSignature,
      ImageView imgUpdateLogo, ImageView imgUpdateSignature, EditText inputAddress1,
      EditText inputAddress2, EditText inputAddress3, EditText inputBankAccountName,
      EditText inputBusinessCategory, EditText inputCompanyName, EditText inputContactName,
      EditText inputContactNo, EditText inputEmailAddress, EditText inputState,
      EditText inputTaxLabel, EditText inputTaxNumber, LinearLayout llInputContainer,
      RelativeLayout rlButtonUpdate, LinearLayout rootView, TextInputLayout textInputState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.imgAddLogo = imgAddLogo;
    this.imgAddSignature = imgAddSignature;
    this.imgUpdateLogo = imgUpdateLogo;
    this.imgUpdateSignature = imgUpdateSignature;
    this.inputAddress1 = inputAddress1;
    this.inputAddress2 = inputAddress2;
    this.inputAddress3 = inputAddress3;
    this.inputBankAccountName = inputBankAccountName;
    this.inputBusinessCategory = inputBusinessCategory;
    this.inputCompanyName = inputCompanyName;
    this.inputContactName = inputContactName;
    this.inputContactNo = inputContactNo;
    this.inputEmailAddress = inputEmailAddress;
    this.inputState = inputState;
    this.inputTaxLabel = inputTaxLabel;
    this.inputTaxNumber = inputTaxNumber;
    this.llInputContainer = llInputContainer;
    this.rlButtonUpdate = rlButtonUpdate;
    this.rootView = rootView;
    this.textInputState = textInputState;
  }

  /**
   * Implementations store the model and schedule a refresh. Passing null clears the model.
   */
  public abstract void setBusinessViewModel(@Nullable BusinessViewModel businessViewModel);

  @Nullable
  public BusinessViewModel getBusinessViewModel() {
    return mBusinessViewModel;
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBusinessInfoBinding>inflateInternal(inflater, R.layout.activity_business_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean no parent layout parameters are applied.
    return ViewDataBinding.<ActivityBusinessInfoBinding>inflateInternal(inflater, R.layout.activity_business_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_business_info layout.
   */
  public static ActivityBusinessInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind matching this layout id to this binding type.
    return (ActivityBusinessInfoBinding)bind(component, view, R.layout.activity_business_info);
  }
}
