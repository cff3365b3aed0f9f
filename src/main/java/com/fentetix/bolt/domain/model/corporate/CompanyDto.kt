/*
 * Holds a serializable company record; configServerUrl may be null, and accessCode defaults to
 * null.
 */
package com.fentetix.bolt.domain.model.corporate

import java.io.Serializable

data class CompanyDto(
    val id: Int,
    val name: String,
    val logoUrl: String,
    val configServerUrl: String?,
    val accessCode: String? = null
): Serializable
