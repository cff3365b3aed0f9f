/*
 * Stand-in for NeedsPermission of PermissionsDispatcher
 * (org.permissionsdispatcher:permissionsdispatcher), which no registry here serves. Marks a method
 * that needs the given permissions; the app's own *Permissions classes do the checking (no
 * annotation processor runs here).
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    /**
     * Unlike the library, there is no maxSdkVersion element.
     */
    String[] value();
}
