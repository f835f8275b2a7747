/*
 * Posts a new society's fields to the remote API, checks the response for an error, and writes the
 * returned detail model into the local store.
 */
package com.miverix.lulu.data.manager.sociaty;

import com.obsadex.android.artemis.frame.loader.ModelDao;
import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SociatyDetailModel;
import com.miverix.lulu.data.service.ClientManager;

public class CreateSocietyManager extends ClientManager {

	public static BaseEntry<SociatyDetailModel> createSociety(long member_id,
			String sociaty_name, String sociaty_image, String sociaty_desc,
			String sociaty_verify, String group_check, String sociaty_banner,
			String sociaty_friends) {
		BaseEntry<SociatyDetailModel> baseEntry = getApi().createSociety(
				ManagerUtil.POST, member_id, sociaty_name, sociaty_image,
				sociaty_desc, sociaty_verify, group_check, sociaty_banner,
				sociaty_friends);

		// A null response skips both the check and the local write, and null is returned to the
		// caller.
		if (baseEntry != null) {
			baseEntry.throwIfException();

			ModelDao<SociatyDetailModel> dao = new ModelDao<>(
					SociatyDetailModel.class);

			// The save runs only after throwIfException, so the error check comes before any local
			// write.
			dao.update(baseEntry.getMdata());

		}

		return baseEntry;

	}

}
