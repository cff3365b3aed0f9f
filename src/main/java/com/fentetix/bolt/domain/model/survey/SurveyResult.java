/*
 * Records which answer ids were picked for one question, given by its id, and compares and hashes
 * by the question id and the ordered id list.
 */
package com.fentetix.bolt.domain.model.survey;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class SurveyResult implements Serializable {
  private List<Integer> answerIds;
  private int questionId;

  public SurveyResult(int questionId, List<Integer> answerIds) {
    Intrinsics.checkNotNullParameter(answerIds, "answerIds");
    this.questionId = questionId;
    this.answerIds = answerIds;
  }

  public final List<Integer> getAnswerIds() {
    return this.answerIds;
  }

  public final int getQuestionId() {
    return this.questionId;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof SurveyResult
        && this.questionId == ((SurveyResult) obj).questionId
        && Intrinsics.areEqual(this.answerIds, ((SurveyResult) obj).answerIds)) {
      return true;
    }
    return false;
  }

  /**
   * Example: questionId 4 and answerIds [7] give 4 * 31 = 124, plus the list hash 31 * 1 + 7 = 38,
   * so 162. The lists [1, 2] and [2, 1] hash and compare differently.
   */
  public int hashCode() {
    int result = this.questionId * 31;
    List<Integer> list = this.answerIds;
    return result + (list != null ? list.hashCode() : 0);
  }

  public String toString() {
    return "SurveyResultDto(questionId="
        + this.questionId
        + ", answerIds="
        + this.answerIds
        + ")";
  }
}
