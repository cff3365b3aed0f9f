package coil

import coil.request.ImageRequest
import coil.request.ImageResult
import kotlinx.coroutines.runBlocking

/**
 * Execute the [request] blocking the current thread until a result is returned.
 */
public fun ImageLoader.executeBlocking(request: ImageRequest): ImageResult {
    // Blocks the calling thread until the request finishes, so it must not run on the main thread.
    return runBlocking { execute(request) }
}
