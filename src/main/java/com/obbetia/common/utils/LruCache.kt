/*
 * Adds a get-or-compute-and-store helper to androidx LruCache.
 */
package com.obbetia.common.utils

import androidx.collection.LruCache

inline fun <K : Any, V : Any> LruCache<K, V>.getOrPut(key: K, defaultValue: () -> V): V {
  return get(key) ?: defaultValue().also { put(key, it) }
}
