/*
 * Checks values against simple rules chosen by c, and also acts as a failure listener that does
 * nothing. isValid tests a list's size, while c tests one value's sign, length or range.
 */
package coil

import com.google.android.gms.tasks.OnFailureListener

// c selects which validator, creator or listener this instance acts as
class d(@JvmField val c: Int): OnFailureListener {

    // Every list validator accepts only non-empty lists.
    fun isValid(list: MutableList<*>): Boolean {
        return when(c){
            4 -> list.size >= 1
            5 -> list.size >= 1
            6 -> list.size >= 1
            8 -> list.size >= 1
            9 -> list.size >= 1
            10 -> list.size >= 1
            11 -> list.size >= 1
            13 -> list.size >= 1
            17 -> list.size >= 1
            19 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    /**
     * Each branch casts value, so a value of another type throws ClassCastException. For example,
     * with c = 16, 0.5 passes and 1.5 fails. Any c not listed treats value as a Long.
     */
    fun c(value: Any): Boolean {
        return when(c){
            7 -> (value as Long) >= 0L
            12 -> (value as String).length >= 1
            14 -> (value as Long) >= 0L
            15 -> (value as String).length >= 1
            16 -> (value as Double).let { it >= 0.0 && it <= 1.0 }
            18 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }
    }

    // Failures are ignored.
    override fun onFailure(exception: java.lang.Exception) {
    }

}
