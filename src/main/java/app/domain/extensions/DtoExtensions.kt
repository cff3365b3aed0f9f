/*
 * Each declaration only passes its receiver to the matching static function and returns that
 * result unchanged.
 */
package app.domain.extensions

import com.fentetix.bolt.domain.model.GeofenceDto
import com.fentetix.bolt.domain.model.UserDto

// Extension-call forms of the Java-static functions in GeofenceDtoKt and UserDtoKt, for Kotlin
// callers.

fun GeofenceDto.getType(): String? = GeofenceDtoKt.getType(this)

/**
 * Property spelling of getType(). Every read calls GeofenceDtoKt.getType again, so nothing is
 * stored.
 */
val GeofenceDto.getType: String?
    get() = GeofenceDtoKt.getType(this)

fun GeofenceDto.getCode(): String? = GeofenceDtoKt.getCode(this)

fun UserDto.hasAttributeFlag(): Boolean = UserDtoKt.hasAttributeFlag(this)
