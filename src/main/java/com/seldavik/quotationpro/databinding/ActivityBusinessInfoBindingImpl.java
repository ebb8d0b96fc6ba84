/*
 * Keeps a business-info form and a BusinessViewModel in sync in both directions. When the user
 * types, an InverseBindingListener copies each field's text into the matching MutableLiveData, and
 * five fields also pass each keystroke to a view-model handler through OnTextChanged callbacks
 * told apart by source id. In the other direction, each observed LiveData owns one bit of
 * mDirtyFlags: onFieldChange sets that bit, and executeBindings takes and clears the flags, then
 * re-reads and pushes only the affected values into views. Three result LiveData drive the
 * progress bars, the logo and signature placeholders, and the update button label. Text watchers
 * and localized hints are installed only in a pass that carries the invalidateAll bit, which the
 * constructor sets.
 */
package com.seldavik.quotationpro.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.ui.business.BusinessViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements OnTextChanged.Listener so the five OnTextChanged objects built in the constructor
 * report back to _internalCallbackOnTextChanged, each with the source id it was created with.
 */
public class ActivityBusinessInfoBindingImpl extends ActivityBusinessInfoBinding implements OnTextChanged.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives a slot to views that carry no binding expression but are still handed to the base
     * class. Their indices 33 to 36 follow slots 0 to 32, which makes the 37 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // llInputContainer, imgAddLogo, imgAddSignature and rlButtonUpdate reach the base
        // constructor through these slot numbers; changing a number here without the matching cast
        // below would hand the wrong view over.
        sViewsWithIds.put(R.id.llInputContainer, 33);
        sViewsWithIds.put(R.id.imgAddLogo, 34);
        sViewsWithIds.put(R.id.imgAddSignature, 35);
        sViewsWithIds.put(R.id.rlButtonUpdate, 36);
    }
    // views
    @NonNull
    private final EditText mboundView20;
    /**
     * The mboundView fields are kept private to this class. They are TextInputLayouts whose hints
     * are set during full invalidation, three ProgressBars driven by result LiveData, and the
     * EditText mboundView20 tied to otherInfo.
     */
    @NonNull
    private final TextInputLayout mboundView21;
    @NonNull
    private final TextInputLayout mboundView23;
    @NonNull
    private final TextInputLayout mboundView27;
    @NonNull
    private final TextInputLayout mboundView29;
    /**
     * Spinner for the business info update. It is VISIBLE only while getUpdateBusinessInfoResult
     * reports a loading status.
     */
    @NonNull
    private final ProgressBar mboundView32;
    /**
     * Spinner for the signature upload, driven by getUpdateSignatureResult alongside the
     * imgUpdateSignature placeholder.
     */
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    private final TextInputLayout mboundView5;
    @NonNull
    private final TextInputLayout mboundView7;
    @NonNull
    private final TextInputLayout mboundView9;
    @NonNull
    private final TextInputLayout mboundView11;
    /**
     * Spinner for the logo upload, driven by getUpdateLogoResult alongside the imgUpdateLogo
     * placeholder.
     */
    @NonNull
    private final ProgressBar mboundView2;
    @NonNull
    private final TextInputLayout mboundView13;
    @NonNull
    private final TextInputLayout mboundView15;
    @NonNull
    private final TextInputLayout mboundView17;
    @NonNull
    private final TextInputLayout mboundView19;
    // listeners
    private final TextViewBindingAdapter.OnTextChanged mCallback37;
    /**
     * The source ids passed to OnTextChanged are: mCallback34 is 1 (company name), 35 is 2
     * (email), 36 is 3 (contact number), 37 is 4 (state) and 38 is 5 (business category).
     * _internalCallbackOnTextChanged switches on those numbers.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback38;
    private final TextViewBindingAdapter.OnTextChanged mCallback35;
    private final TextViewBindingAdapter.OnTextChanged mCallback36;
    private final TextViewBindingAdapter.OnTextChanged mCallback34;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputAddress1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's text and stores it in the view model's address1 LiveData.
            // mBusinessViewModel is read when the event fires, so a later setBusinessViewModel
            // takes effect without new watchers. A null model or a null LiveData drops the edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputAddress1);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelAddress1 = businessViewModel.getAddress1();
                if (businessViewModelAddress1 != null) {
                    // setValue notifies the observer in slot 6, which sets bit 0x40 and schedules
                    // executeBindings. There, TextViewBindingAdapter.setText compares the value
                    // with the current text and leaves the EditText alone when they match, so
                    // typing does not loop.
                    businessViewModelAddress1.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputAddress2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path for the second address line; the write comes back through slot
            // 3 and bit 0x8.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputAddress2);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelAddress2 = businessViewModel.getAddress2();
                if (businessViewModelAddress2 != null) {
                    businessViewModelAddress2.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputAddress3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Third address line; its LiveData sits in slot 1 and raises bit 0x2.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputAddress3);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelAddress3 = businessViewModel.getAddress3();
                if (businessViewModelAddress3 != null) {
                    businessViewModelAddress3.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputBankAccountNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The bank account name field writes into getBankInfo; that LiveData is observed in
            // slot 8 and returns to this field through bit 0x100.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputBankAccountName);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelBankInfo = businessViewModel.getBankInfo();
                if (businessViewModelBankInfo != null) {
                    businessViewModelBankInfo.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputCompanyNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Company name writes into getName (slot 2, bit 0x4). The same EditText also carries
            // the source-id-1 callback, which calls onNameTextChanged.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputCompanyName);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelName = businessViewModel.getName();
                if (businessViewModelName != null) {
                    businessViewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputContactNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Contact name writes into getContactName, observed in slot 13 with bit 0x2000.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputContactName);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelContactName = businessViewModel.getContactName();
                if (businessViewModelContactName != null) {
                    businessViewModelContactName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputContactNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The contact number field writes into getPhoneNo (slot 10, bit 0x400). It also
            // carries callback id 3, which calls onPhoneNoTextChanged.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputContactNo);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelPhoneNo = businessViewModel.getPhoneNo();
                if (businessViewModelPhoneNo != null) {
                    businessViewModelPhoneNo.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Email writes into getEmail (slot 12, bit 0x1000). Callback id 2 on the same view
            // calls onEmailTextChanged.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEmailAddress);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelEmail = businessViewModel.getEmail();
                if (businessViewModelEmail != null) {
                    businessViewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // State writes into getStateName (slot 11, bit 0x800). Callback id 4 calls
            // onStateTextChanged.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputState);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelStateName = businessViewModel.getStateName();
                if (businessViewModelStateName != null) {
                    businessViewModelStateName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputTaxLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Tax label writes into getTaxLabel, observed in slot 5 with bit 0x20.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputTaxLabel);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelTaxLabel = businessViewModel.getTaxLabel();
                if (businessViewModelTaxLabel != null) {
                    businessViewModelTaxLabel.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inputTaxNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Tax number writes into getTaxNumber, observed in slot 4 with bit 0x10.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputTaxNumber);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelTaxNumber = businessViewModel.getTaxNumber();
                if (businessViewModelTaxNumber != null) {
                    businessViewModelTaxNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView20androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The free-text EditText mboundView20 writes into getOtherInfo, which uses slot 0 and
            // bit 0x1.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView20);
            BusinessViewModel businessViewModel = mBusinessViewModel;
            if (businessViewModel != null) {
                MutableLiveData<String> businessViewModelOtherInfo = businessViewModel.getOtherInfo();
                if (businessViewModelOtherInfo != null) {
                    businessViewModelOtherInfo.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 37-slot array, using the views' binding
     * tags and the sViewsWithIds table. The private constructor then casts each slot to its view
     * type.
     */
    public ActivityBusinessInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observed LiveData slots, matching localFieldId 0 to 14 in
        // onFieldChange. Each cast must match the layout: a slot holding another view type fails
        // with ClassCastException during construction.
        super(bindingComponent, root, 15
            , (Button) bindings[31]
            , (ImageView) bindings[34]
            , (ImageView) bindings[35]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (EditText) bindings[14]
            , (EditText) bindings[16]
            , (EditText) bindings[18]
            , (EditText) bindings[30]
            , (EditText) bindings[28]
            , (EditText) bindings[6]
            , (EditText) bindings[8]
            , (EditText) bindings[12]
            , (EditText) bindings[10]
            , (EditText) bindings[26]
            , (EditText) bindings[22]
            , (EditText) bindings[24]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[36]
            , (LinearLayout) bindings[0]
            , (TextInputLayout) bindings[25]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, which
        // leaves each view's tag free afterwards.
        this.btnUpdate.setTag(null);
        this.imgUpdateLogo.setTag(null);
        this.imgUpdateSignature.setTag(null);
        this.inputAddress1.setTag(null);
        this.inputAddress2.setTag(null);
        this.inputAddress3.setTag(null);
        this.inputBankAccountName.setTag(null);
        this.inputBusinessCategory.setTag(null);
        this.inputCompanyName.setTag(null);
        this.inputContactName.setTag(null);
        this.inputContactNo.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.inputState.setTag(null);
        this.inputTaxLabel.setTag(null);
        this.inputTaxNumber.setTag(null);
        // Private views are cast from their slots here. For example, slot 20 is the other-info
        // EditText, and slots 2, 4 and 32 are the logo, signature and update spinners.
        this.mboundView11 = (TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextInputLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (EditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (TextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView27 = (TextInputLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (TextInputLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView32 = (ProgressBar) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rootView.setTag(null);
        this.textInputState.setTag(null);
        // Stores this binding on the root view, so library lookups such as
        // DataBindingUtil.getBinding(root) return it.
        setRootTag(root);
        // listeners
        mCallback37 = new OnTextChanged(this, 4);
        mCallback38 = new OnTextChanged(this, 5);
        mCallback35 = new OnTextChanged(this, 2);
        mCallback36 = new OnTextChanged(this, 3);
        mCallback34 = new OnTextChanged(this, 1);
        // Schedules the first pass with only bit 0x10000 set. That pass installs the watchers and
        // hints, and it reads every value because every per-field mask includes 0x10000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. 0x10000 on its own is enough, because every
        // mask tested at the top of executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits left over from a change that has not
            // yet reached executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so a caller setting variables by id can tell that
        // this layout does not declare that variable. A non-BusinessViewModel value for id 1
        // throws ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the businessViewModel variable
        if (1 == variableId) {
            setBusinessViewModel((BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessViewModel(@Nullable BusinessViewModel BusinessViewModel) {
        // Bit 0x8000 is in every per-field mask, so the next pass re-reads all LiveData from the
        // new model and moves each observer slot to it. A null model sets the bound texts to null
        // and drops the observers. LiveData updates only arrive while the binding has a lifecycle
        // owner.
        this.mBusinessViewModel = BusinessViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Property id 1 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a LiveData registered in slot localFieldId changes. Each
        // slot maps to bit 1 << slot; for example, slot 9 (updateLogoResult) sets 0x200 and slot
        // 14 sets 0x4000. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBusinessViewModelOtherInfo((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeBusinessViewModelAddress3((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeBusinessViewModelName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeBusinessViewModelAddress2((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeBusinessViewModelTaxNumber((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeBusinessViewModelTaxLabel((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeBusinessViewModelAddress1((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeBusinessViewModelUpdateSignatureResult((LiveData<Resource<BaseResponse<BusinessUpdateResponse>>>) object, fieldId);
            case 8 :
                return onChangeBusinessViewModelBankInfo((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeBusinessViewModelUpdateLogoResult((LiveData<Resource<BaseResponse<BusinessUpdateResponse>>>) object, fieldId);
            case 10 :
                return onChangeBusinessViewModelPhoneNo((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeBusinessViewModelStateName((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeBusinessViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeBusinessViewModelContactName((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeBusinessViewModelUpdateBusinessInfoResult((LiveData<Resource<BaseResponse<BusinessUpdateResponse>>>) object, fieldId);
        }
        // An unknown slot returns false and schedules nothing.
        return false;
    }
    private boolean onChangeBusinessViewModelOtherInfo(MutableLiveData<String> BusinessViewModelOtherInfo, int fieldId) {
        // For LiveData the base class reports fieldId 0. Any other id leaves the flags unchanged
        // and reports no change. The handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            // This lock pairs with the one in executeBindings, so a bit set during a pass is not
            // wiped out when that pass clears the flags.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelAddress3(MutableLiveData<String> BusinessViewModelAddress3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelName(MutableLiveData<String> BusinessViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelAddress2(MutableLiveData<String> BusinessViewModelAddress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelTaxNumber(MutableLiveData<String> BusinessViewModelTaxNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelTaxLabel(MutableLiveData<String> BusinessViewModelTaxLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelAddress1(MutableLiveData<String> BusinessViewModelAddress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelUpdateSignatureResult(LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> BusinessViewModelUpdateSignatureResult, int fieldId) {
        // The three result handlers set bits 0x80, 0x200 and 0x4000. Those bits feed the
        // signature, logo and button sections of executeBindings rather than a text field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelBankInfo(MutableLiveData<String> BusinessViewModelBankInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelUpdateLogoResult(LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> BusinessViewModelUpdateLogoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelPhoneNo(MutableLiveData<String> BusinessViewModelPhoneNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelStateName(MutableLiveData<String> BusinessViewModelStateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelEmail(MutableLiveData<String> BusinessViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelContactName(MutableLiveData<String> BusinessViewModelContactName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessViewModelUpdateBusinessInfoResult(LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> BusinessViewModelUpdateBusinessInfoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives after this point sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so every read in this pass uses the same instance
        // even if setBusinessViewModel runs meanwhile.
        BusinessViewModel businessViewModel = mBusinessViewModel;
        String businessViewModelOtherInfoGetValue = null;
        String businessViewModelAddress3GetValue = null;
        String businessViewModelNameGetValue = null;
        String businessViewModelAddress2GetValue = null;
        String businessViewModelTaxNumberGetValue = null;
        String businessViewModelTaxLabelGetValue = null;
        String businessViewModelAddress1GetValue = null;
        String businessViewModelBankInfoGetValue = null;
        String businessViewModelPhoneNoGetValue = null;
        String businessViewModelStateNameGetValue = null;
        String businessViewModelEmailGetValue = null;
        String businessViewModelContactNameGetValue = null;
        int businessViewModelUpdateSignatureResultIsLoadingViewVISIBLEViewGONE = 0;
        Drawable businessViewModelUpdateSignatureResultDrawable = null;
        int businessViewModelUpdateLogoResultIsLoadingViewVISIBLEViewGONE = 0;
        Drawable businessViewModelUpdateLogoResultDrawable = null;
        int businessViewModelUpdateBusinessInfoResultIsLoadingViewVISIBLEViewGONE = 0;
        boolean businessViewModelUpdateBusinessInfoResultNotLoading = false;
        String btnUpdateText = null;

        // Nothing below reads LiveData unless one of bits 0 to 16 is set. The higher bits tested
        // later are only added inside this block.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // 0x18001 combines full invalidation (0x10000), a new model (0x8000) and otherInfo's
            // own bit (0x1). A change to any other field therefore skips re-reading otherInfo.
            if ((dirtyFlags & 0x18001L) != 0) {
                    MutableLiveData<String> businessViewModelOtherInfo = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.otherInfo
                        businessViewModelOtherInfo = businessViewModel.getOtherInfo();
                    }
                    // Registering a null LiveData drops whatever observer slot 0 held before, so a
                    // replaced or cleared model stops feeding this field.
                    updateLiveDataRegistration(0, businessViewModelOtherInfo);

                    if (businessViewModelOtherInfo != null) {
                        // read BusinessViewModel.otherInfo.getValue()
                        businessViewModelOtherInfoGetValue = businessViewModelOtherInfo.getValue();
                    }
            }
            // Each block below repeats this read, register and get step for one field, under its
            // own mask; only the slot number and bit change.
            if ((dirtyFlags & 0x18002L) != 0) {
                    MutableLiveData<String> businessViewModelAddress3 = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.address3
                        businessViewModelAddress3 = businessViewModel.getAddress3();
                    }
                    updateLiveDataRegistration(1, businessViewModelAddress3);

                    if (businessViewModelAddress3 != null) {
                        // read BusinessViewModel.address3.getValue()
                        businessViewModelAddress3GetValue = businessViewModelAddress3.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    MutableLiveData<String> businessViewModelName = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.name
                        businessViewModelName = businessViewModel.getName();
                    }
                    updateLiveDataRegistration(2, businessViewModelName);

                    if (businessViewModelName != null) {
                        // read BusinessViewModel.name.getValue()
                        businessViewModelNameGetValue = businessViewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    MutableLiveData<String> businessViewModelAddress2 = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.address2
                        businessViewModelAddress2 = businessViewModel.getAddress2();
                    }
                    updateLiveDataRegistration(3, businessViewModelAddress2);

                    if (businessViewModelAddress2 != null) {
                        // read BusinessViewModel.address2.getValue()
                        businessViewModelAddress2GetValue = businessViewModelAddress2.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    MutableLiveData<String> businessViewModelTaxNumber = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.taxNumber
                        businessViewModelTaxNumber = businessViewModel.getTaxNumber();
                    }
                    updateLiveDataRegistration(4, businessViewModelTaxNumber);

                    if (businessViewModelTaxNumber != null) {
                        // read BusinessViewModel.taxNumber.getValue()
                        businessViewModelTaxNumberGetValue = businessViewModelTaxNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    MutableLiveData<String> businessViewModelTaxLabel = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.taxLabel
                        businessViewModelTaxLabel = businessViewModel.getTaxLabel();
                    }
                    updateLiveDataRegistration(5, businessViewModelTaxLabel);

                    if (businessViewModelTaxLabel != null) {
                        // read BusinessViewModel.taxLabel.getValue()
                        businessViewModelTaxLabelGetValue = businessViewModelTaxLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    MutableLiveData<String> businessViewModelAddress1 = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.address1
                        businessViewModelAddress1 = businessViewModel.getAddress1();
                    }
                    updateLiveDataRegistration(6, businessViewModelAddress1);

                    if (businessViewModelAddress1 != null) {
                        // read BusinessViewModel.address1.getValue()
                        businessViewModelAddress1GetValue = businessViewModelAddress1.getValue();
                    }
            }
            // Signature result: a null LiveData, a null Resource or a null Status all leave
            // isLoading false. In that case the image gets the ic_update_image placeholder and
            // mboundView4 is GONE. When Status.isLoading() is true, the drawable is null and
            // mboundView4 is VISIBLE.
            if ((dirtyFlags & 0x18080L) != 0) {
                    LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> businessViewModelUpdateSignatureResult = null;
                    Resource<BaseResponse<BusinessUpdateResponse>> businessViewModelUpdateSignatureResultGetValue = null;
                    Status businessViewModelUpdateSignatureResultGetStatus = null;
                    boolean businessViewModelUpdateSignatureResultIsLoading = false;

                    if (businessViewModel != null) {
                        // read BusinessViewModel.updateSignatureResult
                        businessViewModelUpdateSignatureResult = businessViewModel.getUpdateSignatureResult();
                    }
                    updateLiveDataRegistration(7, businessViewModelUpdateSignatureResult);

                    if (businessViewModelUpdateSignatureResult != null) {
                        // read BusinessViewModel.updateSignatureResult.getValue()
                        businessViewModelUpdateSignatureResultGetValue = businessViewModelUpdateSignatureResult.getValue();
                    }

                    if (businessViewModelUpdateSignatureResultGetValue != null) {
                        // read BusinessViewModel.updateSignatureResult.getValue().getStatus()
                        businessViewModelUpdateSignatureResultGetStatus = businessViewModelUpdateSignatureResultGetValue.getStatus();
                    }

                    if (businessViewModelUpdateSignatureResultGetStatus != null) {
                        // read BusinessViewModel.updateSignatureResult.getValue().getStatus().isLoading()
                        businessViewModelUpdateSignatureResultIsLoading = businessViewModelUpdateSignatureResultGetStatus.isLoading();
                    }
                if((dirtyFlags & 0x18080L) != 0) {
                    if(businessViewModelUpdateSignatureResultIsLoading) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // read BusinessViewModel.updateSignatureResult.getValue().getStatus().isLoading() ? null : @drawable/ic_update_image
                businessViewModelUpdateSignatureResultDrawable = ((businessViewModelUpdateSignatureResultIsLoading) ? (null) : (AppCompatResources.getDrawable(imgUpdateSignature.getContext(), R.drawable.ic_update_image)));
                // read BusinessViewModel.updateSignatureResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                businessViewModelUpdateSignatureResultIsLoadingViewVISIBLEViewGONE = ((businessViewModelUpdateSignatureResultIsLoading) ? (View.VISIBLE) : (View.GONE));
            }
            // Bank info is re-read on bit 0x100, a new model or full invalidation, and is later
            // shown in inputBankAccountName.
            if ((dirtyFlags & 0x18100L) != 0) {
                    MutableLiveData<String> businessViewModelBankInfo = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.bankInfo
                        businessViewModelBankInfo = businessViewModel.getBankInfo();
                    }
                    updateLiveDataRegistration(8, businessViewModelBankInfo);

                    if (businessViewModelBankInfo != null) {
                        // read BusinessViewModel.bankInfo.getValue()
                        businessViewModelBankInfoGetValue = businessViewModelBankInfo.getValue();
                    }
            }
            // The logo result uses the same rule, where a null anywhere means not loading. It
            // pairs the imgUpdateLogo placeholder with spinner mboundView2 and fetches the
            // drawable from imgUpdateLogo's own context.
            if ((dirtyFlags & 0x18200L) != 0) {
                    LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> businessViewModelUpdateLogoResult = null;
                    Resource<BaseResponse<BusinessUpdateResponse>> businessViewModelUpdateLogoResultGetValue = null;
                    Status businessViewModelUpdateLogoResultGetStatus = null;
                    boolean businessViewModelUpdateLogoResultIsLoading = false;

                    if (businessViewModel != null) {
                        // read BusinessViewModel.updateLogoResult
                        businessViewModelUpdateLogoResult = businessViewModel.getUpdateLogoResult();
                    }
                    updateLiveDataRegistration(9, businessViewModelUpdateLogoResult);

                    if (businessViewModelUpdateLogoResult != null) {
                        // read BusinessViewModel.updateLogoResult.getValue()
                        businessViewModelUpdateLogoResultGetValue = businessViewModelUpdateLogoResult.getValue();
                    }

                    if (businessViewModelUpdateLogoResultGetValue != null) {
                        // read BusinessViewModel.updateLogoResult.getValue().getStatus()
                        businessViewModelUpdateLogoResultGetStatus = businessViewModelUpdateLogoResultGetValue.getStatus();
                    }

                    if (businessViewModelUpdateLogoResultGetStatus != null) {
                        // read BusinessViewModel.updateLogoResult.getValue().getStatus().isLoading()
                        businessViewModelUpdateLogoResultIsLoading = businessViewModelUpdateLogoResultGetStatus.isLoading();
                    }
                if((dirtyFlags & 0x18200L) != 0) {
                    if(businessViewModelUpdateLogoResultIsLoading) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read BusinessViewModel.updateLogoResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                businessViewModelUpdateLogoResultIsLoadingViewVISIBLEViewGONE = ((businessViewModelUpdateLogoResultIsLoading) ? (View.VISIBLE) : (View.GONE));
                // read BusinessViewModel.updateLogoResult.getValue().getStatus().isLoading() ? null : @drawable/ic_update_image
                businessViewModelUpdateLogoResultDrawable = ((businessViewModelUpdateLogoResultIsLoading) ? (null) : (AppCompatResources.getDrawable(imgUpdateLogo.getContext(), R.drawable.ic_update_image)));
            }
            // Phone number is re-read on bit 0x400 and later shown in inputContactNo.
            if ((dirtyFlags & 0x18400L) != 0) {
                    MutableLiveData<String> businessViewModelPhoneNo = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.phoneNo
                        businessViewModelPhoneNo = businessViewModel.getPhoneNo();
                    }
                    updateLiveDataRegistration(10, businessViewModelPhoneNo);

                    if (businessViewModelPhoneNo != null) {
                        // read BusinessViewModel.phoneNo.getValue()
                        businessViewModelPhoneNoGetValue = businessViewModelPhoneNo.getValue();
                    }
            }
            // State name is re-read on bit 0x800 and later shown in inputState.
            if ((dirtyFlags & 0x18800L) != 0) {
                    MutableLiveData<String> businessViewModelStateName = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.stateName
                        businessViewModelStateName = businessViewModel.getStateName();
                    }
                    updateLiveDataRegistration(11, businessViewModelStateName);

                    if (businessViewModelStateName != null) {
                        // read BusinessViewModel.stateName.getValue()
                        businessViewModelStateNameGetValue = businessViewModelStateName.getValue();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                    MutableLiveData<String> businessViewModelEmail = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.email
                        businessViewModelEmail = businessViewModel.getEmail();
                    }
                    updateLiveDataRegistration(12, businessViewModelEmail);

                    if (businessViewModelEmail != null) {
                        // read BusinessViewModel.email.getValue()
                        businessViewModelEmailGetValue = businessViewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    MutableLiveData<String> businessViewModelContactName = null;
                    if (businessViewModel != null) {
                        // read BusinessViewModel.contactName
                        businessViewModelContactName = businessViewModel.getContactName();
                    }
                    updateLiveDataRegistration(13, businessViewModelContactName);

                    if (businessViewModelContactName != null) {
                        // read BusinessViewModel.contactName.getValue()
                        businessViewModelContactNameGetValue = businessViewModelContactName.getValue();
                    }
            }
            // The business info result also drives the update button. When it is not loading, bit
            // 0x4000000 is added to the local flags so the label step after this batch runs. While
            // it is loading, that step is skipped.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> businessViewModelUpdateBusinessInfoResult = null;
                    Resource<BaseResponse<BusinessUpdateResponse>> businessViewModelUpdateBusinessInfoResultGetValue = null;
                    Status businessViewModelUpdateBusinessInfoResultGetStatus = null;
                    boolean businessViewModelUpdateBusinessInfoResultIsLoading = false;

                    if (businessViewModel != null) {
                        // read BusinessViewModel.updateBusinessInfoResult
                        businessViewModelUpdateBusinessInfoResult = businessViewModel.getUpdateBusinessInfoResult();
                    }
                    updateLiveDataRegistration(14, businessViewModelUpdateBusinessInfoResult);

                    if (businessViewModelUpdateBusinessInfoResult != null) {
                        // read BusinessViewModel.updateBusinessInfoResult.getValue()
                        businessViewModelUpdateBusinessInfoResultGetValue = businessViewModelUpdateBusinessInfoResult.getValue();
                    }

                    if (businessViewModelUpdateBusinessInfoResultGetValue != null) {
                        // read BusinessViewModel.updateBusinessInfoResult.getValue().getStatus()
                        businessViewModelUpdateBusinessInfoResultGetStatus = businessViewModelUpdateBusinessInfoResultGetValue.getStatus();
                    }

                    if (businessViewModelUpdateBusinessInfoResultGetStatus != null) {
                        // read BusinessViewModel.updateBusinessInfoResult.getValue().getStatus().isLoading()
                        businessViewModelUpdateBusinessInfoResultIsLoading = businessViewModelUpdateBusinessInfoResultGetStatus.isLoading();
                    }
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(businessViewModelUpdateBusinessInfoResultIsLoading) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read BusinessViewModel.updateBusinessInfoResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                businessViewModelUpdateBusinessInfoResultIsLoadingViewVISIBLEViewGONE = ((businessViewModelUpdateBusinessInfoResultIsLoading) ? (View.VISIBLE) : (View.GONE));
                // read BusinessViewModel.updateBusinessInfoResult.getValue().getStatus().isLoading() ? false : true
                businessViewModelUpdateBusinessInfoResultNotLoading = ((businessViewModelUpdateBusinessInfoResultIsLoading) ? (false) : (true));
            // The added bit is the only thing that opens the isForUpdateInfo read below, so the
            // label string is resolved only when the button will show it.
            if((dirtyFlags & 0x1c000L) != 0) {
                if(businessViewModelUpdateBusinessInfoResultNotLoading) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x4000000L) != 0) {
                // isForUpdateInfo is a plain getter, not LiveData. A change to it reaches the
                // button only in a later pass that touches 0x1c000, such as a new model,
                // invalidateAll, or a new updateBusinessInfoResult value.
                boolean businessViewModelIsForUpdateInfo = false;

                if (businessViewModel != null) {
                    // read BusinessViewModel.forUpdateInfo
                    businessViewModelIsForUpdateInfo = businessViewModel.isForUpdateInfo();
                }
            if((dirtyFlags & 0x4000000L) != 0) {
                if(businessViewModelIsForUpdateInfo) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read BusinessViewModel.forUpdateInfo ? @string/business_button_update : @string/business_button_save
                Resources btnUpdateResources = btnUpdate.getResources();
                // For example, isForUpdateInfo true picks business_button_update and false picks
                // business_button_save. Either resource string passes through LocaleUtil.translate
                // before it is assigned.
                btnUpdateText = LocaleUtil.translate(btnUpdateResources.getString((businessViewModelIsForUpdateInfo) ? (R.string.business_button_update) : (R.string.business_button_save)));
        }
        // Inside the 0x1c000 case, the label computed above is kept only when the update is not
        // loading. Outside that case the value is never applied, because the setText below uses
        // the same mask.
        if ((dirtyFlags & 0x1c000L) != 0) {

                // the button shows no text while the business info update is loading
                btnUpdateText = ((businessViewModelUpdateBusinessInfoResultNotLoading) ? (btnUpdateText) : (""));
        }
        else {
                btnUpdateText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x1c000L) != 0) {
            // The button label and the update spinner change together, both derived from the one
            // isLoading value read for updateBusinessInfoResult.
            TextViewBindingAdapter.setText(this.btnUpdate, btnUpdateText);
            this.mboundView32.setVisibility(businessViewModelUpdateBusinessInfoResultIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            // The logo placeholder and its spinner are applied together, so the image is cleared
            // exactly while mboundView2 is shown.
            ImageViewBindingAdapter.setImageDrawable(this.imgUpdateLogo, businessViewModelUpdateLogoResultDrawable);
            this.mboundView2.setVisibility(businessViewModelUpdateLogoResultIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // The signature placeholder and spinner mboundView4 follow the same pairing.
            ImageViewBindingAdapter.setImageDrawable(this.imgUpdateSignature, businessViewModelUpdateSignatureResultDrawable);
            this.mboundView4.setVisibility(businessViewModelUpdateSignatureResultIsLoadingViewVISIBLEViewGONE);
        }
        // Each text field is written only when its own bit, a new model or full invalidation is
        // present, so typing in one field does not rewrite the others.
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.inputAddress1, businessViewModelAddress1GetValue);
        }
        // Watchers and hints are installed only on full invalidation. Because the listeners look
        // up mBusinessViewModel when they fire, swapping the model needs no new watchers.
        if ((dirtyFlags & 0x10000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputAddress1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputAddress1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputAddress2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputAddress2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputAddress3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputAddress3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputBankAccountName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputBankAccountNameandroidTextAttrChanged);
            // inputBusinessCategory gets only the per-keystroke callback with id 5. It has no
            // inverse listener, and this method never calls setText on it, so its text is not
            // copied into any LiveData here.
            TextViewBindingAdapter.setTextWatcher(this.inputBusinessCategory, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback38, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            // Company name gets both the id-1 callback and the inverse listener that writes
            // getName.
            TextViewBindingAdapter.setTextWatcher(this.inputCompanyName, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback34, (TextViewBindingAdapter.AfterTextChanged)null, inputCompanyNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputContactName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputContactNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputContactNo, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback36, (TextViewBindingAdapter.AfterTextChanged)null, inputContactNoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback35, (TextViewBindingAdapter.AfterTextChanged)null, inputEmailAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputState, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback37, (TextViewBindingAdapter.AfterTextChanged)null, inputStateandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputTaxLabel, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTaxLabelandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputTaxNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTaxNumberandroidTextAttrChanged);
            // Hints are read from string resources and passed through LocaleUtil.translate once
            // per full invalidation. They are not refreshed when only the model or a field
            // changes.
            this.mboundView11.setHint(LocaleUtil.translate(mboundView11.getResources().getString(R.string.business_phone_no_hint)));
            this.mboundView13.setHint(LocaleUtil.translate(mboundView13.getResources().getString(R.string.business_address_line1_hint)));
            this.mboundView15.setHint(LocaleUtil.translate(mboundView15.getResources().getString(R.string.business_address_line2_hint)));
            this.mboundView17.setHint(LocaleUtil.translate(mboundView17.getResources().getString(R.string.business_address_line3_hint)));
            this.mboundView19.setHint(LocaleUtil.translate(mboundView19.getResources().getString(R.string.business_address_other_info_hint)));
            TextViewBindingAdapter.setTextWatcher(this.mboundView20, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView20androidTextAttrChanged);
            this.mboundView21.setHint(LocaleUtil.translate(mboundView21.getResources().getString(R.string.business_tax_label_hint)));
            this.mboundView23.setHint(LocaleUtil.translate(mboundView23.getResources().getString(R.string.business_tax_number_hint)));
            this.mboundView27.setHint(LocaleUtil.translate(mboundView27.getResources().getString(R.string.business_category_hint)));
            this.mboundView29.setHint(LocaleUtil.translate(mboundView29.getResources().getString(R.string.business_bank_info_hint)));
            this.mboundView5.setHint(LocaleUtil.translate(mboundView5.getResources().getString(R.string.business_name_hint)));
            this.mboundView7.setHint(LocaleUtil.translate(mboundView7.getResources().getString(R.string.business_contact_name_hint)));
            this.mboundView9.setHint(LocaleUtil.translate(mboundView9.getResources().getString(R.string.business_email_hint)));
            this.textInputState.setHint(LocaleUtil.translate(textInputState.getResources().getString(R.string.business_state_hint)));
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // The second address line is written on bit 0x8, a new model or full invalidation.
            TextViewBindingAdapter.setText(this.inputAddress2, businessViewModelAddress2GetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.inputAddress3, businessViewModelAddress3GetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.inputBankAccountName, businessViewModelBankInfoGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // The company name field shows getName, the same LiveData its inverse listener writes.
            TextViewBindingAdapter.setText(this.inputCompanyName, businessViewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // Contact name uses mask 0x1a000, which combines its bit 0x2000 with 0x8000 and
            // 0x10000.
            TextViewBindingAdapter.setText(this.inputContactName, businessViewModelContactNameGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            TextViewBindingAdapter.setText(this.inputContactNo, businessViewModelPhoneNoGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // Email uses mask 0x19000, which combines its bit 0x1000 with 0x8000 and 0x10000.
            TextViewBindingAdapter.setText(this.inputEmailAddress, businessViewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.inputState, businessViewModelStateNameGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.inputTaxLabel, businessViewModelTaxLabelGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.inputTaxNumber, businessViewModelTaxNumberGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // mboundView20 shows otherInfo and, through its inverse listener, writes edits back
            // into it.
            TextViewBindingAdapter.setText(this.mboundView20, businessViewModelOtherInfoGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // BusinessViewModel != null
        boolean businessViewModelJavaLangObjectNull = false;
        // BusinessViewModel
        BusinessViewModel businessViewModel = mBusinessViewModel;

        // With no view model, every keystroke callback is ignored, matching the inverse listeners,
        // which also skip a null model.
        businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
        if (businessViewModelJavaLangObjectNull) {

            // sourceId is the number given to each OnTextChanged in the constructor, and any id
            // outside 1 to 5 does nothing. Only the CharSequence is forwarded; the start, before
            // and count arguments are dropped.
            switch(sourceId) {
                case 1: {
                    // Id 1 comes from inputCompanyName through mCallback34.
                    businessViewModel.onNameTextChanged(callbackArg_0);
                    break;
                }
                case 2: {
                    // Id 2 comes from inputEmailAddress through mCallback35.
                    businessViewModel.onEmailTextChanged(callbackArg_0);
                    break;
                }
                case 3: {
                    // Id 3 comes from inputContactNo through mCallback36.
                    businessViewModel.onPhoneNoTextChanged(callbackArg_0);
                    break;
                }
                case 4: {
                    // Id 4 comes from inputState through mCallback37.
                    businessViewModel.onStateTextChanged(callbackArg_0);
                    break;
                }
                case 5: {
                    // Id 5 comes from inputBusinessCategory through mCallback38. That field's only
                    // link to the view model is this handler.
                    businessViewModel.onBusinessCategoryTextChanged(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
