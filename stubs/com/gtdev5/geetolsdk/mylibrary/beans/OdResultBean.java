// Stand-in for the vendor SDK's WeChat order result (com.gtdev5.geetolsdk), parsed by Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class OdResultBean extends ResultBean {
}
