/*
 * An image button that works as a two-state checkbox. Each click flips the checked flag, shows the
 * matching drawable, and then calls the optional listener. Every constructor loads the library's
 * default pair of drawables and registers the button as its own click listener, so no setup is
 * needed before use.
 */
package com.quanenia.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.quanenia.common.R;

public class CustomCheckBox extends ImageButton implements View.OnClickListener {

	private OnCheckBoxClickListener listener;
	private boolean checked;
	private int checkedImageResId;
	private int uncheckedImageResId;

	public interface OnCheckBoxClickListener {
		void onCheckBoxClick();
	}

	/** 用两张图片来代替。
	 * */
	public CustomCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		checked = false;
		checkedImageResId = R.drawable.lib_checkbox_checked;
		uncheckedImageResId = R.drawable.lib_checkbox_uncheck;
		initView();
	}

	public CustomCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		checked = false;
		checkedImageResId = R.drawable.lib_checkbox_checked;
		uncheckedImageResId = R.drawable.lib_checkbox_uncheck;
		initView();
	}

	public CustomCheckBox(Context context) {
		super(context);
		checked = false;
		checkedImageResId = R.drawable.lib_checkbox_checked;
		uncheckedImageResId = R.drawable.lib_checkbox_uncheck;
		initView();
	}

	private void initView() {
		// Every constructor sets checked to false first, so a new box shows the unchecked image.
		setImageResource(uncheckedImageResId);
		setOnClickListener(this);
	}

	/**
	 * Only the stored ids change, so the image on screen stays as it is until the next click or
	 * setChecked call; calling setChecked(isChecked()) afterwards redraws it with the new pair.
	 */
	public void setCheckboxImageSource(int checkedResId, int uncheckedResId) {
		this.checkedImageResId = checkedResId;
		this.uncheckedImageResId = uncheckedResId;
	}

	@Override
	public void onClick(View v) {
		if (checked) {
			checked = false;
			setImageResource(uncheckedImageResId);
		} else {
			checked = true;
			setImageResource(checkedImageResId);
		}

		// The listener runs after the flag and image have changed, so isChecked() inside the
		// callback returns the new state.
		if (listener != null) {
			listener.onCheckBoxClick();
		}
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Unlike a click, this updates the state and image without calling the listener.
	 */
	public void setChecked(boolean isChecked) {
		this.checked = isChecked;
		if (isChecked) {
			setImageResource(checkedImageResId);
		} else {
			setImageResource(uncheckedImageResId);
		}
	}

	public void setOnCheckBoxClickListener(OnCheckBoxClickListener listener) {
		this.listener = listener;
	}
}
