// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

import android.view.MenuItem;

public interface OnOptionsItemSelectedListener {
  boolean onOptionsItemSelected(MenuItem item);
}
