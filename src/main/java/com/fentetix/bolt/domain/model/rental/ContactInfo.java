/*
 * Immutable, serializable contact record of name, email and phone, all required to be non-null,
 * compared and hashed on all three and printed as name|email|phone.
 */
package com.fentetix.bolt.domain.model.rental;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ContactInfo implements Serializable {
    private final String email;

    private final String name;

    private final String phone;

    /**
     * Fills email and phone with empty strings rather than null, so both pass the non-null checks
     * of the three-argument constructor.
     */
    public ContactInfo(String name) {
        this(name, "", "");
    }

    public ContactInfo(String name, String email, String phone) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public String toString() {
        return this.name + '|' + this.email + '|' + this.phone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContactInfo) {
                ContactInfo contactInfo = (ContactInfo) obj;
                return Intrinsics.areEqual(this.name, contactInfo.name) && Intrinsics.areEqual(this.email, contactInfo.email) && Intrinsics.areEqual(this.phone, contactInfo.phone);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int phoneHash = 0;
        // 31-multiplier chain over name, email and phone in that order, so swapping the email and
        // phone values changes the hash; a null field would add 0.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String email = this.email;
        int hashCode2 = (hashCode + (email != null ? email.hashCode() : 0)) * 31;
        String phone = this.phone;
        if (phone != null) {
            phoneHash = phone.hashCode();
        }
        return hashCode2 + phoneHash;
    }

}
