/*
 * Serializable user record holding an id, name, email, phone and a UserAttributesDto.
 */
package com.fentetix.bolt.domain.model

import com.fentetix.bolt.domain.model.user.UserAttributesDto
import java.io.Serializable

data class UserDto(
    var id: Int,
    var name: String,
    var email: String,
    var attributes: UserAttributesDto,
    var phone: String
): Serializable {
    /**
     * The no-argument constructor fills every field with placeholders: a zero id, empty strings,
     * and a UserAttributesDto whose positional flags, zero and nulls must follow the order of that
     * class's parameters.
     */
    constructor() :this(
        0,
        "",
        "",
        UserAttributesDto(
            "",
            false,
            false,
            true,
            null,
            true,
            false,
            false,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            "",
            null,
            null,
            null
        ),
        ""
    )
}
