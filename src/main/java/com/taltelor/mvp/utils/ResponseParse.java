package com.taltelor.mvp.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Converts JSON strings to ExtendMap / List&lt;ExtendMap&gt; (fastjson). Nested objects become
 * ExtendMap, nested arrays become List.
 */
public class ResponseParse {

    /**
     * Converts a JSON object string to ExtendMap; null or an empty string returns null (views check
     * result == null for "no data").
     */
    public static ExtendMap<String, Object> parseMapData(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        // Text that is not a JSON object makes fastjson throw, and nothing here catches it.
        return toExtendMap(JSON.parseObject(json));
    }

    /**
     * Converts a JSON array string to a List; null or an empty string returns an empty list (views
     * call addAll directly).
     */
    public static List<ExtendMap<String, Object>> parseMapListData(String json) {
        List<ExtendMap<String, Object>> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            // A null element becomes a null entry in the list.
            list.add(toExtendMap(array.getJSONObject(i)));
        }
        return list;
    }

    private static ExtendMap<String, Object> toExtendMap(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        ExtendMap<String, Object> map = new ExtendMap<>();
        for (Map.Entry<String, Object> e : obj.entrySet()) {
            map.put(e.getKey(), convert(e.getValue()));
        }
        return map;
    }

    /**
     * Recursion goes as deep as the JSON nesting. Strings, numbers, Booleans and null come back as
     * fastjson produced them.
     */
    private static Object convert(Object v) {
        if (v instanceof JSONObject) {
            return toExtendMap((JSONObject) v);
        }
        if (v instanceof JSONArray) {
            // Arrays become a plain ArrayList whose elements are converted too, so an object
            // inside an array is also an ExtendMap.
            List<Object> list = new ArrayList<>();
            for (Object o : (JSONArray) v) {
                list.add(convert(o));
            }
            return list;
        }
        return v;
    }
}
