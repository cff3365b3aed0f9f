/*
 * Holds a chain and request; invoking it suspends on chain.k(request).
 */
package d

import coil.request.ImageRequest
import d.m.c_2

internal class f_2(
    private val chain: c_2,
    private val request: ImageRequest,
) {

    suspend operator fun invoke() = chain.k(request)
}
