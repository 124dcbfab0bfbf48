/*
 * Shows the books returned by BookUtils.getBookList(1) in a three-column grid and keeps that grid
 * current. onCreateView binds the views, registers on the default EventBus, sets up the grid and
 * adapter, and then fills it through setData. onSSMessage refills the grid on the main thread
 * whenever an SSMessageBean with status 888 arrives. onDestroyView unbinds and unregisters.
 * setData also picks a default current book: if the stored book id is empty or "0", it saves the
 * first listed book's timestamp and type to SharedPreferenceUtils.
 */
package com.fensazo.jizhangquannengwang.fragment.BookManagement;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.PersonalAccountBookAdapter;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.fragment.BaseFragment;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalAccountBookFragment extends BaseFragment {


    @BindView(R.id.pa_recycler)
    RecyclerView paRecycler;
    Unbinder unbinder;
    private PersonalAccountBookAdapter personalAccountBookAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_account, container, false);
        // Binding has to happen before paRecycler is used below, because ButterKnife is what sets
        // that field.
        unbinder = ButterKnife.bind(this, view);
        // This registration pairs with the unregister in onDestroyView, so refresh events only
        // reach the fragment while its view exists.
        EventBus.getDefault().register(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        paRecycler.setLayoutManager(gridLayoutManager);
        personalAccountBookAdapter = new PersonalAccountBookAdapter(getContext(), paRecycler);
        paRecycler.setAdapter(personalAccountBookAdapter);
        setData();
        return view;
    }

    private void setData() {
        List<BookBeanEA> bookBeanEAS = BookUtils.getBookList(1);
        String book_id = SharedPreferenceUtils.getInstance().getBookId();
        // Example: with a stored id of "0" and books A and B listed, A's timestamp is stored as
        // text along with A's type. A non-empty id other than "0" is left unchanged.
        if (TextUtils.isEmpty(book_id) || "0".equals(book_id)){
            if (bookBeanEAS != null && bookBeanEAS.size()>0){
                SharedPreferenceUtils.getInstance().setBookId(bookBeanEAS.get(0).getBook_timestamp() + "");
                SharedPreferenceUtils.getInstance().setBookType(bookBeanEAS.get(0).getBook_type());
            }
        }

        // Trailing placeholder entry (icon type -1)
        BookBeanEA bookBeanEA = new BookBeanEA();
        bookBeanEA.setBook_icon_type(-1);
        bookBeanEA.setBook_name("");
        // The placeholder is appended after the default is chosen, so it can never become the
        // default book, and it always sits in the last grid cell.
        bookBeanEAS.add(bookBeanEA);

        personalAccountBookAdapter.setNewData(bookBeanEAS);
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
