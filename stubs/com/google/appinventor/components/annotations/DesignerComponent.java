// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  int version();
  String versionName();
  String dateBuilt();
  String description();
  ComponentCategory category();
  boolean nonVisible();
  String iconName();
}
