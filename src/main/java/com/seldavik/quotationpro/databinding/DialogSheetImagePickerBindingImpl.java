/*
 * Binds the image picker bottom sheet to its views and fills five option labels with translated
 * text. The public constructor has mapBindings walk the inflated view tree into a 12-slot array.
 * The private constructor passes slots 7 to 11 to the parent as the option rows, keeps the root
 * and the five labels from slots 0 to 5, and binds the included handle from slot 6. It then calls
 * invalidateAll, which sets a dirty bit and requests a rebind; executeBindings later reads and
 * clears that bit and writes the labels. The labels depend only on string resources, and
 * onFieldChange never reports a change.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldavik.quotationpro.R;

public class DialogSheetImagePickerBindingImpl extends DialogSheetImagePickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each row id to its slot in the bindings array; slots 0 to 6 are filled by
        // mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCamera, 7);
        sViewsWithIds.put(R.id.llPhotosVideo, 8);
        sViewsWithIds.put(R.id.llSignaturePad, 9);
        sViewsWithIds.put(R.id.llViewImage, 10);
        sViewsWithIds.put(R.id.llRemoveImage, 11);
    }
    private final android.widget.LinearLayout rootLayout;
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;
    private final android.widget.TextView textCamera;
    private final android.widget.TextView textPhotos;
    private final android.widget.TextView textRemovePhoto;
    private final android.widget.TextView textSignaturePad;
    private final android.widget.TextView textViewImage;

    public DialogSheetImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 12 covers slots 0 through 11, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogSheetImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Rows go to the parent in the order camera 7, photos and video 8, remove 11, signature
        // pad 9, view image 10, as numbered in sViewsWithIds; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Slot 6 holds the included handle layout, so its binding is created only when that slot
        // is non-null.
        this.handleBinding = bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[6]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root and each label have their tags cleared once they are found, so no binding tag
        // stays on them.
        this.rootLayout.setTag(null);
        this.textCamera = (android.widget.TextView) bindings[1];
        this.textCamera.setTag(null);
        this.textPhotos = (android.widget.TextView) bindings[2];
        this.textPhotos.setTag(null);
        this.textRemovePhoto = (android.widget.TextView) bindings[5];
        this.textRemovePhoto.setTag(null);
        this.textSignaturePad = (android.widget.TextView) bindings[3];
        this.textSignaturePad.setTag(null);
        this.textViewImage = (android.widget.TextView) bindings[4];
        this.textViewImage.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run after the label fields are assigned, because the rebind it schedules reads
        // them.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the one bit executeBindings tests, replacing the all-ones start value of
     * mDirtyFlags; requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * After the constructor's invalidateAll this stays true until the first executeBindings clears
     * the flags.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock invalidateAll uses, so an invalidate
        // that arrives while the labels are written sets the bit again and leads to another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x1, so all five labels are read from resources
        // and passed through LocaleUtil.translate; on a pass with flags 0, nothing is written.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.textCamera, com.seldavik.quotationpro.utils.LocaleUtil.translate(textCamera.getResources().getString(R.string.image_picker_camera)));
            TextViewBindingAdapter.setText(this.textPhotos, com.seldavik.quotationpro.utils.LocaleUtil.translate(textPhotos.getResources().getString(R.string.image_picker_photos)));
            TextViewBindingAdapter.setText(this.textRemovePhoto, com.seldavik.quotationpro.utils.LocaleUtil.translate(textRemovePhoto.getResources().getString(R.string.image_picker_remove_photo)));
            TextViewBindingAdapter.setText(this.textSignaturePad, com.seldavik.quotationpro.utils.LocaleUtil.translate(textSignaturePad.getResources().getString(R.string.image_picker_signature_pad)));
            TextViewBindingAdapter.setText(this.textViewImage, com.seldavik.quotationpro.utils.LocaleUtil.translate(textViewImage.getResources().getString(R.string.image_option_view_image)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
