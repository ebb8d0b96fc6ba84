/*
 * Keeps the add-invoice-product screen's views in step with an AddInvoiceProductModel using
 * Android data binding. Edits in the category, product, quantity, unit-cost, description and tax
 * inputs are written back into the model's MutableLiveData fields by inverse listeners. Some
 * inputs also forward their text to the model's on…TextChanged methods through numbered callbacks.
 * LiveData changes arrive in onFieldChange, which sets bits in the shared mDirtyFlags mask.
 * executeBindings then takes and clears that mask, reads only the affected LiveData and updates
 * only the matching views, including the button text and progress bar driven by the update-product
 * result.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements OnTextChanged.Listener so that each of the five OnTextChanged callback objects built
 * in the constructor can call back into this binding with its own source id, handled in
 * _internalCallbackOnTextChanged.
 */
public class ActivityAddInvoiceProductBindingImpl extends ActivityAddInvoiceProductBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; these take slots 13 to 20, after the 13 tagged slots 0 to 12 that carry
     * expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Filled once per class load and shared by every instance, because all instances inflate
        // the same layout.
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
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 10 of the bindings array; two-way bound to the model's description LiveData and has no
     * text-changed callback.
     */
    private final android.widget.EditText descriptionInput;
    /**
     * Slot 12; shown while the update-product result reports a loading status and hidden
     * otherwise, as set in executeBindings.
     */
    private final android.widget.ProgressBar progressBar;
    /**
     * Slot 3; its only binding is a translated hint, applied once during the setup pass.
     */
    private final com.google.android.material.textfield.TextInputLayout quantityLayout;
    /**
     * Slot 5; like quantityLayout, it only gets a translated hint during the setup pass.
     */
    private final com.google.android.material.textfield.TextInputLayout unitCostLayout;
    /**
     * Slot 7; two-way bound to the tax-percentage LiveData, with no text-changed callback to the
     * model.
     */
    private final android.widget.EditText taxPercentageInput;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged categoryTextChangedCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged discountTextChangedCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged nameTextChangedCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged unitCostTextChangedCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged quantityTextChangedCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener categoryTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for the category input. It reads the current text and stores it in the
        // model's category LiveData, so the model holds what the user typed without extra code in
        // the activity.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getCategoryName()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseCategory);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCategoryName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel.getCategoryName() != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;



            // Both guards matter: before a model is set, or if the model has no LiveData for this
            // field, the edit stays only in the view and is dropped silently.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCategoryName = viewModel.getCategoryName();

                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {




                    // setValue is LiveData's main-thread setter; this runs from a text watcher on
                    // the UI thread. The new value fires onFieldChange, which sets bit 0x1 and
                    // schedules a rebind. That rebind writes the same text back, and
                    // TextViewBindingAdapter.setText leaves the view unchanged when the text
                    // already matches, so no edit loop forms.
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener productTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the category listener, for the product input into the model's name
        // LiveData; its change returns as bit 0x40.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getName()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseProduct);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener quantityTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the quantity input's text into the model's quantity LiveData; its change returns
        // as bit 0x20.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getQuantity()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getQuantity()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
            // viewModel.getQuantity() != null
            boolean viewModelQuantityJavaLangObjectNull = false;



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
    private androidx.databinding.InverseBindingListener unitCostTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the unit-cost input's text into the model's unit-cost LiveData; its change
        // returns as bit 0x4.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getUnitCost()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUnitCost()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
            // viewModel.getUnitCost() != null
            boolean viewModelUnitCostJavaLangObjectNull = false;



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
    private androidx.databinding.InverseBindingListener descriptionTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes descriptionInput's text into the model's description LiveData, bit 0x2 on return.
        // It is the only path by which description edits reach the model, since that input has no
        // text-changed callback.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getDescription()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
            // viewModel.getDescription()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel.getDescription() != null
            boolean viewModelDescriptionJavaLangObjectNull = false;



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
    private androidx.databinding.InverseBindingListener taxPercentageTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes taxPercentageInput's text into the model's tax-percentage LiveData, bit 0x8 on
        // return; like description, it has no text-changed callback.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getTaxPercentage()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxPercentageInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTaxPercentage() != null
            boolean viewModelTaxPercentageJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
            // viewModel.getTaxPercentage()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;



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
     * Bit mask of pending work: 0x1 category, 0x2 description, 0x4 unit cost, 0x8 tax, 0x10 update
     * result, 0x20 quantity, 0x40 name, 0x80 model replaced, 0x100 full setup. Access is guarded
     * by synchronized(this) because LiveData changes and rebinds can set and clear it from
     * different calls.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills a 21-slot array: tagged views by their
     * tag index, and id-only views through sViewsWithIds.
     */
    public ActivityAddInvoiceProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the number of observed LiveData slots, matching
     * localFieldId values 0 to 6 in onFieldChange and the ids given to updateLiveDataRegistration.
     */
    private ActivityAddInvoiceProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clearing the tags that mapBindings used to find the views returns each view's tag to
        // null so other code can use it.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputUnitCost.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionInput = (android.widget.EditText) bindings[10];
        this.descriptionInput.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.quantityLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.quantityLayout.setTag(null);
        this.unitCostLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.unitCostLayout.setTag(null);
        this.taxPercentageInput = (android.widget.EditText) bindings[7];
        this.taxPercentageInput.setTag(null);
        // Marks the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        unitCostTextChangedCallback = new OnTextChanged(this, 4);
        discountTextChangedCallback = new OnTextChanged(this, 5);
        nameTextChangedCallback = new OnTextChanged(this, 2);
        categoryTextChangedCallback = new OnTextChanged(this, 1);
        quantityTextChangedCallback = new OnTextChanged(this, 3);
        // Schedules the first executeBindings with the setup bit, so every value is read and every
        // watcher and hint is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x100, so this
                // single bit already selects every block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the setup bit before the first pass, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the model's, telling the caller this binding holds
        // no such variable.
        boolean variableSet = true;
        // 16 is the binding id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel) {
        // Bit 0x80 appears in every per-field mask (0x181, 0x182 and so on), so replacing the
        // model makes the next pass re-read all seven LiveData fields and move each observer to
        // the new model's LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that the variable with id 16, the model, has changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The slot-to-bit mapping is
        // 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10, 5→0x20, 6→0x40. Unknown slots return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryName(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelDescription(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeViewModelUnitCost(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeViewModelTaxPercentage(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewModelUpdateProductResult(((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>>) object), fieldId);
            case 5 :
                return onChangeViewModelQuantity(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 6 :
                return onChangeViewModelName(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Returning true makes the base class
        // request a rebind; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        // Bit 0x10 drives both the add button's text and the progress bar's visibility, which are
        // recomputed together under mask 0x190.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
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
        // Takes a snapshot and clears the mask under the lock. Changes that arrive while the views
        // are updated set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategoryNameGet = null;
        boolean viewModelUpdateProductResultStatusIsLoading = false;
        java.lang.String viewModelDescriptionGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelQuantityGet = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelUnitCostGet = null;
        int viewModelUpdateProductResultStatusIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String addButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> viewModelUpdateProductResultData = null;
        com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateProductResultStatus = null;
        java.lang.String viewModelTaxPercentageGet = null;

        // 0x1ff covers all nine bits, so reads are skipped only when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 selects setup, model replaced or category changed. For example, a
            // category-only change (0x1) gives 0x1 & 0x181 = 0x1, so only this read block and the
            // matching setText run, plus the other blocks whose masks share that bit, which is
            // none.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCategoryName()
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    // Keeps slot 0 observing the current category LiveData, so later changes come
                    // back through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelCategoryName);


                    if (viewModelCategoryName != null) {
                        // read viewModel.getCategoryName().getValue()
                        viewModelCategoryNameGet = viewModelCategoryName.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.getDescription().getValue()
                        viewModelDescriptionGet = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUnitCost()
                        viewModelUnitCost = viewModel.getUnitCost();
                    }
                    updateLiveDataRegistration(2, viewModelUnitCost);


                    if (viewModelUnitCost != null) {
                        // read viewModel.getUnitCost().getValue()
                        viewModelUnitCostGet = viewModelUnitCost.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTaxPercentage()
                        viewModelTaxPercentage = viewModel.getTaxPercentage();
                    }
                    updateLiveDataRegistration(3, viewModelTaxPercentage);


                    if (viewModelTaxPercentage != null) {
                        // read viewModel.getTaxPercentage().getValue()
                        viewModelTaxPercentageGet = viewModelTaxPercentage.getValue();
                    }
            }
            // 0x190 covers setup, model replaced or result changed. The result is unwrapped
            // through value, then status, then isLoading, and each step is skipped when the
            // previous one is null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUpdateProductResult()
                        viewModelUpdateProductResult = viewModel.getUpdateProductResult();
                    }
                    updateLiveDataRegistration(4, viewModelUpdateProductResult);


                    // A null LiveData or a null value leaves viewModelUpdateProductResultData
                    // null, which ends the chain with isLoading still false.
                    if (viewModelUpdateProductResult != null) {
                        // read viewModel.getUpdateProductResult().getValue()
                        viewModelUpdateProductResultData = viewModelUpdateProductResult.getValue();
                    }


                    if (viewModelUpdateProductResultData != null) {
                        // read viewModel.getUpdateProductResult().getValue().getStatus()
                        viewModelUpdateProductResultStatus = viewModelUpdateProductResultData.getStatus();
                    }


                    // isLoading stays false whenever the model, LiveData, value or status is null.
                    // In that case the progress bar is GONE and the button shows the translated
                    // add_invoice_product_button_add text; only a loading status gives VISIBLE and
                    // an empty button text.
                    if (viewModelUpdateProductResultStatus != null) {
                        // read viewModel.getUpdateProductResult().getValue().getStatus().isLoading()
                        viewModelUpdateProductResultStatusIsLoading = viewModelUpdateProductResultStatus.isLoading();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelUpdateProductResultStatusIsLoading) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.getUpdateProductResult().getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    viewModelUpdateProductResultStatusIsLoadingViewVISIBLEViewGONE = ((viewModelUpdateProductResultStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // the button shows no text while loading
                    addButtonText = ((!viewModelUpdateProductResultStatusIsLoading) ? (LocaleUtil.translate(this.btnAddProduct.getResources().getString(R.string.add_invoice_product_button_add))) : (""));
            }
            // 0x1a0 covers setup, model replaced or quantity changed (bit 0x20).
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getQuantity()
                        viewModelQuantity = viewModel.getQuantity();
                    }
                    updateLiveDataRegistration(5, viewModelQuantity);


                    if (viewModelQuantity != null) {
                        // read viewModel.getQuantity().getValue()
                        viewModelQuantityGet = viewModelQuantity.getValue();
                    }
            }
            // 0x1c0 covers setup, model replaced or name changed (bit 0x40); the value goes into
            // the product input.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelNameGet = viewModelName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // Button text and progress visibility are updated together, so the button is empty
            // exactly while the spinner shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, addButtonText);
            this.progressBar.setVisibility(viewModelUpdateProductResultStatusIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // A null value, for example when no model is set, is passed as null, and the adapter
            // then shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameGet);
        }
        // Runs only on the setup bit, not on a model change. The watchers read mViewModel each
        // time they fire, so they follow a replaced model without being reinstalled.
        if ((dirtyFlags & 0x100L) != 0) {

            // Arguments are before-change, on-change, after-change and inverse listener; category
            // gets both a model callback (id 1) and two-way write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, categoryTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, categoryTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, nameTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productTextAttrChanged);
            // Hints are translated through LocaleUtil once during setup and are not refreshed by
            // later passes.
            this.inputDescription.setHint(LocaleUtil.translate(this.inputDescription.getResources().getString(R.string.add_invoice_product_description_hint)));
            // Discount text only reaches the model through onDiscountTextChanged (id 5). There is
            // no inverse listener and no setText for it, so this binding never writes discount
            // text into the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, discountTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Quantity gets both the model callback (id 3) and two-way write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, quantityTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quantityTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, unitCostTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitCostTextAttrChanged);
            // Description and tax inputs get only an inverse listener; their text reaches the
            // model solely through LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionTextAttrChanged);
            this.quantityLayout.setHint(LocaleUtil.translate(this.quantityLayout.getResources().getString(R.string.add_invoice_product_quantity_hint)));
            this.unitCostLayout.setHint(LocaleUtil.translate(this.unitCostLayout.getResources().getString(R.string.add_invoice_product_unit_cost_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxPercentageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxPercentageTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelNameGet);
        }
        // Example: typing in the quantity input stores the text in the quantity LiveData, and
        // onFieldChange(5) sets 0x20. On the next pass 0x20 & 0x1a0 is non-zero, so this setText
        // runs, while 0x20 & 0x181 = 0 leaves the category untouched.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxPercentageInput, viewModelTaxPercentageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches by the source id given when each callback was built. Only the new text
        // (callbackArg_0) is passed on; if no model is set, the event is dropped.
        switch(sourceId) {
            // Source 1: category input; the model receives the text through
            // onCategoryNameTextChanged.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCategoryNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Source 2: product input, forwarded to onNameTextChanged.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Source 3: quantity input, forwarded to onQuantityTextChanged.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuantityTextChanged(callbackArg_0);
                }
                break;
            }
            // Source 4: unit-cost input, forwarded to onUnitCostTextChanged.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUnitCostTextChanged(callbackArg_0);
                }
                break;
            }
            // Source 5: discount input, forwarded to onDiscountTextChanged; this callback is the
            // only route from the discount field to the model in this binding.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDiscountTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
