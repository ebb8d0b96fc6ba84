/*
 * Binds the delivery-note product form's views to an AddDeliveryNoteProductModel in both
 * directions. Setting the view model, or a change in any of its seven LiveData fields, sets bits
 * in the shared mDirtyFlags mask and requests a rebind. executeBindings then snapshots and clears
 * that mask, re-reads only the LiveData whose bits are set, re-registers observation on them, and
 * pushes their values into the text fields, the add button's label and the progress bar. User
 * edits flow back through text watchers attached on the first pass: OnTextChanged callbacks reach
 * view-model handlers through _internalCallbackOnTextChanged, and the InverseBindingListener
 * fields write edited text into the matching LiveData.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Implements the OnTextChanged listener so that each of the five text-change callback objects
 * built in the constructor can call back into this instance, identified only by its own source id.
 */
public class ActivityAddDeliveryNoteProductBindingImpl extends ActivityAddDeliveryNoteProductBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * No layouts are included in this screen, so this stays null when it is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 20 of the bindings array are filled by looking views up by these ids, while
        // slots 0 to 12 come from the views' binding tags. For example, the view with id
        // rvFormView lands in bindings[20], which the private constructor casts to RecyclerView
        // and passes to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 13);
        sViewsWithIds.put(R.id.textInputChooseCategory, 14);
        sViewsWithIds.put(R.id.textInputChooseProduct, 15);
        sViewsWithIds.put(R.id.textInputPercentage, 16);
        sViewsWithIds.put(R.id.labelDiscountType, 17);
        sViewsWithIds.put(R.id.spinnerDiscountType, 18);
        sViewsWithIds.put(R.id.textInputDiscount, 19);
        sViewsWithIds.put(R.id.rvFormView, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText descriptionEditText;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout quantityInputLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout unitCostInputLayout;
    @NonNull
    private final android.widget.EditText taxPercentageEditText;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged nameTextChangedCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged unitCostTextChangedCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged quantityTextChangedCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged discountTextChangedCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged categoryNameTextChangedCallback;

    public ActivityAddDeliveryNoteProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array that mapBindings fills, one slot per index 0 to
        // 20. Every index cast in the private constructor must stay below it, and the id map above
        // must not reuse a tag-based slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeliveryNoteProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots to keep, matching the localFieldId
        // values 0 to 6 used by updateLiveDataRegistration and onFieldChange. Each cast must match
        // the view type actually found at its slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.Spinner) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            );
        // Clearing the tags that mapBindings used to locate these views frees each view's tag; the
        // root view's tag is then pointed at this binding by setRootTag.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputUnitCost.setTag(null);
        // The root layout, progress bar, description and tax fields and the two input layouts are
        // kept in private fields of this class, which is how executeBindings reaches them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionEditText = (android.widget.EditText) bindings[10];
        this.descriptionEditText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.quantityInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.quantityInputLayout.setTag(null);
        this.unitCostInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.unitCostInputLayout.setTag(null);
        this.taxPercentageEditText = (android.widget.EditText) bindings[7];
        this.taxPercentageEditText.setTag(null);
        setRootTag(root);
        // listeners
        nameTextChangedCallback = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        unitCostTextChangedCallback = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        quantityTextChangedCallback = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        discountTextChangedCallback = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 5);
        categoryNameTextChangedCallback = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Queues the first rebind with only the initial-binding bit set, which is the pass that
        // attaches the text watchers and sets the hints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because 0x100 is part of every
                // section mask in executeBindings (0x1ff, 0x181 through 0x1c0, and 0x100 itself).
                // It alone therefore forces every value to be re-read and every view to be
                // refreshed. For example, 0x100 & 0x184 is nonzero, so unit cost is reread and
                // rewritten.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a LiveData change that no
            // executeBindings pass has consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id under which the view model variable is known to this binding. Any other id
        // leaves the binding untouched and returns false, so the caller can tell the variable was
        // not accepted.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel ViewModel) {
        // Bit 0x80 is in every LiveData section mask, so the next pass re-reads all seven fields
        // from the new view model and moves each observer registration onto its LiveData. Passing
        // null drops every registration, blanks the fields, hides the progress bar and shows the
        // button label. It does not set 0x100, so watchers and hints are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells property-change listeners registered on this binding that variable 16 now refers
        // to a different object.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // these cases must stay aligned with those slots: 0 category name, 1 description, 2 unit
        // cost, 3 tax percentage, 4 update result, 5 quantity, 6 name. A true result makes the
        // base class request a rebind; an unknown slot returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUnitCost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTaxPercentage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUpdateProductResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>>) object, fieldId);
            case 5 :
                return onChangeViewModelQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        // A LiveData change is reported with field id 0; any other id is ignored and returns
        // false. Bit 0x1 feeds only the category section, so a category change rewrites just
        // inputChooseCategory.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // Bit 0x2 feeds only the description EditText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        // Bit 0x4 feeds only inputUnitCost's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        // Bit 0x8 feeds only the tax percentage EditText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        // Bit 0x10 is the one section that drives two views: the add button's label and the
        // progress bar's visibility, both derived from the result's loading status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        // Bit 0x20 refreshes only inputQuantity.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Bit 0x40 refreshes only inputChooseProduct, which shows the view model's name field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that lands while this pass
        // runs sets a fresh bit for the next pass, instead of being wiped out when this one
        // finishes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewModel swaps it meanwhile.
        com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
        java.lang.String viewModelCategoryNameGetValue = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoading = false;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelUnitCostGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
        java.lang.String viewModelQuantityGetValue = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> viewModelUpdateProductResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateProductResultGetValueStatus = null;
        int viewModelUpdateProductResultGetValueStatusLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelTaxPercentageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoadingBtnAddProductAndroidStringAddDeliveryNoteProductButtonAdd = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;

        // 0x1ff covers bits 0 to 8, that is, every field bit plus the view-model and
        // initial-binding bits. When none is set, no LiveData is read, and the write steps below,
        // which use masks within the same bits, do nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines initial binding (0x100), a new view model (0x80) and a category
            // change (0x1). Each field section below uses the same pattern with its own bit, so a
            // single field change re-reads only that field.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    // Registration runs even when the LiveData is null, so an observer left on a
                    // previous view model's LiveData is dropped. A non-null LiveData is observed
                    // under slot 0, and its later changes come back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelCategoryName);


                    // A null LiveData, or one with no value yet, leaves the text null, and the
                    // field is written with no text.
                    if (viewModelCategoryName != null) {
                        // read viewModel.categoryName.getValue()
                        viewModelCategoryNameGetValue = viewModelCategoryName.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitCost
                        viewModelUnitCost = viewModel.getUnitCost();
                    }
                    updateLiveDataRegistration(2, viewModelUnitCost);


                    if (viewModelUnitCost != null) {
                        // read viewModel.unitCost.getValue()
                        viewModelUnitCostGetValue = viewModelUnitCost.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxPercentage
                        viewModelTaxPercentage = viewModel.getTaxPercentage();
                    }
                    updateLiveDataRegistration(3, viewModelTaxPercentage);


                    if (viewModelTaxPercentage != null) {
                        // read viewModel.taxPercentage.getValue()
                        viewModelTaxPercentageGetValue = viewModelTaxPercentage.getValue();
                    }
            }
            // The chain from Resource to status to isLoading is null-checked at each level, and
            // any null leaves loading false. For example, if getValue() returns null, the progress
            // bar becomes GONE and the button shows its translated label.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateProductResult
                        viewModelUpdateProductResult = viewModel.getUpdateProductResult();
                    }
                    updateLiveDataRegistration(4, viewModelUpdateProductResult);


                    if (viewModelUpdateProductResult != null) {
                        // read viewModel.updateProductResult.getValue()
                        viewModelUpdateProductResultGetValue = viewModelUpdateProductResult.getValue();
                    }


                    if (viewModelUpdateProductResultGetValue != null) {
                        // read viewModel.updateProductResult.getValue().status
                        viewModelUpdateProductResultGetValueStatus = viewModelUpdateProductResultGetValue.getStatus();
                    }


                    if (viewModelUpdateProductResultGetValueStatus != null) {
                        // read viewModel.updateProductResult.getValue().status.isLoading()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoading = viewModelUpdateProductResultGetValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.updateProductResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                    viewModelUpdateProductResultGetValueStatusLoadingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x190L) != 0) {
                    if(!androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // While loading, the button text is emptied and the progress bar is shown instead.
                // Otherwise the label is read from resources and passed through
                // LocaleUtil.translate again on every pass that reaches this section.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoading) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoadingBtnAddProductAndroidStringAddDeliveryNoteProductButtonAdd = "";
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoadingBtnAddProductAndroidStringAddDeliveryNoteProductButtonAdd = com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.add_delivery_note_product_button_add));
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.getQuantity();
                    }
                    updateLiveDataRegistration(5, viewModelQuantity);


                    if (viewModelQuantity != null) {
                        // read viewModel.quantity.getValue()
                        viewModelQuantityGetValue = viewModelQuantity.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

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
        }
        // Views are written only after all values are read. Each write is gated by the same mask
        // that read its value, so a view whose value was not read keeps what it shows.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateProductResultGetValueStatusLoadingBtnAddProductAndroidStringAddDeliveryNoteProductButtonAdd);
            this.progressBar.setVisibility(viewModelUpdateProductResultGetValueStatusLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already equals
            // the new value. This stops a value that the inverse listener has just written back
            // into categoryName from rewriting the field the user is typing in.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameGetValue);
        }
        // Only the initial-binding bit leads here, so watchers and hints are attached on the first
        // pass and after invalidateAll, but not when setViewModel swaps the model. The callbacks
        // read mViewModel at call time, so they reach the new model anyway.
        if ((dirtyFlags & 0x100L) != 0) {

            // Category gets both a change callback, which forwards each edit to
            // onCategoryNameTextChanged, and an inverse listener, which stores the text in
            // categoryName. Product name, quantity and unit cost are wired the same way on the
            // lines below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, categoryNameTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseCategoryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, nameTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseProductandroidTextAttrChanged);
            // Hints are translated only on this initial-binding path, so later passes leave them
            // as they are until invalidateAll runs again.
            this.inputDescription.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputDescription.getResources().getString(R.string.add_delivery_note_product_description_hint)));
            // Discount has a change callback but no inverse listener, so its text reaches the view
            // model only through onDiscountTextChanged, and no LiveData writes it back into the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, discountTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, quantityTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, unitCostTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitCostandroidTextAttrChanged);
            // Description and tax percentage get only inverse listeners: their edits update the
            // LiveData but call no view-model handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditTextandroidTextAttrChanged);
            this.quantityInputLayout.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(quantityInputLayout.getResources().getString(R.string.add_delivery_note_product_quantity_hint)));
            this.unitCostInputLayout.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(unitCostInputLayout.getResources().getString(R.string.add_delivery_note_product_unit_cost_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxPercentageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxPercentageEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The product input shows the name LiveData, which
            // inputChooseProductandroidTextAttrChanged also writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxPercentageEditText, viewModelTaxPercentageGetValue);
        }
    }
    // callback impls
    private void onNameTextChangedCallback(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the edit is dropped; nothing keeps it for a model set later.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the new text is forwarded; the start, before and count arguments are not passed
            // on.
            viewModel.onNameTextChanged(callbackArg_0);
        }
    }
    private void onCategoryNameTextChangedCallback(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Same null guard as the name path; category edits made before a model is set are not
        // replayed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCategoryNameTextChanged(callbackArg_0);
        }
    }
    private void onDiscountTextChangedCallback(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Discount edits made while no view model is bound never reach the model, since no inverse
        // listener or LiveData holds them.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDiscountTextChanged(callbackArg_0);
        }
    }
    private void onQuantityTextChangedCallback(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Quantity edits fire this handler and the quantity inverse listener from the same watcher
        // on each keystroke.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onQuantityTextChanged(callbackArg_0);
        }
    }
    private void onUnitCostTextChangedCallback(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Unit cost edits likewise reach both this handler and the unitCost LiveData through one
        // watcher.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onUnitCostTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId selects the handler: 1 category, 2 name, 3 quantity, 4 unit cost, 5 discount.
        // An id outside 1 to 5 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                onCategoryNameTextChangedCallback(sourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                break;
            }
            case 2: {
                onNameTextChangedCallback(sourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                break;
            }
            case 3: {
                onQuantityTextChangedCallback(sourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                break;
            }
            case 4: {
                onUnitCostTextChangedCallback(sourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                break;
            }
            case 5: {
                onDiscountTextChangedCallback(sourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener inputChooseCategoryandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of inputChooseCategory and copies the field's current text into
        // categoryName.
        @Override
        public void onChange() {
            // Inverse of viewModel.categoryName.getValue()
            //         is viewModel.categoryName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseCategory);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.categoryName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel.categoryName != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;



            // With no view model, or a view model whose categoryName is null, the edited text is
            // not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCategoryName = viewModel.getCategoryName();

                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, where text watchers
                    // fire. The new value triggers onFieldChange for slot 0, and the rebind then
                    // finds the field already holding that text, so the setText adapter leaves it
                    // unchanged.
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Edits of the product input are stored in name, which is also the value executeBindings shows
     * in that input.
     */
    private InverseBindingListener inputChooseProductandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseProduct);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    // Writing name sets bit 0x40 through onFieldChange, and the following pass
                    // rewrites only inputChooseProduct, which already holds this text.
                    viewModelName.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Quantity is held as a String, so any text, including an empty one, is stored without
     * parsing.
     */
    private InverseBindingListener inputQuantityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.quantity.getValue()
            //         is viewModel.quantity.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.quantity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
            // viewModel.quantity != null
            boolean viewModelQuantityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQuantity = viewModel.getQuantity();

                viewModelQuantityJavaLangObjectNull = (viewModelQuantity) != (null);
                if (viewModelQuantityJavaLangObjectNull) {

                    // The stored text can then be read by the view model, alongside what
                    // onQuantityTextChanged received for the same edit.
                    viewModelQuantity.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Unit cost is kept as raw text in the same way as quantity; no conversion happens in this
     * binding.
     */
    private InverseBindingListener inputUnitCostandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.unitCost.getValue()
            //         is viewModel.unitCost.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel.unitCost
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.unitCost != null
            boolean viewModelUnitCostJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUnitCost = viewModel.getUnitCost();

                viewModelUnitCostJavaLangObjectNull = (viewModelUnitCost) != (null);
                if (viewModelUnitCostJavaLangObjectNull) {

                    // Setting unitCost sets bit 0x4, and the next pass finds inputUnitCost already
                    // showing the value.
                    viewModelUnitCost.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * The description field has no change callback, so this listener is the only path by which its
     * edits reach the view model.
     */
    private InverseBindingListener descriptionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            //         is viewModel.description.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            // localize variables for thread safety
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {

                    // Storing into description sets bit 0x2, and the following pass leaves
                    // descriptionEditText as it is because its text already matches.
                    viewModelDescription.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Tax percentage edits likewise reach the view model only through this listener, which stores
     * the text unparsed.
     */
    private InverseBindingListener taxPercentageEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxPercentage.getValue()
            //         is viewModel.taxPercentage.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxPercentageEditText);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.taxPercentage
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
            // viewModel.taxPercentage != null
            boolean viewModelTaxPercentageJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTaxPercentage = viewModel.getTaxPercentage();

                viewModelTaxPercentageJavaLangObjectNull = (viewModelTaxPercentage) != (null);
                if (viewModelTaxPercentageJavaLangObjectNull) {

                    // Setting taxPercentage sets bit 0x8; the rebind rewrites only the tax field,
                    // and the adapter skips it because its text is unchanged.
                    viewModelTaxPercentage.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categoryName
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.unitCost
        flag 3 (0x8L): viewModel.taxPercentage
        flag 4 (0x10L): viewModel.updateProductResult
        flag 5 (0x20L): viewModel.quantity
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): initial binding
        flag 9 (0x200L): viewModel.updateProductResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.updateProductResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): !viewModel.updateProductResult.getValue().status.isLoading() ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.add_delivery_note_product_button_add)) : ""
        flag 12 (0x1000L): !viewModel.updateProductResult.getValue().status.isLoading() ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.add_delivery_note_product_button_add)) : ""
    */
}
