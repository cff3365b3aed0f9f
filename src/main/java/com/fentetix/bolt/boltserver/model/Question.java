/*
 * Gson reads a question with its type and its list of Option answers. Nothing here checks the
 * answers against the type.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One survey question with its answer options.
 */
public class Question {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("text")
    private String text = null;
    @SerializedName("type")
    private TypeEnum type = null;
    /**
     * Null rather than an empty list when the key is missing.
     */
    @SerializedName("answers")
    private List<Option> answers = null;

    /**
     * The wire strings single_choice and multiple_choice map to the constants, and toString
     * returns the wire string. A type string not listed here decodes to null.
     */
    public enum TypeEnum {
        @SerializedName("single_choice")
        SINGLE_CHOICE("single_choice"),

        @SerializedName("multiple_choice")
        MULTIPLE_CHOICE("multiple_choice");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public Integer getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public TypeEnum getType() {
        return type;
    }

    public List<Option> getAnswers() {
        return answers;
    }
}
