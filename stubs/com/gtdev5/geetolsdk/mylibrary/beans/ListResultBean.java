// Stand-in for the vendor SDK's list answer (com.gtdev5.geetolsdk), parsed by Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ListResultBean<T> {
    private boolean issucc;
    private List<T> items;

    public boolean isIssucc() {
        return issucc;
    }

    public List<T> getItems() {
        return items;
    }
}
