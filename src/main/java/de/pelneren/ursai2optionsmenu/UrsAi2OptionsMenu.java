/*
 * Connects the host activity's options menu to App Inventor blocks. The constructor registers this
 * component with the form for two callbacks: menu creation and item selection. When the activity
 * builds its menu, onCreateOptionsMenu stores the Menu, optionally clears its existing items,
 * tints the status bar and raises the OnCreateOptionsMenu block event, during which blocks can
 * call AddOptionsMenuItem. A tapped item's ID is forwarded to the blocks as the
 * OnOptionsItemSelected event. The stored menu is the only shared state, so items can be added
 * only after the first menu build.
 */
package de.pelneren.ursai2optionsmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnCreateOptionsMenuListener;
import com.google.appinventor.components.runtime.OnOptionsItemSelectedListener;

@DesignerComponent(version = 1,
    versionName = "0.5",
	dateBuilt = "2020-05-17",
	description = "AI2 extension block for Options Menu handling." ,
	category = ComponentCategory.EXTENSION,
	nonVisible = true,
	iconName = "aiwebres/icon.png" )
@UsesPermissions(permissionNames = "")
@SimpleObject(external = true)
public class UrsAi2OptionsMenu extends AndroidNonvisibleComponent
        implements Component, OnCreateOptionsMenuListener, OnOptionsItemSelectedListener
{
    final Context thisContext;
    final Activity thisActivity;
    final Handler handler = new Handler();
    /**
     * The same object as this; it is passed as the event source to EventDispatcher.
     */
    final UrsAi2OptionsMenu thisInstance = this;

    Menu optionsMenu = null;
    boolean removeAI2Items = false;

	public static final int HAS_NO_IR_TRANSMITTER = 17401;

	public static final String INVALID_CARRIER_FREQENCY_Msg = "Carrier frequency is not supported.";
	

	static final String LOG_TAG = "MENU";
		
    public UrsAi2OptionsMenu(ComponentContainer container)
    {
        super(container.$form() );
        thisContext = container.$context();
        // The cast assumes the container's context is an Activity, whose window is needed in
        // onCreateOptionsMenu.
        thisActivity = (Activity) thisContext;
        // Without these two registrations the form would never call the listener methods below.
        form.registerForOnCreateOptionsMenu(this);
        form.registerForOnOptionsItemSelected(this);
        Log.d( LOG_TAG, "------------ UrsAi2OptionsMenu instance: created");
    }

    @DesignerProperty(
        editorType = "boolean",
        defaultValue = "false" )
    @SimpleProperty
    public void RemoveAI2Items( boolean value )
    {
        Log.d( LOG_TAG, "RemoveAI2Items: " + value );
        // Read only when the menu is next built, so changing it later does not alter a menu that
        // already exists.
        removeAI2Items = value;
    }

    @Override
    public void onCreateOptionsMenu( Menu menu )
    {
        // Kept so AddOptionsMenuItem can add to this menu; it stays null until the activity first
        // builds its options menu, and adding before then is skipped.
        optionsMenu = menu;
        // Runs before the optional clear, so it affects the first existing item, which the clear
        // then removes along with the rest.
        menu.getItem( 0 ).setShowAsAction( MenuItem.SHOW_AS_ACTION_IF_ROOM );

        if ( removeAI2Items )
        {
            Log.d( LOG_TAG, "removeItem");
            // Clearing happens before the event is dispatched, so items the blocks add in their
            // handler are kept.
            menu.clear();
        }
        thisActivity.getWindow().setStatusBarColor( Color.parseColor( "#3A1212" ) );

        // Dispatched last so block handlers already see the stored menu and can add to it.
        OnCreateOptionsMenu();
    }

    @SimpleEvent(description = "Create the Options Menu.")
    public void OnCreateOptionsMenu()
    {
        Log.d( LOG_TAG, "OnCreateOptionsMenu" );
        EventDispatcher.dispatchEvent(thisInstance, "OnCreateOptionsMenu"  );
    }

    @SimpleFunction(description = "Creates a new menu item.")
    public void AddOptionsMenuItem(int Group, int ID, int Order, String Title )
    {
        Log.d( LOG_TAG, "CreateMenuItem: " + ID + " - " + Title);

        if ( optionsMenu == null ) return;
        // Order sets the item's position; the ID given here is the value later reported by
        // OnOptionsItemSelected.
        optionsMenu.add(  Group, ID, Order, Title );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        Log.d( LOG_TAG, "onOptionsItemSelected: " + item.getItemId() );

        OnOptionsItemSelected( item.getItemId() );

        // Returning false reports the selection as not consumed here, so Android's normal handling
        // continues.
        return false;
    }

    @SimpleEvent(description = "Menu iten was selected.")
    public void OnOptionsItemSelected( int ID )
    {
        // Only the numeric item ID is passed; blocks match it against the IDs given to
        // AddOptionsMenuItem.
        EventDispatcher.dispatchEvent(thisInstance, "OnOptionsItemSelected", ID );
    }
}
