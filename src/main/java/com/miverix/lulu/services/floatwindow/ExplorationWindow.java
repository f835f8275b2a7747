/*
 * Drives a member search from a floating panel: each of the two buttons sends request 102 to the
 * service with a memberSex label, and GetUsers runs the search on a worker thread. The result is
 * kept in responseMember and read back on the Handler's thread, which on success starts a
 * three-minute timer and sends 103 with the found member. When the timer ends, handlerTime sends
 * 104 with that same member. Both Handlers take the constructing thread's Looper, so the window
 * must be built on such a thread.
 */
package com.miverix.lulu.services.floatwindow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.miverix.lulu.R;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.services.FloatWindowService;
import com.miverix.lulu.util.GlobalData;

@SuppressLint("HandlerLeak")
public class ExplorationWindow extends BaseWindow {
	private ResponseMember responseMember;
	private UserHttpClient userHttp = new UserHttpClient();
	public ExplorationWindow(View view, FloatWindowService fs) {
		super(fs, view);
		context=fs;
	}
	/**
	 * Hides BaseWindow.context with the service type so the listeners and handlers can call
	 * sendData and getRunningAppName; it is set in the constructor.
	 */
	private FloatWindowService context;
	public void onCreate() {
		Button btnMan=(Button)view.findViewById(R.id.btnMan);
		btnMan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle data = new Bundle();
				data.putString("memberSex", "男神");
				System.out.println("男神");
				context.sendData(102, FloatWindowService.class, 102, 102,data);
			}
		});
		Button btnGirl=(Button)view.findViewById(R.id.btnGirl);
		btnGirl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle data = new Bundle();
				data.putString("memberSex", "女神");
				System.out.println("女神");
				context.sendData(102, FloatWindowService.class, 102, 102,data);
			}
		});
	} 
	
	public void GetUsers(final Bundle data) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String memberSex ;
				// "男神" maps to "1"; any other label, such as the btnGirl value, maps to "2".
				if(data.getString("memberSex").equals("男神")){
					memberSex = "1" ;
				}else{
					memberSex = "2" ;
				}
				// The blocking search runs here, off the Handler's thread; the result goes into
				// the shared field, not into the message.
				responseMember = userHttp.searchMember(memberSex, GlobalData.getInstance().getMemberId(), context.getRunningAppName());
				// Empty message: handleMessage reads responseMember itself.
				handler.obtainMessage().sendToTarget();
			}
		}).start();
	}
	
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (null != responseMember) {
				// Nothing is sent when the response is missing, failed, or has no member.
				if(responseMember.getErrorCode()==MainHttpClient.LULU_NET_SUCCESS && responseMember.getMyMember() != null) {
					// The timer starts before 103 is sent, and each successful search starts
					// another one.
					WaitTime3M();
					Member m = responseMember.getMyMember();
					Bundle data = new Bundle();
					data.putString("userId", m.getMember_id());
					data.putString("userName", m.getMember_nick_name());
					data.putString("photo", m.getMember_photo());
					data.putInt("back", 2);
					context.sendData(103, FloatWindowService.class, 103, 103,data);
				}
			}
		}
	};
	
	/**
	 * Waits through 180 one-second sleeps, about three minutes; an interrupt only cuts the current
	 * sleep short and the loop carries on.
	 */
	public void WaitTime3M(){
		// Captured now so that a later search replacing responseMember does not change which
		// member 104 reports.
		final Member member = responseMember.getMyMember();
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < 180; i++) {
					try {
						Thread.sleep(1*1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				handlerTime.obtainMessage(0, member).sendToTarget();
			}
		}).start();
	}
	
	/**
	 * Sends the member that was current when the timer started, carried in the message.
	 */
	public Handler handlerTime = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Member m = (Member) msg.obj;
			Bundle data = new Bundle();
			data.putString("nickName", m.getMember_nick_name());
			data.putString("photo", m.getMember_photo());
			data.putString("userId", m.getMember_id());
			context.sendData(104, FloatWindowService.class, 104, 104,data);
		}
	};
}
