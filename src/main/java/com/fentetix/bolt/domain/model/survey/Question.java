/*
 * Models a survey question: an id, its text, whether one or several answers may be chosen, and its
 * ordered list of Answer objects. The constructor rejects a null text, type or list and keeps the
 * caller's list reference. Equality and hash therefore follow that list's current contents,
 * compared element by element through Answer.equals.
 */
package com.fentetix.bolt.domain.model.survey;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class Question implements Serializable {
  private final List<Answer> answers;
  private final int id;
  private final String text;
  private final QuestionType type;

  /**
   * Each constant carries a lowercase string form in value. equals and hashCode below use the
   * constants themselves, not that string.
   */
  public enum QuestionType {
    SINGLE_CHOICE("single_choice"),
    MULTIPLE_CHOICE("multiple_choice");

    private final String value;

    QuestionType(String value) {
      this.value = value;
    }
  }


  /**
   * The answers list is stored as passed, so later changes made by the caller show up through
   * getAnswers, equals and hashCode.
   */
  public Question(int id, String text, QuestionType type, List<Answer> answers) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(answers, "answers");
    this.id = id;
    this.text = text;
    this.type = type;
    this.answers = answers;
  }

  public final List<Answer> getAnswers() {
    return this.answers;
  }

  public final int getId() {
    return this.id;
  }

  public final String getText() {
    return this.text;
  }

  public final QuestionType getType() {
    return this.type;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // List equality needs the same answers in the same order, so the same answers in another order
    // make two questions unequal.
    if ((obj instanceof Question)
        && this.id == ((Question) obj).id
        && Intrinsics.areEqual(this.text, ((Question) obj).text)
        && Intrinsics.areEqual(this.type, ((Question) obj).type)
        && Intrinsics.areEqual(this.answers, ((Question) obj).answers)) {
      return true;
    }
    return false;
  }

  public int hashCode() {
    int result =
        this.id
            * 31;
    String text = this.text;
    result =
        (result + (text != null ? text.hashCode() : 0))
            * 31;
    QuestionType questionType = this.type;
    // Enum hashCode is identity-based, so a Question's hash can differ between JVM runs while its
    // equality does not.
    result =
        (result + (questionType != null ? questionType.hashCode() : 0))
            * 31;
    List<Answer> list = this.answers;
    return result + (list != null ? list.hashCode() : 0);
  }

  public String toString() {
    return "QuestionDto(id="
        + this.id
        + ", text="
        + this.text
        + ", type="
        + this.type
        + ", answers="
        + this.answers
        + ")";
  }
}
