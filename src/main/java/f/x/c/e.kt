@file:JvmName("e")

package f.x.c

import java.util.Arrays

@JvmField
val a = arrayOfNulls<Any>(0)

/**
 * size is only a first guess: the iterator may yield fewer elements (trimmed) or more (grown).
 */
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val it = collection.iterator()
    if (!it.hasNext()) return a
    var r = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            // we have filled the array -- do we need to grow it?
            if (!it.hasNext())
            // If our guess was good, the array is fully filled and we are done
                return r
            // grow array by ~1.5
            val newLen = (i * 3 + 1).ushr(1).let { if (it > i) it else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2 }
            // Example: 10 filled gives (31 ushr 1) = 15; if that isn't above i, length caps at
            // Int.MAX_VALUE - 2 or OutOfMemoryError is thrown.
            r = Arrays.copyOf(r, newLen)
        } else if (!it.hasNext()) {
            // the guess was too large, but we are done -- just trim it to size
            return Arrays.copyOf(r, i)
        }
    }
}

fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    var x: Array<Any?> = array
    if (size == 0) {
        if (x.isNotEmpty()) x[0] = null
        return x
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (x.isNotEmpty()) x[0] = null
        return x
    }
    // Reflection keeps the caller's runtime component type when the given array is too small.
    var r = if (size <= x.size) x else java.lang.reflect.Array.newInstance(x.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            // we have filled the array -- do we need to grow it?
            if (!it.hasNext())
            // If our guess was good, the array is fully filled and we are done
                return r
            // grow array by ~1.5
            val newLen = (i * 3 + 1).ushr(1).let { if (it > i) it else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2 }
            r = Arrays.copyOf(r, newLen)
        } else if (!it.hasNext()) {
            // the guess was too large, but we are done -- just trim it to size
            if (r === x) {
                // A null after the last element marks the end when the caller's array is longer.
                x[i] = null
                return x
            } else {
                x = Arrays.copyOf(r, i)
                return x
            }
        }
    }
}
