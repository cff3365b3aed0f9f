package app.injection;

import android.content.Context;

import app.viewmodel.source.ItemProvider;

import com.fentetix.bolt.app.MainApplication;

import injection.Injector;

import java.util.Map;

/**
 * Injects members into instances through the factories registered for their classes.
 */
public final class AppMembersInjector implements Injector {

  /**
   * Keyed by exact runtime class, so a subclass of a registered class finds no entry.
   */
  private final Map<Class<?>, ItemProvider.Factory> injectors;

  public AppMembersInjector(Context context) {
    // Fetched once at construction; later changes to the application's map are seen only if it
    // hands back the same live map.
    injectors = MainApplication.companion.getComponent(context).getViewModelFactories();
  }

  /**
   * Throws when the class has no factory or its factory creates something that is not a MembersInjector.
   */
  private <T> void injectInto(Class<T> clazz, T instance) {
    ItemProvider.Factory clazzFactory = injectors.get(clazz);
    dagger.MembersInjector membersInjector = null;
    if (clazzFactory != null) {
      Object creator = clazzFactory.create();
      if (creator instanceof dagger.MembersInjector) {
        membersInjector = (dagger.MembersInjector) creator;
      } else {
        throwMissingInjector(clazz.getSimpleName());
      }
    } else {
      throwMissingInjector(clazz.getSimpleName());
    }
    // Reached only with a non-null injector, since both other paths throw first.
    membersInjector.injectMembers(instance);
  }

  // Always throws.
  private Void throwMissingInjector(String name) {
    // Declared to return Void only so callers can use it as an expression; it never returns.
    throw new IllegalStateException("MembersInjector for class [" + name + "] not found");
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> void inject(T instance) {
    // Uses getClass, so a null instance throws NullPointerException before any lookup.
    injectInto((Class<T>) instance.getClass(), instance);
  }

}
