/*
 * Holds a single UpgradePhone value on top of ResponseBase, with no list variant.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.UpgradePhone;

public class ResponseUpgradePhone extends ResponseBase {
	private UpgradePhone upgradePhone;

	public UpgradePhone getUpgradePhone() {
		return upgradePhone;
	}

	public void setUpgradePhone(UpgradePhone upgradePhone) {
		this.upgradePhone = upgradePhone;
	}

}
