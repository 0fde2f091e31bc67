package com.ruffian.android.framework.mvvm.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance of each model or repository class, made on first use by its no-argument
 * constructor.
 */
public class InstanceCache {
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    public static synchronized <T> T getInstance(Class<T> type) {
        Object instance = INSTANCES.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make " + type.getName(), e);
            }
            INSTANCES.put(type, instance);
        }
        return type.cast(instance);
    }
}
