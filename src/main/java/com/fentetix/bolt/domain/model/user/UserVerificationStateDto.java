/*
 * Records which of two user verification steps, phone and age, are still required, as an immutable
 * pair of booleans with value equality, hashing and a readable string form.
 */
package com.fentetix.bolt.domain.model.user;

import java.io.Serializable;

public final class UserVerificationStateDto implements Serializable {
    private final boolean ageVerificationRequired;
    private final boolean phoneVerificationRequired;

    /**
     * Takes phone first and age second, the reverse of the field declarations. Both are plain
     * booleans, so neither can be null and each state is fully defined.
     */
    public UserVerificationStateDto(boolean phoneVerificationRequired, boolean ageVerificationRequired) {
        this.phoneVerificationRequired = phoneVerificationRequired;
        this.ageVerificationRequired = ageVerificationRequired;
    }

    public final boolean getAgeVerificationRequired() {
        return this.ageVerificationRequired;
    }

    public final boolean getPhoneVerificationRequired() {
        return this.phoneVerificationRequired;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserVerificationStateDto) {
                UserVerificationStateDto userVerificationStateDto = (UserVerificationStateDto) obj;
                return this.phoneVerificationRequired == userVerificationStateDto.phoneVerificationRequired && this.ageVerificationRequired == userVerificationStateDto.ageVerificationRequired;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is phone * 31 + age, with each flag as 1 or 0: both false gives 0, age only 1,
        // phone only 31 and both 32, so all four states hash distinctly.
        int result = (this.phoneVerificationRequired ? 1 : 0) * 31;
        return result + (this.ageVerificationRequired ? 1 : 0);
    }

    public String toString() {
        return "UserVerificationStateDto(phoneVerificationRequired=" + this.phoneVerificationRequired + ", ageVerificationRequired=" + this.ageVerificationRequired + ")";
    }
}
