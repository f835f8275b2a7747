/*
 * Wraps one guild ID. On execute it returns ExclusiveGiftListManager.exclusiveGiftListManager for
 * that ID.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.ExclusiveGiftListManager;

import java.io.Serializable;

/**
 * 专属礼物列表
 * 
 */
public class ExclusiveGiftListAction implements Action {

    private long sociaty_id;
    
    /**
     * Leaves sociaty_id at 0, which execute forwards as it is.
     */
    public ExclusiveGiftListAction() {
        super();
    }
    
    public ExclusiveGiftListAction(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

   
    @Override
    public Serializable execute() throws Exception {
        return ExclusiveGiftListManager.exclusiveGiftListManager(sociaty_id);
    }

}
