/*
 * Stateless root of the use-case types here; the public constructor ignores its marker argument,
 * which subclasses pass as null, and delegates to the private one.
 */
package app.usecase.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UseCase<Result> {

  private UseCase() {
  }

  public UseCase(DefaultConstructorMarker marker) {
    this();
  }
}
