// Stand-in for Firebase Firestore (not the real library): bean <-> field map conversion for the stand-in.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class DocumentMapper {
    private DocumentMapper() {
    }

    static Map<String, Object> toMap(Object data) {
        Map<String, Object> fields = new HashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return fields;
        }
        if (data instanceof kotlin.Pair) {
            kotlin.Pair<?, ?> pair = (kotlin.Pair<?, ?>) data;
            fields.put(String.valueOf(pair.getFirst()), pair.getSecond());
            return fields;
        }
        for (Method method : data.getClass().getMethods()) {
            if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())) continue;
            if (method.getDeclaringClass() == Object.class) continue;
            String property = propertyOf(method);
            if (property == null) continue;
            Object value;
            try {
                value = method.invoke(data);
            } catch (Exception e) {
                // An unset lateinit property is left out of the document.
                continue;
            }
            if (value == null && method.isAnnotationPresent(ServerTimestamp.class)) value = new Date();
            fields.put(property, value);
        }
        return fields;
    }

    static <T> T toObject(Map<String, Object> fields, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T instance = constructor.newInstance();
            for (Method getter : type.getMethods()) {
                if (getter.getParameterCount() != 0) continue;
                String property = propertyOf(getter);
                if (property == null || !fields.containsKey(property)) continue;
                String setterName = "set" + getter.getName().substring(getter.getName().startsWith("is") ? 2 : 3);
                for (Method setter : type.getMethods()) {
                    if (setter.getName().equals(setterName) && setter.getParameterCount() == 1) {
                        setter.invoke(instance, fields.get(property));
                        break;
                    }
                }
            }
            return instance;
        } catch (Exception e) {
            throw new RuntimeException("Could not deserialize object of type " + type.getName(), e);
        }
    }

    private static String propertyOf(Method method) {
        PropertyName name = method.getAnnotation(PropertyName.class);
        if (name != null) return name.value();
        String methodName = method.getName();
        String rest;
        if (methodName.startsWith("get") && methodName.length() > 3) rest = methodName.substring(3);
        else if (methodName.startsWith("is") && methodName.length() > 2) rest = methodName.substring(2);
        else return null;
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }
}
