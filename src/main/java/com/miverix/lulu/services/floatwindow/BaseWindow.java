/*
 * Shared base for floating-window panels: it holds the host and the panel's view, shows toasts by
 * posting text to a Handler, and checks HTTP responses for the network-error code. showToast may
 * run on any thread because the Toast is built and shown in handleMessage, on the thread whose
 * Looper the Handler took at construction.
 */
package com.miverix.lulu.services.floatwindow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.fwindow.ZhaizjOutWindow;

import java.util.List;

@SuppressLint("HandlerLeak")
public abstract class BaseWindow {
	public Toast mToast;
	private final int SHOWTOAST =1;
	public ZhaizjOutWindow context;
	public View view;
	public BaseWindow(ZhaizjOutWindow context, View view) {
		this.context = context;
		this.view = view;
	}
	/**
	 * Created with the constructing thread's Looper, so a BaseWindow must be built on a thread
	 * that has one.
	 */
	public Handler baseHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == SHOWTOAST){
				String text=msg.getData().getString("text");
				// One Toast is kept and its text replaced, so a new message overrides the one
				// showing instead of queuing behind it.
				if(mToast==null){
					mToast=Toast.makeText(BaseWindow.this.context, text, Toast.LENGTH_LONG);
				}else{
					mToast.setText(text);
				}
				mToast.show();
			}
		}
	};
	public void showToast(String str){
		// Null or empty text sends no message.
		if(!TextUtils.isEmpty(str)){
			Bundle data=new Bundle();
			data.putString("text", str);
			Message msg=baseHandler.obtainMessage(SHOWTOAST);
			msg.setData(data);
			msg.sendToTarget();
		}
	}
	/**
	 * A null list gives false and an empty list gives true; the first null element or
	 * LULU_NET_ERROR code stops the scan with false, e.g. [ok, null, ok] is false.
	 */
	public boolean IsNetValidate(List<ResponseBase> list){
		boolean isSuccess =true;
		if(list == null){
			return false;
		}
		for (int i = 0; i < list.size(); i++) {
			ResponseBase rb = list.get(i);
			if(rb==null){
				isSuccess = false;
				break;
			}
			if(rb.getErrorCode() == MainHttpClient.LULU_NET_ERROR){
				isSuccess = false;
				break;
			}
		}
		return isSuccess;
	}
	
	/**
	 * Same rule for one response: null or LULU_NET_ERROR gives false, and any other code gives
	 * true.
	 */
	public boolean IsNetValidate(ResponseBase rb){
		boolean isSuccess =true;
		if(rb == null){
			return false;
		}
		if(rb.getErrorCode() == MainHttpClient.LULU_NET_ERROR){
			isSuccess = false;
		}
		return isSuccess;
	}
}
