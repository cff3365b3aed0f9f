/*
 * Groups an ordered list of Question objects under a survey id with an integer timeout, and
 * compares and hashes by all three. The code sets no unit for timeout; it is stored and returned
 * unchanged.
 */
package com.fentetix.bolt.domain.model.survey;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class Survey implements Serializable {
  private final int id;
  private final List<Question> questions;
  private final int timeout;

  public Survey(int id, int timeout, List<Question> questions) {
    // Only the list is null-checked, and it is stored as passed, not copied.
    Intrinsics.checkNotNullParameter(questions, "questions");
    this.id = id;
    this.timeout = timeout;
    this.questions = questions;
  }

  public final int getId() {
    return this.id;
  }

  public final List<Question> getQuestions() {
    return this.questions;
  }

  public final int getTimeout() {
    return this.timeout;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof Survey)
        && this.id == ((Survey) obj).id
        && this.timeout == ((Survey) obj).timeout
        && Intrinsics.areEqual(this.questions, ((Survey) obj).questions)) {
      return true;
    }
    return false;
  }

  /**
   * Example: id 1 and timeout 10 give (1 * 31 + 10) * 31 = 1271, and the list's hash is then
   * added.
   */
  public int hashCode() {
    int result =
        ((this.id
                * 31)
            + this.timeout)
            * 31;
    List<Question> list = this.questions;
    return result + (list != null ? list.hashCode() : 0);
  }

  public String toString() {
    return "SurveyDto(id="
        + this.id
        + ", timeout="
        + this.timeout
        + ", questions="
        + this.questions
        + ")";
  }
}
