/*
 * Runs a Screen1 activity under Robolectric, whose dispatchEvent answers the menu-built event by
 * adding two items and answers any other event by setting the title from its first argument. The
 * tests read the component's optionsMenu field and force rebuilds by invalidating the menu and
 * idling the main looper. They then check the rebuild count, the item order, the first item's
 * action-button request, the status bar colour, the clearing of the form's own items and item
 * selection.
 */
package de.pelneren.ursai2optionsmenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import com.android.internal.view.menu.MenuItemImpl;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrsAi2OptionsMenuTest {
  // The example app, answering events as its blocks would.
  public static class Screen1 extends Form {
    UrsAi2OptionsMenu menu1;
    int menusBuilt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      menu1 = new UrsAi2OptionsMenu(this);
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
      if (eventName.equals("OnCreateOptionsMenu")) {
        menusBuilt++;
        // Added in reverse, so the sorted result "1 First", "2 Second" comes from the order
        // argument and not from insertion.
        menu1.AddOptionsMenuItem(0, 2, 2, "Second");
        menu1.AddOptionsMenuItem(0, 1, 1, "First");
      } else {
        // Any other event must carry an argument; in the pick test args[0] is the item id, giving
        // "Picked 2".
        setTitle("Picked " + args[0]);
      }
      return true;
    }
  }

  /**
   * JUnit makes a new instance per test, so each test starts with a fresh screen whose setup
   * already built the menu once.
   */
  final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

  List<String> items() {
    Menu menu = screen.menu1.optionsMenu;
    List<String> items = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) {
      items.add(menu.getItem(i).getItemId() + " " + menu.getItem(i).getTitle());
    }
    return items;
  }

  void rebuildMenu() {
    screen.invalidateOptionsMenu();
    // invalidateOptionsMenu only schedules the rebuild; idling the main looper runs it before the
    // test reads the menu.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void createdOnScreenHearsMenuBuilt() {
    assertEquals(1, screen.menusBuilt);
  }

  @Test
  public void eachBuildMarksFirstItemAndColoursStatusBar() {
    rebuildMenu();
    assertEquals(2, screen.menusBuilt);
    assertTrue(((MenuItemImpl) screen.menu1.optionsMenu.getItem(0)).requestsActionButton());
    assertEquals(Color.parseColor("#3A1212"), screen.getWindow().getStatusBarColor());
  }

  @Test
  public void addedItemsFollowFormItemsByOrder() {
    // Adds to a separate activity that is only created; the expected list shows this screen's menu
    // is untouched.
    Robolectric.buildActivity(Screen1.class).create().get().menu1.AddOptionsMenuItem(0, 3, 3, "Early");
    assertEquals(List.of("0 Stop", "0 About", "1 First", "2 Second"), items());
  }

  @Test
  public void removeAI2ItemsClearsFormItemsAtNextBuild() {
    screen.menu1.RemoveAI2Items(true);
    assertEquals(4, items().size());
    rebuildMenu();
    assertEquals(List.of("1 First", "2 Second"), items());
  }

  @Test
  public void pickedItemReachesScreenAndStaysUnhandled() {
    // Item id 2 is "Second"; the title proves the event reached the screen even though the click
    // reports unhandled.
    assertFalse(shadowOf(screen).clickMenuItem(2));
    assertEquals("Picked 2", screen.getTitle());
  }
}
