/*
 * Robolectric tests for the battery widget provider. Before each test, two widget instances are
 * placed. Each test sends a battery-changed broadcast as sticky and drains the main looper so the
 * provider's receiver runs, then reads back each instance's views through the shadow widget
 * manager. The static receiver field is cleared before placing widgets, and placing more widgets
 * must not register a second receiver. The tests cover the level image, the charging animation,
 * the tap toast and the broadcast fired by the layout.
 */
package org.renladex.widget.daisybattery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/**
 * HostAppWidgetManager makes views pushed for the provider's ComponentName land on every placed
 * instance, which assertEveryInstance relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAppWidgetManager.class)
public class DaisyBatteryWidgetProviderTest {

	private final Application context = RuntimeEnvironment.getApplication();
	private ShadowAppWidgetManager host;
	private int[] widgetIds;

	@Before
	public void placeWidgets() {
		// Each test runs as a fresh process, which has no battery receiver yet.
		DaisyBatteryWidgetProvider.batteryReceiver = null;
		host = shadowOf(AppWidgetManager.getInstance(context));
		// Two instances are placed so that the assertions show an update reaches more than the
		// first widget.
		widgetIds = host.createWidgets(DaisyBatteryWidgetProvider.class, R.layout.widget_layout, 2);
	}

	/**
	 * A null level leaves EXTRA_LEVEL out of the intent entirely, so the provider's handling of a
	 * missing extra can be tested.
	 */
	private void sendBattery(Integer level, int status) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		if (level != null) {
			intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
		}
		intent.putExtra(BatteryManager.EXTRA_STATUS, status);
		context.sendStickyBroadcast(intent);
		// Delivery is queued on the main looper; without idling, the receiver would not have run
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertEveryInstance(int image, int chargingVisibility) {
		for (int widgetId : widgetIds) {
			View view = host.getViewFor(widgetId);
			ImageView level = view.findViewById(R.id.batteryLevel);
			// This compares the resource the drawable was created from, so expected images are
			// given as R.drawable ids.
			assertEquals(image, shadowOf(level.getDrawable()).getCreatedFromResId());
			assertEquals(chargingVisibility, view.findViewById(R.id.chargingAnimation).getVisibility());
		}
	}

	@Test
	public void placingAgainKeepsOneBatteryReceiver() {
		host.createWidgets(DaisyBatteryWidgetProvider.class, R.layout.widget_layout, 1);
		// Exactly one receiver for ACTION_BATTERY_CHANGED means the second placement reused the
		// existing registration instead of adding another.
		assertEquals(1, shadowOf(context).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
	}

	@Test
	public void levelPicksTheImageOnEveryInstance() {
		sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertEveryInstance(R.drawable.a25, View.INVISIBLE);
		sendBattery(7, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertEveryInstance(R.drawable.a47, View.INVISIBLE);
		// With no level extra, the widget is expected to show a50.
		sendBattery(null, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertEveryInstance(R.drawable.a50, View.INVISIBLE);
	}

	@Test
	public void chargingShowsTheAnimationUntilFull() {
		sendBattery(50, BatteryManager.BATTERY_STATUS_CHARGING);
		assertEveryInstance(R.drawable.a25, View.VISIBLE);
		sendBattery(50, BatteryManager.BATTERY_STATUS_FULL);
		assertEveryInstance(R.drawable.a25, View.INVISIBLE);
	}

	@Test
	public void tapToastsTheLastLevel() {
		sendBattery(7, BatteryManager.BATTERY_STATUS_DISCHARGING);
		// Only instance 0 is clicked; the toast text carries the level from the last broadcast,
		// here 7.
		host.getViewFor(widgetIds[0]).findViewById(R.id.batteryLevel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Battery 7%", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateMakesTheLayoutBroadcastTheUpdateIntent() {
		DaisyBatteryWidgetProvider.update(context, "update");
		host.getViewFor(widgetIds[1]).findViewById(R.id.layout).performClick();
		List<Intent> sent = shadowOf(context).getBroadcastIntents();
		// The layout click's broadcast is the most recent one sent, so it is taken from the end of
		// the list.
		Intent broadcast = sent.get(sent.size() - 1);
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, broadcast.getAction());
		assertEquals(new ComponentName(context, DaisyBatteryWidgetProvider.class), broadcast.getComponent());
	}
}
