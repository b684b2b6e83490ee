// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.annotations;

public @interface SimpleObject { boolean external(); }
