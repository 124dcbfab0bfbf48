// Stand-in for the vendor SDK's list answer (com.gtdev5.geetolsdk), parsed by Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ListResultBean<T> {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
