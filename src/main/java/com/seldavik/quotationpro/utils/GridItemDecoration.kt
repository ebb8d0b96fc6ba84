/*
 * Splits the spacing of each row across its columns so that every column gets the same share of
 * the width.
 */
package com.seldavik.quotationpro.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even [space] between the items of a grid of [spanCount] columns, and around it when [includeEdge]. */
class GridItemDecoration(
    private val space: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // With space 30 and 3 columns, the left/right insets are 30/10, 20/20 and 10/30, so
            // every gap and both outer edges come to 30.
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount
            if (position < spanCount) outRect.top = space
            outRect.bottom = space
        } else {
            // For the same example without edges, the insets are 0/20, 10/10 and 20/0: gaps of 30
            // and outer edges of 0, with a top gap only after the first row.
            outRect.left = column * space / spanCount
            outRect.right = space - (column + 1) * space / spanCount
            if (position >= spanCount) outRect.top = space
        }
    }
}
