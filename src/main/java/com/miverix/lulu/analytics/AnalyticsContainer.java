/*
 * Fans each analytics callback out to a held collection of IAnalytics back ends, so a caller
 * reports an event once and every registered implementation receives it. The mutators create an
 * empty collection on first use. Every event method goes through eachRun, which visits members in
 * the collection's iteration order and does nothing while the collection is still null.
 */
package com.miverix.lulu.analytics;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;

public class AnalyticsContainer implements IAnalytics {

	/**
	 * Stored by reference from the constructor, so later changes the caller makes to the passed
	 * collection are seen here; may be null until a mutator runs init.
	 */
	Collection<IAnalytics> mCollection;

	public AnalyticsContainer(Collection<IAnalytics> collection) {

		// A null argument is accepted: dispatch stays a no-op until add, remove, addAll or clean
		// creates an empty ArrayList.
		mCollection = collection;

	}

	public void add(IAnalytics analytics) {
		init();
		// With the default ArrayList duplicates are kept, so an instance added twice receives each
		// event twice.
		mCollection.add(analytics);
	}

	public void remove(IAnalytics analytics) {
		init();
		mCollection.remove(analytics);
	}

	public void addAll(Collection<IAnalytics> collection) {
		init();
		mCollection.addAll(collection);
	}

	public void clean() {
		init();
		mCollection.clear();
	}

	@Override
	public void setAppChannel(final String channel) {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.setAppChannel(channel);
			}
		});
	}

	@Override
	public void onFirstLaunch(final Application applicatoin) {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.onFirstLaunch(applicatoin);
			}
		});
	}

	@Override
	public void onResume() {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.onResume();
			}
		});
	}

	@Override
	public void onPause() {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.onPause();
			}
		});
	}

	@Override
	public void onResume(final Activity activity) {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {

				analytics.onResume(activity);
			}
		});

	}

	@Override
	public void onPause(final Activity activity) {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.onPause(activity);
			}
		});

	}

	@Override
	public void onResume(final Fragment fragment) {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.onResume(fragment);
			}
		});
	}

	@Override
	public void onPause(final Fragment fragment) {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.onPause(fragment);
			}
		});
	}

	@Override
	public void onPageStart(final String title) {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.onPageStart(title);
			}
		});

	}

	@Override
	public void onPageEnd(final String title) {
		eachRun(new Callback() {

			@Override
			public void call(IAnalytics analytics) {
				analytics.onPageEnd(title);
			}
		});

	}

	/**
	 * A callback that adds or removes members during this loop breaks the fail-fast iterator of
	 * the default ArrayList.
	 */
	private void eachRun(Callback callback) {
		if (mCollection != null) {
			for (IAnalytics analyticse : mCollection) {
				callback.call(analyticse);
			}
		}
	}

	private void init() {
		if (mCollection == null) {
			mCollection = new ArrayList<IAnalytics>();
		}
	}

	/**
	 * Lets each event method hand its single forwarding call to eachRun instead of repeating the
	 * null check and loop.
	 */
	interface Callback {
		void call(IAnalytics analytics);
	}

}
