/*
 * Bundles the per-question SurveyResult entries for one survey id, compared and hashed by the id
 * and the ordered list of results.
 */
package com.fentetix.bolt.domain.model.survey;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class SurveyResults implements Serializable {
  private List<SurveyResult> results;
  private int surveyId;

  public SurveyResults(int surveyId, List<SurveyResult> results) {
    // Only results is null-checked, and an empty list is accepted.
    Intrinsics.checkNotNullParameter(results, "results");
    this.surveyId = surveyId;
    this.results = results;
  }

  public final List<SurveyResult> getResults() {
    return this.results;
  }

  public final int getSurveyId() {
    return this.surveyId;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof SurveyResults
        && this.surveyId == ((SurveyResults) obj).surveyId
        && Intrinsics.areEqual(this.results, ((SurveyResults) obj).results)) {
      return true;
    }
    return false;
  }

  /**
   * Example: surveyId 2 with an empty list gives 2 * 31 = 62, plus the empty-list hash 1, so 63.
   */
  public int hashCode() {
    int result = this.surveyId * 31;
    List<SurveyResult> list = this.results;
    return result + (list != null ? list.hashCode() : 0);
  }

  public String toString() {
    return "SurveyResultsDto(surveyId="
        + this.surveyId
        + ", results="
        + this.results
        + ")";
  }
}
