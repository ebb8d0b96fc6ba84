/*
 * Binds the manage-category screen's views to a CategoryViewModel. The category name EditText is
 * bound both ways to the model's categoryName LiveData. Four request-result LiveData (create,
 * update, remove and update image) drive the labels of three buttons, one image and four progress
 * bars. setViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits, then
 * recomputes and applies only the groups whose bits are set. Text typed into the name field comes
 * back through one text watcher, which forwards it to onNameTextChanged and also writes it into
 * categoryName.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

public class ActivityManageCategoryBindingImpl extends ActivityManageCategoryBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * No included layouts, so mapBindings gets null for this argument and no child bindings are
     * created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 10 to 13. These sit after the
        // tagged views, which fill slots 0 to 9 of the 14-entry bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 10);
        sViewsWithIds.put(R.id.imgCategory, 11);
        sViewsWithIds.put(R.id.rlEditCategoryImage, 12);
        sViewsWithIds.put(R.id.llUpdateCategory, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // variables
    private androidx.databinding.InverseBindingListener inputCategoryNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse half of the two-way name binding. The text watcher installed by executeBindings
        // calls it after each edit of inputCategoryName, and it copies the current text into
        // viewModel.categoryName.
        @Override
        public void onChange() {
            // Inverse of viewModel.categoryName.value
            //         is viewModel.categoryName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCategoryName);
            // localize variables for thread safety
            // viewModel.categoryName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.categoryName != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.category.CategoryViewModel viewModel = mViewModel;

            // If the view model is unset or its categoryName LiveData is null, the typed text is
            // not stored anywhere. The field still shows it, but the model does not see it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCategoryName = viewModel.getCategoryName();

                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {

                    // setValue makes the observed LiveData fire, which sets bit 0x1 and later
                    // calls setText on this same field. TextViewBindingAdapter.setText returns
                    // early when the text has not changed, so this round trip does not loop.
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Set once in the constructor with source id 1. executeBindings hands it to setTextWatcher as
     * the on-text-changed hook, and it calls back into _internalCallbackOnTextChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback24;

    /**
     * Pending-change bits: 0x1 categoryName, 0x2 removeCategoryResult, 0x4
     * updateCategoryImageResult, 0x8 createCategoryResult, 0x10 updateCategoryResult, 0x20 a new
     * view model, 0x40 a full invalidation. Starting at -1 sets every bit, so hasPendingBindings
     * reports true until the constructor's invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityManageCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 14-slot array. Tagged views land at their tag
        // index and the id-only views at the slots given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityManageCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding can observe, matching onFieldChange
        // cases 0 to 4. Slots 10 to 13 feed views that only need to be reachable as fields.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Clearing the tags that mapBindings used to locate each bound view leaves the views' tag
        // property free.
        this.btnAddCategory.setTag(null);
        this.btnRemoveCategory.setTag(null);
        this.btnUpdateCategory.setTag(null);
        this.imgUpdateCategoryImage.setTag(null);
        this.inputCategoryName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Ties the root view to this binding, so that later lookups of the binding for that root
        // return this object.
        setRootTag(root);
        // listeners
        mCallback24 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Must run after mCallback24 is assigned, because the first full pass (bit 0x40) installs
        // the text watcher that uses it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 rather than OR-ing it in is enough, because 0x40 is part of every
                // group mask in executeBindings. A full invalidation therefore recomputes
                // everything and also installs the text watcher.
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings; the views are not touched inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the constructor's -1 before invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setViewModel passes to notifyPropertyChanged, so setVariable(16,
        // vm) behaves like setViewModel(vm). A value of another type fails the cast with
        // ClassCastException, and any other id returns false with nothing changed.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.category.CategoryViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new model. Bit
        // 0x20 lies in all five group masks but not in 0x40, so the LiveData are re-read and
        // re-registered while the text watcher stays as it is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property-change listeners of this binding that the view-model variable changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Slot 0 maps to bit 0x1, and each following slot doubles the bit up to slot 4 and bit
        // 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRemoveCategoryResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.RemoveCategory>>>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateCategoryImageResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>>) object, fieldId);
            case 3 :
                return onChangeViewModelCreateCategoryResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>>) object, fieldId);
            case 4 :
                return onChangeViewModelUpdateCategoryResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        // A LiveData update arrives with fieldId BR._all. Only that case marks the name group
        // dirty and returns true, which asks for a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the name handler, marking the remove-result group with bit 0x2.
     */
    private boolean onChangeViewModelRemoveCategoryResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.RemoveCategory>>> ViewModelRemoveCategoryResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking the image-update group with bit 0x4.
     */
    private boolean onChangeViewModelUpdateCategoryImageResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> ViewModelUpdateCategoryImageResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking the create-result group with bit 0x8.
     */
    private boolean onChangeViewModelCreateCategoryResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> ViewModelCreateCategoryResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking the update-result group with bit 0x10.
     */
    private boolean onChangeViewModelUpdateCategoryResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> ViewModelUpdateCategoryResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives while
            // the views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategoryNameGetValue = null;
        // mViewModel is read once, so the whole pass uses one model even if setViewModel runs
        // during it.
        com.seldavik.quotationpro.ui.category.CategoryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.RemoveCategory>>> viewModelRemoveCategoryResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.RemoveCategory>> viewModelRemoveCategoryResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelRemoveCategoryResultGetValueStatus = null;
        boolean viewModelRemoveCategoryResultGetValueStatusIsLoading = false;
        boolean viewModelRemoveCategoryResultGetValueStatusIsLoading1 = false;
        int mboundView7Visibility = 0;
        java.lang.String btnRemoveCategoryText = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> viewModelUpdateCategoryImageResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>> viewModelUpdateCategoryImageResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateCategoryImageResultGetValueStatus = null;
        boolean viewModelUpdateCategoryImageResultGetValueStatusIsLoading = false;
        android.graphics.drawable.Drawable imgUpdateCategoryImageDrawable = null;
        int mboundView2Visibility = 0;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> ViewModelCreateCategoryResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>> viewModelCreateCategoryResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelCreateCategoryResultGetValueStatus = null;
        boolean viewModelCreateCategoryResultGetValueStatusIsLoading = false;
        boolean viewModelCreateCategoryResultGetValueStatusIsLoading1 = false;
        int mboundView5Visibility = 0;
        java.lang.String btnAddCategoryText = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> ViewModelUpdateCategoryResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>> viewModelUpdateCategoryResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateCategoryResultGetValueStatus = null;
        boolean viewModelUpdateCategoryResultGetValueStatusIsLoading = false;
        boolean viewModelUpdateCategoryResultGetValueStatusIsLoading1 = false;
        int mboundView9Visibility = 0;
        java.lang.String btnUpdateCategoryText = null;

        // 0x7f covers all seven pending bits; with none set, nothing is read and every apply step
        // below is skipped. For example, after setViewModel the flags are 0x20. ANDed with 0x61,
        // 0x62, 0x64, 0x68 and 0x70, the result is non-zero each time, so every group is
        // recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Name group: it runs for a changed categoryName (0x1), a new model (0x20) or a full
            // invalidation (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    // Moves the observer for slot 0 onto the current LiveData, dropping the old
                    // one. With no model the LiveData is null and the slot ends up observing
                    // nothing.
                    updateLiveDataRegistration(0, viewModelCategoryName);


                    if (viewModelCategoryName != null) {
                        // read viewModel.categoryName.getValue()
                        viewModelCategoryNameGetValue = viewModelCategoryName.getValue();
                    }
            }
            // Remove-result group. The value, its status and isLoading are each read only when the
            // step before is non-null, so any null along the chain leaves isLoading false.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.removeCategoryResult
                        viewModelRemoveCategoryResult = viewModel.getRemoveCategoryResult();
                    }
                    updateLiveDataRegistration(1, viewModelRemoveCategoryResult);


                    if (viewModelRemoveCategoryResult != null) {
                        // read viewModel.removeCategoryResult.getValue()
                        viewModelRemoveCategoryResultGetValue = viewModelRemoveCategoryResult.getValue();
                    }


                    // Example: if the current Resource's status reports loading, mboundView7
                    // becomes VISIBLE and btnRemoveCategory's text becomes empty. With no Resource
                    // yet, the bar is GONE and the button shows the translated remove label.
                    if (viewModelRemoveCategoryResultGetValue != null) {
                        // read viewModel.removeCategoryResult.getValue().getStatus()
                        viewModelRemoveCategoryResultGetValueStatus = viewModelRemoveCategoryResultGetValue.getStatus();
                    }


                    if (viewModelRemoveCategoryResultGetValueStatus != null) {
                        // read viewModel.removeCategoryResult.getValue().getStatus().isLoading()
                        viewModelRemoveCategoryResultGetValueStatusIsLoading = viewModelRemoveCategoryResultGetValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelRemoveCategoryResultGetValueStatusIsLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.removeCategoryResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    mboundView7Visibility = ((viewModelRemoveCategoryResultGetValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read !viewModel.removeCategoryResult.getValue().getStatus().isLoading()
                    viewModelRemoveCategoryResultGetValueStatusIsLoading1 = !viewModelRemoveCategoryResultGetValueStatusIsLoading;
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelRemoveCategoryResultGetValueStatusIsLoading1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // the button text is cleared while the request is loading
                    btnRemoveCategoryText = ((viewModelRemoveCategoryResultGetValueStatusIsLoading1) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnRemoveCategory.getResources().getString(R.string.manage_category_button_remove))) : (""));
            }
            // Image-update group. While the image request is loading, the edit icon is removed
            // (drawable null) and mboundView2 is shown in its place. Otherwise ic_update_image is
            // loaded from imgUpdateCategoryImage's own context.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateCategoryImageResult
                        viewModelUpdateCategoryImageResult = viewModel.getUpdateCategoryImageResult();
                    }
                    updateLiveDataRegistration(2, viewModelUpdateCategoryImageResult);


                    if (viewModelUpdateCategoryImageResult != null) {
                        // read viewModel.updateCategoryImageResult.getValue()
                        viewModelUpdateCategoryImageResultGetValue = viewModelUpdateCategoryImageResult.getValue();
                    }


                    if (viewModelUpdateCategoryImageResultGetValue != null) {
                        // read viewModel.updateCategoryImageResult.getValue().getStatus()
                        viewModelUpdateCategoryImageResultGetValueStatus = viewModelUpdateCategoryImageResultGetValue.getStatus();
                    }


                    if (viewModelUpdateCategoryImageResultGetValueStatus != null) {
                        // read viewModel.updateCategoryImageResult.getValue().getStatus().isLoading()
                        viewModelUpdateCategoryImageResultGetValueStatusIsLoading = viewModelUpdateCategoryImageResultGetValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelUpdateCategoryImageResultGetValueStatusIsLoading) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.updateCategoryImageResult.getValue().getStatus().isLoading() ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgUpdateCategoryImage.getContext(), R.drawable.ic_update_image)
                    imgUpdateCategoryImageDrawable = ((viewModelUpdateCategoryImageResultGetValueStatusIsLoading) ? (null) : (AppCompatResources.getDrawable(imgUpdateCategoryImage.getContext(), R.drawable.ic_update_image)));


                    // read viewModel.updateCategoryImageResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    mboundView2Visibility = ((viewModelUpdateCategoryImageResultGetValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Create-result group. It drives mboundView5 and btnAddCategory the same way the
            // remove group drives mboundView7 and btnRemoveCategory.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createCategoryResult
                        ViewModelCreateCategoryResult = viewModel.getCreateCategoryResult();
                    }
                    updateLiveDataRegistration(3, ViewModelCreateCategoryResult);


                    if (ViewModelCreateCategoryResult != null) {
                        // read viewModel.createCategoryResult.getValue()
                        viewModelCreateCategoryResultGetValue = ViewModelCreateCategoryResult.getValue();
                    }


                    if (viewModelCreateCategoryResultGetValue != null) {
                        // read viewModel.createCategoryResult.getValue().getStatus()
                        viewModelCreateCategoryResultGetValueStatus = viewModelCreateCategoryResultGetValue.getStatus();
                    }


                    if (viewModelCreateCategoryResultGetValueStatus != null) {
                        // read viewModel.createCategoryResult.getValue().getStatus().isLoading()
                        viewModelCreateCategoryResultGetValueStatusIsLoading = viewModelCreateCategoryResultGetValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelCreateCategoryResultGetValueStatusIsLoading) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.createCategoryResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    mboundView5Visibility = ((viewModelCreateCategoryResultGetValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read !viewModel.createCategoryResult.getValue().getStatus().isLoading()
                    viewModelCreateCategoryResultGetValueStatusIsLoading1 = !viewModelCreateCategoryResultGetValueStatusIsLoading;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelCreateCategoryResultGetValueStatusIsLoading1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // the button text is cleared while the request is loading
                    btnAddCategoryText = ((viewModelCreateCategoryResultGetValueStatusIsLoading1) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddCategory.getResources().getString(R.string.manage_category_button_add))) : (""));
            }
            // Update-result group. It drives mboundView9 and btnUpdateCategory from
            // updateCategoryResult in the same way.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateCategoryResult
                        ViewModelUpdateCategoryResult = viewModel.getUpdateCategoryResult();
                    }
                    updateLiveDataRegistration(4, ViewModelUpdateCategoryResult);


                    if (ViewModelUpdateCategoryResult != null) {
                        // read viewModel.updateCategoryResult.getValue()
                        viewModelUpdateCategoryResultGetValue = ViewModelUpdateCategoryResult.getValue();
                    }


                    if (viewModelUpdateCategoryResultGetValue != null) {
                        // read viewModel.updateCategoryResult.getValue().getStatus()
                        viewModelUpdateCategoryResultGetValueStatus = viewModelUpdateCategoryResultGetValue.getStatus();
                    }


                    if (viewModelUpdateCategoryResultGetValueStatus != null) {
                        // read viewModel.updateCategoryResult.getValue().getStatus().isLoading()
                        viewModelUpdateCategoryResultGetValueStatusIsLoading = viewModelUpdateCategoryResultGetValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelUpdateCategoryResultGetValueStatusIsLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.updateCategoryResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    mboundView9Visibility = ((viewModelUpdateCategoryResultGetValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read !viewModel.updateCategoryResult.getValue().getStatus().isLoading()
                    viewModelUpdateCategoryResultGetValueStatusIsLoading1 = !viewModelUpdateCategoryResultGetValueStatusIsLoading;
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelUpdateCategoryResultGetValueStatusIsLoading1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // the button text is cleared while the request is loading
                    btnUpdateCategoryText = ((viewModelUpdateCategoryResultGetValueStatusIsLoading1) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpdateCategory.getResources().getString(R.string.manage_category_button_update))) : (""));
            }
        }

        // Apply phase: each view is written only when its group's bits were set. For example, a
        // change to createCategoryResult alone (0x8) touches only btnAddCategory and mboundView5.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRemoveCategory, btnRemoveCategoryText);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgUpdateCategoryImage, imgUpdateCategoryImageDrawable);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // This pushes the model's name into the field; a null value from an unset model reaches
        // setText as null.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCategoryName, viewModelCategoryNameGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddCategory, btnAddCategoryText);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateCategory, btnUpdateCategoryText);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        // The watcher is installed only on a full invalidation, not on setViewModel. Its callbacks
        // read mViewModel each time they fire, so swapping the model needs no new watcher.
        if ((dirtyFlags & 0x40L) != 0) {

            // The before- and after-text hooks are null. Only the on-text-changed callback and the
            // inverse listener are attached, and the adapter combines them into one watcher on the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCategoryName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback24, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCategoryNameandroidTextAttrChanged);
        }
    }

    /**
     * sourceId is always 1 here, since mCallback24 is the only callback of this kind. Of the
     * watcher's arguments, only the new text is passed on; the three int arguments are dropped.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.seldavik.quotationpro.ui.category.CategoryViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, the edit event is dropped; the inverse listener handles the same case
        // separately.
        if (viewModelJavaLangObjectNull) {

            viewModel.onNameTextChanged(
                callbackArg_0);
        }
    }
}
