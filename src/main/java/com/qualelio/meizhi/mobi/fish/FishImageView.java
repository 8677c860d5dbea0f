/*
 * ImageView holding a positionX and positionY pair set by its constructor, with MATRIX scaling,
 * plus a shared table of four fish animation resources.
 */
package com.qualelio.meizhi.mobi.fish;

import android.content.Context;
import android.widget.ImageView;

import com.qualelio.meizhi.mobi.R;

public class FishImageView extends ImageView {

	public int positionX;
	public int positionY;
	/**
	 * Mutable static array; by resource name, index 0 is red, 1 blue, 2 green and 3 purple.
	 */
	public static int[] ANIMATION_IDS = 
		                 { R.anim.fish_red, 
		                   R.anim.fish_blue,
		                   R.anim.fish_green,
		                   R.anim.fish_purple  };
	public FishImageView(Context context, int positionX, int positionY) {
		super(context);
		this.positionX = positionX;
		this.positionY = positionY;
		setScaleType(ScaleType.MATRIX);
	}
	/**
	 * This constructor leaves both positions at 0 and keeps the default scale type.
	 */
	public FishImageView(Context context) {
		super(context);
	}

}
