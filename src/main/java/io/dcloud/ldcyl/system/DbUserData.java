/*
 * Persists objects as JSON text in the app preferences through PreferenceUtil and reads them back
 * with FastJson; the logged-in user is kept under the key T_User. Both setT_user overloads write
 * the record that getT_User parses: one stores a ready JSON string unchanged, and the other
 * serializes the object first.
 */
package io.dcloud.ldcyl.system;

import com.alibaba.fastjson.JSON;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.PreferenceUtil;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.ldcyl.bean.T_User;

public class DbUserData {

    public static void setT_user(String user_str) {
        seveBeanByFastJson("T_User", user_str);
    }

    public static void setT_user(T_User user) {
        seveBeanByFastJson("T_User", user);
    }

    public static T_User getT_User() {
        return getBeanByFastJson("T_User", T_User.class);
    }

    public static void clearUser() {
        // Passes no key, so what it clears is not limited to the T_User record.
        PreferenceUtil.clearData(CSGXApplication.getInstance());
    }

    /**
     * 保存 JSON 字符串
     *
     * @param key
     * @param json_str
     */
    public static void seveBeanByFastJson(String key, String json_str) {
        String objString = json_str;
        PreferenceUtil.saveRecord(CSGXApplication.getInstance(), key, objString);
    }

    /**
     * 使 FastJson 保存对象
     *
     * @param key
     * @param obj
     */
    public static void seveBeanByFastJson(String key, Object obj) {
        String objString = JSON.toJSONString(obj);
        PreferenceUtil.saveRecord(CSGXApplication.getInstance(), key, objString);
    }


    public static <T> T getBeanByFastJson(String key, Class<T> clazz) {
        // A missing key reads back as an empty string, and that is what reaches the parser;
        // getCurrentUser is written to handle a null result from here.
        String objString = PreferenceUtil.readRecord(CSGXApplication.getInstance(), key, "");
        return JSON.parseObject(objString, clazz);
    }

    public static ExtendMap<String, Object> get_ExtendMapFastJson(String key) {
        String objString = PreferenceUtil.readRecord(CSGXApplication.getInstance(), key, "");
        return ResponseParse.parseMapData(objString);
    }

}
