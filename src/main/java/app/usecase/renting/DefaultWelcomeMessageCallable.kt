/*
 * Produces a WelcomeMessage from its no-argument constructor, the use case's fallback result.
 */
package app.usecase.renting

import com.fentetix.bolt.domain.model.WelcomeMessage as WelcomeMessageDto
import java.util.concurrent.Callable

internal object DefaultWelcomeMessageCallable : Callable<WelcomeMessageDto> {

    override fun call() = WelcomeMessageDto()
}
