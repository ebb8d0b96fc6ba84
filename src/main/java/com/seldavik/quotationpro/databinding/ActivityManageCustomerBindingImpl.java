/*
 * Binds the manage-customer screen to a CustomerViewModel in both directions. Eleven String
 * LiveData of the view model fill eleven EditTexts, and edits in those EditTexts are written back
 * into the same LiveData. Three result LiveData switch the add, remove and update buttons between
 * their label and a progress bar. Changes are recorded as bits in mDirtyFlags by
 * setCustomerViewModel, onFieldChange and invalidateAll, each of which requests a rebind.
 * executeBindings then takes and clears the bits under the object lock and refreshes only the
 * views whose property bit, view-model bit or invalidate-all bit is set; the flag mapping at the
 * end of the class names each bit.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

/**
 * Implements OnTextChanged.Listener so that the four OnTextChanged callback objects built in the
 * constructor can route keystrokes back into _internalCallbackOnTextChanged, each tagged with the
 * numeric source id it was given.
 */
public class ActivityManageCustomerBindingImpl extends ActivityManageCustomerBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them and every view comes
     * from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs views that have an id but take no binding expression with the slot where mapBindings
     * stores them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Stays null because the layout includes no other binding layout.
        sIncludes = null;
        // Slots 29 to 32 sit after slots 0 to 28, which hold the tagged, bound views, so the array
        // built in the public constructor needs 33 entries in all.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 29 is the first view handed to the parent constructor, so the slot numbers here and
        // the casts in the private constructor must stay in step.
        sViewsWithIds.put(R.id.adContainerView, 29);
        sViewsWithIds.put(R.id.labelShippingAddress, 30);
        sViewsWithIds.put(R.id.llUpdateCustomer, 31);
        sViewsWithIds.put(R.id.rlRemoveCustomer, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundView field is a bound view without an id; the number in its name is the bindings
     * slot the constructor reads, so mboundView10 is bindings[10], and expressions can reach the
     * view only through this reference.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * The TextInputLayouts held here take no text, only a hint, and that hint is set once in the
     * invalidate-all branch of executeBindings.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView11;
    @NonNull
    private final android.widget.EditText mboundView12;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView13;
    @NonNull
    private final android.widget.EditText mboundView14;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView15;
    @NonNull
    private final android.widget.EditText mboundView16;
    /**
     * Progress bar paired with btnAddCustomer; executeBindings makes it VISIBLE while the add
     * result reports loading and GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView24;
    /**
     * Progress bar paired with btnRemoveCustomer, toggled from the loading state of
     * removeCustomerResult.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView26;
    /**
     * Progress bar paired with btnUpdateCustomer, toggled from the loading state of
     * updateCustomerResult.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView28;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView9;
    // text change callbacks
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback49;
    /**
     * Source ids are fixed in the constructor: mCallback46 is 1 for inputName, mCallback47 is 2
     * for mboundView4, mCallback48 is 3 for inputPhone and mCallback49 is 4 for inputState. The
     * switch in _internalCallbackOnTextChanged dispatches on those ids, so an id and its case must
     * change together.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback47;
    /**
     * Attached to mboundView4, the company-name field, in the invalidate-all branch.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback48;
    /**
     * Attached to inputName together with the name inverse listener, so one text watcher serves
     * both.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback46;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputDeliveryAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called from the text watcher that executeBindings puts on inputDeliveryAddress when the
        // invalidate-all bit is set. It reads the field's current text and stores it in
        // viewModel.deliveryAddress, which completes the view-to-model half of the two-way
        // binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.deliveryAddress.getValue()
            //         is viewModel.deliveryAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDeliveryAddress);
            // localize variables for thread safety
            // viewModel.deliveryAddress != null
            boolean viewModelDeliveryAddressJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.deliveryAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The view model was copied into a local above, so a concurrent setCustomerViewModel
            // cannot swap it between this check and the call. With no view model attached the edit
            // is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The LiveData is fetched on each edit rather than cached, so after a view-model
                // change the text goes to the new model's property.
                viewModelDeliveryAddress = viewModel.getDeliveryAddress();

                // A null LiveData also drops the edit; nothing is created in its place.
                viewModelDeliveryAddressJavaLangObjectNull = (viewModelDeliveryAddress) != (null);
                if (viewModelDeliveryAddressJavaLangObjectNull) {




                    // setValue is the main-thread LiveData setter, which fits because text
                    // watchers run on the UI thread. When the binding observes this LiveData under
                    // slot 11, the change comes back through onFieldChange as bit 0x800, and the
                    // next pass writes the same text into inputDeliveryAddress.
                    viewModelDeliveryAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same view-to-model path for inputEmail and viewModel.email, which is observed under slot 10
     * with bit 0x400.
     */
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The email LiveData is looked up on the current view model each time, never
                // stored in this listener.
                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Stores the raw text as typed; no trimming or validation happens on this
                    // path.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputName into viewModel.name (slot 6, bit 0x40). inputName's text watcher also
     * carries mCallback46, so each keystroke both stores the text here and calls
     * onNameTextChanged.
     */
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Both the view model and its name LiveData must be non-null before the text is
                // stored.
                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputPhone into viewModel.phoneNo (slot 12, bit 0x1000). Because phoneNo's mask is
     * 0xd000, the rebind this causes refreshes inputPhone and no other view.
     */
    private androidx.databinding.InverseBindingListener inputPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNo.getValue()
            //         is viewModel.phoneNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhone);
            // localize variables for thread safety
            // viewModel.phoneNo != null
            boolean viewModelPhoneNoJavaLangObjectNull = false;
            // viewModel.phoneNo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNo = null;
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The phone text also reaches onPhoneNoTextChanged through mCallback48, separately
                // from this store.
                viewModelPhoneNo = viewModel.getPhoneNo();

                viewModelPhoneNoJavaLangObjectNull = (viewModelPhoneNo) != (null);
                if (viewModelPhoneNoJavaLangObjectNull) {




                    viewModelPhoneNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputState into viewModel.stateName (slot 7, bit 0x80). The keystroke callback on the
     * same field calls onStateCodeTextChanged instead, so the two paths reach different view-model
     * members.
     */
    private androidx.databinding.InverseBindingListener inputStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stateName.getValue()
            //         is viewModel.stateName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputState);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.stateName != null
            boolean viewModelStateNameJavaLangObjectNull = false;
            // viewModel.stateName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStateName = viewModel.getStateName();

                viewModelStateNameJavaLangObjectNull = (viewModelStateName) != (null);
                if (viewModelStateNameJavaLangObjectNull) {




                    viewModelStateName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputTaxNumber into viewModel.taxNumber (slot 4, bit 0x10); this field has no
     * keystroke callback, only this inverse listener.
     */
    private androidx.databinding.InverseBindingListener inputTaxNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxNumber.getValue()
            //         is viewModel.taxNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTaxNumber);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.taxNumber != null
            boolean viewModelTaxNumberJavaLangObjectNull = false;
            // viewModel.taxNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Like the other listeners, it silently does nothing when the tax number LiveData
                // is absent.
                viewModelTaxNumber = viewModel.getTaxNumber();

                viewModelTaxNumberJavaLangObjectNull = (viewModelTaxNumber) != (null);
                if (viewModelTaxNumberJavaLangObjectNull) {




                    viewModelTaxNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the unnamed EditText in slot 10 into viewModel.address1 (slot 9, bit 0x200). The view
     * is reached through mboundView10 because it has no id.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address1.getValue()
            //         is viewModel.address1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel.address1 != null
            boolean viewModelAddress1JavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.address1
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The address1 LiveData is read from the locally held view model, not from the
                // field, so a view-model swap mid-call cannot mix two models.
                viewModelAddress1 = viewModel.getAddress1();

                viewModelAddress1JavaLangObjectNull = (viewModelAddress1) != (null);
                if (viewModelAddress1JavaLangObjectNull) {




                    viewModelAddress1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the EditText in slot 12 into viewModel.address2, which is observed under slot 13 with
     * bit 0x2000 and refreshed under mask 0xe000.
     */
    private androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address2.getValue()
            //         is viewModel.address2.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewModel.address2 != null
            boolean viewModelAddress2JavaLangObjectNull = false;
            // viewModel.address2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAddress2 = viewModel.getAddress2();

                viewModelAddress2JavaLangObjectNull = (viewModelAddress2) != (null);
                if (viewModelAddress2JavaLangObjectNull) {




                    viewModelAddress2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the EditText in slot 14 into viewModel.address3, observed under slot 2 with bit 0x4;
     * slot numbers follow the registration order, not the order of fields on screen.
     */
    private androidx.databinding.InverseBindingListener mboundView14androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address3.getValue()
            //         is viewModel.address3.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.address3 != null
            boolean viewModelAddress3JavaLangObjectNull = false;
            // viewModel.address3
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress3 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAddress3 = viewModel.getAddress3();

                viewModelAddress3JavaLangObjectNull = (viewModelAddress3) != (null);
                if (viewModelAddress3JavaLangObjectNull) {




                    viewModelAddress3.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the EditText in slot 16 into viewModel.otherInfo, observed under slot 5 with bit
     * 0x20.
     */
    private androidx.databinding.InverseBindingListener mboundView16androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otherInfo.getValue()
            //         is viewModel.otherInfo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.otherInfo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtherInfo = null;
            // viewModel.otherInfo != null
            boolean viewModelOtherInfoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOtherInfo = viewModel.getOtherInfo();

                viewModelOtherInfoJavaLangObjectNull = (viewModelOtherInfo) != (null);
                if (viewModelOtherInfoJavaLangObjectNull) {




                    viewModelOtherInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the company-name EditText in slot 4 into viewModel.companyName (slot 1, bit 0x2). The
     * same field's watcher also carries mCallback47, which calls onCompanyNameTextChanged.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName.getValue()
            //         is viewModel.companyName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.companyName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.companyName != null
            boolean viewModelCompanyNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCompanyName = viewModel.getCompanyName();

                viewModelCompanyNameJavaLangObjectNull = (viewModelCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {




                    viewModelCompanyName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the views under root into an array of 33 slots: mapBindings places each tagged view
     * at the slot its tag names and each view listed in sViewsWithIds at its paired slot. The
     * private constructor then unpacks that array.
     */
    public ActivityManageCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Expects the array built by mapBindings; a slot holding a view of another type fails at its
     * cast with ClassCastException.
     */
    private ActivityManageCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, 0 to 13, that onFieldChange and
        // updateLiveDataRegistration use. The views follow in the parent constructor's parameter
        // order, so bindings[29] here is the adContainerView slot listed in sViewsWithIds.
        super(bindingComponent, root, 14
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[27]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // Once a reference to each view is kept, the tag mapBindings used to find it is no longer
        // needed, so every tag is reset to null.
        this.btnAddCustomer.setTag(null);
        this.btnRemoveCustomer.setTag(null);
        this.btnUpdateCustomer.setTag(null);
        this.inputDeliveryAddress.setTag(null);
        this.inputEmail.setTag(null);
        this.inputName.setTag(null);
        this.inputPhone.setTag(null);
        this.inputState.setTag(null);
        this.inputTaxNumber.setTag(null);
        // The root LinearLayout has slot 0 and gets the same tag reset as the other bound views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView24 = (android.widget.ProgressBar) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.ProgressBar) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.ProgressBar) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textInputName.setTag(null);
        this.textInputShippingAddress.setTag(null);
        this.textInputState.setTag(null);
        this.textInputTaxNumber.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback49 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        // The callbacks are assigned before invalidateAll, so the first binding pass, whose
        // invalidate-all branch hands them to the text watchers, finds them set.
        mCallback47 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback48 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback46 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // mDirtyFlags starts as all ones from its field initializer; this call replaces that with
        // only the invalidate-all bit and requests the first rebind, which fills the fields,
        // attaches the watchers and sets the hints.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x8000, flag 15. Every recompute mask in executeBindings
     * includes 0x8000, so the next pass re-reads every property, re-registers every LiveData and
     * repeats the watcher and hint setup. Assigning instead of OR-ing loses nothing, since this
     * bit already selects every block.
     */
    @Override
    public void invalidateAll() {
        // The same monitor guards every read and write of mDirtyFlags, including the
        // take-and-clear at the start of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, the invalidate-all bit included; the flags fall to zero
        // only when executeBindings takes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by variable id. Id 2 is the customerViewModel variable, the same id
     * setCustomerViewModel passes to notifyPropertyChanged; any other id leaves the binding
     * unchanged and returns false. An object of the wrong type for id 2 fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCustomerViewModel((com.seldavik.quotationpro.ui.customer.CustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets flag 14 (0x4000). Since every property mask contains
     * 0x4000, the next pass re-reads all fourteen LiveData from the new model and moves each
     * slot's registration to it. Null is accepted: the text fields then receive null values, each
     * button shows its label and each progress bar is GONE.
     */
    @Override
    public void setCustomerViewModel(@Nullable com.seldavik.quotationpro.ui.customer.CustomerViewModel CustomerViewModel) {
        // The field is written before the flag is set, so a pass that sees the flag also sees the
        // new model.
        this.mCustomerViewModel = CustomerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Reports variable id 2 as changed to listeners on this binding before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Receives changes from the LiveData registered in executeBindings; localFieldId is the slot
     * given to updateLiveDataRegistration. Case n, registration n and bit 1 shifted left by n must
     * stay matched. An unknown slot returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0, 3 and 8 hold the three result LiveData and are cast as read-only
                // LiveData; the other eleven are the MutableLiveData of String that the inverse
                // listeners also write.
                return onChangeCustomerViewModelAddCustomerResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>>) object, fieldId);
            case 1 :
                return onChangeCustomerViewModelCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCustomerViewModelAddress3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCustomerViewModelRemoveCustomerResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer>>>) object, fieldId);
            case 4 :
                return onChangeCustomerViewModelTaxNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCustomerViewModelOtherInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCustomerViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCustomerViewModelStateName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeCustomerViewModelUpdateCustomerResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>>) object, fieldId);
            case 9 :
                return onChangeCustomerViewModelAddress1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeCustomerViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeCustomerViewModelDeliveryAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeCustomerViewModelPhoneNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeCustomerViewModelAddress2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only when fieldId is BR._all, the id a LiveData change is reported
     * with, and returns true so a rebind follows; any other fieldId returns false. Example: a new
     * add result sets 0x1, and since 0x1 & 0xc001 is non-zero the next pass refreshes
     * btnAddCustomer and mboundView24.
     */
    private boolean onChangeCustomerViewModelAddCustomerResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>> AddCustomerResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerViewModelCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> CompanyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 and bit 0x4 belong to address3, while address1 is slot 9 with bit 0x200 and address2
     * slot 13 with bit 0x2000.
     */
    private boolean onChangeCustomerViewModelAddress3(androidx.lifecycle.MutableLiveData<java.lang.String> Address3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: refreshes the remove button and its progress bar through mask 0xc008.
     */
    private boolean onChangeCustomerViewModelRemoveCustomerResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer>>> RemoveCustomerResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerViewModelTaxNumber(androidx.lifecycle.MutableLiveData<java.lang.String> TaxNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerViewModelOtherInfo(androidx.lifecycle.MutableLiveData<java.lang.String> OtherInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerViewModelStateName(androidx.lifecycle.MutableLiveData<java.lang.String> StateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: refreshes the update button and its progress bar through mask 0xc100.
     */
    private boolean onChangeCustomerViewModelUpdateCustomerResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>> UpdateCustomerResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerViewModelAddress1(androidx.lifecycle.MutableLiveData<java.lang.String> Address1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> Email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerViewModelDeliveryAddress(androidx.lifecycle.MutableLiveData<java.lang.String> DeliveryAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: with 0xc000 added this gives the 0xd000 mask used for inputPhone.
     */
    private boolean onChangeCustomerViewModelPhoneNo(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, the highest property bit; 0x4000 and 0x8000 are set only by
     * setCustomerViewModel and invalidateAll, never by this switch.
     */
    private boolean onChangeCustomerViewModelAddress2(androidx.lifecycle.MutableLiveData<java.lang.String> Address2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One binding pass: snapshot and clear the flags, compute new values only for blocks whose
     * mask matches, then write to views under the same masks. Each property's mask is its own bit
     * OR 0xc000, so it recomputes when that property, the view model or everything has changed;
     * email, for example, uses 0xc400.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change that lands during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;
        // viewModel.companyName.getValue()
        java.lang.String viewModelCompanyNameGetValue = null;
        // viewModel.address3.getValue()
        java.lang.String viewModelAddress3GetValue = null;
        // viewModel.taxNumber.getValue()
        java.lang.String viewModelTaxNumberGetValue = null;
        // viewModel.otherInfo.getValue()
        java.lang.String viewModelOtherInfoGetValue = null;
        // viewModel.name.getValue()
        java.lang.String viewModelNameGetValue = null;
        // viewModel.stateName.getValue()
        java.lang.String viewModelStateNameGetValue = null;
        // viewModel.address1.getValue()
        java.lang.String viewModelAddress1GetValue = null;
        // viewModel.email.getValue()
        java.lang.String viewModelEmailGetValue = null;
        // viewModel.deliveryAddress.getValue()
        java.lang.String viewModelDeliveryAddressGetValue = null;
        // viewModel.phoneNo.getValue()
        java.lang.String viewModelPhoneNoGetValue = null;
        // viewModel.address2.getValue()
        java.lang.String viewModelAddress2GetValue = null;
        // viewModel.addCustomerResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
        int viewModelAddCustomerResultLoadingVisibility = 0;
        // !viewModel.addCustomerResult.getValue().getStatus().isLoading() ? LocaleUtil.translate(@string/manage_customer_button_add) : ""
        java.lang.String viewModelAddCustomerResultButtonText = null;
        // viewModel.removeCustomerResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
        int viewModelRemoveCustomerResultLoadingVisibility = 0;
        // !viewModel.removeCustomerResult.getValue().getStatus().isLoading() ? LocaleUtil.translate(@string/manage_customer_button_remove) : ""
        java.lang.String viewModelRemoveCustomerResultButtonText = null;
        // viewModel.updateCustomerResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
        int viewModelUpdateCustomerResultLoadingVisibility = 0;
        // !viewModel.updateCustomerResult.getValue().getStatus().isLoading() ? LocaleUtil.translate(@string/manage_customer_button_update) : ""
        java.lang.String viewModelUpdateCustomerResultButtonText = null;

        // 0xffff covers bits 0 to 15, so the reads below are skipped only when no property,
        // view-model or invalidate-all bit is set.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Reads addCustomerResult, re-registers it at slot 0, then walks value, status and
            // isLoading. A null anywhere along that chain leaves isLoading false, so a missing
            // result looks the same as one that is not loading.
            if ((dirtyFlags & 0xc001L) != 0) {
                    // viewModel.addCustomerResult
                    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>> viewModelAddCustomerResult = null;
                    // viewModel.addCustomerResult.getValue()
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>> viewModelAddCustomerResultGetValue = null;
                    // viewModel.addCustomerResult.getValue().getStatus()
                    com.seldavik.quotationpro.data.remote.Status viewModelAddCustomerResultGetValueGetStatus = null;
                    // viewModel.addCustomerResult.getValue().getStatus().isLoading()
                    boolean viewModelAddCustomerResultGetValueIsLoading = false;

                    if (viewModel != null) {
                        // read viewModel.addCustomerResult
                        viewModelAddCustomerResult = viewModel.getAddCustomerResult();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 follows the
                    // current model's LiveData, or watches nothing when there is none.
                    updateLiveDataRegistration(0, viewModelAddCustomerResult);


                    if (viewModelAddCustomerResult != null) {
                        // read viewModel.addCustomerResult.getValue()
                        viewModelAddCustomerResultGetValue = viewModelAddCustomerResult.getValue();
                    }


                    if (viewModelAddCustomerResultGetValue != null) {
                        // read viewModel.addCustomerResult.getValue().getStatus()
                        viewModelAddCustomerResultGetValueGetStatus = viewModelAddCustomerResultGetValue.getStatus();
                    }


                    if (viewModelAddCustomerResultGetValueGetStatus != null) {
                        // read viewModel.addCustomerResult.getValue().getStatus().isLoading()
                        viewModelAddCustomerResultGetValueIsLoading = viewModelAddCustomerResultGetValueGetStatus.isLoading();
                    }
                // Marks in the local dirtyFlags copy which side of the loading test was taken;
                // mDirtyFlags was already cleared above and is not touched.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewModelAddCustomerResultGetValueIsLoading) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read viewModel.addCustomerResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    viewModelAddCustomerResultLoadingVisibility = viewModelAddCustomerResultGetValueIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read !viewModel.addCustomerResult.getValue().getStatus().isLoading()
                    boolean viewModelAddCustomerResultGetValueNotLoading = !viewModelAddCustomerResultGetValueIsLoading;
                // Example: while the status reports loading, mboundView24 becomes VISIBLE and
                // btnAddCustomer's text becomes the empty string; once it stops loading, the bar
                // is GONE and the translated add label returns.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewModelAddCustomerResultGetValueNotLoading) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // the button text is hidden while the request is loading
                    viewModelAddCustomerResultButtonText = viewModelAddCustomerResultGetValueNotLoading ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddCustomer.getResources().getString(R.string.manage_customer_button_add)) : "";
            }
            // String properties need only the read and the slot 1 registration; the value,
            // possibly null, goes straight to setText below.
            if ((dirtyFlags & 0xc002L) != 0) {
                    // viewModel.companyName
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyName = null;

                    if (viewModel != null) {
                        // read viewModel.companyName
                        viewModelCompanyName = viewModel.getCompanyName();
                    }
                    updateLiveDataRegistration(1, viewModelCompanyName);


                    if (viewModelCompanyName != null) {
                        // read viewModel.companyName.getValue()
                        viewModelCompanyNameGetValue = viewModelCompanyName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    // viewModel.address3
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress3 = null;

                    if (viewModel != null) {
                        // read viewModel.address3
                        viewModelAddress3 = viewModel.getAddress3();
                    }
                    updateLiveDataRegistration(2, viewModelAddress3);


                    if (viewModelAddress3 != null) {
                        // read viewModel.address3.getValue()
                        viewModelAddress3GetValue = viewModelAddress3.getValue();
                    }
            }
            // Same chain as the add block for removeCustomerResult at slot 3, feeding
            // btnRemoveCustomer and mboundView26.
            if ((dirtyFlags & 0xc008L) != 0) {
                    // viewModel.removeCustomerResult
                    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer>>> viewModelRemoveCustomerResult = null;
                    // viewModel.removeCustomerResult.getValue()
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer>> viewModelRemoveCustomerResultGetValue = null;
                    // viewModel.removeCustomerResult.getValue().getStatus()
                    com.seldavik.quotationpro.data.remote.Status viewModelRemoveCustomerResultGetValueGetStatus = null;
                    // viewModel.removeCustomerResult.getValue().getStatus().isLoading()
                    boolean viewModelRemoveCustomerResultGetValueIsLoading = false;

                    if (viewModel != null) {
                        // read viewModel.removeCustomerResult
                        viewModelRemoveCustomerResult = viewModel.getRemoveCustomerResult();
                    }
                    updateLiveDataRegistration(3, viewModelRemoveCustomerResult);


                    if (viewModelRemoveCustomerResult != null) {
                        // read viewModel.removeCustomerResult.getValue()
                        viewModelRemoveCustomerResultGetValue = viewModelRemoveCustomerResult.getValue();
                    }


                    if (viewModelRemoveCustomerResultGetValue != null) {
                        // read viewModel.removeCustomerResult.getValue().getStatus()
                        viewModelRemoveCustomerResultGetValueGetStatus = viewModelRemoveCustomerResultGetValue.getStatus();
                    }


                    if (viewModelRemoveCustomerResultGetValueGetStatus != null) {
                        // read viewModel.removeCustomerResult.getValue().getStatus().isLoading()
                        viewModelRemoveCustomerResultGetValueIsLoading = viewModelRemoveCustomerResultGetValueGetStatus.isLoading();
                    }
                // Both loading-state bits go only into the local copy, as in the add block.
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelRemoveCustomerResultGetValueIsLoading) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read !viewModel.removeCustomerResult.getValue().getStatus().isLoading()
                    boolean viewModelRemoveCustomerResultGetValueNotLoading = !viewModelRemoveCustomerResultGetValueIsLoading;
                    // read viewModel.removeCustomerResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    viewModelRemoveCustomerResultLoadingVisibility = viewModelRemoveCustomerResultGetValueIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelRemoveCustomerResultGetValueNotLoading) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // the button text is hidden while the request is loading
                    viewModelRemoveCustomerResultButtonText = viewModelRemoveCustomerResultGetValueNotLoading ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnRemoveCustomer.getResources().getString(R.string.manage_customer_button_remove)) : "";
            }
            // Reads taxNumber and keeps slot 4 registered to the current model's LiveData.
            if ((dirtyFlags & 0xc010L) != 0) {
                    // viewModel.taxNumber
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxNumber = null;

                    if (viewModel != null) {
                        // read viewModel.taxNumber
                        viewModelTaxNumber = viewModel.getTaxNumber();
                    }
                    updateLiveDataRegistration(4, viewModelTaxNumber);


                    if (viewModelTaxNumber != null) {
                        // read viewModel.taxNumber.getValue()
                        viewModelTaxNumberGetValue = viewModelTaxNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    // viewModel.otherInfo
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtherInfo = null;

                    if (viewModel != null) {
                        // read viewModel.otherInfo
                        viewModelOtherInfo = viewModel.getOtherInfo();
                    }
                    updateLiveDataRegistration(5, viewModelOtherInfo);


                    if (viewModelOtherInfo != null) {
                        // read viewModel.otherInfo.getValue()
                        viewModelOtherInfoGetValue = viewModelOtherInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    // viewModel.name
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    // viewModel.stateName
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateName = null;

                    if (viewModel != null) {
                        // read viewModel.stateName
                        viewModelStateName = viewModel.getStateName();
                    }
                    updateLiveDataRegistration(7, viewModelStateName);


                    if (viewModelStateName != null) {
                        // read viewModel.stateName.getValue()
                        viewModelStateNameGetValue = viewModelStateName.getValue();
                    }
            }
            // Same chain for updateCustomerResult at slot 8, feeding btnUpdateCustomer and
            // mboundView28; the label comes from the update string resource.
            if ((dirtyFlags & 0xc100L) != 0) {
                    // viewModel.updateCustomerResult
                    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>> viewModelUpdateCustomerResult = null;
                    // viewModel.updateCustomerResult.getValue()
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>> viewModelUpdateCustomerResultGetValue = null;
                    // viewModel.updateCustomerResult.getValue().getStatus()
                    com.seldavik.quotationpro.data.remote.Status viewModelUpdateCustomerResultGetValueGetStatus = null;
                    // viewModel.updateCustomerResult.getValue().getStatus().isLoading()
                    boolean viewModelUpdateCustomerResultGetValueIsLoading = false;

                    if (viewModel != null) {
                        // read viewModel.updateCustomerResult
                        viewModelUpdateCustomerResult = viewModel.getUpdateCustomerResult();
                    }
                    updateLiveDataRegistration(8, viewModelUpdateCustomerResult);


                    if (viewModelUpdateCustomerResult != null) {
                        // read viewModel.updateCustomerResult.getValue()
                        viewModelUpdateCustomerResultGetValue = viewModelUpdateCustomerResult.getValue();
                    }


                    if (viewModelUpdateCustomerResultGetValue != null) {
                        // read viewModel.updateCustomerResult.getValue().getStatus()
                        viewModelUpdateCustomerResultGetValueGetStatus = viewModelUpdateCustomerResultGetValue.getStatus();
                    }


                    if (viewModelUpdateCustomerResultGetValueGetStatus != null) {
                        // read viewModel.updateCustomerResult.getValue().getStatus().isLoading()
                        viewModelUpdateCustomerResultGetValueIsLoading = viewModelUpdateCustomerResultGetValueGetStatus.isLoading();
                    }
                if((dirtyFlags & 0xc100L) != 0) {
                    if(viewModelUpdateCustomerResultGetValueIsLoading) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.updateCustomerResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    viewModelUpdateCustomerResultLoadingVisibility = viewModelUpdateCustomerResultGetValueIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read !viewModel.updateCustomerResult.getValue().getStatus().isLoading()
                    boolean viewModelUpdateCustomerResultGetValueNotLoading = !viewModelUpdateCustomerResultGetValueIsLoading;
                // Example: when updateCustomerResult's status is loading, the update button's text
                // is emptied while mboundView28 shows.
                if((dirtyFlags & 0xc100L) != 0) {
                    if(viewModelUpdateCustomerResultGetValueNotLoading) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // the button text is hidden while the request is loading
                    viewModelUpdateCustomerResultButtonText = viewModelUpdateCustomerResultGetValueNotLoading ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpdateCustomer.getResources().getString(R.string.manage_customer_button_update)) : "";
            }
            // Reads address1 into the value later written to mboundView10.
            if ((dirtyFlags & 0xc200L) != 0) {
                    // viewModel.address1
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress1 = null;

                    if (viewModel != null) {
                        // read viewModel.address1
                        viewModelAddress1 = viewModel.getAddress1();
                    }
                    updateLiveDataRegistration(9, viewModelAddress1);


                    if (viewModelAddress1 != null) {
                        // read viewModel.address1.getValue()
                        viewModelAddress1GetValue = viewModelAddress1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    // viewModel.email
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(10, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // Reads deliveryAddress into the value written to inputDeliveryAddress; slot 11 tracks
            // that LiveData from now on.
            if ((dirtyFlags & 0xc800L) != 0) {
                    // viewModel.deliveryAddress
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryAddress = null;

                    if (viewModel != null) {
                        // read viewModel.deliveryAddress
                        viewModelDeliveryAddress = viewModel.getDeliveryAddress();
                    }
                    updateLiveDataRegistration(11, viewModelDeliveryAddress);


                    if (viewModelDeliveryAddress != null) {
                        // read viewModel.deliveryAddress.getValue()
                        viewModelDeliveryAddressGetValue = viewModelDeliveryAddress.getValue();
                    }
            }
            // phoneNo's mask 0xd000 is bit 12 (0x1000) plus 0xc000, so it has a different first
            // digit from the 0xc... masks above.
            if ((dirtyFlags & 0xd000L) != 0) {
                    // viewModel.phoneNo
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNo = null;

                    if (viewModel != null) {
                        // read viewModel.phoneNo
                        viewModelPhoneNo = viewModel.getPhoneNo();
                    }
                    updateLiveDataRegistration(12, viewModelPhoneNo);


                    if (viewModelPhoneNo != null) {
                        // read viewModel.phoneNo.getValue()
                        viewModelPhoneNoGetValue = viewModelPhoneNo.getValue();
                    }
            }
            // address2's mask 0xe000 is bit 13 (0x2000) plus 0xc000.
            if ((dirtyFlags & 0xe000L) != 0) {
                    // viewModel.address2
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress2 = null;

                    if (viewModel != null) {
                        // read viewModel.address2
                        viewModelAddress2 = viewModel.getAddress2();
                    }
                    updateLiveDataRegistration(13, viewModelAddress2);


                    if (viewModelAddress2 != null) {
                        // read viewModel.address2.getValue()
                        viewModelAddress2GetValue = viewModelAddress2.getValue();
                    }
            }
        }
        // View writes reuse the masks from the compute blocks, so a view is written only when its
        // value was recomputed in this pass; a value left at its null or zero default is never
        // written.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddCustomer, viewModelAddCustomerResultButtonText);
            // The visibility is VISIBLE or GONE, never INVISIBLE, so a hidden progress bar takes
            // no space.
            this.mboundView24.setVisibility(viewModelAddCustomerResultLoadingVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRemoveCustomer, viewModelRemoveCustomerResultButtonText);
            // Button text and progress-bar visibility always change together, from the same
            // loading flag.
            this.mboundView26.setVisibility(viewModelRemoveCustomerResultLoadingVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateCustomer, viewModelUpdateCustomerResultButtonText);
            this.mboundView28.setVisibility(viewModelUpdateCustomerResultLoadingVisibility);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDeliveryAddress, viewModelDeliveryAddressGetValue);
        }
        // Runs only for the invalidate-all bit, not for a view-model change. It attaches every
        // text watcher and sets every hint; the hints come from string resources passed through
        // LocaleUtil.translate and depend on no variable, so they refresh only when invalidateAll
        // runs.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDeliveryAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDeliveryAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            // inputName, inputPhone, inputState and mboundView4 get an OnTextChanged callback
            // besides their inverse listener; the other seven EditTexts get only the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback46, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback48, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback49, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTaxNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTaxNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            // The TextInputLayouts in slots 3 to 15 are reached through mboundView fields, while
            // the four with ids use the inherited references further down.
            this.mboundView11.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView11.getResources().getString(R.string.manage_customer_address2_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            this.mboundView13.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView13.getResources().getString(R.string.manage_customer_address3_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
            this.mboundView15.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView15.getResources().getString(R.string.manage_customer_other_info_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            this.mboundView3.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.manage_customer_company_name_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback47, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView5.getResources().getString(R.string.manage_customer_email_hint)));
            this.mboundView7.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView7.getResources().getString(R.string.manage_customer_contact_number_hint)));
            this.mboundView9.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView9.getResources().getString(R.string.manage_customer_address1_hint)));
            // Each hint is read from the view's own resources, so it follows that view's
            // configuration before LocaleUtil.translate is applied.
            this.textInputName.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(textInputName.getResources().getString(R.string.manage_customer_first_name_hint)));
            this.textInputShippingAddress.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(textInputShippingAddress.getResources().getString(R.string.manage_customer_delivery_address_hint)));
            this.textInputState.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(textInputState.getResources().getString(R.string.manage_customer_state_hint)));
            this.textInputTaxNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(textInputTaxNumber.getResources().getString(R.string.manage_customer_tax_number_hint)));
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // Model-to-view half of the email binding; the inverse listener attached above covers
            // the other direction.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, viewModelNameGetValue);
        }
        // Uses the same 0xd000 mask as the phoneNo compute block, so the value written is the one
        // just read.
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, viewModelPhoneNoGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputState, viewModelStateNameGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTaxNumber, viewModelTaxNumberGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelAddress1GetValue);
        }
        // Same 0xe000 mask as the address2 compute block.
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelAddress2GetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelAddress3GetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelOtherInfoGetValue);
        }
        // The company-name field is the last one written; the order of these writes does not
        // matter, since each view depends on one value only.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCompanyNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.seldavik.quotationpro.ui.customer.CustomerViewModel viewModel = mCustomerViewModel;



        // Only the new text is passed on; start, before and count are dropped. The view model was
        // read once into a local at method entry, and with none attached the keystroke is ignored
        // in every case.
        switch(sourceId) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4 is inputState; its keystrokes go to onStateCodeTextChanged, while
                    // its two-way binding still writes stateName.
                    viewModel.onStateCodeTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 is mboundView4, the company-name field.
                    viewModel.onCompanyNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 is inputPhone.
                    viewModel.onPhoneNoTextChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is inputName. An id with no case falls through the switch and does
                    // nothing.
                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): addCustomerResult
        flag 1 (0x2L): companyName
        flag 2 (0x4L): address3
        flag 3 (0x8L): removeCustomerResult
        flag 4 (0x10L): taxNumber
        flag 5 (0x20L): otherInfo
        flag 6 (0x40L): name
        flag 7 (0x80L): stateName
        flag 8 (0x100L): updateCustomerResult
        flag 9 (0x200L): address1
        flag 10 (0x400L): email
        flag 11 (0x800L): deliveryAddress
        flag 12 (0x1000L): phoneNo
        flag 13 (0x2000L): address2
        flag 14 (0x4000L): customerViewModel
        flag 15 (0x8000L): invalidate all
    */

}
