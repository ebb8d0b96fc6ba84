/*
 * Keeps the term management screen's views in step with a TermsViewModel. Setting the model, or a
 * change in any of its four observed LiveData values (remove, update and create results, and the
 * name), sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot
 * of those bits and re-reads only the affected values. It then re-registers the LiveData observers
 * and writes button labels, progress-bar visibility and the name field. Edits in the name field
 * flow the other way, through an OnTextChanged callback to the model and an inverse listener that
 * writes the text into the name LiveData.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

/**
 * Implements OnTextChanged.Listener so the single text callback built in the constructor can route
 * typing in inputName to _internalCallbackOnTextChanged.
 */
public class ActivityManageTermBindingImpl extends ActivityManageTermBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id of llUpdateTerm to slot 8 of the bindings array; it is the one view located
        // by id, while slots 0-7 are located through binding markers on the views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llUpdateTerm, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three progress bars sit in slots 3, 5 and 7 and are tied to the add, remove and update
     * requests respectively; unlike the buttons they have no public field.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Forwards inputName's onTextChanged events to _internalCallbackOnTextChanged with source id
     * 1.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback7;

    public ActivityManageTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 9 views of the layout into an array indexed 0-8 before the private
        // constructor picks them apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityManageTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching indexes 0-3 used by
        // updateLiveDataRegistration and onFieldChange; each cast must match the view in that
        // slot, for example slot 1 is the EditText and slot 8 the update row.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.btnAddTerm.setTag(null);
        this.btnRemoveTerm.setTag(null);
        this.btnUpdateTerm.setTag(null);
        this.inputName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so looking up the binding from that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback7 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Requests the first full binding pass; the views are not written until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 5 is set, and every mask tested in
                // executeBindings includes it (0x31, 0x32, 0x34, 0x38, 0x20), so a full pass
                // recomputes every view and also installs the hint and text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work as soon as any dirty bit is set, read under the same lock the
        // setters and onFieldChange use.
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
        // 14 is the one variable id this binding accepts; any other id returns false so the caller
        // can tell the variable does not belong to this layout.
        if (14 == variableId) {
            setTermsViewModel((com.seldavik.quotationpro.ui.terms.TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTermsViewModel(@Nullable com.seldavik.quotationpro.ui.terms.TermsViewModel TermsViewModel) {
        this.mTermsViewModel = TermsViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is part of all four masks in executeBindings, so a new model makes
            // every LiveData be looked up again and re-registered, replacing the observers on the
            // old model's data.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of bindable property id 14 that the model changed, then schedules the
        // rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 remove result, 1 name, 2
        // update result, 3 create result; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTermsViewModelRemoveTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>>) object, fieldId);
            case 1 :
                return onChangeTermsViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTermsViewModelUpdateTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>>) object, fieldId);
            case 3 :
                return onChangeTermsViewModelCreateTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermsViewModelRemoveTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>> TermsViewModelRemoveTermResult, int fieldId) {
        // LiveData changes arrive with BR._all; setting bit 0 (0x1) and returning true makes only
        // the remove block, mask 0x31, rerun on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> TermsViewModelName, int fieldId) {
        // Bit 1 (0x2) reruns the name read and the setText under mask 0x32.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelUpdateTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelUpdateTermResult, int fieldId) {
        // Bit 2 (0x4) selects the update-button block, mask 0x34.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelCreateTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelCreateTermResult, int fieldId) {
        // Bit 3 (0x8) selects the add-button block, mask 0x38.
        if (fieldId == BR._all) {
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
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultGetValueStatusLoading = false;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultGetValueStatusLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultGetValueStatusLoading = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTermsViewModelName = null;
        // The model is read once into a local so every block below works from the same instance.
        com.seldavik.quotationpro.ui.terms.TermsViewModel TermsViewModel = mTermsViewModel;
        java.lang.String btnRemoveTermText = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>> TermsViewModelRemoveTermResult = null;
        int buttonUpdateTermVISIBLEButtonUpdateTermINVISIBLE = 0;
        int buttonAddTermVISIBLEButtonAddTermINVISIBLE = 0;
        int buttonRemoveTermVISIBLEButtonRemoveTermINVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBtnUpdateTermAndroidStringManageProductButtonUpdateTermUp = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelUpdateTermResult = null;
        java.lang.String btnUpdateTermResourcesBtnUpdateTermGetResourcesGetString = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>> TermsViewModelRemoveTermResultValue = null;
        com.seldavik.quotationpro.data.remote.Status TermsViewModelRemoveTermResultValueStatus = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>> TermsViewModelUpdateTermResultValue = null;
        com.seldavik.quotationpro.data.remote.Status TermsViewModelUpdateTermResultValueStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> TermsViewModelName = null;
        java.lang.String inputNameResourcesInputNameGetResourcesGetString = null;
        java.lang.String btnRemoveTermResourcesBtnRemoveTermGetResourcesGetString = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>> TermsViewModelCreateTermResultValue = null;
        com.seldavik.quotationpro.data.remote.Status TermsViewModelCreateTermResultValueStatus = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelCreateTermResult = null;
        java.lang.String btnAddTermText = null;
        java.lang.String inputNameHint = null;
        java.lang.String btnAddTermResourcesBtnAddTermGetResourcesGetString = null;

        // 0x3f covers bits 0-5; the value-computing blocks run only when some model, LiveData or
        // setup bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With no model the LiveData stays null, which makes
                    // updateLiveDataRegistration drop any observer in slot 0, and every read below
                    // falls back to its default of false.
                    if (TermsViewModel != null) {
                        // read TermsViewModel.removeTermResult
                        TermsViewModelRemoveTermResult = TermsViewModel.getRemoveTermResult();
                    }
                    // Registering before reading the value is what makes a later value change call
                    // onFieldChange with slot 0.
                    updateLiveDataRegistration(0, TermsViewModelRemoveTermResult);


                    if (TermsViewModelRemoveTermResult != null) {
                        // read TermsViewModel.removeTermResult.getValue()
                        TermsViewModelRemoveTermResultValue = TermsViewModelRemoveTermResult.getValue();
                    }


                    if (TermsViewModelRemoveTermResultValue != null) {
                        // read TermsViewModel.removeTermResult.getValue().getStatus()
                        TermsViewModelRemoveTermResultValueStatus = TermsViewModelRemoveTermResultValue.getStatus();
                    }


                    // Each step of the chain is null-checked, so a missing result, value or status
                    // counts as not loading.
                    if (TermsViewModelRemoveTermResultValueStatus != null) {
                        // read TermsViewModel.removeTermResult.getValue().getStatus().isLoading()
                        AndroidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultGetValueStatusLoading = TermsViewModelRemoveTermResultValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(AndroidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultGetValueStatusLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TermsViewModel.removeTermResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    buttonRemoveTermVISIBLEButtonRemoveTermINVISIBLE = ((AndroidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultGetValueStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Worked case: while a remove request is loading, btnRemoveTerm gets an empty
                // label and mboundView5 is VISIBLE; once loading is false the label is the
                // translated manage_product_button_remove string and the bar is GONE.
                if((dirtyFlags & 0x31L) != 0) {
                    if(!AndroidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultGetValueStatusLoading) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read !TermsViewModel.removeTermResult.getValue().getStatus().isLoading() ? @string/manage_product_button_remove : ""
                    btnRemoveTermText = ((!AndroidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultGetValueStatusLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate((btnRemoveTermResourcesBtnRemoveTermGetResourcesGetString = btnRemoveTerm.getResources().getString(R.string.manage_product_button_remove)))) : (""));
            }
            // The name block runs for bit 1, the model bit or the setup bit, and yields null when
            // the model, its LiveData or the value is missing.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (TermsViewModel != null) {
                        // read TermsViewModel.name
                        TermsViewModelName = TermsViewModel.getName();
                    }
                    // Slot 1 observes the name, so text set by the model, or written back by the
                    // inverse listener, reaches onFieldChange.
                    updateLiveDataRegistration(1, TermsViewModelName);


                    if (TermsViewModelName != null) {
                        // read TermsViewModel.name.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxTermsViewModelName = TermsViewModelName.getValue();
                    }
            }
            // Same shape as the remove block, for updateTermResult in slot 2, driving
            // btnUpdateTerm and mboundView7.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (TermsViewModel != null) {
                        // read TermsViewModel.updateTermResult
                        TermsViewModelUpdateTermResult = TermsViewModel.getUpdateTermResult();
                    }
                    updateLiveDataRegistration(2, TermsViewModelUpdateTermResult);


                    if (TermsViewModelUpdateTermResult != null) {
                        // read TermsViewModel.updateTermResult.getValue()
                        TermsViewModelUpdateTermResultValue = TermsViewModelUpdateTermResult.getValue();
                    }


                    if (TermsViewModelUpdateTermResultValue != null) {
                        // read TermsViewModel.updateTermResult.getValue().getStatus()
                        TermsViewModelUpdateTermResultValueStatus = TermsViewModelUpdateTermResultValue.getStatus();
                    }


                    if (TermsViewModelUpdateTermResultValueStatus != null) {
                        // read TermsViewModel.updateTermResult.getValue().getStatus().isLoading()
                        androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultGetValueStatusLoading = TermsViewModelUpdateTermResultValueStatus.isLoading();
                    }
                // Example: update loading true gives an empty btnUpdateTerm label and mboundView7
                // VISIBLE; false gives the translated manage_product_button_update label and GONE.
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultGetValueStatusLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TermsViewModel.updateTermResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    buttonUpdateTermVISIBLEButtonUpdateTermINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultGetValueStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x34L) != 0) {
                    if(!androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultGetValueStatusLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read !TermsViewModel.updateTermResult.getValue().getStatus().isLoading() ? @string/manage_product_button_update : ""
                    androidxDatabindingViewDataBindingSafeUnboxBtnUpdateTermAndroidStringManageProductButtonUpdateTermUp = ((!androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultGetValueStatusLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate((btnUpdateTermResourcesBtnUpdateTermGetResourcesGetString = btnUpdateTerm.getResources().getString(R.string.manage_product_button_update)))) : (""));
            }
            // Same shape again for createTermResult in slot 3, driving btnAddTerm and mboundView3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (TermsViewModel != null) {
                        // read TermsViewModel.createTermResult
                        TermsViewModelCreateTermResult = TermsViewModel.getCreateTermResult();
                    }
                    updateLiveDataRegistration(3, TermsViewModelCreateTermResult);


                    if (TermsViewModelCreateTermResult != null) {
                        // read TermsViewModel.createTermResult.getValue()
                        TermsViewModelCreateTermResultValue = TermsViewModelCreateTermResult.getValue();
                    }


                    if (TermsViewModelCreateTermResultValue != null) {
                        // read TermsViewModel.createTermResult.getValue().getStatus()
                        TermsViewModelCreateTermResultValueStatus = TermsViewModelCreateTermResultValue.getStatus();
                    }


                    if (TermsViewModelCreateTermResultValueStatus != null) {
                        // read TermsViewModel.createTermResult.getValue().getStatus().isLoading()
                        androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultGetValueStatusLoading = TermsViewModelCreateTermResultValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultGetValueStatusLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read TermsViewModel.createTermResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    buttonAddTermVISIBLEButtonAddTermINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultGetValueStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Loading false chooses the translated manage_product_button_add label and GONE
                // for mboundView3; loading true chooses an empty label and VISIBLE.
                if((dirtyFlags & 0x38L) != 0) {
                    if(!androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultGetValueStatusLoading) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read !TermsViewModel.createTermResult.getValue().getStatus().isLoading() ? @string/manage_product_button_add : ""
                    btnAddTermText = ((!androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultGetValueStatusLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate((btnAddTermResourcesBtnAddTermGetResourcesGetString = btnAddTerm.getResources().getString(R.string.manage_product_button_add)))) : (""));
            }
        }
        // View writes are gated by the same masks as the reads, so a change in one result touches
        // only that button and its progress bar.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddTerm, btnAddTermText);
            this.mboundView3.setVisibility(buttonAddTermVISIBLEButtonAddTermINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRemoveTerm, btnRemoveTermText);
            this.mboundView5.setVisibility(buttonRemoveTermVISIBLEButtonRemoveTermINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateTerm, androidxDatabindingViewDataBindingSafeUnboxBtnUpdateTermAndroidStringManageProductButtonUpdateTermUp);
            this.mboundView7.setVisibility(buttonUpdateTermVISIBLEButtonUpdateTermINVISIBLE);
        }
        // Runs only on a full invalidation (bit 5), so the hint is translated just then. The
        // watcher gets both the OnTextChanged callback and the inverse listener, so each edit both
        // notifies the model and updates its name LiveData.
        if ((dirtyFlags & 0x20L) != 0) {

            inputNameHint = com.seldavik.quotationpro.utils.LocaleUtil.translate((inputNameResourcesInputNameGetResourcesGetString = inputName.getResources().getString(R.string.manage_terms_name_hint)));
            this.inputName.setHint(inputNameHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback7, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
        }
        // The name text is written for bit 1, the model bit or the setup bit.
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged, so the value echoed back from the inverse listener is not written into
            // the field again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, androidxDatabindingViewDataBindingSafeUnboxTermsViewModelName);
        }
    }
    /**
     * Receives the callback from mCallback7; sourceId is not consulted because it is the only
     * callback. The call is dropped while no model is set, and only the changed text is passed on,
     * not the start, before and count arguments.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // TermsViewModel != null
        boolean TermsViewModelJavaLangObjectNull = false;
        // TermsViewModel
        com.seldavik.quotationpro.ui.terms.TermsViewModel TermsViewModel = mTermsViewModel;



        TermsViewModelJavaLangObjectNull = (TermsViewModel) != (null);
        if (TermsViewModelJavaLangObjectNull) {




            TermsViewModel.onNameTextChanged(callbackArg_0);
        }
    }
    /**
     * Called by the text watcher after edits; it does nothing while the model or its name LiveData
     * is null. LiveData.setValue requires the main thread, which is where the watcher fires.
     */
    private InverseBindingListener inputNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into TermsViewModel.name
            // TermsViewModel != null
            boolean TermsViewModelJavaLangObjectNull = false;
            // TermsViewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> TermsViewModelName = null;
            // inputNameandroidTextAttrChanged
            java.lang.String inputNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // TermsViewModel
            com.seldavik.quotationpro.ui.terms.TermsViewModel TermsViewModel = mTermsViewModel;



            // TermsViewModel != null
            TermsViewModelJavaLangObjectNull = (TermsViewModel) != (null);
            if (TermsViewModelJavaLangObjectNull) {




                TermsViewModelName = TermsViewModel.getName();
                // TermsViewModel.name != null
                boolean TermsViewModelNameJavaLangObjectNull = false;



                TermsViewModelNameJavaLangObjectNull = (TermsViewModelName) != (null);
                if (TermsViewModelNameJavaLangObjectNull) {




                    // Setting the value fires slot 1's observer, so the next pass calls setText
                    // with the same string, which the adapter skips.
                    TermsViewModelName.setValue(((java.lang.String) (inputNameandroidTextAttrChanged)));
                }
            }
        }
    };
    // dirty flags: bits 0-3 are the observed LiveData fields, bit 4 the view model, bit 5 the one-time setup
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
