package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// Extension-call form of the Java-static LiveDataExtensionsKt.safeObserve, under the name the
// Kotlin callers import.

fun <T> LiveData<T>.safeObserve(owner: LifecycleOwner, block: (T) -> Unit) =
    LiveDataExtensionsKt.safeObserve(this, owner, block)
