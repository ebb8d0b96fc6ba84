// Plain stand-in for the Lassi media picker's MiMedia (Lassi is not served): a picked file, of
// which the app reads the path. Serializable, as the app reads the picked list with
// getSerializableExtra.
package com.lassi.data.media;

import java.io.Serializable;

public class MiMedia implements Serializable {
    private final String path;

    public MiMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
