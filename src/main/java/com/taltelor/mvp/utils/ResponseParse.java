package com.taltelor.mvp.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON 字符串转 ExtendMap / List&lt;ExtendMap&gt;（fastjson）。嵌套对象转成 ExtendMap，嵌套数组转成 List。
 */
public class ResponseParse {

    /**
     * JSON 对象字符串转 ExtendMap；null 或空串返回 null（视图用 result == null 判断“无数据”）。
     */
    public static ExtendMap<String, Object> parseMapData(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return toExtendMap(JSON.parseObject(json));
    }

    /**
     * JSON 数组字符串转 List；null 或空串返回空列表（视图直接 addAll）。
     */
    public static List<ExtendMap<String, Object>> parseMapListData(String json) {
        List<ExtendMap<String, Object>> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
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

    private static Object convert(Object v) {
        if (v instanceof JSONObject) {
            return toExtendMap((JSONObject) v);
        }
        if (v instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (Object o : (JSONArray) v) {
                list.add(convert(o));
            }
            return list;
        }
        return v;
    }
}
