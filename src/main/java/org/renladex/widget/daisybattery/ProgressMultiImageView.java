/*
 * Maps a progress value within a maximum to an index in the parent image list and stores the value
 * so callers can tell when it changes.
 */
package org.renladex.widget.daisybattery;

import android.content.Context;
import android.util.Log;

public class ProgressMultiImageView extends MultiImageView implements IProgressMultiImageView {

	private int maxValue = 100;
	private int currentValue = 100;

	public ProgressMultiImageView(Context context, String imagesMask, int imagesCount, int defaultMax) {
		super(context, imagesMask, imagesCount);
		maxValue = defaultMax;
	}

	public void setMaxValue(int max) {
		maxValue = max;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getCurrentValue() {
		return currentValue;
	}

	public int setCurrentValue(int newValue) {
		Log.i("ProgressMultiImageView", "progress change :: " + newValue + " of maxValue " + maxValue);
		// Integer division scales the value to an index: 51 images, max 100 and value 50 give 2550
		// / 100 = 25, while value 100 gives 51, clamped to 50 below.
		int imageNumber = (getImageCount() * newValue) / maxValue;
		if (imageNumber > getImageCount() - 1) {
			imageNumber = getImageCount() - 1;
		}
		if (imageNumber < 0) {
			imageNumber = 0;
		}
		currentValue = newValue;
		return super.setCurrentImage(imageNumber);
	}


}
