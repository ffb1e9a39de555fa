/*
 * Holds the SwitchButton attribute id array and each attribute's position in it, so styled values
 * can be read by index.
 */
package me.xiaopan.switchbutton;

public abstract class styleable {

	public static final int SwitchButton_stateMaskDrawable = 3;
	public static final int [] SwitchButton;
	public static final int SwitchButton_stateDrawable = 2;
	public static final int SwitchButton_sliderDrawable = 1;
	public static final int SwitchButton_frameDrawable;
	public static final int SwitchButton_withTextInterval = 4;

	static {
		SwitchButton_frameDrawable = 0;

	 	// Entry order must match the index constants, from frameDrawable at 0 to withTextInterval
	 	// at 4.
	 	SwitchButton = new int[] {
 			0x7f0400f8, 0x7f0401c6, 0x7f0401d1, 0x7f0401d2,
 			0x7f04024e
		};
	}
}
