/*
 * Marker interface that declares no methods, so it adds no behavior.
 */
package bolt.state;

public interface BoltStateHolder {
}
