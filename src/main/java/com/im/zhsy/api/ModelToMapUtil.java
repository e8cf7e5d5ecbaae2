/*
 * Turns a request object into string parameters by reflection, using only the fields declared on
 * BaseRequest itself, so fields added by subclasses are not read.
 */
package com.im.zhsy.api;

import com.im.zhsy.model.BaseRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * 把请求对象转成接口参数：字段名为键，跳过空值
 */
public class ModelToMapUtil {

    /**
     * Stateless shared instance.
     */
    public static final ModelToMapUtil instance = new ModelToMapUtil();

    public HashMap<String, String> getMap(BaseRequest request) {
        HashMap<String, String> map = new HashMap<>();
        if (request == null) {
            return map;
        }
        for (Field field : BaseRequest.class.getDeclaredFields()) {
            // Static fields are constants rather than per-request values, so they are left out.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Needed to read private fields.
            field.setAccessible(true);
            try {
                Object value = field.get(request);
                if (value != null) {
                    // Each value becomes its string form, e.g. an Integer 3 becomes "3"; a field
                    // that cannot be read is simply omitted.
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }
}
