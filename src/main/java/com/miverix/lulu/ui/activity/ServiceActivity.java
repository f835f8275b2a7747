/*
 * Activity that only prints a fixed marker line to standard output when created, without setting
 * any content view.
 */
package com.miverix.lulu.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class ServiceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("ppppppppppppp");
	}

}
