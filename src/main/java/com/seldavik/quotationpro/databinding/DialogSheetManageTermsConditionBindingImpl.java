/*
 * Binds a bottom-sheet layout for adding, removing and updating terms to a TermsViewModel, keeping
 * the name field and three action buttons in step with the view model's LiveData.
 * setTermsViewModel, and the four LiveData observers registered in executeBindings, each set a bit
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then recomputes only the views the bits touch. Typing in inputName flows back two ways: the
 * inverse listener writes the text into the name LiveData, and the text-changed callback passes it
 * to onNameTextChanged. For each of the create, remove and update results, a loading status blanks
 * that button's label and shows its progress bar.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements OnTextChanged.Listener so that mCallback45, built with this instance and source id 1,
 * can route EditText text changes into _internalCallbackOnTextChanged.
 */
public class DialogSheetManageTermsConditionBindingImpl extends DialogSheetManageTermsConditionBinding implements OnTextChanged.Listener {

    /**
     * No included layouts are declared, so the bottom-sheet handle at binding slot 10 is bound by
     * hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 11 to 14 of the array that mapBindings fills for the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Stays null when slot 10 holds no view, so any use must check for null first.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView11;
    /**
     * Shown while the create-term result is loading; mboundView7 and mboundView9 do the same for
     * the remove and update results.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // callback
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback45;
    // inverse binding
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the watcher installed in executeBindings reports a text change, and copies the
        // EditText's current text into termsViewModel.getName().
        @Override
        public void onChange() {
            // Inverse of termsViewModel.getName().getValue()
            String termsViewModelNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // termsViewModel
            com.seldavik.quotationpro.ui.terms.TermsViewModel termsViewModel = mTermsViewModel;
            // termsViewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> termsViewModelName = null;

            boolean termsViewModelJavaLangObjectNull = false;
            boolean termsViewModelNameJavaLangObjectNull = false;



            // mTermsViewModel is read once into a local so that the null check and the use see the
            // same object. With no view model, or a null name LiveData, the edit is dropped.
            termsViewModelJavaLangObjectNull = (termsViewModel) != (null);
            if (termsViewModelJavaLangObjectNull) {


                termsViewModelName = termsViewModel.getName();

                termsViewModelNameJavaLangObjectNull = (termsViewModelName) != (null);
                if (termsViewModelNameJavaLangObjectNull) {




                    // When the observer at slot 0 sees this value, onChangeTermsViewModelName sets
                    // bit 0x1, and a later executeBindings writes the text back into inputName.
                    termsViewModelName.setValue(((java.lang.String) (termsViewModelNameGetValue)));
                }
            }
        }
    };

    /**
     * Pending work as bits: 0x1 name, 0x2 update result, 0x4 remove result, 0x8 create result,
     * 0x10 view model replaced, 0x20 full rebind. It is guarded by synchronized(this). It starts
     * as all ones, but the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelHeader, 11);
        sViewsWithIds.put(R.id.labelDiscountType, 12);
        sViewsWithIds.put(R.id.spinnerTermType, 13);
        sViewsWithIds.put(R.id.llUpdateTerm, 14);
    }

    public DialogSheetManageTermsConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots for mapBindings to fill. The four ids in sViewsWithIds land at 11 to
        // 14, and mapBindings locates the views for slots 0 to 10 through the layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogSheetManageTermsConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one slot for each LiveData observed in
        // executeBindings: name, update, remove and create results at slots 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.seldavik.quotationpro.utils.CustomSpinner) bindings[13]
            );
        // Clears the tags mapBindings used to locate each bound view, leaving these views' tags
        // free for other code.
        this.btnAddTerm.setTag(null);
        this.btnRemoveTerm.setTag(null);
        this.btnUpdateTerm.setTag(null);
        this.inputName.setTag(null);
        this.labelSubHeader.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Binds the handle view as its own binding when slot 10 holds one; otherwise the field
        // stays null instead of binding a missing view.
        this.mboundView11 = (bindings[10] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root so that binding lookups on this view return this instance.
        setRootTag(root);
        // listeners
        mCallback45 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // The first full pass hands mCallback45 to the text watcher, which is why the callback is
        // created before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x20 rather than ORing it in. Every mask tested in
        // executeBindings includes 0x20, so this one bit recomputes every view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setTermsViewModel or a LiveData change,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the termsViewModel variable id, the same id that setTermsViewModel passes to
        // notifyPropertyChanged. Any other id changes nothing and reports false.
        if (14 == variableId) {
            setTermsViewModel((com.seldavik.quotationpro.ui.terms.TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTermsViewModel(@Nullable com.seldavik.quotationpro.ui.terms.TermsViewModel TermsViewModel) {
        this.mTermsViewModel = TermsViewModel;
        synchronized(this) {
            // Bit 0x10 lies in the name, update, remove and create masks. A new view model
            // therefore re-reads all four LiveData and re-registers all four observer slots
            // against it.
            mDirtyFlags |= 0x10L;
        }
        // Reports the change under id 14 to property callbacks on this binding, then schedules a
        // rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 name, 1 update result, 2
        // remove result, 3 create result. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTermsViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTermsViewModelUpdateTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>>) object, fieldId);
            case 2 :
                return onChangeTermsViewModelRemoveTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>>) object, fieldId);
            case 3 :
                return onChangeTermsViewModelCreateTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermsViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> TermsViewModelName, int fieldId) {
        // Only a fieldId of 0 counts as a change: then bit 0x1 is set and true is returned so that
        // a rebind follows. Any other fieldId returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelUpdateTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelUpdateTermResult, int fieldId) {
        // Same rule as the name handler, but marks bit 0x2, so only the update button and its
        // progress bar are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelRemoveTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>> TermsViewModelRemoveTermResult, int fieldId) {
        // Marks bit 0x4, which limits the next pass to the remove button and its progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelCreateTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelCreateTermResult, int fieldId) {
        // Marks bit 0x8, which limits the next pass to the add button and its progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. Bits set by a change that arrives
        // mid-pass survive for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String termsViewModelNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> termsViewModelName = null;
        java.lang.String androidxDatabindingViewDataBindingCastBooleanTermsViewModelCreateTermResultUpdateTermButtonLabel = null;
        java.lang.String androidxDatabindingViewDataBindingCastBooleanTermsViewModelRemoveTermResultUpdateTermButtonLabel = null;
        java.lang.String androidxDatabindingViewDataBindingCastBooleanTermsViewModelUpdateTermResultUpdateTermButtonLabel = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> termsViewModelUpdateTermResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>> termsViewModelUpdateTermResultGetValue = null;
        boolean androidxDatabindingViewDataBindingCastBooleanTermsViewModelUpdateTermResultValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultCreateRemoveBtnVisibility = 0;
        Status termsViewModelUpdateTermResultValueStatus = null;
        boolean termsViewModelUpdateTermResultValueStatusIsLoading = false;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>> termsViewModelRemoveTermResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>> termsViewModelRemoveTermResultGetValue = null;
        boolean androidxDatabindingViewDataBindingCastBooleanTermsViewModelRemoveTermResultValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultCreateRemoveBtnVisibility = 0;
        Status termsViewModelRemoveTermResultValueStatus = null;
        boolean termsViewModelRemoveTermResultValueStatusIsLoading = false;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> termsViewModelCreateTermResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>> termsViewModelCreateTermResultGetValue = null;
        boolean androidxDatabindingViewDataBindingCastBooleanTermsViewModelCreateTermResultValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultCreateRemoveBtnVisibility = 0;
        Status termsViewModelCreateTermResultValueStatus = null;
        boolean termsViewModelCreateTermResultValueStatusIsLoading = false;
        // Read once; every section below uses this local even if setTermsViewModel runs during the
        // pass.
        com.seldavik.quotationpro.ui.terms.TermsViewModel termsViewModel = mTermsViewModel;

        // 0x3f covers all six source bits. Every view write below uses a mask inside 0x3f, so with
        // none of these bits set the pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Name section, run for a name change (0x1), a new view model (0x10) or a full rebind
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (termsViewModel != null) {
                        // read termsViewModel.getName()
                        termsViewModelName = termsViewModel.getName();
                    }
                    // Runs even when termsViewModelName is null, so slot 0 follows whichever name
                    // LiveData the current view model holds, or none.
                    updateLiveDataRegistration(0, termsViewModelName);


                    if (termsViewModelName != null) {
                        // read termsViewModel.getName().getValue()
                        termsViewModelNameValue = termsViewModelName.getValue();
                    }
            }
            // Update section, run for bits 0x2, 0x10 or 0x20. Example: while the update result's
            // status reports loading, the button label becomes "" and mboundView9 becomes VISIBLE.
            // Once it stops loading, the label is the translated update string and mboundView9 is
            // GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (termsViewModel != null) {
                        // read termsViewModel.getUpdateTermResult()
                        termsViewModelUpdateTermResult = termsViewModel.getUpdateTermResult();
                    }
                    updateLiveDataRegistration(1, termsViewModelUpdateTermResult);


                    if (termsViewModelUpdateTermResult != null) {
                        // read termsViewModel.getUpdateTermResult().getValue()
                        termsViewModelUpdateTermResultGetValue = termsViewModelUpdateTermResult.getValue();
                    }


                    if (termsViewModelUpdateTermResultGetValue != null) {
                        // read termsViewModel.getUpdateTermResult().getValue().getStatus()
                        termsViewModelUpdateTermResultValueStatus = termsViewModelUpdateTermResultGetValue.getStatus();
                    }


                    // A null Resource or null status leaves isLoading false. Before any request
                    // has run, the button therefore shows its label and the progress bar stays
                    // gone.
                    if (termsViewModelUpdateTermResultValueStatus != null) {
                        // read termsViewModel.getUpdateTermResult().getValue().getStatus().isLoading()
                        termsViewModelUpdateTermResultValueStatusIsLoading = termsViewModelUpdateTermResultValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(termsViewModelUpdateTermResultValueStatusIsLoading) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read termsViewModel.getUpdateTermResult().getValue().getStatus().isLoading() ? false : true
                    androidxDatabindingViewDataBindingCastBooleanTermsViewModelUpdateTermResultValue = ((termsViewModelUpdateTermResultValueStatusIsLoading) ? (false) : (true));
                    // read termsViewModel.getUpdateTermResult().getValue().getStatus().isLoading() ? 0 : 8
                    androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultCreateRemoveBtnVisibility = ((termsViewModelUpdateTermResultValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read termsViewModel.getUpdateTermResult().getValue().getStatus().isLoading() ? false : true ? LocaleUtil.translate(btnUpdateTerm.getResources().getString(R.string.manage_product_button_update)) : ""
                    androidxDatabindingViewDataBindingCastBooleanTermsViewModelUpdateTermResultUpdateTermButtonLabel = ((androidxDatabindingViewDataBindingCastBooleanTermsViewModelUpdateTermResultValue) ? (LocaleUtil.translate(btnUpdateTerm.getResources().getString(R.string.manage_product_button_update))) : (""));
            }
            // Remove section: the same steps as the update section, but for slot 2, btnRemoveTerm
            // and mboundView7.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (termsViewModel != null) {
                        // read termsViewModel.getRemoveTermResult()
                        termsViewModelRemoveTermResult = termsViewModel.getRemoveTermResult();
                    }
                    updateLiveDataRegistration(2, termsViewModelRemoveTermResult);


                    if (termsViewModelRemoveTermResult != null) {
                        // read termsViewModel.getRemoveTermResult().getValue()
                        termsViewModelRemoveTermResultGetValue = termsViewModelRemoveTermResult.getValue();
                    }


                    if (termsViewModelRemoveTermResultGetValue != null) {
                        // read termsViewModel.getRemoveTermResult().getValue().getStatus()
                        termsViewModelRemoveTermResultValueStatus = termsViewModelRemoveTermResultGetValue.getStatus();
                    }


                    if (termsViewModelRemoveTermResultValueStatus != null) {
                        // read termsViewModel.getRemoveTermResult().getValue().getStatus().isLoading()
                        termsViewModelRemoveTermResultValueStatusIsLoading = termsViewModelRemoveTermResultValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(termsViewModelRemoveTermResultValueStatusIsLoading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read termsViewModel.getRemoveTermResult().getValue().getStatus().isLoading() ? false : true
                    androidxDatabindingViewDataBindingCastBooleanTermsViewModelRemoveTermResultValue = ((termsViewModelRemoveTermResultValueStatusIsLoading) ? (false) : (true));
                    // read termsViewModel.getRemoveTermResult().getValue().getStatus().isLoading() ? 0 : 8
                    androidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultCreateRemoveBtnVisibility = ((termsViewModelRemoveTermResultValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read termsViewModel.getRemoveTermResult().getValue().getStatus().isLoading() ? false : true ? LocaleUtil.translate(btnRemoveTerm.getResources().getString(R.string.manage_product_button_remove)) : ""
                    androidxDatabindingViewDataBindingCastBooleanTermsViewModelRemoveTermResultUpdateTermButtonLabel = ((androidxDatabindingViewDataBindingCastBooleanTermsViewModelRemoveTermResultValue) ? (LocaleUtil.translate(btnRemoveTerm.getResources().getString(R.string.manage_product_button_remove))) : (""));
            }
            // Create section: the same steps for slot 3, driving btnAddTerm and mboundView5.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (termsViewModel != null) {
                        // read termsViewModel.getCreateTermResult()
                        termsViewModelCreateTermResult = termsViewModel.getCreateTermResult();
                    }
                    updateLiveDataRegistration(3, termsViewModelCreateTermResult);


                    if (termsViewModelCreateTermResult != null) {
                        // read termsViewModel.getCreateTermResult().getValue()
                        termsViewModelCreateTermResultGetValue = termsViewModelCreateTermResult.getValue();
                    }


                    if (termsViewModelCreateTermResultGetValue != null) {
                        // read termsViewModel.getCreateTermResult().getValue().getStatus()
                        termsViewModelCreateTermResultValueStatus = termsViewModelCreateTermResultGetValue.getStatus();
                    }


                    if (termsViewModelCreateTermResultValueStatus != null) {
                        // read termsViewModel.getCreateTermResult().getValue().getStatus().isLoading()
                        termsViewModelCreateTermResultValueStatusIsLoading = termsViewModelCreateTermResultValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(termsViewModelCreateTermResultValueStatusIsLoading) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read termsViewModel.getCreateTermResult().getValue().getStatus().isLoading() ? false : true
                    androidxDatabindingViewDataBindingCastBooleanTermsViewModelCreateTermResultValue = ((termsViewModelCreateTermResultValueStatusIsLoading) ? (false) : (true));
                    // read termsViewModel.getCreateTermResult().getValue().getStatus().isLoading() ? 0 : 8
                    androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultCreateRemoveBtnVisibility = ((termsViewModelCreateTermResultValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read termsViewModel.getCreateTermResult().getValue().getStatus().isLoading() ? false : true ? LocaleUtil.translate(btnAddTerm.getResources().getString(R.string.manage_product_button_add)) : ""
                    androidxDatabindingViewDataBindingCastBooleanTermsViewModelCreateTermResultUpdateTermButtonLabel = ((androidxDatabindingViewDataBindingCastBooleanTermsViewModelCreateTermResultValue) ? (LocaleUtil.translate(btnAddTerm.getResources().getString(R.string.manage_product_button_add))) : (""));
            }
        }
        // Each view write uses the same mask as the section that computed its value, so no stale
        // default is written. For example, a name-only change (0x1) touches none of the three
        // buttons.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddTerm, androidxDatabindingViewDataBindingCastBooleanTermsViewModelCreateTermResultUpdateTermButtonLabel);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultCreateRemoveBtnVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRemoveTerm, androidxDatabindingViewDataBindingCastBooleanTermsViewModelRemoveTermResultUpdateTermButtonLabel);
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultCreateRemoveBtnVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateTerm, androidxDatabindingViewDataBindingCastBooleanTermsViewModelUpdateTermResultUpdateTermButtonLabel);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultCreateRemoveBtnVisibility);
        }
        // The hint, sub header and text watcher are set only on a full rebind (0x20), not on a
        // view model swap. They are installed after construction and again after each
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.inputName.setHint(LocaleUtil.translate(inputName.getResources().getString(R.string.manage_terms_name_hint)));
            // The text-changed callback and the inverse listener share one watcher; the
            // before-change and after-change hooks stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback45, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSubHeader, LocaleUtil.translate(labelSubHeader.getResources().getString(R.string.manage_terms_sub_header)));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes null when there is no view model or no name value. The adapter skips the
            // write when the text already matches, so the write-back after typing does not reset
            // the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, termsViewModelNameValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // termsViewModel
        com.seldavik.quotationpro.ui.terms.TermsViewModel termsViewModel = mTermsViewModel;
        // termsViewModel != null
        boolean termsViewModelJavaLangObjectNull = false;



        // Forwards only the new text to onNameTextChanged; sourceId and the three int arguments
        // are ignored. Nothing happens while no view model is set.
        termsViewModelJavaLangObjectNull = (termsViewModel) != (null);
        if (termsViewModelJavaLangObjectNull) {


            termsViewModel.onNameTextChanged(callbackArg_0);
        }
    }
}
