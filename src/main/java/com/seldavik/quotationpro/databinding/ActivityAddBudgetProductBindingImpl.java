/*
 * Keeps the add-budget-product form and an AddBudgetProductModel in step in both directions. Model
 * changes set bits in mDirtyFlags, through setViewModel or the onChange… handlers that
 * onFieldChange picks, and requestRebind then runs executeBindings. executeBindings takes a
 * snapshot of the flags and clears them, re-reads only the LiveData whose bits are set,
 * re-registers observers, and pushes text, hints, button label and progress visibility to the
 * views. View edits flow back through text watchers installed on the first full bind:
 * InverseBindingListeners write the text into the model's MutableLiveData, and OnTextChanged
 * callbacks with ids 1–5 reach the model's on…TextChanged methods through
 * _internalCallbackOnTextChanged. Every read and write of mDirtyFlags in this class is
 * synchronized on this.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;

/**
 * Implements OnTextChanged.Listener so each OnTextChanged created in the constructor can call back
 * into _internalCallbackOnTextChanged with its own id.
 */
public class ActivityAddBudgetProductBindingImpl extends ActivityAddBudgetProductBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * Null because the layout has no included layouts; it is only passed through to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry tells mapBindings where to put a view that has an id but no binding
        // expression: adContainerView goes at index 13, and so on up to rvFormView at 20. Indexes
        // 0–12 are filled from the views that carry binding tags, which the constructor then
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 13);
        sViewsWithIds.put(R.id.textInputChooseCategory, 14);
        sViewsWithIds.put(R.id.textInputChooseProduct, 15);
        sViewsWithIds.put(R.id.textInputPercentage, 16);
        sViewsWithIds.put(R.id.labelDiscountType, 17);
        sViewsWithIds.put(R.id.spinnerDiscountType, 18);
        sViewsWithIds.put(R.id.textInputDiscount, 19);
        // Index 20 is the highest slot, which is why the constructor asks mapBindings for an array
        // of 21 entries.
        sViewsWithIds.put(R.id.rvFormView, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Taken from bindings[10]; this EditText shows and edits viewModel.description.
     * inputDescription (bindings[2]) only gets a translated hint.
     */
    @NonNull
    private final android.widget.EditText descriptionEdit;
    /**
     * bindings[12]; its visibility follows the loading status of updateProductResult.
     */
    @NonNull
    private final android.widget.ProgressBar progressBar;
    /**
     * bindings[3]; only its hint is set, to a translated string, on a full bind.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout quantityLayout;
    /**
     * bindings[5]; like quantityLayout, it only receives a translated hint.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout unitCostLayout;
    /**
     * bindings[7]; two-way bound to viewModel.taxPercentage. Unlike the other inputs, it has no
     * OnTextChanged callback.
     */
    @NonNull
    private final android.widget.EditText taxPercentageEdit;
    // text change callbacks, dispatched to _internalCallbackOnTextChanged
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged productNameCallback;
    /**
     * Created with id 3, so edits to inputQuantity reach onQuantityTextChanged; the id must match
     * a case in _internalCallbackOnTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged quantityCallback;
    /**
     * Id 4, routed to onUnitCostTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged unitCostCallback;
    /**
     * Id 5, routed to onDiscountTextChanged; this callback is the only way inputDiscount text
     * reaches the model.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged discountCallback;
    /**
     * Id 1, routed to onCategoryNameTextChanged. The ids are not in field order, so match them by
     * value, not by position.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged categoryNameCallback;
    /**
     * Runs when inputChooseCategory's text changes and copies the current text into
     * viewModel.categoryName. Setting that LiveData marks flag 0x1 and rebinds setText with the
     * same string, which TextViewBindingAdapter.setText leaves alone when the content is
     * unchanged, so the round trip ends there. With no model or a null LiveData, the edit is
     * dropped.
     */
    private androidx.databinding.InverseBindingListener inputChooseCategoryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCategoryName().getValue()
            //         is viewModel.getCategoryName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseCategory);
            // localize variables for thread safety
            // viewModel.getCategoryName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel.getCategoryName() != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel = mViewModel;

            // mViewModel is read once into a local, so a setViewModel call on another thread
            // cannot swap the model between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCategoryName = viewModel.getCategoryName();

                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {

                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for inputChooseProduct: its text goes into viewModel.productName, and the edit
     * is ignored when the model or the LiveData is null.
     */
    private androidx.databinding.InverseBindingListener inputChooseProductandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getProductName().getValue()
            //         is viewModel.getProductName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseProduct);
            // localize variables for thread safety
            // viewModel.getProductName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName = null;
            // viewModel.getProductName() != null
            boolean viewModelProductNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProductName = viewModel.getProductName();

                viewModelProductNameJavaLangObjectNull = (viewModelProductName) != (null);
                if (viewModelProductNameJavaLangObjectNull) {

                    viewModelProductName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies inputQuantity's text into viewModel.quantity. That setValue marks flag 0x40, which
     * re-reads quantity on the next pass.
     */
    private androidx.databinding.InverseBindingListener inputQuantityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getQuantity().getValue()
            //         is viewModel.getQuantity().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getQuantity()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
            // viewModel.getQuantity() != null
            boolean viewModelQuantityJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQuantity = viewModel.getQuantity();

                viewModelQuantityJavaLangObjectNull = (viewModelQuantity) != (null);
                if (viewModelQuantityJavaLangObjectNull) {

                    viewModelQuantity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies inputUnitCost's text into viewModel.unitCost; the write marks flag 0x8.
     */
    private androidx.databinding.InverseBindingListener inputUnitCostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUnitCost().getValue()
            //         is viewModel.getUnitCost().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            // localize variables for thread safety
            // viewModel.getUnitCost()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel = mViewModel;
            // viewModel.getUnitCost() != null
            boolean viewModelUnitCostJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUnitCost = viewModel.getUnitCost();

                viewModelUnitCostJavaLangObjectNull = (viewModelUnitCost) != (null);
                if (viewModelUnitCostJavaLangObjectNull) {

                    viewModelUnitCost.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads from descriptionEdit (bindings[10]), not inputDescription, and writes the text into
     * viewModel.description, marking flag 0x4.
     */
    private androidx.databinding.InverseBindingListener descriptionTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDescription().getValue()
            //         is viewModel.getDescription().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEdit);
            // localize variables for thread safety
            // viewModel.getDescription()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel.getDescription() != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {

                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies taxPercentageEdit's text into viewModel.taxPercentage, marking flag 0x10.
     */
    private androidx.databinding.InverseBindingListener taxPercentageTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTaxPercentage().getValue()
            //         is viewModel.getTaxPercentage().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxPercentageEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTaxPercentage()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
            // viewModel.getTaxPercentage() != null
            boolean viewModelTaxPercentageJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTaxPercentage = viewModel.getTaxPercentage();

                viewModelTaxPercentageJavaLangObjectNull = (viewModelTaxPercentage) != (null);
                if (viewModelTaxPercentageJavaLangObjectNull) {

                    viewModelTaxPercentage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree into a 21-slot array, indexes 0–20. It fills tagged
     * views by their tag number and id-only views by the sViewsWithIds table.
     */
    public ActivityAddBudgetProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots are cast to the exact widget types in the layout, so a layout change that
     * moves or retypes a view breaks these casts at construction time.
     */
    private ActivityAddBudgetProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData fields this binding observes: the local field ids 0–6 used
        // by updateLiveDataRegistration and onFieldChange.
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
        // Clears the binding tag each bound view carried for mapBindings, so the view tags are
        // free once the views are resolved.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputUnitCost.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionEdit = (android.widget.EditText) bindings[10];
        this.descriptionEdit.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.quantityLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.quantityLayout.setTag(null);
        this.unitCostLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.unitCostLayout.setTag(null);
        this.taxPercentageEdit = (android.widget.EditText) bindings[7];
        this.taxPercentageEdit.setTag(null);
        // Links the root view to this binding so later lookups from the root return this instance.
        setRootTag(root);
        // listeners
        productNameCallback = new OnTextChanged(this, 2);
        quantityCallback = new OnTextChanged(this, 3);
        unitCostCallback = new OnTextChanged(this, 4);
        discountCallback = new OnTextChanged(this, 5);
        categoryNameCallback = new OnTextChanged(this, 1);
        // Schedules the first full bind, which installs the watchers and hints and reads every
        // LiveData.
        invalidateAll();
    }

    /**
     * Assigns flag 8 (0x100) instead of OR-ing it in. Every block mask in executeBindings includes
     * 0x100 (for example 0x100 & 0x181 = 0x100), so this one bit re-runs every block, including
     * the one-time watcher and hint setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. mDirtyFlags starts as all ones, so this is true until the
     * first executeBindings clears it.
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
     * Variable id 16 is the viewModel variable, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id is rejected with false so the caller knows it was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 7 (0x80). Each LiveData block mask includes 0x80, so the next pass re-reads all
     * seven fields and moves their observers to the new model. The 0x100-only watcher setup does
     * not run again. A null model is accepted: the fields then unbind, and the views get null
     * text.
     */
    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 category, 1 product, 2
     * description, 3 unit cost, 4 tax percentage, 5 update result, 6 quantity. A true result lets
     * the base class schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProductName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUnitCost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTaxPercentage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUpdateProductResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>>) object, fieldId);
            case 6 :
                return onChangeViewModelQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed LiveData's value itself changed, so only then is flag 0x1 set
     * and true returned.
     */
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x2, so the next pass re-reads productName and updates inputChooseProduct.
     */
    private boolean onChangeViewModelProductName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x4, which refreshes descriptionEdit.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x8, which refreshes inputUnitCost.
     */
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x10, which refreshes taxPercentageEdit.
     */
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x20, which recomputes the button label and the progress bar visibility from the
     * result's status.
     */
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x40, which refreshes inputQuantity.
     */
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads the model for every set bit, then writes to the views.
     * The values stay null or false when the model or any link in the chain is missing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategoryNameGetValue = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> viewModelUpdateProductResultGetValue = null;
        com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel = mViewModel;
        java.lang.String viewModelProductNameGetValue = null;
        java.lang.String viewModelQuantityGetValue = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateProductResultGetValueGetStatus = null;
        java.lang.String viewModelDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
        java.lang.String viewModelUnitCostGetValue = null;
        java.lang.String viewModelTaxPercentageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
        java.lang.String btnAddProductText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName = null;
        boolean viewModelUpdateProductResultGetValueGetStatusIsLoading = false;
        int progressBarVisibility = 0;

        // 0x1ff covers flags 0–8, every bit that can require reading the model.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the categoryName bit 0x1, plus the viewModel bit 0x80 and the full-bind bit
            // 0x100. Any of the three re-reads this field.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCategoryName()
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    // Moves the slot-0 observer onto the current LiveData, or drops it when the
                    // LiveData is null. The slot number must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelCategoryName);


                    if (viewModelCategoryName != null) {
                        // read viewModel.getCategoryName().getValue()
                        viewModelCategoryNameGetValue = viewModelCategoryName.getValue();
                    }
            }
            // 0x182 is the productName bit 0x2 plus 0x80 and 0x100; registered in slot 1.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProductName()
                        viewModelProductName = viewModel.getProductName();
                    }
                    updateLiveDataRegistration(1, viewModelProductName);


                    if (viewModelProductName != null) {
                        // read viewModel.getProductName().getValue()
                        viewModelProductNameGetValue = viewModelProductName.getValue();
                    }
            }
            // 0x184 is the description bit 0x4 plus 0x80 and 0x100; registered in slot 2.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(2, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.getDescription().getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            // 0x188 is the unitCost bit 0x8 plus 0x80 and 0x100; registered in slot 3.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUnitCost()
                        viewModelUnitCost = viewModel.getUnitCost();
                    }
                    updateLiveDataRegistration(3, viewModelUnitCost);


                    if (viewModelUnitCost != null) {
                        // read viewModel.getUnitCost().getValue()
                        viewModelUnitCostGetValue = viewModelUnitCost.getValue();
                    }
            }
            // 0x190 is the taxPercentage bit 0x10 plus 0x80 and 0x100; registered in slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTaxPercentage()
                        viewModelTaxPercentage = viewModel.getTaxPercentage();
                    }
                    updateLiveDataRegistration(4, viewModelTaxPercentage);


                    if (viewModelTaxPercentage != null) {
                        // read viewModel.getTaxPercentage().getValue()
                        viewModelTaxPercentageGetValue = viewModelTaxPercentage.getValue();
                    }
            }
            // 0x1a0 is the updateProductResult bit 0x20 plus 0x80 and 0x100. isLoading is true
            // only when the model, LiveData, value and status are all non-null and
            // status.isLoading() is true. Then the progress bar is VISIBLE and the button text is
            // "". Otherwise the progress bar is GONE and the button shows the translated add
            // label.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUpdateProductResult()
                        viewModelUpdateProductResult = viewModel.getUpdateProductResult();
                    }
                    updateLiveDataRegistration(5, viewModelUpdateProductResult);


                    if (viewModelUpdateProductResult != null) {
                        // read viewModel.getUpdateProductResult().getValue()
                        viewModelUpdateProductResultGetValue = viewModelUpdateProductResult.getValue();
                    }


                    if (viewModelUpdateProductResultGetValue != null) {
                        // read viewModel.getUpdateProductResult().getValue().getStatus()
                        viewModelUpdateProductResultGetValueGetStatus = viewModelUpdateProductResultGetValue.getStatus();
                    }


                    if (viewModelUpdateProductResultGetValueGetStatus != null) {
                        // read viewModel.getUpdateProductResult().getValue().getStatus().isLoading()
                        viewModelUpdateProductResultGetValueGetStatusIsLoading = viewModelUpdateProductResultGetValueGetStatus.isLoading();
                    }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelUpdateProductResultGetValueGetStatusIsLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read isLoading ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((viewModelUpdateProductResultGetValueGetStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (!viewModelUpdateProductResultGetValueGetStatusIsLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // the button text is empty while loading
                    btnAddProductText = ((!viewModelUpdateProductResultGetValueGetStatusIsLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.add_quotation_product_button_add))) : (""));
            }
            // 0x1c0 is the quantity bit 0x40 plus 0x80 and 0x100; registered in slot 6, which
            // matches case 6 in onFieldChange.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getQuantity()
                        viewModelQuantity = viewModel.getQuantity();
                    }
                    updateLiveDataRegistration(6, viewModelQuantity);


                    if (viewModelQuantity != null) {
                        // read viewModel.getQuantity().getValue()
                        viewModelQuantityGetValue = viewModelQuantity.getValue();
                    }
            }
        }
        // The button label and the progress visibility always change together, since both come
        // from the same isLoading value.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, btnAddProductText);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Pushes the category text into the view. A null value, such as when no model is set, is
        // passed straight to setText.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameGetValue);
        }
        // Runs only for the 0x100 bit, meaning the first bind or invalidateAll, so watchers and
        // hints are installed once and are not reinstalled by setViewModel. The listeners read
        // mViewModel at event time, so they follow a model swap without being reinstalled.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)categoryNameCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseCategoryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)productNameCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseProductandroidTextAttrChanged);
            this.inputDescription.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputDescription.getResources().getString(R.string.add_quotation_product_description_hint)));
            // inputDiscount gets an OnTextChanged callback but no inverse listener, so its text is
            // not written into any LiveData here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)discountCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)quantityCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)unitCostCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitCostandroidTextAttrChanged);
            // descriptionEdit and taxPercentageEdit get only inverse listeners, with no
            // OnTextChanged callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionTextAttrChanged);
            this.quantityLayout.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.quantityLayout.getResources().getString(R.string.add_quotation_product_quantity_hint)));
            this.unitCostLayout.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.unitCostLayout.getResources().getString(R.string.add_quotation_product_unit_cost_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxPercentageEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxPercentageTextAttrChanged);
        }
        // Updates inputChooseProduct when productName, the model or a full bind is dirty.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelProductNameGetValue);
        }
        // Updates inputQuantity when quantity, the model or a full bind is dirty.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityGetValue);
        }
        // Updates inputUnitCost when unitCost, the model or a full bind is dirty.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostGetValue);
        }
        // Updates descriptionEdit, not inputDescription, from viewModel.description.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, viewModelDescriptionGetValue);
        }
        // Updates taxPercentageEdit from viewModel.taxPercentage.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxPercentageEdit, viewModelTaxPercentageGetValue);
        }
    }
    /**
     * Receives every OnTextChanged event together with the id it was created with. Only the new
     * text, callbackArg_0, is passed on; the start, before and count values are ignored.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Maps id 1 to category, 2 to product name (onNameTextChanged), 3 to quantity, 4 to unit
        // cost and 5 to discount. An unknown id, or a null model, does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onNameTextChanged(callbackArg_0)
                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onQuantityTextChanged(callbackArg_0)
                    viewModel.onQuantityTextChanged(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onUnitCostTextChanged(callbackArg_0)
                    viewModel.onUnitCostTextChanged(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onDiscountTextChanged(callbackArg_0)
                    viewModel.onDiscountTextChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onCategoryNameTextChanged(callbackArg_0)
                    viewModel.onCategoryNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categoryName
        flag 1 (0x2L): viewModel.productName
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.unitCost
        flag 4 (0x10L): viewModel.taxPercentage
        flag 5 (0x20L): viewModel.updateProductResult
        flag 6 (0x40L): viewModel.quantity
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.updateProductResult.value.status.isLoading() false
        flag 10 (0x400L): viewModel.updateProductResult.value.status.isLoading() true
        flag 11 (0x800L): !viewModel.updateProductResult.value.status.isLoading() false
        flag 12 (0x1000L): !viewModel.updateProductResult.value.status.isLoading() true
    flag mapping end*/
}
