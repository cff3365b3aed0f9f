/*
 * Holds a serializable account and derives its display name from the linked user or company,
 * depending on the account type.
 */
package com.fentetix.bolt.domain.model.corporate

import com.fentetix.bolt.domain.enums.AccountType
import com.fentetix.bolt.domain.model.UserDto
import java.io.Serializable

data class AccountDto(
    val id: String,
    val type: AccountType,
    val active: Boolean,
    val user: UserDto? = null,
    val company: CompanyDto? = null,
) : Serializable {

    /**
     * Recomputed on each read; a missing user or company, or a type other than RENTAL or
     * CORPORATE, yields an empty string.
     */
    val name: String
        get() = when(type) {
            AccountType.RENTAL -> user?.name ?: ""
            AccountType.CORPORATE -> company?.name ?: ""
            else -> ""
        }

}
