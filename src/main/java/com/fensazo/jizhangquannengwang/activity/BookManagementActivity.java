/*
 * Shows two account-book tabs, personal and shared, each backed by its own fragment in a ViewPager
 * under a SmartTabLayout, and closes with a click sound when the return icon is tapped. It also
 * handles the result of a QR scan. A code that starts with the invitation prefix yields a book id,
 * and the server is asked to add the user to that book. On success the book is saved locally
 * unless it is already there, and other screens are told through an EventBus event. Each failure
 * path only shows a toast.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.BookFragmentAdapter;
import com.fensazo.jizhangquannengwang.bean.BookHttpBean;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.fragment.BookManagement.PersonalAccountBookFragment;
import com.fensazo.jizhangquannengwang.fragment.BookManagement.SharedLledgerFragment;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BookManagementActivity extends BaseActivity {

    @BindView(R.id.bm_iv_return)
    ImageView bmIvReturn;
    @BindView(R.id.bm_rl_name)
    TextView bmRlName;
    @BindView(R.id.bm_top)
    RelativeLayout bmTop;
    @BindView(R.id.bm_smartTabLayout)
    SmartTabLayout bmSmartTabLayout;
    @BindView(R.id.bm_viewPager)
    ViewPager bmViewPager;


    /**
     * Titles and fragments are added in step, so the title at each index belongs to the fragment
     * at the same index.
     */
    private List<String> datas = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private BookFragmentAdapter bookFragmentAdapter;
    private PersonalAccountBookFragment pabFragment;
    private SharedLledgerFragment slFragment;

    @Override
    protected void init() {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_book_management);
        ButterKnife.bind(this);
        pabFragment = new PersonalAccountBookFragment();
        slFragment = new SharedLledgerFragment();
        datas.add("个人账本");
        datas.add("共享账本");
        fragments.add(pabFragment);
        fragments.add(slFragment);
        // Both lists go into the adapter, so their order fixes the tab order: personal first,
        // shared second.
        bookFragmentAdapter = new BookFragmentAdapter(getSupportFragmentManager(), datas, fragments);
        bmViewPager.setAdapter(bookFragmentAdapter);
        // The pager gets its adapter before the tab layout is attached, so the tab layout has
        // pages to build tabs from.
        bmSmartTabLayout.setViewPager(bmViewPager);
        bmSmartTabLayout.setOnPageChangeListener(mPageChangeListener);
    }

    /**
     * All three callbacks are empty, so page changes do no extra work here.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * The QR scan started by SharedLedgerBookAdapter comes back here: an invitation of this app
     * joins its book on the server, which is then saved as after a create.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null when the result is not a scan. A cancelled scan has
        // null contents. Both cases return quietly.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null || result.getContents() == null) {
            return;
        }
        if (!result.getContents().startsWith(InvitationJoinActivity.INVITATION)) {
            toast("不是账本邀请二维码");
            return;
        }
        // The book id is everything after the prefix: a code made of the prefix followed by "b42"
        // gives "b42".
        String bookId = result.getContents().substring(InvitationJoinActivity.INVITATION.length());
        LocalHttpUtils.getInstance().postJoinBookMember(bookId, new BaseCallback<CommonValueBean<BookHttpBean>>() {
            @Override
            public void onRequestBefore() {
                // The progress dialog opened here is closed in each of the three outcome
                // callbacks.
                DialogUtils.showDialog(BookManagementActivity.this);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogUtils.dissDialog();
                toast("加入账本失败,请检查网络状态");
            }

            @Override
            public void onSuccess(Response response, CommonValueBean<BookHttpBean> bean) {
                DialogUtils.dissDialog();
                // A book that is already here is not saved a second time.
                if (bean.issucc() && (!BookUtils.getTimestampBookList(bean.getData().getId()).isEmpty()
                        || BookUtils.newAccountBook(bean.getData().getId(), bean.getData().getBook_name(), 2))) {
                    // Reached only when the server reports success and the book is either already
                    // found locally, in which case newAccountBook is never called, or
                    // newAccountBook returns true.
                    toast("加入账本成功");
                    // Subscribers receive this event with code 888.
                    EventBus.getDefault().post(new SSMessageBean(888));
                } else {
                    toast("加入账本失败");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A network error and a failed request show the same message.
                DialogUtils.dissDialog();
                toast("加入账本失败,请检查网络状态");
            }
        });
    }

    @OnClick(R.id.bm_iv_return)
    public void onViewClicked() {
        // The click sound starts before the activity finishes.
        ClickSoundEffectUtils.getInstance(this).PlayClick();
        finish();
    }
}
