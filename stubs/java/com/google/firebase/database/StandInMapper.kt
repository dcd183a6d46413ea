// Part of the stand-in for the Firebase Realtime Database (not the real library): converts between
// app objects and the plain tree values the in-memory database stores (String, Long, Double, Boolean,
// Map<String, Any?>), honouring @PropertyName and @Exclude like Firebase's own class mapper.
package com.google.firebase.database

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal object StandInMapper {

    /** App value -> stored tree value. Lists become index-keyed maps, like in Firebase. */
    fun toTree(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Float, is Double -> (value as Number).toDouble().let { if (it % 1.0 == 0.0 && !it.isInfinite()) it.toLong() else it }
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to toTree(v) }.filterValues { it != null }
        is Collection<*> -> value.withIndex().associate { (i, v) -> i.toString() to toTree(v) }.filterValues { it != null }
        is Array<*> -> toTree(value.toList())
        else -> beanToMap(value)
    }

    private fun beanToMap(bean: Any): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for (field in fieldsOf(bean.javaClass)) {
            if (field.isAnnotationPresent(Exclude::class.java)) continue
            val name = propertyName(bean.javaClass, field)
            field.isAccessible = true
            toTree(field.get(bean))?.let { out[name] = it }
        }
        return out
    }

    private fun fieldsOf(type: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            c.declaredFields.filterTo(fields) {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic
            }
            c = c.superclass
        }
        return fields
    }

    /** Name of a field in the tree: @PropertyName on the field or on its getter, else the field name. */
    private fun propertyName(type: Class<*>, field: Field): String {
        field.getAnnotation(PropertyName::class.java)?.let { return it.value }
        val cap = field.name.replaceFirstChar { it.uppercase() }
        val getterNames = listOf("get$cap", "is$cap", field.name)
        type.methods.firstOrNull { it.parameterCount == 0 && it.name in getterNames && it.returnType == field.type }
            ?.getAnnotation(PropertyName::class.java)?.let { return it.value }
        return field.name
    }

    /** Stored tree value -> requested type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fromTree(value: Any?, type: Type): T? {
        if (value == null) return null
        val raw: Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            else -> Any::class.java
        }
        return when {
            raw == Any::class.java -> value
            raw == String::class.java -> value.toString()
            raw == java.lang.Long::class.java || raw == java.lang.Long.TYPE -> (value as Number).toLong()
            raw == Integer::class.java || raw == Integer.TYPE -> (value as Number).toInt()
            raw == java.lang.Double::class.java || raw == java.lang.Double.TYPE -> (value as Number).toDouble()
            raw == java.lang.Float::class.java || raw == java.lang.Float.TYPE -> (value as Number).toFloat()
            raw == java.lang.Boolean::class.java || raw == java.lang.Boolean.TYPE -> value as Boolean
            raw.isEnum -> raw.enumConstants.first { (it as Enum<*>).name == value.toString() }
            Map::class.java.isAssignableFrom(raw) -> {
                val valueType = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(1) ?: Any::class.java
                (value as Map<String, Any?>).mapValues { fromTree<Any>(it.value, valueType) }
            }
            List::class.java.isAssignableFrom(raw) || Collection::class.java.isAssignableFrom(raw) -> {
                val elementType = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) ?: Any::class.java
                val items = if (value is Map<*, *>) value.entries.sortedBy { it.key.toString().toIntOrNull() ?: Int.MAX_VALUE }.map { it.value } else value as List<*>
                items.map { fromTree<Any>(it, elementType) }
            }
            else -> mapToBean(value as Map<String, Any?>, raw)
        } as T
    }

    private fun mapToBean(map: Map<String, Any?>, type: Class<*>): Any {
        val ctor = type.declaredConstructors.firstOrNull { it.parameterCount == 0 }
            ?: throw DatabaseException("Class ${type.name} does not define a no-argument constructor.")
        ctor.isAccessible = true
        val bean = ctor.newInstance()
        for (field in fieldsOf(type)) {
            val name = propertyName(type, field)
            if (!map.containsKey(name)) continue
            field.isAccessible = true
            field.set(bean, fromTree<Any>(map[name], field.genericType))
        }
        return bean
    }
}
