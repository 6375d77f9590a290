// Stands in for the Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): a key and
// the value under it, read as is or mapped onto a class (fields by name, @PropertyName and
// @Exclude honoured).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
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

    /** The app reads Integer (int) and String values and FirebaseExperienceModel branches. */
    private static Object convert(Object value, Class<?> cls) {
        if (value == null) {
            return null;
        }
        if (cls == Object.class || cls.isInstance(value) && !(value instanceof Map)) {
            return value;
        }
        if (cls == String.class) {
            if (value instanceof Map) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to String");
            }
            // Numbers and booleans become their text here, whereas Firebase's own mapper throws
            // DatabaseException for a non-String value read as String.
            return String.valueOf(value);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // Only Integer and int targets are converted from numbers; a Long or Double target
            // holding another number type throws, which Firebase would convert.
            if (cls == Integer.class || cls == int.class) return n.intValue();
        }
        if (value instanceof Boolean && (cls == boolean.class || cls == Boolean.class)) {
            return value;
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
        }
        return toBean((Map<String, Object>) value, cls);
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
            // Every declared field is set, private ones included, and no getters or setters are
            // used, unlike Firebase's mapper, which works through public fields and bean
            // properties.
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
                        f.set(bean, convert(branch.get(property), f.getType()));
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
