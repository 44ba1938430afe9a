// Stand-in for androidx.core:core-ktx (not served): bundleOf, for the value types the app puts in.
package androidx.core.os

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) when (value) {
        null -> putString(key, null)
        is String -> putString(key, value)
        is Long -> putLong(key, value)
        is LongArray -> putLongArray(key, value)
        else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
    }
}
