/*
 * Holds drawable ids looked up by name from a mask and keeps one current index into them. The
 * setter and steppers return the id at the new index, and next and previous wrap around at the
 * ends.
 */
package org.renladex.widget.daisybattery;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiImageView implements IMultiImageView {

	private List<Integer> imageList = new ArrayList<Integer>();
	private int currentIndex = 0;
	private String mask = "a#";
	private int imagesCount = 0;

	public MultiImageView(Context context, String imagesMask, int imagesCount) {
		this.mask = imagesMask;
		this.imagesCount = imagesCount;
		for(int i=0;i<imagesCount;i++){
			// The mask's # becomes the loop index, so mask a# with i = 3 looks up drawable a3; an
			// unknown name gives id 0.
			int resourceId = context.getResources().getIdentifier(imagesMask.replace("#",""+i), "drawable",context.getPackageName());
			Log.i("XXXXX", " loading resource " + imagesMask.replace("#",""+i) + " :: " + resourceId);
			imageList.add(resourceId);
		}
		// Reversed so index 0 holds the highest-numbered image: with 51 images, index 0 is a50 and
		// index 50 is a0.
		Collections.reverse(imageList);
	}

	public int getImageCount() {
		return imageList.size();
	}

	public int getCurrentImage() {
		return imageList.get(currentIndex);
	}

	/**
	 * No range check is done, so the index must be from 0 to getImageCount() - 1.
	 */
	public int setCurrentImage(int index) {
		currentIndex = index;
		return getCurrentImage();
	}

	public int nextImage() {
		if (currentIndex < imageList.size() - 1) {
			currentIndex++;
		} else {
			currentIndex = 0;
		}
		return setCurrentImage(currentIndex);
	}

	public int prevImage() {
		if (currentIndex > 0) {
			currentIndex--;
		} else {
			currentIndex = imageList.size() - 1;
		}
		return setCurrentImage(currentIndex);
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

}
