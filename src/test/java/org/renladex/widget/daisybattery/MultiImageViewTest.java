/*
 * Robolectric tests for the image-stepping views built from the "a#" name pattern with 51 images,
 * checking which drawable each index or value selects and how stepping wraps at both ends.
 */
package org.renladex.widget.daisybattery;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiImageViewTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void stepsOverEveryImageAndWrapsAtBothEnds() {
		MultiImageView images = new MultiImageView(context, "a#", 51);
		assertEquals(51, images.getImageCount());
		assertEquals(R.drawable.a50, images.getCurrentImage());
		// Index 50 selects a0, while index 0 selects a50, as the wrap below confirms.
		assertEquals(R.drawable.a0, images.setCurrentImage(50));
		images.setCurrentImage(49);
		// From index 49, next moves to the last index, 50; next again wraps to 0, and prev from 0
		// wraps back to 50.
		assertEquals(R.drawable.a0, images.nextImage());
		assertEquals(50, images.getCurrentIndex());
		assertEquals(R.drawable.a50, images.nextImage());
		assertEquals(0, images.getCurrentIndex());
		assertEquals(R.drawable.a0, images.prevImage());
		assertEquals(50, images.getCurrentIndex());
	}

	@Test
	public void valueAgainstMaxPicksTheImageClamped() {
		ProgressMultiImageView images = new ProgressMultiImageView(context, "a#", 51, 100);
		// With 51 images over a max of 100, value 50 picks a25; 150 clamps to a0 and -1 to a50.
		assertEquals(R.drawable.a25, images.setCurrentValue(50));
		assertEquals(50, images.getCurrentValue());
		assertEquals(R.drawable.a0, images.setCurrentValue(150));
		assertEquals(R.drawable.a50, images.setCurrentValue(-1));
		// Doubling the max halves each value's weight, so 100 of 200 picks a25 again.
		images.setMaxValue(200);
		assertEquals(R.drawable.a25, images.setCurrentValue(100));
	}
}
