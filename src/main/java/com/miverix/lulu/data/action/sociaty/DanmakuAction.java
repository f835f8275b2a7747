/*
 * Carries only a page number. On execute it returns SocietySocifonManager.ScoaityDanmaku for that
 * page.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class DanmakuAction implements Action {

    private int page;
    
    public DanmakuAction(int page) {
        this.page = page;
    }

    /**
     * Leaves page at 0, which execute forwards as it is.
     */
    public DanmakuAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SocietySocifonManager.ScoaityDanmaku(page);
    }

}
