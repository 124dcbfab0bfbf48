// Stand-in for the vendor SDK's Alipay order result (com.gtdev5.geetolsdk), parsed by Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ApliyBean extends ResultBean {
}
