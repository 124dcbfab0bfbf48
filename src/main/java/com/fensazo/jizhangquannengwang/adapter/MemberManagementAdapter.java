/*
 * Binds MemberManagementBean entries into BaseQuickAdapter rows, each showing the account number,
 * an administrator label and a remove button. convert fills the text and label for each item, then
 * starts an avatar download for that row. The avatar comes back from HttpUtils.getHeadImg as a
 * string, is turned into a Bitmap by Utils.stringtoBitmap, and is shown through GlideUtils, with
 * zx_head_portrait as the error image.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.MemberManagementBean;
import com.fensazo.jizhangquannengwang.utils.GlideUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MemberManagementAdapter extends BaseQuickAdapter<MemberManagementBean, BaseViewHolder> {

    private Context context;

    /**
     * BaseQuickAdapter inflates every row from layoutResId, so that layout must contain all ids
     * used in convert.
     */
    public MemberManagementAdapter(Context context, int layoutResId, List<MemberManagementBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberManagementBean item) {
        // A null item leaves the recycled row showing its previous content.
        if (item != null) {
            setAvatar(helper,item.getHeadimg());
            // Concatenating with "" turns whatever getTel returns into text, so a null tel is
            // displayed as "null".
            helper.setText(R.id.mm_item_account_number, "" + item.getTel())
                    .addOnClickListener(R.id.mm_remove_member);
            TextView mm_item_administrator = helper.getView(R.id.mm_item_administrator);
            // Only identity 1 shows the administrator label; any other value hides it with GONE.
            if (item.getIdentity() == 1) {
                mm_item_administrator.setVisibility(View.VISIBLE);
            } else {
                mm_item_administrator.setVisibility(View.GONE);

            }
        }

    }

    /**
     * The request is asynchronous; its result is applied only if this helper still shows the same
     * member's avatar when it returns.
     */
    private void setAvatar(BaseViewHolder helper, String headimg) {
        ImageView portrait = helper.getView(R.id.mm_item_portrait);
        // The requested headimg is stored as a tag under the portrait's own id, so the callback
        // can check whether the view has been rebound.
        portrait.setTag(R.id.mm_item_portrait, headimg);
        HttpUtils.getInstance().getHeadImg(headimg, new BaseCallback<CommonValueBean<String>>() {
            @Override
            public void onSuccess(Response response, CommonValueBean<String> bean) {
                LogUtils.i("获取头像:" + bean.toString());
                // The tag check uses ==, so it passes only when the tag is the very same String
                // object requested here; an unsuccessful response changes nothing.
                if (bean.issucc() && portrait.getTag(R.id.mm_item_portrait) == headimg) {
                    Bitmap bitmap = Utils.stringtoBitmap(bean.getData());
                    GlideUtils.showBitmapError(context, bitmap, R.mipmap.zx_head_portrait, portrait);
                }
            }

            // Errors, failures and the pre-request hook are all no-ops, so the portrait keeps
            // whatever image it already showed.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }
}
