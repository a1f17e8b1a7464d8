/*
 * Serves ARouter's conversions between objects and JSON through one Gson created in init.
 */
package com.zallavik.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter 用它解析 @Autowired 的对象参数（如以 JSON 字符串传递的 info）
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    private Gson gson;

    @Override
    public void init(Context context) {
        // gson is null until init runs, so every other method depends on it having been called.
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Unlike json2Object, this takes a Type, so a generic target such as a List of some class
        // keeps its element type.
        return gson.fromJson(input, clazz);
    }
}
