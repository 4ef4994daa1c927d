/*
 * Keeps a counter in g and a lazily created circular task queue. U enqueues, i0 runs one task, and
 * a0 and P raise and lower the counter, with P calling shutdown when the counter drops to zero
 * after a0(false) has set h.
 */
package l.a

import l.a.j2.a

abstract class t0 : d0() {

    @JvmField
    var g: Long = 0

    @JvmField
    var h: Boolean = false

    @JvmField
    var i: a<n0<*>>? = null

    fun U(n: n0<*>) {
        var queue = i
        if (queue == null) {
            queue = a()
            i = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = n
        // The AND wrap only works while the array length is a power of two, which doubling
        // preserves.
        val newTail = (elements.size - 1) and (tail + 1)
        queue.c = newTail
        val head = queue.b
        // queue is full: double the backing array
        if (newTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            c.t.g_2.g(elements, grown, 0, head, 0, 10)
            val current = queue.a
            val currentHead = queue.b
            c.t.g_2.g(current, grown, current.size - currentHead, 0, currentHead, 4)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun i0(): Boolean {
        val queue = i ?: return false
        val head = queue.b
        val tail = queue.c
        var task: n0<*>? = null
        if (head != tail) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as n0<*>
        }
        if (task == null) {
            return false
        }
        task.run()
        return true
    }

    fun P(z: Boolean) {
        g -= S(z)
        if (g > 0L) {
            return
        }
        if (h) {
            shutdown()
        }
    }

    // with z set the count goes into the upper 32 bits
    fun S(z: Boolean): Long {
        // 4294967296 is 2^32, so a0(true) adds one to the upper half and d0 stays true while any
        // such count remains; for example, a0(false) twice gives g = 2, and two P(false) calls
        // bring it to 0 and call shutdown.
        return if (z) 4294967296L else 1L
    }

    fun a0(z: Boolean) {
        g += S(z)
        if (!z) {
            h = true
        }
    }

    fun d0(): Boolean = g >= S(true)

    open fun f0(): Long {
        // Returns 0 after running one task, or Long.MAX_VALUE when none was queued.
        return if (!i0()) Long.MAX_VALUE else 0L
    }

    open fun shutdown() {}

    companion object {
        @JvmField
        val f: Int = 0
    }
}
