// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

import android.view.Menu;

public interface OnCreateOptionsMenuListener {
  void onCreateOptionsMenu(Menu menu);
}
