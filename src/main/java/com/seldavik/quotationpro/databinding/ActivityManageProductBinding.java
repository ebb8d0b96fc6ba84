/*
 * Exposes the views of the product management screen as final public fields and holds the
 * ManageProductViewModel that its layout reads. A subclass passes in the views through the
 * constructor and implements setViewModel, while getViewModel returns whatever is currently in
 * mViewModel. The static inflate and bind methods create an instance from
 * R.layout.activity_manage_product, either by inflating it or by attaching to an already inflated
 * view. Each of them ends in the data binding runtime and uses the default component unless one is
 * passed.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel;

public abstract class ActivityManageProductBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainerView;

    @NonNull
    public final Button btnAddProduct;

    @NonNull
    public final Button btnRemoveProduct;

    @NonNull
    public final Button btnUpdateProduct;

    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final ImageView imgUpdateProductImage;

    @NonNull
    public final EditText inputChooseCategory;

    @NonNull
    public final TextInputEditText inputDescription;

    @NonNull
    public final EditText inputProductName;

    @NonNull
    public final EditText inputTextPercentage;

    @NonNull
    public final EditText inputUnitCost;

    @NonNull
    public final EditText inputUnitOfMeasure;

    @NonNull
    public final LinearLayout llUpdateProduct;

    @NonNull
    public final RelativeLayout rlEditProductImage;

    @NonNull
    public final RelativeLayout rlProductImage;

    @NonNull
    public final RecyclerView rvFormView;

    @NonNull
    public final TextInputLayout textInputChooseCategory;

    @NonNull
    public final TextInputLayout textInputHsnCode;

    @NonNull
    public final TextInputLayout textInputTextPercentage;

    @Bindable
    protected ManageProductViewModel mViewModel;

    protected ActivityManageProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout adContainerView, Button btnAddProduct, Button btnRemoveProduct,
            Button btnUpdateProduct, ImageView imgProduct, ImageView imgUpdateProductImage,
            EditText inputChooseCategory, TextInputEditText inputDescription,
            EditText inputProductName, EditText inputTextPercentage, EditText inputUnitCost,
            EditText inputUnitOfMeasure, LinearLayout llUpdateProduct,
            RelativeLayout rlEditProductImage, RelativeLayout rlProductImage,
            RecyclerView rvFormView, TextInputLayout textInputChooseCategory,
            TextInputLayout textInputHsnCode, TextInputLayout textInputTextPercentage) {
        // Each view argument is stored unchanged in the field of the same name. Several arguments
        // share a type, so swapping two of them in the subclass's call would still compile but
        // would bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.btnAddProduct = btnAddProduct;
        this.btnRemoveProduct = btnRemoveProduct;
        this.btnUpdateProduct = btnUpdateProduct;
        this.imgProduct = imgProduct;
        this.imgUpdateProductImage = imgUpdateProductImage;
        this.inputChooseCategory = inputChooseCategory;
        this.inputDescription = inputDescription;
        this.inputProductName = inputProductName;
        this.inputTextPercentage = inputTextPercentage;
        this.inputUnitCost = inputUnitCost;
        this.inputUnitOfMeasure = inputUnitOfMeasure;
        this.llUpdateProduct = llUpdateProduct;
        this.rlEditProductImage = rlEditProductImage;
        this.rlProductImage = rlProductImage;
        this.rvFormView = rvFormView;
        this.textInputChooseCategory = textInputChooseCategory;
        this.textInputHsnCode = textInputHsnCode;
        this.textInputTextPercentage = textInputTextPercentage;
    }

    /**
     * Implemented by the subclass. getViewModel returns only what that implementation stores in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable ManageProductViewModel viewModel);

    @Nullable
    public ManageProductViewModel getViewModel() {
        // Returns null until a view model has been stored.
        return mViewModel;
    }

    @NonNull
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new views are added to root. Otherwise root, if given, only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityManageProductBinding>inflateInternal(inflater, R.layout.activity_manage_product, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, so the caller has to place the returned root view in a hierarchy.
        return ViewDataBinding.<ActivityManageProductBinding>inflateInternal(inflater, R.layout.activity_manage_product, null, false, component);
    }

    public static ActivityManageProductBinding bind(@NonNull View view) {
        // Uses the default component when attaching to an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityManageProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from activity_manage_product. The cast
        // assumes the view comes from that layout.
        return (ActivityManageProductBinding)bind(component, view, R.layout.activity_manage_product);
    }
}
