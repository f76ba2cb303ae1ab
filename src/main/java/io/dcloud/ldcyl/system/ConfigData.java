/*
 * Static helpers for the current user, which delegate storage to DbUserData, plus one that
 * flattens a sorted map into a single key:value string.
 */
package io.dcloud.ldcyl.system;

import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.LogUtils;

import io.dcloud.ldcyl.bean.T_User;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class ConfigData {

    //当前用户信息
    public static T_User getCurrentUser() {
        try {
            // Falls back to an empty T_User when nothing is stored, so callers get null only if
            // reading the stored user throws.
            T_User user= DbUserData.getT_User()!=null?DbUserData.getT_User() : new T_User();
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("e" + "   " + e);
            return null;
        }
    }

    public static void clearUser() {
        DbUserData.clearUser();
    }

    public static List<ExtendMap<String, Object>> question_type_list = null;

    //按map中key的顺序拼接为 key:value,key:value 形式
    public static String key_sort(TreeMap<String, String> map) {
        String signstring = "";
        TreeMap<String, String> treemap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                // 降序排序
                return obj2.compareTo(obj1);
            }
        });
        Set<String> keySet = map.keySet();
        Iterator<String> iter = keySet.iterator();
        // Walks the passed map in its own key order. For a natural-order map holding a=1 and b=2,
        // the loop builds a:1,b:2, and the trimming below returns a:1,b:2.
        while (iter.hasNext()) {
            String key = iter.next();
            signstring += (key + ":" + map.get(key) + ",");
        }
        // For an empty map the string is still empty, so substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        signstring = signstring.substring(0, signstring.length() - 1);
        return signstring;
    }

}
