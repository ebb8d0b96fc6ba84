// Plain stand-in for the Lassi media picker's LassiOption (Lassi is not served).
package com.lassi.domain.media;

public enum LassiOption {
    CAMERA, CAMERA_AND_GALLERY
}
