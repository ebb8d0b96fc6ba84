/*
 * Declares the view fields of the currency-code item layout and the static ways to get a binding
 * for it, either by inflating the layout or by attaching to a view that is already inflated. The
 * public overloads without a component fill in the default DataBindingComponent and pass to the
 * deprecated overloads, which do the work through ViewDataBinding. Subclasses supply the views
 * through the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemCurrencyCodeBinding extends ViewDataBinding {
    @NonNull
    public final CardView container;

    @NonNull
    public final TextView labelAmount;

    @NonNull
    public final TextView labelCurrency;

    @NonNull
    public final TextView labelName;

    /**
     * _localFieldCount is the number of observed fields and goes to ViewDataBinding unchanged;
     * each view is stored in its field as given.
     */
    protected ItemCurrencyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView container, TextView labelAmount, TextView labelCurrency, TextView labelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelAmount = labelAmount;
        this.labelCurrency = labelCurrency;
        this.labelName = labelName;
    }

    @NonNull
    public static ItemCurrencyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true the new view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCurrencyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCurrencyCodeBinding>inflateInternal(inflater, R.layout.item_currency_code, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCurrencyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCurrencyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<ItemCurrencyCodeBinding>inflateInternal(inflater, R.layout.item_currency_code, null, false, component);
    }

    @NonNull
    public static ItemCurrencyCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCurrencyCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was inflated from item_currency_code and casts the result to this
        // type.
        return (ItemCurrencyCodeBinding)bind(component, view, R.layout.item_currency_code);
    }
}
