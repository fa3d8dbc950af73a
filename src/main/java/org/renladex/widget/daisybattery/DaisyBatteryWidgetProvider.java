/*
 * Drives a home-screen battery widget. onUpdate registers this provider instance on the
 * application context for battery-changed broadcasts and builds the level image set. onReceive
 * then maps each battery reading to one of those images and shows or hides the charging animation,
 * pushing the cached RemoteViews to the widgets only when something changed. A tap on the level
 * image broadcasts a custom action that shows a toast with the last level. Battery broadcasts
 * reach only the instance registered in onUpdate, which is also where pmiv is set.
 */
package org.renladex.widget.daisybattery;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

public class DaisyBatteryWidgetProvider extends AppWidgetProvider {

	private static final String ON_CLICK_ACTION = "ONCLICKACTION";

	/**
	 * Built once per instance and changed in place, so each push carries every earlier setting
	 * (visibility, image, click intent) together.
	 */
	private RemoteViews views;
	private IProgressMultiImageView pmiv;
	/**
	 * Static so that a fresh provider instance, created to handle a click broadcast, still sees
	 * the level the registered receiver last stored.
	 */
	private static int levelForView = 0;

	/**
	 * Per instance, it tracks whether the charging animation is shown, so the view is only touched
	 * when that state flips.
	 */
	private Boolean isAnimationVisible = false;

	/** The provider object now registered for battery broadcasts, replaced by each onUpdate. */
	static DaisyBatteryWidgetProvider batteryReceiver;

	public DaisyBatteryWidgetProvider() {
		views = new RemoteViews("org.renladex.widget.daisybattery", R.layout.widget_layout);
	}
	
	/**
	 * Rebuilds every widget of this provider with a fresh layout. Tapping its root broadcasts
	 * ACTION_APPWIDGET_UPDATE with all widget ids, and super.onReceive turns that into an onUpdate
	 * call. The message only goes to the log.
	 */
	protected static void update(Context context, String message) {
		Log.i("XXXXX", "--- PURE UPDATE !!! ---");
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		ComponentName thisWidget = new ComponentName(context, DaisyBatteryWidgetProvider.class);
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		for (int widgetId : allWidgetIds) {
			 RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
			 Log.w("WidgetExample", message); 
			
			  Intent intent = new Intent(context, DaisyBatteryWidgetProvider.class);
			  intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			  intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
			  appWidgetManager.updateAppWidget(widgetId, remoteViews);
			  PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0); 
			  RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout); 
			  views.setOnClickPendingIntent(R.id.layout, pendingIntent);

			 appWidgetManager.updateAppWidget(widgetId, views);
		}
	}

	/**
	 * Converts milliseconds since the epoch to a Date through a default-zone Calendar.
	 */
	private Date getDateFromLong(Long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		return c.getTime();
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		// Registered on the application context so the receiver outlives this broadcast; each
		// onUpdate call replaces the earlier receiver with this one.
		if (batteryReceiver != null) {
			// Drops the previous registration first, so only one provider instance keeps receiving
			// battery broadcasts.
			context.getApplicationContext().unregisterReceiver(batteryReceiver);
		}
		batteryReceiver = this;
		// ACTION_BATTERY_CHANGED is sticky, so the last battery state is delivered to this
		// receiver after registration without waiting for a change.
		context.getApplicationContext().registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		pmiv = new ProgressMultiImageView(context, "a#", 51, 100);
		pmiv.getCurrentImage();
		Intent i = new Intent(context.getApplicationContext(), DaisyBatteryWidgetProvider.class);
		i.setAction(ON_CLICK_ACTION);
		// FLAG_CANCEL_CURRENT replaces any earlier pending intent for this action, so the click
		// target is this intent.
		PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), 0, i,
				PendingIntent.FLAG_CANCEL_CURRENT);
		views.setOnClickPendingIntent(R.id.batteryLevel, pi);
		// The component name applies the views to all widgets of this provider at once.
		AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, DaisyBatteryWidgetProvider.class), views);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Boolean changes = false;
		if (action.equals(ON_CLICK_ACTION)) {
			Toast.makeText(context, "Battery " + levelForView + "%", Toast.LENGTH_SHORT).show();
		}

		if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
			// A missing extra gives -1, which setCurrentValue clamps to the first image.
			Integer level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			levelForView = level;
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			Boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
			Boolean isFull = status == BatteryManager.BATTERY_STATUS_FULL;
			int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
			boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

			Log.i("DaisyBattery", " BATTERY STATUS :: charging " + isCharging + " :: full " + isFull + " :: usb "
					+ usbCharge + " :: ac " + acCharge + " :: is animation visible " + isAnimationVisible);
			// Shows the animation only while charging and not yet full; the flag stops repeated
			// updates for the same state.
			if (isCharging && !isFull && !isAnimationVisible) {
				isAnimationVisible = true;
				views.setViewVisibility(R.id.chargingAnimation, View.VISIBLE);

				changes = true;
			}
			if ((!isCharging || isFull) && isAnimationVisible) {
				isAnimationVisible = false;
				views.setViewVisibility(R.id.chargingAnimation, View.INVISIBLE);
				changes = true;
			}

			// A new image is chosen only when the level differs from the value pmiv stored, e.g.
			// level 50 gives index (51 * 50) / 100 = 25.
			if (pmiv.getCurrentValue() != level) {
				changes = true;
				levelForView = level;
				int resId = pmiv.setCurrentValue(level);
				views.setImageViewResource(R.id.batteryLevel, resId);
			}
		}

		// Skips the widget push when nothing visible changed.
		if (changes) {
			ComponentName cn = new ComponentName(context, DaisyBatteryWidgetProvider.class);
			AppWidgetManager.getInstance(context).updateAppWidget(cn, views);
		}
		// Lets AppWidgetProvider dispatch its own actions, such as ACTION_APPWIDGET_UPDATE to
		// onUpdate.
		super.onReceive(context, intent);
	}

}
