/*
 * Returns the result of SociatyManager.isAttestation for the stored sociaty id when executed.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class IsAttestationAction implements Action {

	private long sociaty_id;

	public IsAttestationAction(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	/**
	 * sociaty_id is 0 if this form is used.
	 */
	public IsAttestationAction() {
		
	}

	@Override
	public Serializable execute() throws Exception {

		return SociatyManager.isAttestation(sociaty_id);
	}

}
