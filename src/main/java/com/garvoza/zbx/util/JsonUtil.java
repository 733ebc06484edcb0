/*
 * Thin wrappers over fastjson that convert JSON text to and from objects, lists and JSONObject.
 */
package com.garvoza.zbx.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonUtil {

    /**
     * Blank or unparseable input gives null.
     */
    public static <T> T Json2T(String json, Class<T> clazz) {
        if (StringUtil.isBlank(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> Json2List(String json, Class<T> clazz) {
        // Unlike Json2T, this neither checks for blank input nor catches parse exceptions.
        return JSON.parseArray(json, clazz);
    }

    public static String Object2Json(Object object) {
        return JSON.toJSONString(object);
    }

    public static JSONObject json2JsonObject(String json) {
        return JSON.parseObject(json);
    }
}
