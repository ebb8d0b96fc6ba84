/*
 * Concrete binding for the delete-account screen. It translates four resource strings through
 * LocaleUtil and drives the delete button's text and a progress bar from the ProfileViewModel's
 * removeUserAccountResult LiveData. Setting the model, or a change in that LiveData, sets a bit in
 * mDirtyFlags and requests a rebind, after which executeBindings reads the status and applies
 * visibility and text. The title, subtitle and cancel texts depend on no variable, so they are
 * written only on a full invalidate, which the constructor triggers once.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills all six slots without one, and every view field below
        // is read from those slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public ActivityDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 and 2 the title and subtitle texts, 3 cancel, 4 delete, 5 the
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, used for the removeUserAccountResult LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Every mapped view has its tag cleared before the first pass.
        this.btnCancel.setTag(null);
        this.btnDeleteAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that also refreshes the three fixed strings, so they are set
                // on the first pass and afterwards only by another invalidateAll; it also replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id the setter passes to notifyPropertyChanged; a value that is not a
        // ProfileViewModel fails the cast, and other ids return false.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.profile.ProfileViewModel ViewModel) {
        // Store, mark 0x2, notify, then schedule a pass; the LiveData observer switches to the new
        // model's result only inside executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemoveUserAccountResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemoveUserAccountResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity>> ViewModelRemoveUserAccountResult, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData update reports; setting 0x1 and returning
        // true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldavik.quotationpro.ui.profile.ProfileViewModel viewModel = mViewModel;
        java.lang.String androidStringDelete_user_account_subtitle = null;
        boolean viewModelRemoveUserAccountResultGetValueStatusIsLoading = false;
        boolean viewModelRemoveUserAccountResultGetValueStatusIsLoadingNot = false;
        java.lang.String viewModelRemoveUserAccountResultGetValueStatusIsLoadingBtnDeleteAccountAndroidStringDelete_user_account_buttonViewTranslate = null;
        int viewModelRemoveUserAccountResultGetValueStatusIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity>> viewModelRemoveUserAccountResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity> viewModelRemoveUserAccountResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelRemoveUserAccountResultGetValueStatus = null;
        java.lang.String viewModelRemoveUserAccountResultGetValueStatusIsLoadingBtnDeleteAccountAndroidStringDelete_user_account_buttonResourcesGetString = null;
        java.lang.String btnCancelAndroidStringDelete_user_account_button_cancelViewTranslate = null;
        java.lang.String mboundView1AndroidStringDelete_user_account_titleViewTranslate = null;

        // Any of 0x1, 0x2 or 0x4 re-reads the chain from model to isLoading; a bare invalidateAll
        // (0x4) therefore still refreshes the delete button and progress bar.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.removeUserAccountResult
                    viewModelRemoveUserAccountResult = viewModel.getRemoveUserAccountResult();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the model is
                // null; updates arrive only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelRemoveUserAccountResult);


                // A null model, LiveData, value or status each leaves isLoading false, which shows
                // the delete label and hides the progress bar.
                if (viewModelRemoveUserAccountResult != null) {
                    // read viewModel.removeUserAccountResult.getValue()
                    viewModelRemoveUserAccountResultGetValue = viewModelRemoveUserAccountResult.getValue();
                }


                if (viewModelRemoveUserAccountResultGetValue != null) {
                    // read viewModel.removeUserAccountResult.getValue().getStatus()
                    viewModelRemoveUserAccountResultGetValueStatus = viewModelRemoveUserAccountResultGetValue.getStatus();
                }


                if (viewModelRemoveUserAccountResultGetValueStatus != null) {
                    // read viewModel.removeUserAccountResult.getValue().getStatus().isLoading()
                    viewModelRemoveUserAccountResultGetValueStatusIsLoading = viewModelRemoveUserAccountResultGetValueStatus.isLoading();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRemoveUserAccountResultGetValueStatusIsLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !viewModel.removeUserAccountResult.getValue().getStatus().isLoading()
                    viewModelRemoveUserAccountResultGetValueStatusIsLoadingNot = !viewModelRemoveUserAccountResultGetValueStatusIsLoading;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelRemoveUserAccountResultGetValueStatusIsLoadingNot) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // Example: a loading status gives a VISIBLE progress bar and an empty delete button;
            // any other case gives GONE and the translated delete_user_account_button label.
            if(viewModelRemoveUserAccountResultGetValueStatusIsLoading) {
                viewModelRemoveUserAccountResultGetValueStatusIsLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                viewModelRemoveUserAccountResultGetValueStatusIsLoadingViewVISIBLEViewGONE = android.view.View.GONE;
            }
            if(viewModelRemoveUserAccountResultGetValueStatusIsLoadingNot) {
                    viewModelRemoveUserAccountResultGetValueStatusIsLoadingBtnDeleteAccountAndroidStringDelete_user_account_buttonViewTranslate = com.seldavik.quotationpro.utils.LocaleUtil.translate(btnDeleteAccount.getResources().getString(R.string.delete_user_account_button));
                    viewModelRemoveUserAccountResultGetValueStatusIsLoadingBtnDeleteAccountAndroidStringDelete_user_account_buttonResourcesGetString = viewModelRemoveUserAccountResultGetValueStatusIsLoadingBtnDeleteAccountAndroidStringDelete_user_account_buttonViewTranslate;
            }
            else {
                    viewModelRemoveUserAccountResultGetValueStatusIsLoadingBtnDeleteAccountAndroidStringDelete_user_account_buttonResourcesGetString = "";
            }
        }
        // Only a full invalidate reaches this block, because invalidateAll is the only method that
        // sets 0x4; a model change or LiveData update skips these three lookups.
        if ((dirtyFlags & 0x4L) != 0) {

                // read com.seldavik.quotationpro.utils.LocaleUtil.translate(btnCancel.getResources().getString(R.string.delete_user_account_button_cancel))
                btnCancelAndroidStringDelete_user_account_button_cancelViewTranslate = com.seldavik.quotationpro.utils.LocaleUtil.translate(btnCancel.getResources().getString(R.string.delete_user_account_button_cancel));

                // read com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView1.getResources().getString(R.string.delete_user_account_title))
                mboundView1AndroidStringDelete_user_account_titleViewTranslate = com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView1.getResources().getString(R.string.delete_user_account_title));

                // read com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.delete_user_account_subtitle))
                androidStringDelete_user_account_subtitle = com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.delete_user_account_subtitle));
        }
        // The dynamic values are applied whenever any of the three bits was set;
        // TextViewBindingAdapter.setText leaves the text alone when it already matches.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDeleteAccount, viewModelRemoveUserAccountResultGetValueStatusIsLoadingBtnDeleteAccountAndroidStringDelete_user_account_buttonResourcesGetString);
            this.mboundView5.setVisibility(viewModelRemoveUserAccountResultGetValueStatusIsLoadingViewVISIBLEViewGONE);
        }
        // The fixed strings are written only when 0x4 was set, matching the lookup block above, so
        // they survive later passes unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, btnCancelAndroidStringDelete_user_account_button_cancelViewTranslate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringDelete_user_account_titleViewTranslate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidStringDelete_user_account_subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
