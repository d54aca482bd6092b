package com.milalia.fastdev.object;

import com.alibaba.fastjson.JSON;
import com.milalia.fastdev.base.IDaoObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Dao基类
 * 自定义多余字段由子类自行添加
 * 这里直接使用String化对象存储,对象间关联关系的情况不需要另外弄外键,直接使用实体嵌套来定义
 * @param <T>
 */
public class BaseDaoObject<T extends IDaoObject> {
    private Long id;//数据库唯一id
    private String baseString;//对象String化
    public BaseDaoObject(Long id, String baseString) {
        this.id = id;
        this.baseString = baseString;
    }
    public BaseDaoObject() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getBaseString() {
        return this.baseString;
    }
    public T getBaseStringObject() {
        return JSON.parseObject(baseString, getSuperclassTypeParameter(getClass()));
    }
    public void setBaseString(String baseString) {
        this.baseString = baseString;
    }
    public void setBaseStringByT(T t){
        this.baseString = JSON.toJSONString(t);
    }
    /**
     * 通过反射, 获得Class定义中声明的父类的泛型参数的类型. 如无法找到, 返回null.
     *
     * 如public UserDao extends HibernateDao(User,Long)
     *
     * @param clazz clazz The class to introspect
     * @return the first generic declaration, or null if cannot be determined
     */
    static Type getSuperclassTypeParameter(Class<?> clazz) {
        Type superClass = clazz.getGenericSuperclass();
        if (superClass instanceof Class) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        return parameterized.getActualTypeArguments()[0];
    }
}
