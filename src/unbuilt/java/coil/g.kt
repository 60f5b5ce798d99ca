/*
 * Creates a new okhttp3 b0 with its no-argument constructor on every call.
 */
package coil

import okhttp3.b0

object g: () -> b0 {
    override fun invoke(): b0 {
        return b0()
    }
}
