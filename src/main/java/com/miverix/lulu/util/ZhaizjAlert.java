/*
 * Shows a dialog built from the message_box layout with the given title and message; the OK button
 * runs the caller's listener, and the exit button dismisses the dialog. The shown dialog is
 * returned so the caller can dismiss it, since the OK listener is not wrapped with a dismiss.
 */
package com.miverix.lulu.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miverix.lulu.R;

public class ZhaizjAlert {
	
	public static Dialog showAlert(Context context, String title, String msg, View.OnClickListener btnOkListener)
	{
		final Dialog dialog = new Dialog(context, R.style.MMTheme_DataSheet);

	    RelativeLayout layout = (RelativeLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_box, null);
        // setMinimumWidth takes pixels, so this width does not scale with screen density.
        layout.setMinimumWidth(380);
        
        TextView txtTitle = (TextView)layout.findViewById(R.id.mb_title);
        txtTitle.setText(title);
        
        TextView txtMsg=(TextView)layout.findViewById(R.id.tv_alert_text);
        txtMsg.setText(msg);
        
        Button btnOk=(Button)layout.findViewById(R.id.mb_ok_btn);
		btnOk.setOnClickListener(btnOkListener);
        
		Button btnExit=(Button)layout.findViewById(R.id.mb_exit_btn);
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		dialog.setContentView(layout);
		dialog.show();
		
		return dialog;
	}
}
