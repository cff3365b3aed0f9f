/*
 * Implemented by objects that expose a shared Injector through getInjector.
 */
package injection;

public interface HasCommonInjector {
    Injector getInjector();
}
