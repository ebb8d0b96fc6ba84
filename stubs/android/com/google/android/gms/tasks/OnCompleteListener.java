// Plain stand-in for the Play services OnCompleteListener (play-services-tasks, not in the build).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
