/*
 * Binds the login screen's views to a LoginViewModel: label and hint texts are translated through
 * LocaleUtil, the email and password fields stay in two-way sync with the model's MutableLiveData,
 * and the login button text and progress bars follow the login result and current auth type. A new
 * model, a change in one of four observed LiveData fields, or invalidateAll each sets bits in
 * mDirtyFlags under a lock. executeBindings then snapshots and clears those bits and updates only
 * the views whose bits are set. Text edits flow back through the inverse listeners and the
 * OnTextChanged callbacks, which both reach the same model.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements OnTextChanged.Listener so the two OnTextChanged objects made in the constructor can
 * route each text change back to _internalCallbackOnTextChanged, tagged with their source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to their slot in the bindings array for views found by id; slots 17 to 20
     * are filled here and read in the constructor as bindings[17] to bindings[20].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgYoutube, 17);
        sViewsWithIds.put(R.id.btnGoogle, 18);
        sViewsWithIds.put(R.id.btnFacebook, 19);
        sViewsWithIds.put(R.id.btnGoogle1, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The mboundView fields hold bound views that are not handed to the superclass constructor;
     * each comes from the bindings slot matching its name suffix, e.g. mboundView11 from
     * bindings[11].
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback67;
    /**
     * mCallback66 carries source id 1 and mCallback67 source id 2; the id picks the email or
     * password branch in _internalCallbackOnTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback66;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email EditText's text changes: reads the text as a String and stores it in
        // the model's email LiveData, doing nothing when the model or its email LiveData is null.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.email.getValue()
            //         is loginViewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailAddress);
            // localize variables for thread safety
            // loginViewModel
            com.seldavik.quotationpro.ui.auth.login.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.email != null
            boolean loginViewModelEmailJavaLangObjectNull = false;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelEmail = loginViewModel.getEmail();

                loginViewModelEmailJavaLangObjectNull = (loginViewModelEmail) != (null);
                if (loginViewModelEmailJavaLangObjectNull) {

                    loginViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the email listener, but reads inputPassword and writes the model's password
     * LiveData.
     */
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.getValue()
            //         is loginViewModel.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // localize variables for thread safety
            // loginViewModel.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
            // loginViewModel
            com.seldavik.quotationpro.ui.auth.login.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelPassword = loginViewModel.getPassword();

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {

                    loginViewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Field tracking for dependency detection
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 21 slots (indices 0 to 20), using
     * sViewsWithIds for the four id-only views; the private constructor then takes the views out
     * of that array.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration; the views that follow are the ones the
        // parent class keeps, each taken from its bindings slot.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.btnLogin.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.inputPassword.setTag(null);
        this.labelContactUs.setTag(null);
        this.labelForgotPassword.setTag(null);
        this.labelRegisterHere.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pbFacebookLogin.setTag(null);
        this.pbGoogleLogin.setTag(null);
        this.pbGoogleLogin1.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback67 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback66 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Marks everything dirty so the first executeBindings sets texts, hints, watchers and
        // visibilities even before any view model is assigned.
        invalidateAll();
    }

    /**
     * Assigning 0x20 rather than OR-ing loses no work: 0x20 lies inside every mask executeBindings
     * tests (0x3f, 0x39, 0x32, 0x34 and 0x20), so it alone triggers a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings still has work; the flags are read under the same lock
     * their writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, the id setLoginViewModel notifies with; any other id returns
     * false so the caller knows this layout has no such variable. A value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setLoginViewModel((com.seldavik.quotationpro.ui.auth.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x10 and schedules a rebind. Bit 0x10 lies in the 0x39, 0x32 and
     * 0x34 masks, so the next pass re-reads loginResult, email and password from the new model and
     * re-registers their LiveData, but skips the 0x20 texts. A null model makes every derived
     * value null or false: empty fields, no progress bar, button text shown.
     */
    @Override
    public void setLoginViewModel(@Nullable com.seldavik.quotationpro.ui.auth.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by its local field id, the same index given to
     * updateLiveDataRegistration: 0 loginResult, 1 email, 2 password, 3 currentAuthType. Unknown
     * ids return false and leave the flags untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoginResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelCurrentAuthType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its own bit (0x1, 0x2, 0x4, 0x8 for fields 0 to 3) only when
     * fieldId equals BR._all, and returns true to report the binding dirty; any other fieldId is
     * ignored.
     */
    private boolean onChangeLoginViewModelLoginResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> LoginViewModelLoginResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is inside the 0x39 mask, so an auth type change alone recomputes the button text and
     * all progress bar visibilities.
     */
    private boolean onChangeLoginViewModelCurrentAuthType(androidx.lifecycle.LiveData<java.lang.String> LoginViewModelCurrentAuthType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Input bits: 0x1 loginResult, 0x2 email, 0x4 password, 0x8 currentAuthType, 0x10 new model,
     * 0x20 full rebind. Higher bits are set only on the local copy while computing; 0x200, 0x800
     * and 0x80000 mark the loading case and gate the auth type reads further down.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // rest of this method sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loginViewModel
        com.seldavik.quotationpro.ui.auth.login.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel.loginResult
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> loginViewModelLoginResult = null;
        // loginViewModel.loginResult.getValue()
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> loginViewModelLoginResultGetValue = null;
        // loginViewModel.loginResult.getValue().status
        com.seldavik.quotationpro.data.remote.Status loginViewModelLoginResultStatus = null;
        // loginViewModel.loginResult.getValue().status.isLoading
        boolean loginViewModelLoginResultStatusIsLoading = false;
        // loginViewModel.email
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
        // loginViewModel.email.getValue()
        java.lang.String loginViewModelEmailGetValue = null;
        // loginViewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
        // loginViewModel.password.getValue()
        java.lang.String loginViewModelPasswordGetValue = null;
        // loginViewModel.currentAuthType
        androidx.lifecycle.LiveData<java.lang.String> loginViewModelCurrentAuthType = null;
        // loginViewModel.currentAuthType.getValue()
        java.lang.String loginViewModelCurrentAuthTypeGetValue = null;
        // loginViewModel.currentAuthType.getValue().equals(FACEBOOK)
        boolean loginViewModelCurrentAuthTypeGetValueEqualsFACEBOOK = false;
        // loginViewModel.currentAuthType.getValue().equals(GOOGLE)
        boolean loginViewModelCurrentAuthTypeGetValueEqualsGOOGLE = false;
        // loginViewModel.currentAuthType.getValue().equals(EMAIL)
        boolean loginViewModelCurrentAuthTypeGetValueEqualsEMAIL = false;
        // text of the login button
        java.lang.String btnLoginText = null;
        // visibility of the email login progress bar
        int mboundView8Visibility = 0;
        // visibility of the google login progress bars
        int pbGoogleLoginVisibility = 0;
        // visibility of the facebook login progress bar
        int pbFacebookLoginVisibility = 0;

        // 0x3f covers all six input bits; the three reads inside are split further by which inputs
        // each depends on.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x39 is loginResult, auth type, new model or full rebind. Example: a loginResult
            // change alone (0x1) enters here but skips the email (0x32) and password (0x34)
            // blocks.
            if ((dirtyFlags & 0x39L) != 0) {
                // read loginViewModel.loginResult
                loginViewModelLoginResult = loginViewModel != null ? loginViewModel.getLoginResult() : null;
                // Registering under field id 0 sends later loginResult changes to onFieldChange
                // case 0; passing null when there is no model unregisters the old observation.
                updateLiveDataRegistration(0, loginViewModelLoginResult);
                // read loginViewModel.loginResult.getValue()
                loginViewModelLoginResultGetValue = loginViewModelLoginResult != null ? loginViewModelLoginResult.getValue() : null;

                // A null Resource or null status leaves isLoading false, so a login that has not
                // started counts as not loading.
                if (loginViewModelLoginResultGetValue != null) {
                    // read loginViewModel.loginResult.getValue().status
                    loginViewModelLoginResultStatus = loginViewModelLoginResultGetValue.getStatus();
                }
                if (loginViewModelLoginResultStatus != null) {
                    // read loginViewModel.loginResult.getValue().status.isLoading
                    loginViewModelLoginResultStatusIsLoading = loginViewModelLoginResultStatus.isLoading();
                }
                // Loading sets 0x200, 0x800 and 0x80000, which enable the EMAIL, GOOGLE and
                // FACEBOOK comparisons below and, through mask 0x80a00, the read of
                // currentAuthType; when not loading none of them run and the three matches stay
                // false.
                if (loginViewModelLoginResultStatusIsLoading) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // 0x32 is email, new model or full rebind; the value read here is written into
            // inputEmailAddress near the end.
            if ((dirtyFlags & 0x32L) != 0) {
                // read loginViewModel.getEmail()
                loginViewModelEmail = loginViewModel != null ? loginViewModel.getEmail() : null;
                updateLiveDataRegistration(1, loginViewModelEmail);
                // read loginViewModel.email.getValue()
                loginViewModelEmailGetValue = loginViewModelEmail != null ? loginViewModelEmail.getValue() : null;
            }
            // 0x34 is the password counterpart of the email read.
            if ((dirtyFlags & 0x34L) != 0) {
                // read loginViewModel.getPassword()
                loginViewModelPassword = loginViewModel != null ? loginViewModel.getPassword() : null;
                updateLiveDataRegistration(2, loginViewModelPassword);
                // read loginViewModel.password.getValue()
                loginViewModelPasswordGetValue = loginViewModelPassword != null ? loginViewModelPassword.getValue() : null;
            }
        }
        // 0x80a00 is the union of the three loading bits, so currentAuthType is read and
        // registered under field id 3 only while a login is loading.
        if ((dirtyFlags & 0x80a00L) != 0) {
            // read loginViewModel.currentAuthType
            loginViewModelCurrentAuthType = loginViewModel != null ? loginViewModel.getCurrentAuthType() : null;
            updateLiveDataRegistration(3, loginViewModelCurrentAuthType);
            // read loginViewModel.currentAuthType.getValue()
            loginViewModelCurrentAuthTypeGetValue = loginViewModelCurrentAuthType != null ? loginViewModelCurrentAuthType.getValue() : null;
        }
        // The observed auth type is compared against each AuthType constant's auth value; a null
        // auth type matches none of them.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read com.seldavik.quotationpro.ui.auth.login.AuthType.FACEBOOK.getAuthValue()
            java.lang.String authValue = com.seldavik.quotationpro.ui.auth.login.AuthType.FACEBOOK.getAuthValue();
            if (loginViewModelCurrentAuthTypeGetValue != null) {
                loginViewModelCurrentAuthTypeGetValueEqualsFACEBOOK = loginViewModelCurrentAuthTypeGetValue.equals(authValue);
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read com.seldavik.quotationpro.ui.auth.login.AuthType.GOOGLE.getAuthValue()
            java.lang.String authValue = com.seldavik.quotationpro.ui.auth.login.AuthType.GOOGLE.getAuthValue();
            if (loginViewModelCurrentAuthTypeGetValue != null) {
                loginViewModelCurrentAuthTypeGetValueEqualsGOOGLE = loginViewModelCurrentAuthTypeGetValue.equals(authValue);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read com.seldavik.quotationpro.ui.auth.login.AuthType.EMAIL.getAuthValue()
            java.lang.String authValue = com.seldavik.quotationpro.ui.auth.login.AuthType.EMAIL.getAuthValue();
            if (loginViewModelCurrentAuthTypeGetValue != null) {
                loginViewModelCurrentAuthTypeGetValueEqualsEMAIL = loginViewModelCurrentAuthTypeGetValue.equals(authValue);
            }
        }
        // Worked case: loading is true and the auth type equals GOOGLE's auth value, so GOOGLE
        // stays true and EMAIL and FACEBOOK are false. That makes pbGoogleLogin and pbGoogleLogin1
        // VISIBLE, mboundView8 and pbFacebookLogin GONE, and the button keeps its translated text.
        // If loading is false, all three are forced false and every bar hides.
        if ((dirtyFlags & 0x39L) != 0) {
            // an auth type only counts while the login is loading
            if (!loginViewModelLoginResultStatusIsLoading) {
                loginViewModelCurrentAuthTypeGetValueEqualsEMAIL = false;
            }
            if (!loginViewModelLoginResultStatusIsLoading) {
                loginViewModelCurrentAuthTypeGetValueEqualsGOOGLE = false;
            }
            if (!loginViewModelLoginResultStatusIsLoading) {
                loginViewModelCurrentAuthTypeGetValueEqualsFACEBOOK = false;
            }
            if (loginViewModelCurrentAuthTypeGetValueEqualsEMAIL) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if (loginViewModelCurrentAuthTypeGetValueEqualsGOOGLE) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            if (loginViewModelCurrentAuthTypeGetValueEqualsFACEBOOK) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }

            // Each visibility is VISIBLE or GONE, never INVISIBLE, so a hidden bar takes no layout
            // space.
            mboundView8Visibility = ((loginViewModelCurrentAuthTypeGetValueEqualsEMAIL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            boolean notEmailLoading = !loginViewModelCurrentAuthTypeGetValueEqualsEMAIL;
            // One value serves both Google progress bars when views are updated below.
            pbGoogleLoginVisibility = ((loginViewModelCurrentAuthTypeGetValueEqualsGOOGLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            pbFacebookLoginVisibility = ((loginViewModelCurrentAuthTypeGetValueEqualsFACEBOOK) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if (notEmailLoading) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }

            // the button text is hidden while the email login is loading
            btnLoginText = notEmailLoading ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnLogin.getResources().getString(R.string.login_button)) : "";
        }
        // batch finished
        if ((dirtyFlags & 0x39L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLogin, btnLoginText);
            // Views here change only when a 0x39 input changed, so typing in the email or password
            // fields never resets the button or the bars.
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.pbFacebookLogin.setVisibility(pbFacebookLoginVisibility);
            this.pbGoogleLogin.setVisibility(pbGoogleLoginVisibility);
            this.pbGoogleLogin1.setVisibility(pbGoogleLoginVisibility);
        }
        // Bit 0x20 is set only by invalidateAll, so texts, hints and watchers are applied once per
        // full rebind. A translation fetched through LocaleUtil is therefore shown until the next
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.inputEmailAddress.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputEmailAddress.getResources().getString(R.string.login_email_hint)));
            // Attaches a watcher whose onTextChanged goes to mCallback66 (source id 1) and whose
            // change hook runs the email inverse listener, so each edit both notifies the model
            // and updates its email LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (null), mCallback66, (null), inputEmailAddressandroidTextAttrChanged);
            this.inputPassword.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputPassword.getResources().getString(R.string.login_password_hint)));
            // Same for inputPassword, using mCallback67 (source id 2) and the password inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (null), mCallback67, (null), inputPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelContactUs, com.seldavik.quotationpro.utils.LocaleUtil.translate(labelContactUs.getResources().getString(R.string.login_contact_us)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelForgotPassword, com.seldavik.quotationpro.utils.LocaleUtil.translate(labelForgotPassword.getResources().getString(R.string.login_forgot_password)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelRegisterHere, com.seldavik.quotationpro.utils.LocaleUtil.translate(labelRegisterHere.getResources().getString(R.string.login_sign_up_here)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView1.getResources().getString(R.string.login_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView11.getResources().getString(R.string.login_social_sign_in)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView13.getResources().getString(R.string.login_need_help)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.login_sub_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.login_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, LocaleUtil.translate(mboundView9.getResources().getString(R.string.login_no_account)));
        }
        // Writes the model's email into the field, or null when there is no model; runs for bits
        // 0x2, 0x10 and 0x20.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailAddress, loginViewModelEmailGetValue);
        }
        // Writes the model's password the same way, for bits 0x4, 0x10 and 0x20.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, loginViewModelPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // callbackArg_0
        java.lang.CharSequence callbackArg_01 = null;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel
        com.seldavik.quotationpro.ui.auth.login.LoginViewModel loginViewModel = mLoginViewModel;

        // sourceId is the id given to each OnTextChanged in the constructor: 2 sends the text to
        // onPasswordTextChanged, 1 to onEmailTextChanged. With no view model the change is
        // dropped, and the three int arguments are never passed on.
        switch(sourceId) {
            case 2: {
                // loginViewModel
                loginViewModel = mLoginViewModel;
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    callbackArg_01 = callbackArg_0;
                    loginViewModel.onPasswordTextChanged(callbackArg_01);
                }
                break;
            }
            case 1: {
                // loginViewModel
                loginViewModel = mLoginViewModel;
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    callbackArg_01 = callbackArg_0;
                    loginViewModel.onEmailTextChanged(callbackArg_01);
                }
                break;
            }
        }
    }
}
