/*
 * Bottom-anchored, full-width comment dialog with a text field, a cancel button and an OK button.
 * Everything is built in the constructor, and the soft keyboard is requested as visible with the
 * window resizing around it. The caller supplies the OK action through setOnOkBtnClickListener and
 * reads the text back with getCommentContent.
 */
package com.im.zhsy.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.im.zhsy.R;

/**
 * 评论弹窗
 * 
 */
public class CommentDialog extends Dialog {

	private Context mContext;

	private EditText commentEv;

	private TextView okBtn;

	public CommentDialog(Context context) {
		super(context, R.style.Dialog);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.layout_comment_form, null);

		commentEv = (EditText) layout.findViewById(R.id.content);

		okBtn = (TextView) layout.findViewById(R.id.ok);

		TextView cancelBtn = (TextView) layout.findViewById(R.id.cancel);
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// cancel() also fires any cancel listener, unlike a plain dismiss.
				cancel();
			}
		});

		setContentView(layout);

		WindowManager.LayoutParams lp = getWindow().getAttributes();

		lp.gravity = Gravity.BOTTOM;
		lp.alpha = 1.0f;

		DisplayMetrics metric = new DisplayMetrics();
		if (metric != null) {
			getWindow().getWindowManager().getDefaultDisplay()
					.getMetrics(metric);

			lp.width = metric.widthPixels;
		}

		getWindow().setAttributes(lp);
		getWindow().setWindowAnimations(R.style.dialogBT);
		// Keeps the keyboard open while the dialog shows and resizes the window so the input stays
		// above it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public void dismiss() {

		super.dismiss();
	}

	@Override
	public void show() {

		super.show();
	}

	public String getCommentContent() {
		// Leading and trailing whitespace is removed, so a blank entry returns an empty string.
		return commentEv.getText().toString().trim();
	}

	public void setOnOkBtnClickListener(View.OnClickListener listener) {
		// The dialog does not close itself on OK; the caller's listener decides that.
		okBtn.setOnClickListener(listener);
	}

}
