/*
 * Drives two status rows of the settings screen: one follows a SettingsViewModel's
 * subscription-detail LiveData and the other a SessionManager's session-state LiveData. Each row
 * shows a progress bar while its resource status reports loading, and a forward arrow otherwise.
 * Setting either variable, a LiveData emission or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * affected row. The bits are 0x1 session state changed, 0x2 subscription result changed, 0x4 view
 * model set, 0x8 session manager set and 0x10 everything, so the session row reacts to mask 0x19
 * and the view-model row to 0x16.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.session.SessionManager;
import com.seldavik.quotationpro.ui.settings.SettingsViewModel;

public class ActivitySettingOptionsBindingImpl extends ActivitySettingOptionsBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings fills; slots 5 to 28 hold the
        // id-bearing views handed to the superclass, while slots 0 to 4 are the root and the four
        // views driven by expressions, which are found through their binding tags instead of ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelHeadingAccount, 5);
        sViewsWithIds.put(R.id.llMyAccount, 6);
        sViewsWithIds.put(R.id.llBusinessInfo, 7);
        sViewsWithIds.put(R.id.llManageSalesperson, 8);
        sViewsWithIds.put(R.id.llSubscriptionSettings, 9);
        sViewsWithIds.put(R.id.llLogout, 10);
        sViewsWithIds.put(R.id.labelHeadingQuotationInvoice, 11);
        sViewsWithIds.put(R.id.llQuotationSettingsMenu, 12);
        sViewsWithIds.put(R.id.llQuotationSettings, 13);
        sViewsWithIds.put(R.id.llInvoiceSettings, 14);
        sViewsWithIds.put(R.id.llPurchaseOrderSettings, 15);
        sViewsWithIds.put(R.id.llProformaInvoiceSettings, 16);
        sViewsWithIds.put(R.id.llDeliveryNoteSettings, 17);
        sViewsWithIds.put(R.id.llBudgetSettings, 18);
        sViewsWithIds.put(R.id.llCustomHeading, 19);
        sViewsWithIds.put(R.id.labelCustomHeading, 20);
        sViewsWithIds.put(R.id.llDateSettings, 21);
        sViewsWithIds.put(R.id.llCustomSettings, 22);
        sViewsWithIds.put(R.id.labelHeadingSupport, 23);
        sViewsWithIds.put(R.id.llContactMe, 24);
        sViewsWithIds.put(R.id.llRateUs, 25);
        sViewsWithIds.put(R.id.llShareApp, 26);
        sViewsWithIds.put(R.id.labelSupportPin, 27);
        sViewsWithIds.put(R.id.labelAppVersion, 28);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the forward arrow for the view-model row; while the subscription result is loading
     * its drawable is set to null, which clears the image.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Visible only while the subscription result's status is loading, GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    /**
     * Receives the forward arrow for the session row, cleared to null while the session state is
     * loading.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Visible only while the session state's status is loading, GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    // state
    private long mDirtyFlags = -1L;

    public ActivitySettingOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 29 is the highest slot, 28, plus one; mapBindings walks the inflated tree and
        // returns the views in those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySettingOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange; the slot numbers, not the argument
        // positions, decide which view each superclass field receives.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[9]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that was used to locate this view, now that it is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both rows even before any
        // variable is set; with both variables null, both rows show the arrow and hide the
        // progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone lies inside both masks 0x19 and 0x16, so it
                // forces both rows to refresh and makes any narrower bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if a caller passes an object of the wrong type under
        // id 13 or 12.
        if (13 == variableId) {
            setSettingsViewModel((SettingsViewModel) variable);
        }
        else if (12 == variableId) {
            setSessionManager((SessionManager) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id; nothing
            // is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable SettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x16, so replacing the view model refreshes just the
            // subscription row, and the next pass moves the observer to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under the same id 13 that setVariable dispatches on.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSessionManager(@Nullable SessionManager SessionManager) {
        this.mSessionManager = SessionManager;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x19, so a new session manager refreshes only the session
            // row.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the session-state LiveData and 1 the subscription result, the ids under
        // which executeBindings registers them; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSessionManagerSessionState((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 1 :
                return onChangeSettingsViewModelActiveSubscriptionDetailResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSessionManagerSessionState(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> SessionManagerSessionState, int fieldId) {
        // LiveData emissions arrive with field id 0; marking 0x1 and returning true lets the base
        // class schedule a rebind that touches only the session row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelActiveSubscriptionDetailResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity>> SettingsViewModelActiveSubscriptionDetailResult, int fieldId) {
        // Same handling for the subscription result, marking bit 0x2, which only mask 0x16 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        com.seldavik.quotationpro.ui.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
        com.seldavik.quotationpro.ui.session.SessionManager sessionManager = mSessionManager;

        // calculate UI subData For Variable
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity>> SettingsViewModelActiveSubscriptionDetailResult = null;
        boolean UIUtilsIsLoadingData = false;
        android.graphics.drawable.Drawable SettingsViewModelIconAndroidxAppCompatContentResResourcesGetDrawableMboundView1ContextRDrawableIcArrowForward = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> SessionManagerSessionState = null;
        boolean UIUtilsIsLoadingDataSessionManagerGetSessionStateGetValueStatus = false;
        int SettingsViewModelUIUtilsIsLoadingDataViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable SessionManagerIconAndroidxAppCompatContentResResourcesGetDrawableMboundView3ContextRDrawableIcArrowForward = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> sessionManagerSessionStateGetValue = null;
        com.seldavik.quotationpro.data.remote.Status sessionManagerGetSessionStateGetValueStatus = null;
        int executeUIUtilsIsLoadingDataViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;

        // Example: a session-state emission sets 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x16 is
        // zero, so only this block runs and mboundView1 and mboundView2 keep their values.
        if ((dirtyFlags & 0x19L) != 0) {



                if (sessionManager != null) {
                    // read sessionManager.sessionState
                    SessionManagerSessionState = sessionManager.getSessionState();
                }
                // Registering on every pass moves the observer to the current manager's LiveData,
                // and passing null when the manager is null drops the old observer.
                updateLiveDataRegistration(0, SessionManagerSessionState);


                // A null at any step of manager, LiveData, value or status leaves the loading flag
                // false, so a missing manager or an empty LiveData shows the arrow and hides the
                // progress bar.
                if (SessionManagerSessionState != null) {
                    // read sessionManager.getSessionState().getValue()
                    sessionManagerSessionStateGetValue = SessionManagerSessionState.getValue();
                }


                if (sessionManagerSessionStateGetValue != null) {
                    // read sessionManager.getSessionState().getValue().getStatus()
                    sessionManagerGetSessionStateGetValueStatus = sessionManagerSessionStateGetValue.getStatus();
                }


                if (sessionManagerGetSessionStateGetValueStatus != null) {
                    // read sessionManager.getSessionState().getValue().getStatus().isLoading()
                    UIUtilsIsLoadingDataSessionManagerGetSessionStateGetValueStatus = sessionManagerGetSessionStateGetValueStatus.isLoading();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(UIUtilsIsLoadingDataSessionManagerGetSessionStateGetValueStatus) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }


                // Visibility for mboundView4, computed from the session status.
                SettingsViewModelUIUtilsIsLoadingDataViewGONEViewVISIBLE = UIUtilsIsLoadingDataSessionManagerGetSessionStateGetValueStatus?(android.view.View.VISIBLE):(android.view.View.GONE);

                // the arrow icon is only shown while not loading
                if(!UIUtilsIsLoadingDataSessionManagerGetSessionStateGetValueStatus) {

                    // While loading, this drawable stays null and mboundView3's image is cleared
                    // rather than keeping the old arrow.
                    SessionManagerIconAndroidxAppCompatContentResResourcesGetDrawableMboundView3ContextRDrawableIcArrowForward = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_arrow_forward);
                }
        }
        // Example: setSettingsViewModel sets 0x4; 0x4 & 0x16 is 0x4, so this block runs, while 0x4
        // & 0x19 is 0 and the session row is left alone.
        if ((dirtyFlags & 0x16L) != 0) {
                if (settingsViewModel != null) {
                    // read settingsViewModel.activeSubscriptionDetailResult
                    SettingsViewModelActiveSubscriptionDetailResult = settingsViewModel.getActiveSubscriptionDetailResult();
                }
                // Registered under local field 1, so its emissions reach
                // onChangeSettingsViewModelActiveSubscriptionDetailResult.
                updateLiveDataRegistration(1, SettingsViewModelActiveSubscriptionDetailResult);


                // As with the session chain, any null here leaves UIUtilsIsLoadingData false.
                if (SettingsViewModelActiveSubscriptionDetailResult != null) {
                    // read settingsViewModel.getActiveSubscriptionDetailResult().getValue()
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity> settingsViewModelGetActiveSubscriptionDetailResultGetValue = SettingsViewModelActiveSubscriptionDetailResult.getValue();

                    if (settingsViewModelGetActiveSubscriptionDetailResultGetValue != null) {
                        // read settingsViewModel.getActiveSubscriptionDetailResult().getValue().getStatus()
                        com.seldavik.quotationpro.data.remote.Status settingsViewModelGetActiveSubscriptionDetailResultGetValueStatus = settingsViewModelGetActiveSubscriptionDetailResultGetValue.getStatus();

                        if (settingsViewModelGetActiveSubscriptionDetailResultGetValueStatus != null) {
                            // read settingsViewModel.getActiveSubscriptionDetailResult().getValue().getStatus().isLoading()
                            UIUtilsIsLoadingData = settingsViewModelGetActiveSubscriptionDetailResultGetValueStatus.isLoading();
                        }
                    }
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(UIUtilsIsLoadingData) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // Visibility for mboundView2, computed from the subscription status.
                executeUIUtilsIsLoadingDataViewGONEViewVISIBLEViewVISIBLEViewGONE = UIUtilsIsLoadingData ? android.view.View.VISIBLE : android.view.View.GONE;

                // the arrow icon is only shown while not loading
                if(!UIUtilsIsLoadingData) {

                    SettingsViewModelIconAndroidxAppCompatContentResResourcesGetDrawableMboundView1ContextRDrawableIcArrowForward = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_arrow_forward);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x16L) != 0) {
            // Applied under the same mask as the computation, so views are written only when their
            // values were recomputed in this pass.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, SettingsViewModelIconAndroidxAppCompatContentResResourcesGetDrawableMboundView1ContextRDrawableIcArrowForward);
            this.mboundView2.setVisibility(executeUIUtilsIsLoadingDataViewGONEViewVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Session row output, gated by mask 0x19 like its computation.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, SessionManagerIconAndroidxAppCompatContentResResourcesGetDrawableMboundView3ContextRDrawableIcArrowForward);
            this.mboundView4.setVisibility(SettingsViewModelUIUtilsIsLoadingDataViewGONEViewVISIBLE);
        }
    }
}
