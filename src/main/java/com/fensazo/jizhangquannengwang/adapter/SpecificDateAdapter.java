/*
 * Shows a strip of date strings in which one index, held in mPosition, is the selected one.
 * Binding shows the sdiTv/view pair for the selected row and the sdiTv2/view2 pair for every other
 * row. A tap restyles the old and new rows in place, moves mPosition, scrolls the tapped row
 * toward the horizontal centre of the screen and passes the date to the listener. The RecyclerView
 * given to the constructor must be the one showing this adapter, because tap handling looks up
 * holders in it by layout position. viewSelected keeps the last selected item view so that
 * refreshJumpItem can centre it again later.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;

import java.util.ArrayList;
import java.util.List;

public class SpecificDateAdapter extends RecyclerView.Adapter<SpecificDateAdapter.ViewHolder> {
    /**
     * Index of the selected entry. It is not checked against the list size, so a value past the
     * end leaves every row drawn unselected.
     */
    private int mPosition = 0;
    private List<String> strings = new ArrayList<>();
    private RecyclerView recyclerView;
    private View viewSelected;
    private Context context;

    /**
     * Keeps the caller's list object itself, so the caller's later edits to it appear only after
     * another notify call.
     */
    public void setAllData(List<String> strings, int position) {
        this.strings = strings;
        this.mPosition = position;
        notifyDataSetChanged();
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    public SpecificDateAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.specific_date_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final String date = strings.get(position);
        // Only a null entry skips binding; an empty one clears the texts like any other date.
        if (date != null) {
            viewHolder.sdiTv.setText(date);
            viewHolder.sdiTv2.setText(date);
            // Both text views hold the same date, so selecting a row only changes which styled
            // copy and which indicator view is visible.
            if (mPosition == position) {
                viewHolder.sdiTv.setVisibility(View.VISIBLE);
                viewHolder.sdiTv2.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.view2.setVisibility(View.GONE);
                // Records the selected item view on every bind, so refreshJumpItem can centre the
                // selected row even when it was not tapped.
                viewSelected = viewHolder.itemView;
            } else {
                viewHolder.sdiTv.setVisibility(View.GONE);
                viewHolder.sdiTv2.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.view2.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row that is already selected does nothing: there is no scroll and
                // no listener call.
                if (mPosition != position) {
                    // If the old selected row is laid out, it is restyled directly. If it is not,
                    // notifyItemChanged queues a rebind, and that bind draws it unselected because
                    // mPosition has already moved by the time it runs.
                    ViewHolder lastHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                    if (lastHolder != null) {
                        lastHolder.sdiTv.setVisibility(View.GONE);
                        lastHolder.sdiTv2.setVisibility(View.VISIBLE);
                        lastHolder.view.setVisibility(View.GONE);
                        lastHolder.view2.setVisibility(View.VISIBLE);
                    } else {
                        notifyItemChanged(mPosition);
                    }
                    mPosition = position;
                    viewSelected = viewHolder.itemView;
                    ViewHolder newHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                    newHolder.sdiTv.setVisibility(View.VISIBLE);
                    newHolder.sdiTv2.setVisibility(View.GONE);
                    newHolder.view.setVisibility(View.VISIBLE);
                    newHolder.view2.setVisibility(View.GONE);
                    // Scrolling comes after the restyle, so the row is already drawn as selected
                    // while it animates.
                    moveToCenter(viewHolder.itemView, recyclerView, position);
                    if (mSelectedClickListener != null) {
                        mSelectedClickListener.onSelectedClick(date,position,viewHolder.itemView);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sdiTv;
        private TextView sdiTv2;
        private View view, view2;

        public ViewHolder(View itemView) {
            super(itemView);
            sdiTv = itemView.findViewById(R.id.sdi_tv1);
            sdiTv2 = itemView.findViewById(R.id.sdi_tv2);
            view = itemView.findViewById(R.id.sdi_view);
            view2 = itemView.findViewById(R.id.sdi_view2);
        }
    }

    public interface OnSelectedClickLister {
        void onSelectedClick(String date, int position, View view);
    }

    private OnSelectedClickLister mSelectedClickListener;

    public void setOnSelectedClickListener(OnSelectedClickLister selectedClickListener) {
        this.mSelectedClickListener = selectedClickListener;
    }

    /**
     * Animates the tapped item toward the screen centre. For example, a screen 1080 px wide and an
     * item 200 px wide give rvCenter 540 - 100 = 440. If the item's left edge is at 900, the
     * animator runs from 900 to 440 over 500 ms, and each frame calls
     * scrollToPositionWithOffset(position, value). The method returns early without scrolling in
     * these cases: a null view or list, position 0 or any index outside the list, or a layout
     * manager that is not a LinearLayoutManager.
     */
    private void moveToCenter(final View view, RecyclerView recyclerView, final int position) {
        if (view == null || recyclerView == null ||
                position <= 0 || position >= strings.size()) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWith = metrics.widthPixels;
        int[] outLocation = new int[2];
        //获取当前View的坐标,存储在int数组中
        view.getLocationOnScreen(outLocation);
        int viewLeft = outLocation[0];
        int rvCenter = screenWith / 2 - view.getWidth() / 2;
        final LinearLayoutManager mLayoutManager;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        mLayoutManager = (LinearLayoutManager) layoutManager;
        // An item that is already at the centre x starts no animator.
        if (rvCenter != viewLeft) {
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(viewLeft, rvCenter);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mLayoutManager.scrollToPositionWithOffset(position, value);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Re-centers the selected view, last bound or tapped. Nothing happens if no selected view was
     * bound yet or the selection is index 0.
     */
    public void refreshJumpItem() {
        moveToCenter(viewSelected, recyclerView, mPosition);
    }


}
