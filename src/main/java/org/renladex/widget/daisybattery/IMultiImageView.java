/*
 * Interface for a wrapping list of drawable ids stepped by index.
 */
package org.renladex.widget.daisybattery;

public interface IMultiImageView {
	public int getImageCount();

	public int getCurrentImage();

	public int setCurrentImage(int index);

	public int nextImage();

	public int prevImage();

	public int getCurrentIndex();
}
