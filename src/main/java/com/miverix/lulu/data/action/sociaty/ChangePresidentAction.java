/*
 * Collects a guild ID, the acting member's ID, another member's ID and a login password. Execute
 * hands all four to SociatyManager.changePresident and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class ChangePresidentAction implements Action {

	 private long sociaty_id;
	    private long member_id;
	    private long other_id;
	    /**
	     * Held as a plain String field for the life of the object and passed through unchanged.
	     */
	    private String loginPwd;
	    
	    public ChangePresidentAction() {
		}
	    
	    /**
	     * All three IDs are long, so their order (guild, member, other) must be exact, because the
	     * compiler cannot catch a swap.
	     */
	    public ChangePresidentAction(long sociaty_id, long member_id, long other_id,
				String loginPwd) {
			super();
			this.sociaty_id = sociaty_id;
			this.member_id = member_id;
			this.other_id = other_id;
			this.loginPwd = loginPwd;
		}

		@Override
	    public Serializable execute() throws Exception {
	        return SociatyManager.changePresident(sociaty_id, member_id, other_id, loginPwd);
	    }
}
