// Stand-in for Firebase Realtime Database's DataSnapshot: one value of the tree as it was when read.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** A String for a leaf, a Map of the children for a node, null where nothing is stored. */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) children.add(new DataSnapshot(child));
        }
        return children;
    }

    /** Fills a bean from the node's keys, by setter or field; keys the bean lacks are left out. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) return valueType.cast(value);
        if (!(value instanceof Map)) throw new IllegalArgumentException("Can't convert " + value + " to " + valueType.getName());
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) set(bean, String.valueOf(entry.getKey()), entry.getValue());
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(valueType.getName() + " needs a public constructor without arguments", e);
        }
    }

    private static void set(Object bean, String key, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(value)) {
                method.invoke(bean, value);
                return;
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (field.getName().equals(key) && field.getType().isInstance(value)) {
                field.set(bean, value);
                return;
            }
        }
    }
}
