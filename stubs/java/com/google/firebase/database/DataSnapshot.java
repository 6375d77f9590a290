// Stands in for the Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): a key and
// the value under it, read as is or mapped onto a class (fields by name, @PropertyName and
// @Exclude honoured).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String[] keys = DatabaseReference.keys(DatabaseReference.normalize(path));
        for (String k : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        }
        return new DataSnapshot(keys.length == 0 ? key : keys[keys.length - 1], node);
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> cls = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (cls == Object.class || cls.isInstance(value) && !(value instanceof Map)) {
            return value;
        }
        if (cls == String.class) {
            if (value instanceof Map) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to String");
            }
            return String.valueOf(value);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (cls == Integer.class || cls == int.class) return n.intValue();
            if (cls == Long.class || cls == long.class) return n.longValue();
            if (cls == Double.class || cls == double.class) return n.doubleValue();
            if (cls == Float.class || cls == float.class) return n.floatValue();
            if (cls == Short.class || cls == short.class) return n.shortValue();
        }
        if (value instanceof Boolean && (cls == boolean.class || cls == Boolean.class)) {
            return value;
        }
        if (value instanceof String && cls.isEnum()) {
            return Enum.valueOf((Class<Enum>) cls, (String) value);
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
        }
        Map<String, Object> branch = (Map<String, Object>) value;
        if (Map.class.isAssignableFrom(cls)) {
            Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : branch.entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return map;
        }
        if (List.class.isAssignableFrom(cls)) {
            Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (int i = 0; branch.containsKey(String.valueOf(i)); i++) {
                list.add(convert(branch.get(String.valueOf(i)), itemType));
            }
            return list;
        }
        return toBean(branch, cls);
    }

    private static Object toBean(Map<String, Object> branch, Class<?> cls) {
        Object bean;
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor.");
        }
        for (Class<?> k = cls; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                PropertyName name = f.getAnnotation(PropertyName.class);
                String property = name != null ? name.value() : f.getName();
                if (branch.containsKey(property)) {
                    try {
                        f.setAccessible(true);
                        f.set(bean, convert(branch.get(property), f.getGenericType()));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException("Cannot set " + property + " on " + cls.getName());
                    }
                }
            }
        }
        return bean;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
