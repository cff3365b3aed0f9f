/*
 * Serializable server record pairing an id with a ServerAttributes; the no-argument constructor
 * fills it with placeholder empty strings and nulls, with the last two flags set to false and
 * true.
 */
package com.fentetix.bolt.domain.model

import com.fentetix.bolt.domain.model.config.ServerAttributes
import java.io.Serializable

data class ServerDto(
    var id: Int,
    var attributes: ServerAttributes
): Serializable {

    constructor() : this(
        0,
        ServerAttributes(
            "",
            "",
            null,
            null,
            "",
            "",
            null,
            null,
            null,
            "",
            null,
            null,
            null,
            false,
            true
        )
    )
}
