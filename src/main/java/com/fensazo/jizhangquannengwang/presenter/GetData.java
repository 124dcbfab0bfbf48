/*
 * Runs server registration and the refresh of member state. Register calls HttpUtils.postRegister
 * and, only on success, sets the is_register and user_is_login flags and then calls UpdateMsg.
 * UpdateMsg keeps the returned UpdateBean and its VIP part in ConstantsBean statics and in
 * AppConfig, then posts SSMessageBean(555) on EventBus so listeners can refresh. Failures and
 * errors are only logged. A Handler turns payment results that arrive as message SDK_PAY_FLAG into
 * toasts, and calls UpdateMsg after a success.
 */
package com.fensazo.jizhangquannengwang.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.utils.AppConfig;
import com.fensazo.jizhangquannengwang.utils.LogUtils;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GetData {

	/**
	 * The single instance keeps the Context passed to the first getInstance call. Later calls
	 * ignore their argument and return the same object.
	 */
	private static GetData sInstance;
	private Context mContext;
	private static final int SDK_PAY_FLAG = 1;
	private static final int GET_NEW = 2;

	private GetData(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * This method is synchronized so that two threads calling it at once cannot both see null and
	 * create two instances.
	 */
	public synchronized static GetData getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GetData(context);
		}
		return sInstance;
	}

	public void Register() {
		HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
			@Override
			public void onFailure(Request request, Exception e) {
				LogUtils.i("向服务器注册失败: " + request.toString() + "\nError: " + e.toString());
			}

			@Override
			public void onSuccess(Response response, ResultBean resultBean) {
				LogUtils.i(("向服务器注册: " + resultBean.toString()));
				// Both flags are written before UpdateMsg runs, so they stay set even if the
				// follow-up refresh fails.
				AppConfig.getInstance(mContext).setConfigBoolean("is_register", true);
				AppConfig.getInstance(mContext).setConfigBoolean("user_is_login", true);
				UpdateMsg();
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				LogUtils.i("向服务器注册失败: " + response.body().toString() + "\nerrorCode: "
						+ errorCode + "\nError: " + e.toString());

			}

			@Override
			public void onRequestBefore() {

			}
		});
	}

	public void UpdateMsg() {
		LocalHttpUtils.getInstance().postUpdateVip(new BaseCallback<UpdateBean>() {
			@Override
			public void onFailure(Request request, Exception e) {
				LogUtils.i("更新数据失败:" + request.toString() + "\nError: " + e.toString());
			}

			@Override
			public void onSuccess(Response response, UpdateBean updateBean) {
				LogUtils.i("更新数据:" + updateBean.toString());
				// The bean is stored before the null check below, so ConstantsBean.mUpdateBean
				// always holds the latest reply exactly as received.
				ConstantsBean.mUpdateBean = updateBean;
				if (updateBean != null && updateBean.getGds() != null) {
					for (int i = 0; i < updateBean.getGds().size(); i++) {
						LogUtils.i(((Gds) updateBean.getGds().get(i)).getName());
					}
				}

				if (updateBean.getVip() != null) {
					ConstantsBean.mVip = updateBean.getVip();
					ConstantsBean.vip = updateBean.getVip().isIsout();
					// A missing VIP time is saved as an empty string.
					AppConfig.getInstance(mContext).setConfig("vip_date",
							(updateBean.getVip().getTime() != null) ? updateBean.getVip().getTime() : "");
					AppConfig.getInstance(mContext).setConfigBoolean("vip_is_out", updateBean.getVip().isIsout());

				}
				// This event is posted on every successful reply, whether or not VIP data was
				// present.
				EventBus.getDefault().post(new SSMessageBean(555));

			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				LogUtils.i("更新数据失败:" + response.body().toString() + "\nerrorCode: " + errorCode
						+ "\nError: " + e.toString());
			}

			@Override
			public void onRequestBefore() {

			}
		});
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case SDK_PAY_FLAG: {
				// msg.obj is cast to a Map<String,String> of payment fields, and PayResult reads
				// the result status from that map.
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				Log.i("getData", "PayResult: " + payResult.toString());
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
					UpdateMsg();
				} else {
					// Every other code maps to a fixed toast text. 6004 and 8000 share the same
					// text, and any unlisted code falls through to the default failure text. Only
					// "9000" triggers UpdateMsg.
					switch (resultStatus) {
					case "6001":
						resultStatus = "已取消支付";
						break;
					case "6002":
						resultStatus = "网络连接出错";
						break;
					case "4000":
						resultStatus = "订单支付失败";
						break;
					case "6004":
						resultStatus = "正在处理中";
						break;
					case "8000":
						resultStatus = "正在处理中";
						break;
					case "5000":
						resultStatus = "重复请求";
						break;
					default:
						resultStatus = "支付失败";
					}

					Toast.makeText(mContext, resultStatus, Toast.LENGTH_SHORT).show();
				}
				break;
			}
			}

		};
	};

}
