package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * One answer option of a survey question.
 */
public class Option {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("text")
    private String text = null;

    public Integer getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
