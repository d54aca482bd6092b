package com.milalia.fastdev.utils;

import java.lang.reflect.ParameterizedType;

public class GenericSuperclassUtil {

    /**
     * clazz 的直接父类声明中第 index 个泛型实参的类,
     * 如 A extends BaseActivity&lt;ABinding, AViewModel&gt; 的 0 为 ABinding, 1 为 AViewModel
     */
    public static Class<?> getActualTypeArgument(Class<?> clazz, int index) {
        ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
        return (Class<?>) type.getActualTypeArguments()[index];
    }
}
