/*
 * Binds a view and a ZhaizjOutWindow host through BaseWindow; onCreate does nothing, so it adds no
 * behaviour of its own.
 */
package com.miverix.lulu.services.floatwindow;

import android.view.View;

import com.miverix.lulu.ui.fwindow.ZhaizjOutWindow;

public class AlterChatWindow extends BaseWindow {
	public AlterChatWindow(ZhaizjOutWindow fs,View v) {
		super(fs,v);
	}
	public void onCreate() {
	}
}
