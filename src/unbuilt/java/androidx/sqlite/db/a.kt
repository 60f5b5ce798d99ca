/*
 * a always throws UnsupportedOperationException, and b always returns false, whatever database is
 * passed.
 */
@file:JvmName("a")

package androidx.sqlite.db

fun a(database: SupportSQLiteDatabase, sql: String, bindArgs: Array<Any?>?) {
    throw UnsupportedOperationException()
}

fun b(database: SupportSQLiteDatabase): Boolean {
    return false
}
