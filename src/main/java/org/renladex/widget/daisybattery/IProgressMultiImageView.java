/*
 * Extends the image list so a value up to a maximum selects an image.
 */
package org.renladex.widget.daisybattery;

public interface IProgressMultiImageView extends IMultiImageView {

	public void setMaxValue(int max);

	public int getMaxValue();

	public int getCurrentValue();

	public int setCurrentValue(int value);
}
