package org.renladex.widget.daisybattery;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Test-side stand-in for the launcher's part: a phone's host applies views sent for a provider's
 * ComponentName to every instance of it, which Robolectric's AppWidgetManager leaves undone.
 */
@Implements(AppWidgetManager.class)
public class HostAppWidgetManager extends ShadowAppWidgetManager {

	/**
	 * Fans the provider-wide call out to each id placed with createWidgets; with none placed, no
	 * view changes.
	 */
	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
