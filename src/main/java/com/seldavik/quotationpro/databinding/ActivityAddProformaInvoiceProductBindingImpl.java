/*
 * Connects the add-product screen's layout to an AddProformaInvoiceProductModel. It copies seven
 * LiveData values into text fields, a button and a progress bar, and copies edits back into those
 * LiveData. One long of dirty bits records what changed: 0x1 to 0x40 for the seven observed
 * LiveData, 0x80 for a new view model and 0x100 for a full refresh. setViewModel, invalidateAll
 * and the onChange methods set bits; executeBindings takes a snapshot, clears the bits and applies
 * them. Edits reach the model two ways: inverse listeners write text into the matching LiveData,
 * and OnTextChanged callbacks go through _internalCallbackOnTextChanged to the model's
 * text-changed handlers.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

 /**
  * Implements OnTextChanged.Listener so the five callback objects built in the constructor all
  * report back to this one instance, told apart by the source id each was given.
  */
 public class ActivityAddProformaInvoiceProductBindingImpl extends ActivityAddProformaInvoiceProductBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * No layouts are included into this one, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array for views that carry an id but no bound
     * expression; mapBindings uses it to place those views at slots 13 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indices read in the private constructor, e.g.
        // adContainerView at slot 13 becomes the RelativeLayout argument bindings[13].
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
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputChooseCategoryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the category field's text changes: it reads the text and writes it into
        // viewModel.categoryName. If there is no view model yet, or categoryName is null, the edit
        // is dropped and only the view holds it. setValue is the main-thread setter of
        // MutableLiveData, which fits because text watchers fire on the UI thread.
        @Override
        public void onChange() {
            // Inverse of viewModel.categoryName.getValue()
            //         is viewModel.categoryName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseCategory);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;
            // viewModel.categoryName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel.categoryName != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCategoryName = viewModel.getCategoryName();

                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {




                    // The write makes the LiveData notify this binding, which sets bit 0x1 and
                    // later writes the same text back in executeBindings;
                    // TextViewBindingAdapter.setText skips a write whose text is unchanged, so the
                    // round trip does not loop.
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the category listener, for the product field: its text goes into
     * viewModel.name, which feeds back through local field 6 and bit 0x40.
     */
    private androidx.databinding.InverseBindingListener inputChooseProductandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseProduct);
            // localize variables for thread safety
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;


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
    /**
     * Quantity field text goes into viewModel.quantity, which feeds back through local field 5 and
     * bit 0x20.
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
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;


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
     * Unit cost field text goes into viewModel.unitCost, which feeds back through local field 2
     * and bit 0x4.
     */
    private androidx.databinding.InverseBindingListener inputUnitCostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.unitCost.getValue()
            //         is viewModel.unitCost.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.unitCost
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
            // viewModel.unitCost != null
            boolean viewModelUnitCostJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;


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
     * mboundView10 is the description EditText at slot 10; its text goes into
     * viewModel.description (local field 1, bit 0x2). It has no OnTextChanged callback, so only
     * the LiveData is updated.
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
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;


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
     * mboundView7 is the tax percentage EditText at slot 7; its text goes into
     * viewModel.taxPercentage (local field 3, bit 0x8). Like the description field, it has no
     * OnTextChanged callback.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxPercentage.getValue()
            //         is viewModel.taxPercentage.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel.taxPercentage != null
            boolean viewModelTaxPercentageJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.taxPercentage
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;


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
     * The views at slots 0, 3, 5, 7, 10 and 12 are held here: the root, the two TextInputLayouts
     * whose hints are set, the tax and description EditTexts, and the progress bar whose
     * visibility follows the update status.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView12;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final android.widget.EditText mboundView7;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback19;
    /**
     * Each callback wraps this binding and a source id, and the id picks the branch in
     * _internalCallbackOnTextChanged: 1 category, 2 product, 3 quantity, 4 unit cost, 5 discount.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback21;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback20;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback22;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback18;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x100, which
     * still forces the first executeBindings to run every block.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 21-slot array (indices 0 to 20) with the
     * tagged views and the ids from sViewsWithIds. The private constructor then unpacks that
     * array.
     */
    public ActivityAddProformaInvoiceProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddProformaInvoiceProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching cases 0 to 6 in onFieldChange. Each
        // cast must agree with the view type at that slot in the layout, or construction throws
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
        // Clearing the tags removes the markers the layout used so mapBindings could find bound
        // views, leaving the tags free for other code.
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback19 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback21 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        mCallback20 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback22 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 5);
        mCallback18 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // invalidateAll must come after the callbacks are created, because the 0x100 pass of
        // executeBindings hands mCallback18 to mCallback22 to the text watchers. requestRebind
        // schedules that pass rather than running it inline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them: 0x100 alone is part of every mask in
        // executeBindings (0x181, 0x190 and so on), so it already makes every block run.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending, e.g. 0x20 after a quantity change that
            // executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id this binding uses for its view model, the same id setViewModel
        // passes to notifyPropertyChanged. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable is unknown here.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every read mask, so a new view model makes executeBindings
            // re-read all seven LiveData and move each observer registration to the new instances.
            mDirtyFlags |= 0x80L;
        }
        // Lets anything observing this binding learn the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings: 0
        // categoryName, 1 description, 2 unitCost, 3 taxPercentage, 4 updateProductResult, 5
        // quantity, 6 name. An unknown id returns false and schedules nothing.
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
        // Only a whole-object change (BR._all), which is how a LiveData observer reports a new
        // value, counts; returning true tells the caller a rebind is needed. Of the per-field
        // masks, only 0x181 contains bit 0x1, so the next pass refreshes just the category field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // Sets 0x2; of the per-field masks only 0x182 contains it, so only the description field
        // is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        // Sets 0x4, which only the unit cost mask 0x184 contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        // Sets 0x8, which only the tax percentage mask 0x188 contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        // Sets 0x10, which only mask 0x190 contains; that block recomputes both the add button
        // text and the progress bar visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        // Sets 0x20, which only the quantity mask 0x1a0 contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Sets 0x40, which only the product name mask 0x1c0 contains.
        if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so any change that arrives while this pass runs sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.unitCost
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
        // getResources().getString(R.string.add_proforma_invoice_product_unit_cost_hint)
        java.lang.String getResourcesGetStringRAddProformaInvoiceProductUnitCostHint = null;
        // viewModel.updateProductResult
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        // viewModel.description.getValue()
        java.lang.String viewModelDescriptionGetValue = null;
        // getResources().getString(R.string.add_proforma_invoice_product_button_add)
        java.lang.String getResourcesGetStringRAddProformaInvoiceProductButtonAdd = null;
        // viewModel.taxPercentage.getValue()
        java.lang.String viewModelTaxPercentageGetValue = null;
        // getResources().getString(R.string.add_proforma_invoice_product_description_hint)
        java.lang.String getResourcesGetStringRAddProformaInvoiceProductDescriptionHint = null;
        // com.seldavik.quotationpro.utils.LocaleUtil.translate(getResources().getString(R.string.add_proforma_invoice_product_description_hint))
        java.lang.String comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductDescriptionHint = null;
        // viewModel.description
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        // viewModel.categoryName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        // getResources().getString(R.string.add_proforma_invoice_product_quantity_hint)
        java.lang.String getResourcesGetStringRAddProformaInvoiceProductQuantityHint = null;
        // viewModel.categoryName.getValue()
        java.lang.String viewModelCategoryNameGetValue = null;
        // viewModel.quantity
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
        // viewModel.quantity.getValue()
        java.lang.String viewModelQuantityGetValue = null;
        // com.seldavik.quotationpro.utils.LocaleUtil.translate(getResources().getString(R.string.add_proforma_invoice_product_button_add))
        java.lang.String comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductButtonAdd = null;
        // viewModel.name.getValue()
        java.lang.String viewModelNameGetValue = null;
        // viewModel.taxPercentage
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
        // com.seldavik.quotationpro.utils.LocaleUtil.translate(getResources().getString(R.string.add_proforma_invoice_product_quantity_hint))
        java.lang.String comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductQuantityHint = null;
        // viewModel.unitCost.getValue()
        java.lang.String viewModelUnitCostGetValue = null;
        // viewModel.name
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        // com.seldavik.quotationpro.utils.LocaleUtil.translate(getResources().getString(R.string.add_proforma_invoice_product_unit_cost_hint))
        java.lang.String comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductUnitCostHint = null;
        // viewModel.updateProductResult.getValue()
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> viewModelUpdateProductResultGetValue = null;
        // viewModel.updateProductResult.getValue().status
        com.seldavik.quotationpro.data.remote.Status updateProductStatus = null;
        // viewModel.updateProductResult.getValue().status.isLoading()
        boolean updateProductLoading = false;
        // Stored as a separate value and used to pick the button text and its resource lookup.
        boolean updateProductNotLoading = false;
        // progress bar shown only while the update is loading
        int progressVisibility = 0;
        // button text is empty while the update is loading
        java.lang.String addButtonText = null;
        // viewModel
        com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;

        // 0x1ff is the union of the nine bits 0x1 to 0x100. If none is set, no value is read, and
        // every later write block, whose mask falls inside it, is skipped too.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = 0x100 | 0x80 | 0x1: the category is re-read on a full refresh, a new view
            // model or a change to categoryName itself. Each block below follows this shape with
            // its own low bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.categoryName
                    viewModelCategoryName = null;
                if (viewModel != null) {
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                }
                // Registration runs even when the LiveData is null, which drops the observer on
                // the previous instance; otherwise the binding observes the new one under local id
                // 0.
                updateLiveDataRegistration(0, viewModelCategoryName);


                // A null LiveData leaves the value null, and the later setText then clears the
                // field.
                if (viewModelCategoryName != null) {
                    // read viewModel.categoryName.getValue()
                    viewModelCategoryNameGetValue = viewModelCategoryName.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.description
                    viewModelDescription = null;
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

                    // read viewModel.unitCost
                    viewModelUnitCost = null;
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

                    // read viewModel.taxPercentage
                    viewModelTaxPercentage = null;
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
            // 0x190 = 0x100 | 0x80 | 0x10 drives the status block. Each step, from the LiveData to
            // its value to its status, tolerates null, and any null leaves updateProductLoading
            // false.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.updateProductResult
                    viewModelUpdateProductResult = null;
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
                    updateProductStatus = viewModelUpdateProductResultGetValue.getStatus();
                }
                if (updateProductStatus != null) {
                    // read viewModel.updateProductResult.getValue().status.isLoading()
                    updateProductLoading = updateProductStatus.isLoading();
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (updateProductLoading) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Example: a loading status gives VISIBLE and button text "", so the button shows
                // no label while the progress bar runs. Any other status, or a missing result,
                // gives GONE and the translated add label.
                progressVisibility = ((updateProductLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                updateProductNotLoading = !updateProductLoading;
                if ((dirtyFlags & 0x190L) != 0) {
                    if (updateProductNotLoading) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The string is looked up through the button's own resources and passed through
                // LocaleUtil.translate only when it will be shown, so loading passes skip the
                // lookup.
                if (updateProductNotLoading) {
                    // read getResources().getString(R.string.add_proforma_invoice_product_button_add)
                    getResourcesGetStringRAddProformaInvoiceProductButtonAdd = btnAddProduct.getResources().getString(R.string.add_proforma_invoice_product_button_add);
                    // read com.seldavik.quotationpro.utils.LocaleUtil.translate(getResources().getString(R.string.add_proforma_invoice_product_button_add))
                    comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductButtonAdd = com.seldavik.quotationpro.utils.LocaleUtil.translate(getResourcesGetStringRAddProformaInvoiceProductButtonAdd);
                }
                addButtonText = ((updateProductNotLoading) ? (comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductButtonAdd) : (""));
            }
            // 0x1a0 = 0x100 | 0x80 | 0x20 for quantity, registered under local id 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.quantity
                    viewModelQuantity = null;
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
            // 0x1c0 = 0x100 | 0x80 | 0x40 for the product name, registered under local id 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.name
                    viewModelName = null;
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
        // All writes follow all reads, and each write uses the same mask as its read, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x190L) != 0) {

            // btnAddProduct's text and the mboundView12 progress bar's visibility both depend only
            // on the update status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, addButtonText);
            this.mboundView12.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameGetValue);
        }
        // 0x100 comes from invalidateAll (and from the starting all-bits value), so watchers and
        // hints are installed once per full refresh, not on each view model or value change. The
        // listeners read mViewModel at event time, so they stay valid across setViewModel calls.
        if ((dirtyFlags & 0x100L) != 0) {

            // setTextWatcher attaches one watcher that calls the OnTextChanged callback and then
            // the inverse listener, replacing any watcher it set before. So the view model's
            // handler sees the new text before the LiveData holds it; a null part is left out.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback18, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseCategoryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback19, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseProductandroidTextAttrChanged);


                // read getResources().getString(R.string.add_proforma_invoice_product_description_hint)
                getResourcesGetStringRAddProformaInvoiceProductDescriptionHint = inputDescription.getResources().getString(R.string.add_proforma_invoice_product_description_hint);
                // read com.seldavik.quotationpro.utils.LocaleUtil.translate(getResources().getString(R.string.add_proforma_invoice_product_description_hint))
                comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductDescriptionHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(getResourcesGetStringRAddProformaInvoiceProductDescriptionHint);
            // The hint comes from a string resource passed through LocaleUtil.translate when
            // bound; it is not refreshed unless invalidateAll runs again.
            this.inputDescription.setHint(comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductDescriptionHint);


            // The discount field gets only the OnTextChanged callback and no inverse listener, so
            // its text reaches the model solely through onDiscountTextChanged and is never written
            // back from a LiveData here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback22, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback20, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback21, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitCostandroidTextAttrChanged);
            // The description field has only the inverse listener, so edits update
            // viewModel.description with no handler call; the tax field is wired the same way
            // further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);


                // read getResources().getString(R.string.add_proforma_invoice_product_quantity_hint)
                getResourcesGetStringRAddProformaInvoiceProductQuantityHint = mboundView3.getResources().getString(R.string.add_proforma_invoice_product_quantity_hint);
                // read com.seldavik.quotationpro.utils.LocaleUtil.translate(getResources().getString(R.string.add_proforma_invoice_product_quantity_hint))
                comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductQuantityHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(getResourcesGetStringRAddProformaInvoiceProductQuantityHint);
            // mboundView3 and mboundView5 are TextInputLayouts, so the quantity and unit cost
            // hints are set on the layouts at slots 3 and 5.
            this.mboundView3.setHint(comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductQuantityHint);


                // read getResources().getString(R.string.add_proforma_invoice_product_unit_cost_hint)
                getResourcesGetStringRAddProformaInvoiceProductUnitCostHint = mboundView5.getResources().getString(R.string.add_proforma_invoice_product_unit_cost_hint);
                // read com.seldavik.quotationpro.utils.LocaleUtil.translate(getResources().getString(R.string.add_proforma_invoice_product_unit_cost_hint))
                comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductUnitCostHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(getResourcesGetStringRAddProformaInvoiceProductUnitCostHint);
            this.mboundView5.setHint(comSeldavikQuotationproUtilsLocaleUtilTranslateGetResourcesGetStringRAddProformaInvoiceProductUnitCostHint);


            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // When the text equals what the view already shows, setText leaves the view alone, so
            // the cursor is not reset while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTaxPercentageGetValue);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;



        // sourceId is the id given to each OnTextChanged in the constructor. Only the new text
        // (callbackArg_0) is forwarded; the start, before and count values are dropped. With no
        // view model the event is ignored.
        switch(sourceId) {
            // 2 is mCallback19, attached to inputChooseProduct.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            // 4 is mCallback21, attached to inputUnitCost.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUnitCostTextChanged(callbackArg_0);
                }
                break;
            }
            // 3 is mCallback20, attached to inputQuantity.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuantityTextChanged(callbackArg_0);
                }
                break;
            }
            // 5 is mCallback22, attached to inputDiscount, the one field whose only route to the
            // model is this call.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDiscountTextChanged(callbackArg_0);
                }
                break;
            }
            // 1 is mCallback18, attached to inputChooseCategory.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCategoryNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
