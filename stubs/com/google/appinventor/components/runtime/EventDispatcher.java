// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    // Goes straight to the form, unlike App Inventor's registry lookup.
    return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
  }
}
