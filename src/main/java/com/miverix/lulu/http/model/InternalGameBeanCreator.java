/*
 * Rebuilds InternalGameBean objects from a Parcel through its package-private constructor, and
 * makes typed arrays of the requested size.
 */
package com.miverix.lulu.http.model;

import android.os.Parcel;
import android.os.Parcelable;

final class InternalGameBeanCreator implements
		Parcelable.Creator<InternalGameBean> {
	@Override
	public InternalGameBean createFromParcel(Parcel in) {
		return new InternalGameBean(in);
	}

	@Override
	public InternalGameBean[] newArray(int size) {
		return new InternalGameBean[size];
	}
}
