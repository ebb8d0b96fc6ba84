/*
 * Connects the add-purchase-order-product screen's views to an AddPurchaseOrderProductModel in
 * both directions. Seven LiveData values of the model are observed. Each change sets a bit in
 * mDirtyFlags, and executeBindings later reads those bits, fetches fresh values and writes only
 * the views they affect. Edits flow back in two ways: inverse listeners set the model's LiveData,
 * and text-changed callbacks call the model's on...TextChanged methods. The loading state of the
 * model's update result drives the progress bar and the add button's label. mDirtyFlags is read
 * and written only while holding the lock on this instance.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements OnTextChanged.Listener so that the five text-changed wrappers built in the
 * constructor report back to _internalCallbackOnTextChanged.
 */
public class ActivityAddPurchaseOrderProductBindingImpl extends ActivityAddPurchaseOrderProductBinding implements OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, giving each a slot from 13 to 20
        // in the bindings array. Slots 0 to 12 hold the views that do have bindings, and
        // mapBindings fills all of them for the constructor to cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 13);
        sViewsWithIds.put(R.id.textInputChooseCategory, 14);
        sViewsWithIds.put(R.id.textInputChooseProduct, 15);
        sViewsWithIds.put(R.id.textInputPercentage, 16);
        sViewsWithIds.put(R.id.labelDiscountType, 17);
        sViewsWithIds.put(R.id.spinnerDiscountType, 18);
        sViewsWithIds.put(R.id.textInputDiscount, 19);
        sViewsWithIds.put(R.id.rvFormView, 20);
    }
    private InverseBindingListener categoryNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the category field's text back to viewModel.categoryName
            String text = TextViewBindingAdapter.getTextString(inputChooseCategory);
            // mViewModel is read once into a local, so the null check and the write use the same
            // object. Text typed before any view model is set is dropped, not queued.
            AddPurchaseOrderProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> categoryName = viewModel.getCategoryName();
                if (categoryName != null) {
                    categoryName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener productNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the product field's text back to viewModel.productName
            String text = TextViewBindingAdapter.getTextString(inputChooseProduct);
            AddPurchaseOrderProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> productName = viewModel.getProductName();
                if (productName != null) {
                    productName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener quantityAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the quantity field's text back to viewModel.quantity
            String text = TextViewBindingAdapter.getTextString(inputQuantity);
            AddPurchaseOrderProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> quantity = viewModel.getQuantity();
                if (quantity != null) {
                    quantity.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener unitCostAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the unit cost field's text back to viewModel.unitCost
            String text = TextViewBindingAdapter.getTextString(inputUnitCost);
            AddPurchaseOrderProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> unitCost = viewModel.getUnitCost();
                if (unitCost != null) {
                    unitCost.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener descriptionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the description field's text back to viewModel.description
            String text = TextViewBindingAdapter.getTextString(descriptionInput);
            AddPurchaseOrderProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> description = viewModel.getDescription();
                if (description != null) {
                    description.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener taxPercentageAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the tax percentage field's text back to viewModel.taxPercentage
            String text = TextViewBindingAdapter.getTextString(taxPercentageInput);
            AddPurchaseOrderProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> taxPercentage = viewModel.getTaxPercentage();
                if (taxPercentage != null) {
                    taxPercentage.setValue(text);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 categoryName, 0x2 productName, 0x4 description, 0x8 unitCost, 0x10
     * taxPercentage, 0x20 updateProductResult, 0x40 quantity, 0x80 view model replaced, 0x100 full
     * invalidation. The field starts with every bit set, and the constructor's invalidateAll
     * replaces that with 0x100.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText descriptionInput;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextInputLayout quantityLayout;
    @NonNull
    private final TextInputLayout unitCostLayout;
    @NonNull
    private final EditText taxPercentageInput;
    /**
     * Five wrappers, one each for quantity, unit cost, discount, category and product. Description
     * and tax percentage get none and sync only through their inverse listeners.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mQuantityTextChangedCallback;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mUnitCostTextChangedCallback;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mDiscountTextChangedCallback;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCategoryTextChangedCallback;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mProductTextChangedCallback;

    public ActivityAddPurchaseOrderProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: 13 bound views (0 to 12) plus the 8 id-only views (13 to 20) from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddPurchaseOrderProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots, matching localFieldId 0 to 6 in
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (RelativeLayout) bindings[13]
            , (Button) bindings[11]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextInputLayout) bindings[9]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[20]
            , (Spinner) bindings[18]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[16]
            );
        // Clears the tags the layout used to mark bound views, now that those views are held in
        // fields.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputUnitCost.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionInput = (EditText) bindings[10];
        this.descriptionInput.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.quantityLayout = (TextInputLayout) bindings[3];
        this.quantityLayout.setTag(null);
        this.unitCostLayout = (TextInputLayout) bindings[5];
        this.unitCostLayout.setTag(null);
        this.taxPercentageInput = (EditText) bindings[7];
        this.taxPercentageInput.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // The number given to each wrapper is the sourceId that _internalCallbackOnTextChanged
        // switches on.
        mQuantityTextChangedCallback = new OnTextChanged(this, 3);
        mUnitCostTextChangedCallback = new OnTextChanged(this, 4);
        mDiscountTextChangedCallback = new OnTextChanged(this, 5);
        mCategoryTextChangedCallback = new OnTextChanged(this, 1);
        mProductTextChangedCallback = new OnTextChanged(this, 2);
        // Runs last, after every view field is assigned, so the first executeBindings finds all
        // views ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every mask in executeBindings, so this
                // one bit refreshes every view and also attaches the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a change that has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel variable id, the same id passed to notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable does not belong to this layout.
        if (16 == variableId) {
            setViewModel((AddPurchaseOrderProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddPurchaseOrderProductModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 makes every LiveData block in executeBindings fetch again from the new model
            // and move its observer to the new LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration. The order is 0 category, 1
        // product, 2 description, 3 unit cost, 4 tax, 5 update result, 6 quantity, which differs
        // from the bit order of the view fields. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelProductName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUnitCost((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTaxPercentage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelUpdateProductResult((LiveData<Resource<BaseResponse<AddUpdateProduct>>>) object, fieldId);
            case 6 :
                return onChangeViewModelQuantity((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryName(MutableLiveData<String> ViewModelCategoryName, int fieldId) {
        // fieldId 0 means the LiveData emitted a new value. ORing keeps other pending bits.
        // Returning true reports that the binding is now dirty, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductName(MutableLiveData<String> ViewModelProductName, int fieldId) {
        // Bit 0x2, checked by mask 0x182 for the product field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        // Bit 0x4, checked by mask 0x184 for descriptionInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitCost(MutableLiveData<String> ViewModelUnitCost, int fieldId) {
        // Bit 0x8, checked by mask 0x188 for the unit cost field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxPercentage(MutableLiveData<String> ViewModelTaxPercentage, int fieldId) {
        // Bit 0x10, checked by mask 0x190 for taxPercentageInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProductResult(LiveData<Resource<BaseResponse<AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        // Bit 0x20, checked by mask 0x1a0, which drives both the button label and the progress
        // bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(MutableLiveData<String> ViewModelQuantity, int fieldId) {
        // Bit 0x40, checked by mask 0x1c0 for the quantity field.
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
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // views are being written sets a fresh bit and gets its own pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPurchaseOrderProductModel viewModel = mViewModel;
        // These defaults stay in place when a block below is skipped. The matching setter further
        // down uses the identical mask, so it is skipped too and the default never reaches a view.
        String categoryNameValue = null;
        String productNameValue = null;
        String descriptionValue = null;
        String unitCostValue = null;
        String taxPercentageValue = null;
        String addButtonText = null;
        int progressBarVisibility = 0;
        String quantityValue = null;

        // 0x1ff covers every bit from 0x1 to 0x100, so this outer block runs whenever anything at
        // all is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // 0x181 is 0x100 | 0x80 | 0x1, so this block runs on a full invalidation, a new
                // view model or a category change. If only quantity changed, dirtyFlags is 0x40,
                // this test gives 0, and only the 0x1c0 block runs.
                if ((dirtyFlags & 0x181L) != 0) {
                        MutableLiveData<String> categoryName = null;
                        if (viewModel != null) {
                            categoryName = viewModel.getCategoryName();
                        }
                        // The LiveData is registered again on each pass so that slot 0 follows
                        // whichever LiveData the current view model returns.
                        updateLiveDataRegistration(0, categoryName);
                        if (categoryName != null) {
                            categoryNameValue = categoryName.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        MutableLiveData<String> productName = null;
                        if (viewModel != null) {
                            productName = viewModel.getProductName();
                        }
                        updateLiveDataRegistration(1, productName);
                        if (productName != null) {
                            productNameValue = productName.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        MutableLiveData<String> description = null;
                        if (viewModel != null) {
                            description = viewModel.getDescription();
                        }
                        updateLiveDataRegistration(2, description);
                        if (description != null) {
                            descriptionValue = description.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        MutableLiveData<String> unitCost = null;
                        if (viewModel != null) {
                            unitCost = viewModel.getUnitCost();
                        }
                        updateLiveDataRegistration(3, unitCost);
                        if (unitCost != null) {
                            unitCostValue = unitCost.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        MutableLiveData<String> taxPercentage = null;
                        if (viewModel != null) {
                            taxPercentage = viewModel.getTaxPercentage();
                        }
                        updateLiveDataRegistration(4, taxPercentage);
                        if (taxPercentage != null) {
                            taxPercentageValue = taxPercentage.getValue();
                        }
                }
                // The chain viewModel, then LiveData, then Resource, then Status is checked for
                // null step by step, and any null leaves loading false. For example, with no view
                // model the bar becomes GONE and the translated add label is shown.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        LiveData<Resource<BaseResponse<AddUpdateProduct>>> updateProductResult = null;
                        if (viewModel != null) {
                            updateProductResult = viewModel.getUpdateProductResult();
                        }
                        updateLiveDataRegistration(5, updateProductResult);

                        Resource<BaseResponse<AddUpdateProduct>> updateProductResultValue = null;
                        if (updateProductResult != null) {
                            updateProductResultValue = updateProductResult.getValue();
                        }

                        Status updateProductResultStatus = null;
                        if (updateProductResultValue != null) {
                            updateProductResultStatus = updateProductResultValue.getStatus();
                        }

                        boolean loading = false;
                        if (updateProductResultStatus != null) {
                            loading = updateProductResultStatus.isLoading();
                        }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(loading) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // The progress bar is shown only while the update is loading
                        progressBarVisibility = loading ? View.VISIBLE : View.GONE;
                        boolean notLoading = !loading;
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(notLoading) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // The button label is hidden while loading
                        addButtonText = notLoading ? LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.add_purchase_order_product_button_add)) : "";
                }
                // 0x1c0 is 0x100 | 0x80 | 0x40. Quantity uses slot 6 and bit 0x40, even though its
                // view is declared earlier in the layout.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        MutableLiveData<String> quantity = null;
                        if (viewModel != null) {
                            quantity = viewModel.getQuantity();
                        }
                        updateLiveDataRegistration(6, quantity);
                        if (quantity != null) {
                            quantityValue = quantity.getValue();
                        }
                }
        }
        // The button text and the bar visibility come from the same loading value under one mask,
        // so they always change together.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.btnAddProduct, addButtonText);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // setText leaves the view untouched when the text is unchanged, so a value that came from
        // the category inverse listener does not bounce back and reset the cursor.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.inputChooseCategory, categoryNameValue);
        }
        // Runs only when bit 0x100 is set (invalidateAll), not when a new view model arrives
        // (0x80), so each watcher is attached once. The arguments are before, on and after text
        // watchers, then the inverse listener. Discount has no inverse listener, so its text
        // reaches the model only through onDiscountTextChanged.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, null, mCategoryTextChangedCallback, null, categoryNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, null, mProductTextChangedCallback, null, productNameAttrChanged);
            // The hint goes on the inputDescription TextInputLayout, while the description text
            // itself is bound to descriptionInput.
            this.inputDescription.setHint(LocaleUtil.translate(inputDescription.getResources().getString(R.string.add_purchase_order_product_description_hint)));
            TextViewBindingAdapter.setTextWatcher(this.inputDiscount, null, mDiscountTextChangedCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(this.inputQuantity, null, mQuantityTextChangedCallback, null, quantityAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, null, mUnitCostTextChangedCallback, null, unitCostAttrChanged);
            // descriptionInput and taxPercentageInput sync only through their inverse listeners,
            // with no text-changed callback.
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionAttrChanged);
            this.quantityLayout.setHint(LocaleUtil.translate(quantityLayout.getResources().getString(R.string.add_purchase_order_product_quantity_hint)));
            this.unitCostLayout.setHint(LocaleUtil.translate(unitCostLayout.getResources().getString(R.string.add_purchase_order_product_unit_cost_hint)));
            TextViewBindingAdapter.setTextWatcher(this.taxPercentageInput, null, null, null, taxPercentageAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.inputChooseProduct, productNameValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.inputQuantity, quantityValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.inputUnitCost, unitCostValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, descriptionValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.taxPercentageInput, taxPercentageValue);
        }
    }

    // Source ids: 1 category, 2 product, 3 quantity, 4 unit cost, 5 discount
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence text, int start, int before, int count) {
        // A single read of mViewModel is used for the whole switch. Events are dropped while no
        // view model is set.
        AddPurchaseOrderProductModel viewModel = mViewModel;

        // A sourceId outside 1 to 5 falls through and is ignored.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onCategoryNameTextChanged(text);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onNameTextChanged(text);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onQuantityTextChanged(text);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onUnitCostTextChanged(text);
                }
                break;
            }
            // Discount has no LiveData binding, so this call is its only path into the model.
            case 5: {
                if (viewModel != null) {
                    viewModel.onDiscountTextChanged(text);
                }
                break;
            }
        }
    }
}
