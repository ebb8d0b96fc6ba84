// Plain stand-in for the Play services OnCanceledListener (play-services-tasks, not in the build).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
