/*
 * An empty final class with no fields or methods, so it carries no behavior.
 */
package app.data.repository;

public final class PlaceholderRepository {
}
