// Plain stand-in for the resource ids of the Lassi media picker (com.github.Mindinventory:Lassi),
// which is not served: the app finds the bottom sheet's frame by this id, which is Material's.
package com.lassi;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
    }

    public static final class id_2 {
        public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
    }
}
