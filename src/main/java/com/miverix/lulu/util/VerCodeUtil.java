/*
 * Runs an addition puzzle in an activity: the screen shows "a + ? = sum", and the user must type
 * the hidden second addend. The puzzle numbers and the attempt count live in the single
 * VerCodeHelper instance, which every VerCodeUtil shares. Each new puzzle raises the operand range
 * by one power of ten. check passes the outcome to the IVerCode callbacks.
 */
package com.miverix.lulu.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miverix.lulu.R;

import org.apache.commons.lang3.RandomUtils;

@SuppressWarnings("unused")
public class VerCodeUtil {

	private Context context;

	private Activity view;
	private IVerCode iVerCode;
	private EditText mEditText;
	private TextView mTextView;

	public VerCodeUtil(final Activity activity, IVerCode verObject) {
		context = activity;
		view = activity;
		iVerCode = verObject;

		init();
		refreshNumber();
	}

	private int tryCount = 1;

	public void init() {
		if (view != null) {
			View v = view.findViewById(R.id.ver_content);

			mEditText = (EditText) view.findViewById(R.id.ver_code);
			mTextView = (TextView) view.findViewById(R.id.tv_vercodeTitle);

			v.setVisibility(View.VISIBLE);
			// Resets the attempt count before drawing, so the first puzzle on this screen always
			// uses one-digit operands from 1 to 8.
			VerCodeHelper.getInstance().init();
			VerCodeHelper.getInstance().getRandom();

		}
	}

	public void check() {
		if (iVerCode != null) {
			String str_code = mEditText.getText().toString();
			if (!TextUtils.isEmpty(str_code)) {
				int code;
				try {
					// Non-numeric input only shows a toast; it does not count as an attempt or
					// change the puzzle.
					code = Integer.parseInt(str_code);
				} catch (NumberFormatException e) {
					Util.showToast("请输入正确答案");
					return;
				}

				if (VerCodeHelper.getInstance().check(code)) {
					iVerCode.onSuccess();
				} else {

					// The count is 1 after the first puzzle. The first two wrong answers bring new
					// puzzles with operands 10 to 98 and then 100 to 998, and the third wrong
					// answer triggers onOverLimit.
					if (VerCodeHelper.getInstance().tryCount < 3) {
						iVerCode.onFaild();
						VerCodeHelper.getInstance().getRandom();
						refreshNumber();
					} else {
						iVerCode.onOverLimit();

					}

				}
			} else {
				Util.showToast("请输入正确答案");
			}

		}
	}

	public void refreshNumber() {
		if (mTextView != null) {
			String num1 = String
					.valueOf(VerCodeHelper.getInstance().getFirstNumber());
			String num2 = String
					.valueOf(VerCodeHelper.getInstance().getResultNumber());
			mTextView.setText(num1 + " + ? = " + num2);
		}
	}

	public interface IVerCode {
		public abstract void onSuccess();

		public abstract void onFaild();

		public abstract void onOverLimit();
	}

	public static class VerCodeHelper {
		private static VerCodeHelper instance;
		private int tryCount = 0;
		private int firstNumber;
		private int secondNumber;
		private int resultNumber;
		private int startNumber;
		private int endNumber;

		public static VerCodeHelper getInstance() {
			if (instance == null) {
				instance = new VerCodeHelper();
			}
			return instance;
		}

		private VerCodeHelper() {
			init();
			getRandom();
		}

		public void getRandom() {
			tryCount();
			refresh();
		}

		public void init() {
			tryCount = 0;
		}

		// each attempt moves the operands to the next order of magnitude
		public void tryCount() {
			startNumber = (int) Math.pow(10, tryCount);
			endNumber = (int) (Math.pow(10, tryCount + 1) - 1);
			tryCount++;
		}

		private int getRandomNumber() {
			// RandomUtils.nextInt excludes its upper bound, so with tryCount 1 (start 10, end 99)
			// it draws from 10 to 98.
			return RandomUtils.nextInt(startNumber, endNumber);

		}

		public int getFirstNumber() {
			return firstNumber;
		}

		public int getSecondNumber() {
			return secondNumber;
		}

		public int getResultNumber() {
			return resultNumber;
		}

		private void refresh() {
			firstNumber = getRandomNumber();
			secondNumber = getRandomNumber();
			resultNumber = firstNumber + secondNumber;
		}

		public boolean check(int num) {
			return num == secondNumber;
		}

	}

}
