/*
 * Application base that gets its request manager from BaseRequestService and does nothing extra
 * before exit.
 */
package com.miverix.lulu.ui.base;

import com.obsadex.android.artemis.frame.ArtemisApp;
import com.obsadex.android.artemis.frame.service.RequestManager;

public class BaseApplication extends ArtemisApp{

	@Override
	protected void beforeExit() {
		
	}
    //get一个Service
    @Override
    protected RequestManager getRequestManager(){
    	return BaseRequestService.getInstance(this);
    }
    
}
