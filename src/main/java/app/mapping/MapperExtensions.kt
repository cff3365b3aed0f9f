/*
 * Each extension hands its receiver to the matching static mapper in CompanyMapperKt,
 * ServerDtoMapperKt or UserMapperKt and returns the resulting DTO unchanged.
 */
package app.mapping

import com.fentetix.bolt.boltserver.model.Company
import com.fentetix.bolt.boltserver.model.Server
import com.fentetix.bolt.boltserver.model.User
import com.fentetix.bolt.domain.enums.AppType
import com.fentetix.bolt.domain.model.ServerDto
import com.fentetix.bolt.domain.model.UserDto
import com.fentetix.bolt.domain.model.corporate.CompanyDto

// Extension-call forms of the Java-static mappers in this package, for Kotlin callers.

fun Company.toCompanyDto(): CompanyDto = CompanyMapperKt.toCompanyDto(this)

/**
 * This is the only mapper that takes an argument. appType is passed through as given, and its
 * effect on the ServerDto is decided by ServerDtoMapperKt.
 */
fun Server.toServerDto(appType: AppType): ServerDto = ServerDtoMapperKt.toServerDto(this, appType)

fun User.toUserDto(): UserDto = UserMapperKt.toUserDto(this)
