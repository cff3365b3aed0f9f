/*
 * Logs any error passed to an RxJava error callback through Timber at error level.
 */
package com.fentetix.bolt.presentation.main.home

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }
}
