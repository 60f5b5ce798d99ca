// Stand-in for Firebase Firestore (not served here): converts values into the in-memory store and back onto the app's classes.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Values {
    /** A FieldValue found in written data: applied to the document after the plain fields are written. */
    static final class Transform {
        final List<String> path;
        final FieldValue value;

        Transform(List<String> path, FieldValue value) {
            this.path = path;
            this.value = value;
        }
    }

    /** Returned by normalize for a FieldValue: the field is left out of the plain write. */
    static final Object REMOVED = new Object();

    private Values() {
    }

    static List<String> fieldPath(String field) {
        return Arrays.asList(field.split("\\."));
    }

    static List<String> child(List<String> path, String key) {
        List<String> result = new ArrayList<>(path);
        result.add(key);
        return result;
    }

    /** The value as the store keeps it: Long, Double, Boolean, String, Timestamp, List, Map or null. */
    static Object normalize(Object value, List<String> path, List<Transform> transforms) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof FieldValue) {
            transforms.add(new Transform(path, (FieldValue) value));
            return REMOVED;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key is turned into its string form here, while Firestore's own mapper throws
                // on a map whose keys are not strings.
                String key = String.valueOf(entry.getKey());
                Object v = normalize(entry.getValue(), child(path, key), transforms);
                if (v != REMOVED) {
                    result.put(key, v);
                }
            }
            return result;
        }
        // Sets, other collections and Java arrays are all written as lists here, whereas
        // Firestore's mapper accepts only List when serializing and throws for the others.
        if (value instanceof Collection || value instanceof Object[]) {
            Collection<?> items = value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value);
            List<Object> result = new ArrayList<>();
            for (Object item : items) {
                result.add(normalize(item, path, new ArrayList<>()));
            }
            return result;
        }
        return normalize(beanToMap(value), path, transforms);
    }

    /** A custom object's properties, read through its public getters and public fields. */
    private static Map<String, Object> beanToMap(Object bean) {
        // Annotations such as @Exclude, @PropertyName and @ServerTimestamp are not read here, so
        // every public field and getter is written under its plain name; Firestore's mapper
        // honours them.
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            for (Field field : bean.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    result.put(field.getName(), field.get(bean));
                }
            }
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property = null;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                    property = name.substring(2);
                }
                if (property != null) {
                    result.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), method.invoke(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + bean.getClass().getName(), e);
        }
        return result;
    }

    /** A copy a caller may change without changing the store. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                result.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) value) {
                result.add(copy(item));
            }
            return result;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyDocument(Map<String, Object> document) {
        return (Map<String, Object>) copy(document);
    }

    static Object getPath(Map<String, Object> document, List<String> path) {
        Object current = document;
        for (String key : path) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(key);
        }
        return current;
    }

    static boolean hasPath(Map<String, Object> document, List<String> path) {
        Object current = document;
        for (String key : path) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(key)) {
                return false;
            }
            current = ((Map<?, ?>) current).get(key);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static void setPath(Map<String, Object> document, List<String> path, Object value) {
        Map<String, Object> current = document;
        for (String key : path.subList(0, path.size() - 1)) {
            Object next = current.get(key);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                current.put(key, next);
            }
            current = (Map<String, Object>) next;
        }
        current.put(path.get(path.size() - 1), value);
    }

    static void applyTransforms(Map<String, Object> document, List<Transform> transforms) {
        for (Transform transform : transforms) {
            FieldValue fieldValue = transform.value;
            Object result;
            if (fieldValue.kind == FieldValue.Kind.SERVER_TIMESTAMP) {
                // The device clock is written at once, so listeners see a time straight away; in
                // Firestore the value is set on the server, and a pending local snapshot shows
                // null for the field by default.
                result = Timestamp.now();
            } else {
                Object existing = getPath(document, transform.path);
                List<Object> list = existing instanceof List ? new ArrayList<>((List<?>) existing) : new ArrayList<>();
                for (Object element : fieldValue.elements) {
                    Object item = normalize(element, transform.path, new ArrayList<>());
                    if (fieldValue.kind == FieldValue.Kind.ARRAY_UNION) {
                        if (!contains(list, item)) {
                            list.add(item);
                        }
                    } else {
                        list.removeIf(old -> same(old, item));
                    }
                }
                result = list;
            }
            setPath(document, transform.path, result);
        }
    }

    private static boolean contains(List<Object> list, Object item) {
        for (Object old : list) {
            if (same(old, item)) {
                return true;
            }
        }
        return false;
    }

    /** Firestore equality: numbers compare by value, whatever their type. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof List) return 5;
        // Maps and every other type share this last rank and compare as equal to one another.
        // Firestore instead ranks bytes, references and geo points between strings and arrays,
        // puts maps after arrays, and orders maps by their content.
        return 6;
    }

    /** Firestore's order of values: null, booleans, numbers, timestamps, strings, arrays, maps. */
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        if (a instanceof Number) {
            // Double.compare puts NaN above every other number, positive infinity included,
            // whereas Firestore sorts NaN before all other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    /** A document's data as an instance of the app's class: a no-argument constructor, then setters or fields. */
    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        return valueType.cast(convert(data, valueType));
    }

    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (value == null) {
                return null;
            }
            if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
                List<Object> result = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    result.add(convert(item, arguments[0]));
                }
                return result;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> result = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    result.put((String) entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return result;
            }
            return convert(value, raw);
        }
        if (!(type instanceof Class)) {
            return copy(value);
        }
        Class<?> c = (Class<?>) type;
        if (value == null) {
            return null;
        }
        if (c == Object.class) {
            return copy(value);
        }
        if (c == String.class) {
            if (value instanceof String) {
                return value;
            }
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to String");
        }
        if (c == Boolean.class || c == boolean.class) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (c == Long.class || c == long.class) return number.longValue();
            // intValue wraps silently, so 3000000000L becomes -1294967296 here, whereas
            // Firestore's mapper throws for a value outside the 32-bit range.
            if (c == Integer.class || c == int.class) return number.intValue();
            if (c == Double.class || c == double.class) return number.doubleValue();
            if (c == Float.class || c == float.class) return number.floatValue();
            if (c == Short.class || c == short.class) return number.shortValue();
            if (c == Number.class) return number;
        }
        if (c == Date.class && value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        if (c.isEnum() && value instanceof String) {
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
        }
        if (c.isInstance(value)) {
            return copy(value);
        }
        if (value instanceof Map) {
            return toBean(value, c);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + c.getName());
    }

    private static Object toBean(Object value, Class<?> c) {
        Object bean;
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + c.getName()
                    + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + c.getName(), e);
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            String key = (String) entry.getKey();
            try {
                Method setter = findSetter(c, key);
                if (setter != null) {
                    Type target = setter.getGenericParameterTypes()[0];
                    Object converted = convert(entry.getValue(), target);
                    if (converted != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(bean, converted);
                    }
                    continue;
                }
                Field field = findField(c, key);
                if (field != null) {
                    field.setAccessible(true);
                    Object converted = convert(entry.getValue(), field.getGenericType());
                    if (converted != null || !field.getType().isPrimitive()) {
                        field.set(bean, converted);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set property " + key + " of class " + c.getName(), e);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> c, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : c.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1 && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field field = k.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
