/*
 * Pairs an integer id with its non-null text, and compares and hashes by both.
 */
package com.fentetix.bolt.domain.model.survey;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Answer implements Serializable {
  private final int id;
  private final String text;

  public Answer(int id, String text) {
    Intrinsics.checkNotNullParameter(text, "text");
    this.id = id;
    this.text = text;
  }

  public final int getId() {
    return this.id;
  }

  public final String getText() {
    return this.text;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof Answer) {
      Answer answer = (Answer) obj;
      if (this.id == answer.id && Intrinsics.areEqual(this.text, answer.text)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Example: id 3 gives 3 * 31 = 93, then text.hashCode() is added. The null guard would yield 0,
   * though the constructor already rejects a null text.
   */
  public int hashCode() {
    int result = this.id * 31;
    String text = this.text;
    return result + (text != null ? text.hashCode() : 0);
  }

  public String toString() {
    return "AnswerDto(id=" + this.id + ", text=" + this.text + ")";
  }
}
