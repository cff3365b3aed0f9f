/*
 * Holds a pre-ride survey that Gson fills from JSON: an id, a timeout and the list of questions.
 * Every field starts null and stays null when its key is missing from the response.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The survey to show before a ride, answer of GET survey.
 */
public class SurveyInfo {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("timeout")
    private Integer timeout = null;
    @SerializedName("questions")
    private List<Question> questions = null;

    public Integer getId() {
        return id;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
