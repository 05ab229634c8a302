/*
 * Offsets grid items by their adapter position. Every row after the first gets rowSpacing above
 * it, and each item gives up the same total width to the column gaps.
 */
package com.ralvelio.paradise.space;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the rows and the columns of a grid, none at its edges. */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, rowSpacing, columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // For example, with spanCount 3 and columnSpacing 30, columns 0, 1 and 2 get left/right of
        // 0/20, 10/10 and 20/0, so every gap is 30 and every item loses 20.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        if (position >= spanCount) outRect.top = rowSpacing;
    }
}
