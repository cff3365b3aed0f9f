/*
 * Copies a collection into an array by walking its iterator, so the result holds exactly what the
 * iterator yields even if the reported size is off. Each overload fills a presized array, grows it
 * by about half when it is full, and trims or null-terminates it when elements run out early.
 */
package kotlin.jvm.internal

internal object CollectionToArray {
    private val EMPTY: Array<Any?> = arrayOf<Any?>()
    
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size: Int = collection.size
        if (size == 0) return EMPTY
        val it: Iterator<*> = collection.iterator()
        if (!it.hasNext()) return EMPTY
        var result: Array<Any?> = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                // check if there is more elements
                if (!it.hasNext()) {
                    return result
                }
                // grow result array to accommodate new items
                val newSize = (i * 3 + 1).ushr(1)
                // check for overflow
                result = result.copyOf(when {
                    // Growth is (i*3+1) shifted right, so i=10 gives 15; if i*3+1 overflows, e.g.
                    // i=1,500,000,000 gives 102,516,352, which is not above i, so the size clamps
                    // to Int.MAX_VALUE-2, and once i is already at that cap it throws.
                    newSize <= i -> when {
                        i >= Int.MAX_VALUE - 2 -> throw OutOfMemoryError()
                        else -> Int.MAX_VALUE - 2
                    }
                    else -> newSize
                })
            } else {
                if (!it.hasNext()) {
                    // Fewer elements arrived than size reported, e.g. size 4 but only two yielded,
                    // so the array is trimmed to length 2.
                    return result.copyOf(i)
                }
            }
        }
    }
    
    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
        if (array == null) throw NullPointerException()
        val size: Int = collection.size
        if (size == 0) {
            // A nonempty caller array gets a null at index 0 to mark that no elements were
            // written.
            if (array.size > 0) array[0] = null
            return array
        }
        val it: Iterator<*> = collection.iterator()
        if (!it.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }
        var result = when {
            // Allocating through reflection gives the new array the same runtime component type as
            // the caller's array.
            size > array.size -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            else -> array
        }
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                // check if there is more elements
                if (!it.hasNext()) {
                    return result
                }
                // grow result array to accommodate new items
                val newSize = (i * 3 + 1).ushr(1)
                // check for overflow
                val elementNewSize = when {
                    newSize <= i -> when {
                        i >= Int.MAX_VALUE - 2 -> throw OutOfMemoryError()
                        else -> Int.MAX_VALUE - 2
                    }
                    else -> newSize
                }
                result = result.copyOf(elementNewSize)
            } else {
                if (!it.hasNext()) {
                    // try compact
                    if (result === array) {
                        // Here i is below result.size, so a null placed at index i marks the end
                        // of the copied elements in the caller's larger array.
                        array[i] = null
                        return array
                    }
                    return result.copyOf(i)
                }
            }
        }
    }
}
