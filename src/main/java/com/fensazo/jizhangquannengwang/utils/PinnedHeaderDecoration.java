/*
 * On each frame, onDrawOver walks back from the first visible row to the nearest header. It
 * rebuilds its private copy of that header only when the position or view type differs from the
 * cached one, then draws it after the rows so it sits on top. The copy is an extra ViewHolder
 * created and bound through the adapter, outside the list's own rows. It is measured to the list's
 * inner width and kept in mPinnedHolder and mPinnedPosition between frames.
 */
package com.fensazo.jizhangquannengwang.utils;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the header row of the section at the top of the list drawn over the rows while scrolling.
 * A row is a header when its view type was registered and its creator returns true for it; the
 * next header pushes the pinned one up.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderCreator {
        /**
         * Only answers whether the row at adapterPosition counts as a header; it creates nothing.
         */
        boolean create(RecyclerView parent, int adapterPosition);
    }

    /**
     * Keyed by view type; registering a type again replaces its creator.
     */
    private final SparseArray<PinnedHeaderCreator> mTypePinnedHeaderFactories = new SparseArray<>();
    private RecyclerView.ViewHolder mPinnedHolder;
    /**
     * -1 matches no header, so the first frame always builds the copy.
     */
    private int mPinnedPosition = -1;

    public void registerTypePinnedHeader(int itemViewType, PinnedHeaderCreator pinnedHeaderCreator) {
        mTypePinnedHeaderFactories.put(itemViewType, pinnedHeaderCreator);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // For a row with no adapter position this is -1, so the loop below does not run and
        // nothing is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = -1;
        for (int i = first; i >= 0; i--) {
            if (isPinnedHeader(parent, adapter, i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            return;
        }
        if (mPinnedHolder == null || mPinnedPosition != headerPosition
                || mPinnedHolder.getItemViewType() != adapter.getItemViewType(headerPosition)) {
            mPinnedHolder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition));
            adapter.bindViewHolder(mPinnedHolder, headerPosition);
            mPinnedPosition = headerPosition;
            View header = mPinnedHolder.itemView;
            // The width is exact and the height unspecified, so the header takes the height its
            // own layout asks for.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        View header = mPinnedHolder.itemView;
        int offset = 0;
        // The next visible header pushes the pinned one up as it reaches it.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && isPinnedHeader(parent, adapter, position)) {
                // With a header 60 tall and the next header's top at 40, offset is -20 and the
                // pinned copy moves up 20. With that top at 100, the offset stays 0.
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        // Saved and restored so the translation does not carry into later drawing on the same
        // canvas.
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    private boolean isPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        PinnedHeaderCreator creator = mTypePinnedHeaderFactories.get(adapter.getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }
}
