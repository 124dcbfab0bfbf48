/*
 * Holds the book list and the index of the checked row. setAllData replaces both and redraws
 * everything. Each row's click handler moves the check mark by refreshing only the old and new
 * rows, then reports the book to the single listener.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of books. mPosition is the checked row; a click checks the row and reports
 * the book's name and timestamp.
 */
public class ChooseBookAdapter extends RecyclerView.Adapter<ChooseBookAdapter.ViewHolder> {
    /**
     * Index into bookBeanEAS. A value outside 0 to size-1 leaves every row unchecked, because no
     * position equals it.
     */
    private int mPosition = 0;
    private List<BookBeanEA> bookBeanEAS = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnSelectedClickLister mSelectedClickListener;
    private Context context;

    public ChooseBookAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * Keeps the passed list itself, not a copy. The list must not be null, because getItemCount
     * reads its size. lastSelect becomes the checked row.
     */
    public void setAllData(List<BookBeanEA> bookBeanEAS, int lastSelect) {
        this.bookBeanEAS = bookBeanEAS;
        this.mPosition = lastSelect;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView cbaName;
        private ImageView cbaCorrect;

        public ViewHolder(View view) {
            super(view);
            cbaName = view.findViewById(R.id.cba_name);
            cbaCorrect = view.findViewById(R.id.cba_correct);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_book_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BookBeanEA bookBeanEA = bookBeanEAS.get(position);
        if (bookBeanEA != null) {
            holder.cbaName.setText(bookBeanEA.getBook_name());
            // Rows are recycled, so every bind sets the mark to shown or gone rather than only
            // showing it.
            holder.cbaCorrect.setVisibility(mPosition == position ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with row 0 checked, a tap on row 2 gives last 0 and mPosition 2.
                    // Rows 0 and 2 then rebind, hiding the mark on 0 and showing it on 2. A tap on
                    // the row already checked skips this step.
                    if (mPosition != position) {
                        int last = mPosition;
                        mPosition = position;
                        notifyItemChanged(last);
                        notifyItemChanged(position);
                    }
                    // Reached on every tap, including a tap on the row already checked, so the
                    // listener can receive the same book twice in a row.
                    if (mSelectedClickListener != null) {
                        mSelectedClickListener.onSelectedClick(bookBeanEA.getBook_name(), bookBeanEA.getBook_timestamp());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero before setAllData is called, since the list starts empty.
        return bookBeanEAS.size();
    }

    public void setOnSelectedClickListener(OnSelectedClickLister selectedClickListener) {
        this.mSelectedClickListener = selectedClickListener;
    }

    public interface OnSelectedClickLister {
        void onSelectedClick(String bookName, long bookTimestamp);
    }
}
