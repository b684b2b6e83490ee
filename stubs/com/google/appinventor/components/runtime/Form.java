// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import java.util.ArrayList;
import java.util.List;

public class Form extends Activity implements ComponentContainer {
  private final List<OnCreateOptionsMenuListener> createListeners = new ArrayList<>();
  private final List<OnOptionsItemSelectedListener> selectedListeners = new ArrayList<>();

  public Form $form() {
    return this;
  }

  public Activity $context() {
    return this;
  }

  public void registerForOnCreateOptionsMenu(OnCreateOptionsMenuListener listener) {
    createListeners.add(listener);
  }

  public void registerForOnOptionsItemSelected(OnOptionsItemSelectedListener listener) {
    selectedListeners.add(listener);
  }

  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    return false;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Short titles here; App Inventor's Form names these "Stop this application" and "About this
    // application".
    menu.add("Stop");
    menu.add("About");
    for (OnCreateOptionsMenuListener listener : createListeners) {
      listener.onCreateOptionsMenu(menu);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    for (OnOptionsItemSelectedListener listener : selectedListeners) {
      if (listener.onOptionsItemSelected(item)) {
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }
}
