/*
 * Binds the registration screen's views to a RegisterViewModel. It pushes the view model's name,
 * email and password LiveData into three EditTexts and writes typed text back through inverse
 * listeners. It also sets the register button text and the visibility of four progress bars from
 * the registration result and the current auth type. Changes come in through setRegisterViewModel,
 * invalidateAll or onFieldChange, and each of these only ORs a bit into mDirtyFlags;
 * executeBindings later takes and clears those bits and refreshes just the views that depend on
 * them. Text and checkbox events come back through numbered callback objects into the two
 * _internalCallback methods, which forward them to the view model when one is set.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

/**
 * Acts as the listener for its own callback objects, so every text-changed or checked-changed
 * event on the bound views lands in this class's _internalCallback methods with the source id
 * given at construction.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener, com.seldavik.quotationpro.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because no layout here is registered as an include; the country picker container is
     * instead captured through sViewsWithIds and bound by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array so that mapBindings also captures these
        // views, which carry no binding expressions; slots 14 to 18 are filled this way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cppContainer, 14);
        sViewsWithIds.put(R.id.labelAcceptTerms, 15);
        sViewsWithIds.put(R.id.btnGoogle, 16);
        sViewsWithIds.put(R.id.btnFacebook, 17);
        sViewsWithIds.put(R.id.btnGoogle1, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Terms checkbox whose changes go only to the view model's onCheckedChange via mCallback28,
     * never into a LiveData.
     */
    @NonNull
    private final android.widget.CheckBox mboundView7;
    /**
     * Progress bar made visible only while an email registration is loading; it takes the place of
     * the register button text.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback27;
    /**
     * Source id 4; the only checked-change callback, which is why
     * _internalCallbackOnCheckedChanged ignores its sourceId.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback28;
    /**
     * Callback ids map to views as follows: 1 for inputName, 2 for inputEmailAddress and 3 for
     * inputPassword, matching the cases in _internalCallbackOnTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback25;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.email.getValue()
            //         is registerViewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailAddress);
            // localize variables for thread safety
            // registerViewModel
            com.seldavik.quotationpro.ui.auth.register.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.email.setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmail = null;

            // If no view model is set, or its email LiveData is null, the typed text is dropped
            // and the field keeps whatever the user entered.
            if ((registerViewModel != null)) {
                // registerViewModel.email
                registerViewModelEmail = registerViewModel.getEmail();
                if ((registerViewModelEmail != null)) {
                    // Setting the value fires onChangeRegisterViewModelEmail, which schedules a
                    // pass that writes the same text back to the field; the library's setText
                    // skips text that has not changed, so the round trip does not loop.
                    registerViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, but for the name field and the name LiveData.
     */
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.name.getValue()
            //         is registerViewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // registerViewModel
            com.seldavik.quotationpro.ui.auth.register.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.name.setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelName = null;

            if ((registerViewModel != null)) {
                // registerViewModel.name
                registerViewModelName = registerViewModel.getName();
                if ((registerViewModelName != null)) {
                    registerViewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back again, for the password field and the password LiveData.
     */
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.password.getValue()
            //         is registerViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // localize variables for thread safety
            // registerViewModel.password.setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelPassword = null;
            // registerViewModel
            com.seldavik.quotationpro.ui.auth.register.RegisterViewModel registerViewModel = mRegisterViewModel;

            if ((registerViewModel != null)) {
                // registerViewModel.password
                registerViewModelPassword = registerViewModel.getPassword();
                if ((registerViewModelPassword != null)) {
                    registerViewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 name, 0x2 email, 0x4 currentAuthType, 0x8 registerResult, 0x10 password,
     * 0x20 view model replaced, 0x40 everything. Higher bits are only set on the local copy inside
     * executeBindings. The initial -1 is replaced by 0x40 in the constructor through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 19 covers indices 0 to 18: tagged layout views plus the five extra ids from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData fields this binding can observe, matching localFieldId 0
        // to 4 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[8]
            , (com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding) (bindings[14] != null ? com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding.bind((android.view.View) bindings[14]) : null)
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            );
        // Clears the tags that mapBindings used to locate each view, leaving them free for other
        // use; the root gets its own tag through setRootTag.
        this.btnRegister.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.inputName.setTag(null);
        this.inputPassword.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.pbFacebookLogin.setTag(null);
        this.pbGoogleLogin.setTag(null);
        this.pbGoogleLogin1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback28 = new com.seldavik.quotationpro.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback25 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        mCallback26 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        // Runs last, after the views and callbacks exist, because the 0x40 pass attaches those
        // callbacks and sets all hints and static texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because 0x40 falls inside every mask that
                // executeBindings tests at the top level, so the whole screen is rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including a bare 0x20 after a view
            // model swap.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id setRegisterViewModel announces through
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (10 == variableId) {
            setRegisterViewModel((com.seldavik.quotationpro.ui.auth.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.seldavik.quotationpro.ui.auth.register.RegisterViewModel RegisterViewModel) {
        // The field is written before the dirty bit is set, so a pass triggered by this change
        // reads the new view model.
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // 0x20 is part of the name, email, password and result masks (0x61, 0x62, 0x70, 0x6c)
            // but not the 0x40-only block, so a new view model re-reads its LiveData without
            // re-attaching listeners or hints.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 name, 1 email, 2
        // currentAuthType, 3 registerResult, 4 password; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelCurrentAuthType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelRegisterResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelName, int fieldId) {
        // Only fieldId 0, a whole-value change of the LiveData, marks the field dirty; any other
        // id returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelCurrentAuthType(androidx.lifecycle.LiveData<java.lang.String> registerViewModelCurrentAuthType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is included in the result mask 0x6c, so a change of auth type
                    // re-reads the registration result and recomputes every progress bar and the
                    // button text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelRegisterResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> registerViewModelRegisterResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives the same 0x6c recomputation as an auth type change.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldavik.quotationpro.ui.auth.register.RegisterViewModel registerViewModel = mRegisterViewModel;
        java.lang.String registerViewModelNameGetValue = null;
        java.lang.String registerViewModelEmailGetValue = null;
        java.lang.String registerViewModelPasswordGetValue = null;
        boolean registerResultIsLoading = false;
        java.lang.String registerViewModelCurrentAuthTypeGetValue = null;
        boolean isFacebookAuth = false;
        boolean isGoogleAuth = false;
        boolean isEmailAuth = false;
        int googleLoadingVisibility = 0;
        int facebookLoadingVisibility = 0;
        int emailLoadingVisibility = 0;
        java.lang.String btnRegisterText = null;

        // Skips the whole view model read when only derived bits or none are set; 0x7f covers bits
        // 0x1 through 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelName = null;
                if (registerViewModel != null) {
                    // read registerViewModel.name
                    registerViewModelName = registerViewModel.getName();
                }
                // Registers the current name LiveData in slot 0, or drops the old one when null,
                // so a swapped view model stops being observed under the old object.
                updateLiveDataRegistration(0, registerViewModelName);

                if (registerViewModelName != null) {
                    // read registerViewModel.name.getValue()
                    registerViewModelNameGetValue = registerViewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmail = null;
                if (registerViewModel != null) {
                    // read registerViewModel.email
                    registerViewModelEmail = registerViewModel.getEmail();
                }
                updateLiveDataRegistration(1, registerViewModelEmail);

                if (registerViewModelEmail != null) {
                    // read registerViewModel.email.getValue()
                    registerViewModelEmailGetValue = registerViewModelEmail.getValue();
                }
            }
            // A null view model, result, value or status leaves registerResultIsLoading false, and
            // the else branch then marks the not-loading bits.
            if ((dirtyFlags & 0x6cL) != 0) {
                androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> registerViewModelRegisterResult = null;
                com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> registerResultValue = null;
                com.seldavik.quotationpro.data.remote.Status registerResultValueStatus = null;
                if (registerViewModel != null) {
                    // read registerViewModel.registerResult
                    registerViewModelRegisterResult = registerViewModel.getRegisterResult();
                }
                updateLiveDataRegistration(3, registerViewModelRegisterResult);

                if (registerViewModelRegisterResult != null) {
                    // read registerViewModel.registerResult.getValue()
                    registerResultValue = registerViewModelRegisterResult.getValue();
                }

                if (registerResultValue != null) {
                    // read registerViewModel.registerResult.getValue().getStatus()
                    registerResultValueStatus = registerResultValue.getStatus();
                }

                if (registerResultValueStatus != null) {
                    // read registerViewModel.registerResult.getValue().getStatus().isLoading()
                    registerResultIsLoading = registerResultValueStatus.isLoading();
                }
                // Only the loading bits (0x400, 0x40000, 0x100000) are tested later; they gate
                // whether the current auth type is read at all.
                if (registerResultIsLoading) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelPassword = null;
                if (registerViewModel != null) {
                    // read registerViewModel.password
                    registerViewModelPassword = registerViewModel.getPassword();
                }
                updateLiveDataRegistration(4, registerViewModelPassword);

                if (registerViewModelPassword != null) {
                    // read registerViewModel.password.getValue()
                    registerViewModelPasswordGetValue = registerViewModelPassword.getValue();
                }
            }
        }

        // the current auth type is only read while a registration is loading
        if ((dirtyFlags & 0x140400L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> registerViewModelCurrentAuthType = null;
            if (registerViewModel != null) {
                // read registerViewModel.currentAuthType
                registerViewModelCurrentAuthType = registerViewModel.getCurrentAuthType();
            }
            // Because this runs only in the loading case, slot 2's registration is refreshed only
            // while a registration is loading.
            updateLiveDataRegistration(2, registerViewModelCurrentAuthType);

            if (registerViewModelCurrentAuthType != null) {
                // read registerViewModel.currentAuthType.getValue()
                registerViewModelCurrentAuthTypeGetValue = registerViewModelCurrentAuthType.getValue();
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            java.lang.String facebookAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.FACEBOOK.getAuthValue();
            if (registerViewModelCurrentAuthTypeGetValue != null) {
                // A null auth type value leaves all three matches false, so no progress bar shows
                // and the button keeps its text even while loading.
                isFacebookAuth = registerViewModelCurrentAuthTypeGetValue.equals(facebookAuthValue);
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            java.lang.String googleAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.GOOGLE.getAuthValue();
            if (registerViewModelCurrentAuthTypeGetValue != null) {
                isGoogleAuth = registerViewModelCurrentAuthTypeGetValue.equals(googleAuthValue);
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            java.lang.String emailAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.EMAIL.getAuthValue();
            if (registerViewModelCurrentAuthTypeGetValue != null) {
                isEmailAuth = registerViewModelCurrentAuthTypeGetValue.equals(emailAuthValue);
            }
        }
        // The three flags stay false unless the result is loading and the auth type matches. For
        // example, loading with the Google value shows both Google bars, and loading with the
        // email value shows mboundView9 and blanks the button.
        if ((dirtyFlags & 0x6cL) != 0) {
            if (!registerResultIsLoading) {
                isGoogleAuth = false;
            }
            if (!registerResultIsLoading) {
                isFacebookAuth = false;
            }
            if (!registerResultIsLoading) {
                isEmailAuth = false;
            }
            dirtyFlags |= isGoogleAuth ? 0x100L : 0x80L;
            if ((dirtyFlags & 0x6cL) != 0) {
                dirtyFlags |= isFacebookAuth ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                dirtyFlags |= isEmailAuth ? 0x10000L : 0x8000L;
            }
            // GONE rather than INVISIBLE, so hidden progress bars take no layout space.
            googleLoadingVisibility = isGoogleAuth ? android.view.View.VISIBLE : android.view.View.GONE;
            facebookLoadingVisibility = isFacebookAuth ? android.view.View.VISIBLE : android.view.View.GONE;
            emailLoadingVisibility = isEmailAuth ? android.view.View.VISIBLE : android.view.View.GONE;
            boolean showRegisterText = !isEmailAuth;
            if ((dirtyFlags & 0x6cL) != 0) {
                dirtyFlags |= showRegisterText ? 0x1000L : 0x800L;
            }
            // the register button loses its text while an email registration is loading
            btnRegisterText = showRegisterText ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnRegister.getResources().getString(R.string.registration_button)) : "";
        }

        if ((dirtyFlags & 0x6cL) != 0) {
            // Writes all four bars and the button text together, so on each result or auth type
            // change only the matching bar stays visible and the rest return to GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRegister, btnRegisterText);
            this.mboundView9.setVisibility(emailLoadingVisibility);
            this.pbFacebookLogin.setVisibility(facebookLoadingVisibility);
            this.pbGoogleLogin.setVisibility(googleLoadingVisibility);
            this.pbGoogleLogin1.setVisibility(googleLoadingVisibility);
        }
        // Runs only on full invalidation, which is why a view model swap keeps the hints and
        // listeners attached at construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.inputEmailAddress.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputEmailAddress.getResources().getString(R.string.registration_email_hint)));
            // The library watcher reports each change both to mCallback26 for onEmailTextChanged
            // and to the inverse listener for the LiveData, so both see every edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback26, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailAddressandroidTextAttrChanged);
            this.inputName.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputName.getResources().getString(R.string.registration_name_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback25, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
            this.inputPassword.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputPassword.getResources().getString(R.string.registration_password_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback27, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView10.getResources().getString(R.string.login_social_sign_in)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.registration_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView6.getResources().getString(R.string.registration_password_length)));
            // No inverse listener is passed, so the checked state is never written into a
            // LiveData; the view model learns of it only through mCallback28.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, mCallback28, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Uses the email value read in the 0x62 block; when that LiveData or its value is
            // null, null is passed and the field is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailAddress, registerViewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, registerViewModelNameGetValue);
        }
        // Password text follows the same rule, read in the 0x70 block and applied only when that
        // mask is hit.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, registerViewModelPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        switch(sourceId) {
            // Only the new text reaches the view model; the start, before and count arguments are
            // dropped. With no view model set, the event is ignored.
            case 3: {
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;
                // registerViewModel
                com.seldavik.quotationpro.ui.auth.register.RegisterViewModel registerViewModel = mRegisterViewModel;



                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    registerViewModel.onPasswordTextChanged(callbackArg_0);
                }
                break;
            }
            // Name field edits go to onNameTextChanged.
            case 1: {
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;
                // registerViewModel
                com.seldavik.quotationpro.ui.auth.register.RegisterViewModel registerViewModel = mRegisterViewModel;



                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    registerViewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Email field edits go to onEmailTextChanged.
            case 2: {
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;
                // registerViewModel
                com.seldavik.quotationpro.ui.auth.register.RegisterViewModel registerViewModel = mRegisterViewModel;



                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    registerViewModel.onEmailTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // registerViewModel != null
        boolean registerViewModelJavaLangObjectNull = false;
        // registerViewModel
        com.seldavik.quotationpro.ui.auth.register.RegisterViewModel registerViewModel = mRegisterViewModel;



        // Forwards both the checkbox and its new state only when a view model is set; otherwise
        // the toggle changes the view alone.
        registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
        if (registerViewModelJavaLangObjectNull) {




            registerViewModel.onCheckedChange(callbackArg_0, callbackArg_1);
        }
    }
}
