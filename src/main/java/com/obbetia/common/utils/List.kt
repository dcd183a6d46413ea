/*
 * Small list helpers for case-insensitive lookup, order-independent comparison, swapping and
 * removal by index. The swap on a read-only list copies it and reuses the in-place swap, which
 * logs bad indices rather than throwing.
 */
package com.obbetia.common.utils

import com.google.android.gms.maps.model.LatLng
import java.lang.Double.compare
import java.util.Locale
import timber.log.Timber

fun List<String>.containsIgnoreCase(element: String): Boolean = any { it.lowercase(Locale.ROOT).equals(element, ignoreCase = true) }

/**
 * Both lists are sorted, then compared with equals; only LatLng pairs are ordered, by latitude
 * then longitude, and any other pair compares as 0, so the stable sort keeps input order. For
 * example, [(2,1),(1,5)] and [(1,5),(2,1)] compare equal.
 */
fun <T> compareLists(list1: List<T>, list2: List<T>): Boolean =
    list1.sortedWith { a, b ->
        if (a is LatLng && b is LatLng) compare(a.latitude, b.latitude).takeIf { it != 0 } ?: compare(
            a.longitude,
            b.longitude
        ) else 0
    } == list2.sortedWith { a, b ->
        if (a is LatLng && b is LatLng) compare(a.latitude, b.latitude).takeIf { it != 0 } ?: compare(
            a.longitude,
            b.longitude
        ) else 0
    }

fun <T> MutableList<T>.swapAndReturn(index1: Int, index2: Int): MutableList<T> {
    try {
        val tmp = this[index1]
        this[index1] = this[index2]
        this[index2] = tmp
    } catch (e: Exception) {
        Timber.e(e)
    }
    return this
}

fun <T> List<T>.swap(index1: Int, index2: Int): List<T> =
    this.toMutableList().swapAndReturn(index1, index2).toList()

fun <T> List<T>.getAllExcept(index: Int): List<T> {
    return when {
        // A one-element list is returned unchanged for any index, even one out of range.
        size == 1 -> this
        index < 0 || index >= size -> throw IndexOutOfBoundsException("Index out of bounds")
        else -> subList(0, index) + subList(index + 1, size)
    }
}
