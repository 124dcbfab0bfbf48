/*
 * Uses the same grid setup as the personal book screen, but for BookUtils.getBookList(2) with a
 * SharedLedgerBookAdapter built from the hosting activity. onCreateView binds the views, registers
 * on EventBus, installs a three-column grid and fills it. Each SSMessageBean with status 888
 * reloads the list on the main thread, and onDestroyView unbinds and unregisters. Unlike the
 * personal fragment, setData never changes the stored current book.
 */
package com.fensazo.jizhangquannengwang.fragment.BookManagement;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.SharedLedgerBookAdapter;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.fragment.BaseFragment;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharedLledgerFragment extends BaseFragment {
    /**
     * Reuses the fragment_personal_account layout and its pa_recycler id, so both book fragments
     * bind the same view id.
     */
    @BindView(R.id.pa_recycler)
    RecyclerView paRecycler;
    Unbinder unbinder;
    private SharedLedgerBookAdapter sharedLedgerBookAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        paRecycler.setLayoutManager(gridLayoutManager);
        sharedLedgerBookAdapter = new SharedLedgerBookAdapter(getActivity(), paRecycler);
        paRecycler.setAdapter(sharedLedgerBookAdapter);
        setData();
        return view;
    }

    private void setData() {
        List<BookBeanEA> bookListG = BookUtils.getBookList(2);
        BookBeanEA bookBeanEA = new BookBeanEA();
        bookBeanEA.setBook_icon_type(-1);
        bookBeanEA.setBook_name("");
        // A blank entry with icon type -1 is added after the loaded books, so it always fills the
        // last grid cell. The adapter receives the list with this entry included.
        bookListG.add(bookBeanEA);
        sharedLedgerBookAdapter.setNewData(bookListG);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSMessage(SSMessageBean ssMessage) {
        if (ssMessage != null && ssMessage.getStatus() == 888){
            setData();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
