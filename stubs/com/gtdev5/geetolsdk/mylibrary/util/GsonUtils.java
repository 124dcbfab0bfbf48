// Stand-in for the vendor SDK's GsonUtils (com.gtdev5.geetolsdk): a JSON array read as a list of one class.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    public static <T> List<T> getFromList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(e, clazz));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return list;
    }
}
