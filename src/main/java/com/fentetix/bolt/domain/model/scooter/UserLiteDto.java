/*
 * Carries a small user record of email, name and phone, all three required to be non-null. It has
 * value equality over the three strings and a readable string form; only the email has an
 * accessor.
 */
package com.fentetix.bolt.domain.model.scooter;

import kotlin.jvm.internal.Intrinsics;

public final class UserLiteDto {
    private final String email;
    private final String name;
    private final String phone;

    public UserLiteDto(String email, String name, String phone) {
        // Each check fails fast with an exception naming the missing parameter, before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.email = email;
        this.name = name;
        this.phone = phone;
    }

    public final String getEmail() {
        return this.email;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserLiteDto) {
                UserLiteDto userLiteDto = (UserLiteDto) obj;
                return Intrinsics.areEqual(this.email, userLiteDto.email) && Intrinsics.areEqual(this.name, userLiteDto.name) && Intrinsics.areEqual(this.phone, userLiteDto.phone);
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the three hashes as (email * 31 + name) * 31 + phone, in the same order equals
     * compares them.
     */
    public int hashCode() {
        String email = this.email;
        int result = email != null ? email.hashCode() : 0;
        String name = this.name;
        result = ((result * 31) + (name != null ? name.hashCode() : 0)) * 31;
        String phone = this.phone;
        return result + (phone != null ? phone.hashCode() : 0);
    }

    public String toString() {
        return "UserLiteDto(email=" + this.email + ", name=" + this.name + ", phone=" + this.phone + ")";
    }
}
