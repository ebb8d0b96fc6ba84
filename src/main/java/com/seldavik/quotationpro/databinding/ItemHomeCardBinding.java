/*
 * Declares the card, icon and title views of the home card item and the factory methods that give
 * a binding for them, either by inflating item_home_card or by binding a view already inflated
 * from it. Overloads without a component add the default DataBindingComponent and forward to
 * deprecated overloads that call ViewDataBinding. The protected constructor stores the views that
 * a subclass finds.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemHomeCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView container;

    @NonNull
    public final ImageView imgCardIcon;

    @NonNull
    public final TextView labelSubTitle;

    @NonNull
    public final TextView labelTitle;

    /**
     * The views are stored as given and the fields are final, so each binding keeps the same view
     * references for its whole lifetime.
     */
    protected ItemHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView container, ImageView imgCardIcon, TextView labelSubTitle, TextView labelTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imgCardIcon = imgCardIcon;
        this.labelSubTitle = labelSubTitle;
        this.labelTitle = labelTitle;
    }

    @NonNull
    public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeCardBinding>inflateInternal(inflater, R.layout.item_home_card, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeCardBinding>inflateInternal(inflater, R.layout.item_home_card, null, false, component);
    }

    @NonNull
    public static ItemHomeCardBinding bind(@NonNull View view) {
        // The view must be the root of an item_home_card layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeCardBinding)bind(component, view, R.layout.item_home_card);
    }
}
