/*
 * Serializable value object holding one age; equality and hash depend only on it, and hashCode
 * returns the age itself, so new IdData(30) equals another IdData(30) and both hash to 30.
 */
package app.verification.model;

import java.io.Serializable;

public final class IdData implements Serializable {

    private final int age;

    public IdData(int age) {
        this.age = age;
    }

    public final int getAge() {
        return age;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IdData && age == ((IdData) obj).age);
    }

    @Override
    public int hashCode() {
        return age;
    }

    @Override
    public String toString() {
        return "IdData(age=" + age + ")";
    }
}
