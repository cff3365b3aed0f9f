/*
 * The caller builds this through its setters, and Gson writes it out as the request: a survey id
 * plus a list of SurveyAnswerBody entries. setResults stores the given list itself, so later
 * changes to that list show up in the body.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The body of POST survey: the survey id and the answers.
 */
public class SurveyBody {
    @SerializedName("surveyId")
    private Integer surveyId = null;
    @SerializedName("results")
    private List<SurveyAnswerBody> results = null;

    public Integer getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public List<SurveyAnswerBody> getResults() {
        return results;
    }

    public void setResults(List<SurveyAnswerBody> results) {
        this.results = results;
    }
}
