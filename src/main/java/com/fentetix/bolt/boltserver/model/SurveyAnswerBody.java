/*
 * Unlike the reply models, this class has setters, so callers build it and Gson writes it out as a
 * request part. A field left unset stays null, and Gson omits null fields by default.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The answers given to one survey question.
 */
public class SurveyAnswerBody {
    @SerializedName("questionId")
    private Integer questionId = null;
    @SerializedName("answerIds")
    private List<Integer> answerIds = null;

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public List<Integer> getAnswerIds() {
        return answerIds;
    }

    /**
     * The list itself is stored, not a copy, so later changes to it show up in what Gson writes.
     */
    public void setAnswerIds(List<Integer> answerIds) {
        this.answerIds = answerIds;
    }
}
