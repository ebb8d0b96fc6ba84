// Plain stand-in for the Lassi media picker's builder (Lassi is not served). The options the app
// sets are taken and dropped; build() gives the intent of LassiPickerActivity, which hands back
// the media a test set with setTestMedia.
package com.lassi.presentation.builder;

import android.content.Context;
import android.content.Intent;
import com.lassi.data.media.MiMedia;
import com.lassi.domain.media.LassiOption;
import com.lassi.domain.media.MediaType;
import com.lassi.presentation.cropper.CropImageView;
import java.util.ArrayList;
import java.util.List;

public class Lassi {
    /**
     * Not cleared after a pick: each launch hands back the same media, where the real picker asks
     * the user.
     */
    static ArrayList<MiMedia> testMedia;

    private final Context context;

    /** Called by tests only: the media the picker hands back next (null: it is cancelled). */
    public static void setTestMedia(List<MiMedia> media) {
        testMedia = media == null ? null : new ArrayList<>(media);
    }

    public Lassi(Context context) {
        this.context = context;
    }

    public Lassi with(LassiOption option) {
        return this;
    }

    public Lassi setMediaType(MediaType mediaType) {
        return this;
    }

    public Lassi setMaxCount(int maxCount) {
        return this;
    }

    public Lassi setGridSize(int gridSize) {
        return this;
    }

    public Lassi setCompressionRation(int compressionRatio) {
        return this;
    }

    public Lassi setStatusBarColor(int colorRes) {
        return this;
    }

    public Lassi setToolbarResourceColor(int colorRes) {
        return this;
    }

    public Lassi setProgressBarColor(int colorRes) {
        return this;
    }

    public Lassi setCropType(CropImageView.CropShape cropShape) {
        return this;
    }

    public Lassi setCropAspectRatio(int x, int y) {
        return this;
    }

    public Lassi enableFlip() {
        return this;
    }

    public Lassi enableRotate() {
        return this;
    }

    public Lassi enableActualCircleCrop() {
        return this;
    }

    public Intent build() {
        return new Intent(context, LassiPickerActivity.class);
    }
}
