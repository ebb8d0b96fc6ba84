/*
 * Keeps the add-quotation-product screen's views and an AddQuotationProductModel in step in both
 * directions. Changes to the model's LiveData fields mark bits in mDirtyFlags through
 * onFieldChange, and executeBindings later copies the current values into the edit texts, the add
 * button label and the progress bar, touching only the views whose bits are set. Text typed into
 * the fields travels back through the inverse listeners into the model's MutableLiveData, while
 * five OnTextChanged callbacks are routed by source id into the model's text-change methods. The
 * constructor ends with invalidateAll, so the first pass binds every view and attaches the
 * watchers, and setViewModel raises a model bit that every value block checks, so a new model
 * re-reads every field.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

/**
 * Implements the OnTextChanged Listener so that the single method _internalCallbackOnTextChanged
 * can serve all five text callbacks built in the constructor, telling them apart by source id.
 */
public class ActivityAddQuotationProductBindingImpl extends ActivityAddQuotationProductBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 13 to 20 of the bindings array; none of these views is read or
        // written in executeBindings, while slots 0 to 12 are the bound views that mapBindings
        // finds by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.textInputChooseCategory, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.textInputChooseProduct, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.textInputPercentage, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelDiscountType, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.spinnerDiscountType, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.textInputDiscount, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvFormView, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 10 holds the description edit text, which is two-way bound to viewModel.description
     * through mboundView10androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Slot 12 holds the progress bar, which is VISIBLE only while the status of
     * updateProductResult reports loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView12;
    /**
     * Slot 3 holds the quantity input layout; only its hint is set, and only on the full-rebind
     * pass.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    /**
     * Slot 5 holds the unit cost input layout; like slot 3, it only gets a translated hint on the
     * full-rebind pass.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    /**
     * Slot 7 holds the tax percentage edit text, which is two-way bound to viewModel.taxPercentage
     * through mboundView7androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    // callbacks
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback59;
    /**
     * Each callback field pairs one text field with a source id: mCallback59 uses id 2 for
     * inputChooseProduct, and this one uses id 5 for inputDiscount, which ends in
     * onDiscountTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback62;
    /**
     * Uses id 3 and is attached to inputQuantity, so it ends in onQuantityTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback60;
    /**
     * Uses id 1 and is attached to inputChooseCategory, so it ends in onCategoryNameTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback58;
    /**
     * Uses id 4 and is attached to inputUnitCost, so it ends in onUnitCostTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback61;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputChooseCategoryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.categoryName.getValue()
            //         is viewModel.categoryName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseCategory);
            // localize variables for thread safety
            // viewModel.categoryName != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;
            // viewModel.categoryName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;



            // Writes the category text back into viewModel.categoryName; when there is no model,
            // or the model returns no LiveData, the edit is dropped and nothing throws.
            viewModelCategoryNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCategoryNameJavaLangObjectNull) {


                viewModelCategoryName = viewModel.getCategoryName();

                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {




                    // setValue can trigger onChangeViewModelCategoryName and a rebind. That rebind
                    // calls TextViewBindingAdapter.setText with the same text, which leaves the
                    // view alone when the text already matches, so the round trip stops there.
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for the product field: it reads inputChooseProduct and writes into
     * viewModel.productName, with the same two null guards.
     */
    private androidx.databinding.InverseBindingListener inputChooseProductandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productName.getValue()
            //         is viewModel.productName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseProduct);
            // localize variables for thread safety
            // viewModel.productName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName = null;
            // viewModel.productName != null
            boolean viewModelProductNameJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;



            viewModelProductNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelProductNameJavaLangObjectNull) {


                viewModelProductName = viewModel.getProductName();

                viewModelProductNameJavaLangObjectNull = (viewModelProductName) != (null);
                if (viewModelProductNameJavaLangObjectNull) {




                    viewModelProductName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for quantity: it reads inputQuantity into viewModel.quantity, which keeps the
     * value as a String, so no number is parsed here.
     */
    private androidx.databinding.InverseBindingListener inputQuantityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.quantity.getValue()
            //         is viewModel.quantity.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity);
            // localize variables for thread safety
            // viewModel.quantity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
            // viewModel.quantity != null
            boolean viewModelQuantityJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;



            viewModelQuantityJavaLangObjectNull = (viewModel) != (null);
            if (viewModelQuantityJavaLangObjectNull) {


                viewModelQuantity = viewModel.getQuantity();

                viewModelQuantityJavaLangObjectNull = (viewModelQuantity) != (null);
                if (viewModelQuantityJavaLangObjectNull) {




                    viewModelQuantity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for unit cost: it reads inputUnitCost into viewModel.unitCost as raw text, so
     * an empty field stores an empty string rather than zero.
     */
    private androidx.databinding.InverseBindingListener inputUnitCostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.unitCost.getValue()
            //         is viewModel.unitCost.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            // localize variables for thread safety
            // viewModel.unitCost != null
            boolean viewModelUnitCostJavaLangObjectNull = false;
            // viewModel.unitCost
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;



            viewModelUnitCostJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUnitCostJavaLangObjectNull) {


                viewModelUnitCost = viewModel.getUnitCost();

                viewModelUnitCostJavaLangObjectNull = (viewModelUnitCost) != (null);
                if (viewModelUnitCostJavaLangObjectNull) {




                    viewModelUnitCost.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for the description field in slot 10: it reads mboundView10 into
     * viewModel.description.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            //         is viewModel.description.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;



            viewModelDescriptionJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDescriptionJavaLangObjectNull) {


                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for the tax percentage field in slot 7: it reads mboundView7 into
     * viewModel.taxPercentage.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxPercentage.getValue()
            //         is viewModel.taxPercentage.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;
            // viewModel.taxPercentage
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
            // viewModel.taxPercentage != null
            boolean viewModelTaxPercentageJavaLangObjectNull = false;



            // The model is captured before the null flags are declared, and the guards then run in
            // the same order as in the other listeners.
            viewModelTaxPercentageJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTaxPercentageJavaLangObjectNull) {


                viewModelTaxPercentage = viewModel.getTaxPercentage();

                viewModelTaxPercentageJavaLangObjectNull = (viewModelTaxPercentage) != (null);
                if (viewModelTaxPercentageJavaLangObjectNull) {




                    viewModelTaxPercentage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Property holders
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 21-slot array, covering indices 0 to 20, from the layout tags and
     * sViewsWithIds, and the private constructor then casts each slot to its view type.
     */
    public ActivityAddQuotationProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddQuotationProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots, 0 to 6, that executeBindings registers through
        // updateLiveDataRegistration. If a field is added or removed, this count and the cases in
        // onFieldChange must change together.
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
        // Clears the tags that mapBindings used to find each bound view; setRootTag then stores
        // this binding on the root view.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputUnitCost.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        // The second argument is the source id that _internalCallbackOnTextChanged switches on: 1
        // category, 2 product name, 3 quantity, 4 unit cost, 5 discount.
        mCallback62 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 5);
        mCallback60 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback58 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        mCallback61 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        // Sets the full-rebind bit, so the first executeBindings runs every block, including the
        // one-time setup of watchers and hints.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it in, which loses nothing because every mask in
     * executeBindings includes that bit. Bit map: 0x1 categoryName, 0x2 productName, 0x4
     * description, 0x8 unitCost, 0x10 taxPercentage, 0x20 updateProductResult, 0x40 quantity, 0x80
     * viewModel, 0x100 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit waits for executeBindings, which clears all the bits at
     * once under the same lock.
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
     * Handles only variable id 16, which it routes to setViewModel; any other id returns false so
     * the caller knows it was not applied. For id 16, an object of another type throws
     * ClassCastException, and null clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising 0x80. Every value mask includes that bit, so the next pass
     * re-reads all seven LiveData fields from the new model and re-registers them.
     * notifyPropertyChanged(16) tells observers of this binding that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so these
     * cases must match those calls: 0 category, 1 product name, 2 description, 3 unit cost, 4 tax,
     * 5 update result, 6 quantity. Any other slot returns false.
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
     * A change from the LiveData arrives as BR._all, which sets bit 0x1 and returns true so that
     * the base class schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern with bit 0x2, which leads to inputChooseProduct being rebound.
     */
    private boolean onChangeViewModelProductName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProductName, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which leads to the description field in slot 10 being rebound.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which leads to inputUnitCost being rebound.
     */
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which leads to the tax field in slot 7 being rebound.
     */
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which leads to the add button label and the progress bar being refreshed
     * together.
     */
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which leads to inputQuantity being rebound.
     */
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the values for every dirty group first and writes to the views only in the batch
     * section that follows. Each group's mask is its own bit plus 0x80 and 0x100. For example,
     * when only unitCost changes, dirtyFlags is 0x8, so 0x8 & 0x188 is nonzero and inputUnitCost
     * is updated, while 0x8 & 0x181 is zero and the category block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that a change landing during this
        // pass sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateProductResultGetValueStatus = null;
        int viewModelUpdateProductResultGetValueStatusViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        java.lang.String viewModelProductNameGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelUnitCostGetValue = null;
        java.lang.String viewModelQuantityGetValue = null;
        java.lang.String viewModelCategoryNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
        java.lang.String viewModelTaxPercentageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName = null;
        // Reads mViewModel once, so the whole pass works from one model even if setViewModel runs
        // at the same time.
        com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> viewModelUpdateProductResultGetValue = null;
        java.lang.String btnAddProductText = null;

        // The add button label and the progress bar depend on updateProductResult, on the model,
        // or on a full rebind.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read viewModel
            if (viewModel != null) {
                // read viewModel.updateProductResult
                viewModelUpdateProductResult = viewModel.getUpdateProductResult();
            }



            // Points slot 5 at the current result LiveData, or at null when there is no model, so
            // later changes to it reach case 5 of onFieldChange.
            updateLiveDataRegistration(5, viewModelUpdateProductResult);


            if (viewModelUpdateProductResult != null) {
                // read viewModel.updateProductResult.getValue()
                viewModelUpdateProductResultGetValue = viewModelUpdateProductResult.getValue();
            }



            if((dirtyFlags & 0x1a0L) != 0) {
                // A missing result value, or a value with no status, leaves isLoading false, so
                // the screen shows the idle state.
                if(viewModelUpdateProductResultGetValue!=null) {
                    // read viewModel.updateProductResult.getValue().status
                    viewModelUpdateProductResultGetValueStatus = viewModelUpdateProductResultGetValue.getStatus();
                }


                // read viewModel.updateProductResult.getValue().status.isLoading()
                boolean viewModelUpdateProductResultGetValueStatusIsLoading = false;
                if((viewModelUpdateProductResultGetValueStatus) != (null)) {
                    viewModelUpdateProductResultGetValueStatusIsLoading = viewModelUpdateProductResultGetValueStatus.isLoading();
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelUpdateProductResultGetValueStatusIsLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // Worked case: a loading status gives VISIBLE here and an empty button label
                    // below. Any other status, or no model at all, gives GONE and the translated
                    // add label.
                    if(viewModelUpdateProductResultGetValueStatusIsLoading) {
                        viewModelUpdateProductResultGetValueStatusViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                        viewModelUpdateProductResultGetValueStatusViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                // read !viewModel.updateProductResult.getValue().status.isLoading()
                boolean viewModelUpdateProductResultGetValueStatusIsLoadingJavaLangObjectNull = false;
                // The negated loading flag selects the label: true means not loading, which shows
                // the add text passed through LocaleUtil.translate, and false gives an empty
                // string.
                viewModelUpdateProductResultGetValueStatusIsLoadingJavaLangObjectNull = !viewModelUpdateProductResultGetValueStatusIsLoading;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelUpdateProductResultGetValueStatusIsLoadingJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }




                        // read !viewModel.updateProductResult.getValue().status.isLoading() ? @string/add_quotation_product_button_add : ""
                        btnAddProductText = ((viewModelUpdateProductResultGetValueStatusIsLoadingJavaLangObjectNull) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(this.btnAddProduct.getResources().getString(R.string.add_quotation_product_button_add))) : (""));
            }
        }
        // Tax percentage group: bit 0x10 plus the model and full-rebind bits; it registers slot 4
        // and reads the value that goes into mboundView7.
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewModel != null) {
                    // read viewModel.taxPercentage
                    viewModelTaxPercentage = viewModel.getTaxPercentage();
                }



                updateLiveDataRegistration(4, viewModelTaxPercentage);


                if (viewModelTaxPercentage != null) {
                    // read viewModel.taxPercentage.getValue()
                    viewModelTaxPercentageGetValue = viewModelTaxPercentage.getValue();
                }
        }
        // Unit cost group with mask 0x188; it registers slot 3 and feeds inputUnitCost.
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewModel != null) {
                    // read viewModel.unitCost
                    viewModelUnitCost = viewModel.getUnitCost();
                }



                updateLiveDataRegistration(3, viewModelUnitCost);


                if (viewModelUnitCost != null) {
                    // read viewModel.unitCost.getValue()
                    viewModelUnitCostGetValue = viewModelUnitCost.getValue();
                }
        }
        // Description group with mask 0x184; it registers slot 2 and feeds mboundView10.
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }



                updateLiveDataRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
        }
        // Product name group with mask 0x182; it registers slot 1 and feeds inputChooseProduct.
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewModel != null) {
                    // read viewModel.productName
                    viewModelProductName = viewModel.getProductName();
                }



                updateLiveDataRegistration(1, viewModelProductName);


                if (viewModelProductName != null) {
                    // read viewModel.productName.getValue()
                    viewModelProductNameGetValue = viewModelProductName.getValue();
                }
        }
        // Quantity group: its bit is 0x40 and its slot is 6, so the mask is 0x1c0 rather than
        // following the order of the other fields.
        if ((dirtyFlags & 0x1c0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.getQuantity();
                }



                updateLiveDataRegistration(6, viewModelQuantity);


                if (viewModelQuantity != null) {
                    // read viewModel.quantity.getValue()
                    viewModelQuantityGetValue = viewModelQuantity.getValue();
                }
        }
        // Category group with mask 0x181; it registers slot 0 and feeds inputChooseCategory.
        if ((dirtyFlags & 0x181L) != 0) {



                if (viewModel != null) {
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                }



                updateLiveDataRegistration(0, viewModelCategoryName);


                if (viewModelCategoryName != null) {
                    // read viewModel.categoryName.getValue()
                    viewModelCategoryNameGetValue = viewModelCategoryName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Each write block uses the same mask as its read block, so a view is set only from a
            // value that was read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, btnAddProductText);
            this.mboundView12.setVisibility(viewModelUpdateProductResultGetValueStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameGetValue);
        }
        // Runs only when the full-rebind bit is set, which the constructor's invalidateAll
        // guarantees on the first pass, so watchers and hints are not re-attached on each value
        // change. inputDiscount gets a callback but no inverse listener, so its text never reaches
        // a LiveData. The description and tax fields get inverse listeners but no callback.
        if ((dirtyFlags & 0x100L) != 0) {

            // The category field gets both mCallback58 (id 1) and its inverse listener, so each
            // edit both updates categoryName and calls onCategoryNameTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback58, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseCategoryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback59, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseProductandroidTextAttrChanged);
            this.inputDescription.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputDescription.getResources().getString(R.string.add_quotation_product_description_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback62, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback60, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback61, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitCostandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView3.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView3.getResources().getString(R.string.add_quotation_product_quantity_hint)));
            this.mboundView5.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView5.getResources().getString(R.string.add_quotation_product_unit_cost_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelProductNameGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostGetValue);
        }
        // mboundView10 is the description edit text and mboundView7 the tax one, matching the
        // fields their inverse listeners write into.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTaxPercentageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnTextChanged in the constructor. Only the new text
        // reaches the model; the start, before and count arguments are dropped, and the event is
        // ignored when there is no model.
        switch(sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDiscountTextChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuantityTextChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCategoryNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUnitCostTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 belongs to inputChooseProduct, and it calls onNameTextChanged.
                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }

}
