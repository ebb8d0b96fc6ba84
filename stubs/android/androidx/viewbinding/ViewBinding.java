// Stands in for the view-binding library (androidx.databinding:viewbinding, not served).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
