/*
 * Shows feedback items fetched page by page from a remote service in a pull-to-refresh list, and
 * opens the detail screen for a tapped item or the feedback form. curent_page and limt drive the
 * paging: a refresh resets to page 1 and replaces the adapter data, while a load-more moves to the
 * next page and appends. Both child screens are started with request code 121, and a RESULT_OK
 * from either one reloads the list from page 1. The view fields are set by ButterKnife.bind in
 * init, so initView must run after it.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.SuggestListAdapter;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class SuggestListActivity extends BaseActivity {


    /**
     * These fields are package-private so the binding class can assign them; they are null before
     * binding and after unbind.
     */
    TextView suslName;
    ImageView suslReturn;
    RelativeLayout suslRl;
    SmartRefreshLayout suslSmartrefreshlayout;
    RelativeLayout suslTitle;
    RecyclerView suslRc;
    Button suslBtBottom;
    private SuggestListAdapter adapter;

    /**
     * This is a 1-based page index. It goes up before each load-more request and goes back down if
     * that request fails.
     */
    private int curent_page = 1;
    /**
     * Page size sent with every request.
     */
    private int limt = 20;


    @Override
    protected void init() {
        setContentView(R.layout.activity_su_suggest_list);
        // This must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // The adapter starts with no rows, so the empty view set below shows until a response
        // fills it.
        adapter = new SuggestListAdapter(null);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        suslRc.setLayoutManager(manager);

        suslRc.setLayoutManager(manager);
        suslRc.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With isFirstOnly(false), the scale-in animation plays every time a row is bound, not
        // just the first time it appears.
        adapter.isFirstOnly(false);
        adapter.bindToRecyclerView(suslRc);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_layout_sl, null));

        suslSmartrefreshlayout.setEnableRefresh(true);
        suslSmartrefreshlayout.setEnableAutoLoadMore(true);
        suslSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Updata(true);
                // The delay is in milliseconds, so the spinner stops after 1.5 s whether or not
                // the response has arrived.
                suslSmartrefreshlayout.finishRefresh(1500);
            }
        });
        suslSmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Updata(false);
                suslSmartrefreshlayout.finishLoadMore(1500);
            }
        });
        // Initial load when the screen opens.
        Updata(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClickSoundEffectUtils.getInstance(SuggestListActivity.this).PlayClick();
                try {
                    // The position indexes the adapter's data. Any exception here, such as a
                    // position that no longer exists, falls through to the toast.
                    int id = SuggestListActivity.this.adapter.getData().get(position).getId();
                    Intent intent = new Intent(SuggestListActivity.this, SuDetailsActivity.class);
                    intent.putExtra("data", id);
                    // Request code 121 is also used for the feedback form; onActivityResult
                    // handles both the same way.
                    startActivityForResult(intent, 121);
                } catch (Exception e) {
                    toast("当前item无效，请刷新重试");
                }
            }
        });
    }


    /**
     * isReFresh picks between a reset and the next page. Example: the first load asks for page 1;
     * two load-mores ask for pages 2 and 3; if page 3 fails, onError sets the index back to 2, so
     * the next load-more asks for page 3 again.
     */
    private void Updata(boolean isReFresh) {
        if (isReFresh) {
            curent_page = 1;

        } else {
            curent_page++;
        }
        HttpUtils.getInstance().postGetServices(curent_page, limt, new BaseCallback<ListResultBean<ServiceItemBean>>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Sending a failure to onError means both paths share the page rollback and the
                // toast.
                onError(null, 0, e);
            }

            @Override
            public void onSuccess(Response response, ListResultBean<ServiceItemBean> serviceITemResponse) {
                if (isReFresh) {
                    // On a refresh, the toast shows only when there are no items.
                    if (serviceITemResponse != null && serviceITemResponse.getItems() != null && serviceITemResponse.getItems().size() > 0) {

                    } else {
                        toast("当前没有反馈");
                    }
                    // Replacing with an empty list when the response carries no items clears the
                    // old rows, so the empty view appears.
                    if (serviceITemResponse != null && serviceITemResponse.getItems() != null) {
                        adapter.replaceData(serviceITemResponse.getItems());
                    } else {
                        adapter.replaceData(new ArrayList<ServiceItemBean>());
                    }

                } else {
                    // On a load-more, an empty or null page adds nothing and only shows a toast.
                    if (serviceITemResponse != null && serviceITemResponse.getItems() != null && serviceITemResponse.getItems().size() > 0) {
                        adapter.addData(serviceITemResponse.getItems());
                    } else {
                        toast("没有更多数据了");
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A failed page is asked for again by the next load-more.
                if (!isReFresh) {
                    curent_page--;
                }
                // Shown for both refresh and load-more failures.
                toast("获取反馈失败");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 121:
                // Only RESULT_OK triggers a reload; a cancelled child screen leaves the list as it
                // is.
                if (resultCode == RESULT_OK) {
                    Updata(true);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Called through the binding's click listeners; the view id decides the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.susl_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.susl_bt_bottom:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                Intent intent = new Intent(SuggestListActivity.this, SuRebackActivity.class);
                // Uses the same request code as the detail screen, so saving new feedback also
                // reloads the list.
                startActivityForResult(intent, 121);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still shown by DialogUtils so none stays open after the activity is
        // destroyed.
        DialogUtils.dissDialog();
    }
}
