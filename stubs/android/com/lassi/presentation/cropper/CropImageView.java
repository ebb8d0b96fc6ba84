// Plain stand-in for the Lassi media picker's CropImageView (Lassi is not served): only the crop
// shape the app passes to the picker.
package com.lassi.presentation.cropper;

public final class CropImageView {
    public enum CropShape {
        RECTANGLE
    }
}
