/*
 * Binds share records into share_item rows, each showing a WeChat nickname, an avatar loaded
 * through GlideUtils with zx_head_portrait as the error image, and an activation label taken from
 * the record's state.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.WechatShareBean;
import com.fensazo.jizhangquannengwang.utils.GlideUtils;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<WechatShareBean,BaseViewHolder> {
    private Context mcontext;
    public ShareAdapter(Context mcontext,List<WechatShareBean> datas){
        super(R.layout.share_item,datas);
        this.mcontext=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatShareBean item) {
        // A null item leaves the recycled row's previous content in place.
        if (item!=null){
            helper.setText(R.id.si_name,item.getWechat_nick());
            ImageView imageView = helper.getView(R.id.si_svatar);
            GlideUtils.showResPhotoError(mcontext,item.getWechat_head(),R.mipmap.zx_head_portrait,imageView);
            // Only state 1 counts as activated; any other value is shown as "未激活".
            if (item.getState()==1){
                helper.setText(R.id.si_activation_state,"已激活");
            }else {
                helper.setText(R.id.si_activation_state,"未激活");
            }
        }
    }
}
