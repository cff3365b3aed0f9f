/*
 * Declares a single generic inject method that accepts a target of any type.
 */
package injection;

public interface Injector {
    <T> void inject(T target);
}
