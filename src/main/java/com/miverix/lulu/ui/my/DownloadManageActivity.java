/*
 * Reads the system DownloadManager's entries into DownloadEntity objects and shows each one as a
 * two-line row. onCreate calls queryAll and turns each entity into a map with "name" and "size"
 * keys. SimpleAdapter binds those keys to the two text views of simple_list_item_2.
 */
package com.miverix.lulu.ui.my;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The games being downloaded and downloaded, as the system's download manager holds them: one row
 * each with the file's name and how much of it has arrived.
 */
public class DownloadManageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		setContentView(listView);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (DownloadEntity entity : queryAll(this)) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("name", entity.getFileName());
			// The float sizes are cast back to long for display, e.g. 1048576 and 2097152 show as
			// "1048576 / 2097152"; DownloadManager reports the total as -1 while the size is not
			// yet known.
			row.put("size", (long) entity.getCurrentSize() + " / " + (long) entity.getTotalSize());
			rows.add(row);
		}
		listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[]{"name", "size"}, new int[]{android.R.id.text1, android.R.id.text2}));
	}

	/** Every download the system's download manager holds. */
	public static List<DownloadEntity> queryAll(Context context) {
		List<DownloadEntity> entities = new ArrayList<DownloadEntity>();
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// An empty Query sets no id or status filter.
		Cursor cursor = manager.query(new DownloadManager.Query());
		// A null cursor gives an empty list, so the screen shows no rows.
		if (cursor == null) {
			return entities;
		}
		try {
			while (cursor.moveToNext()) {
				DownloadEntity entity = new DownloadEntity();
				// getColumnIndexOrThrow throws IllegalArgumentException when a column is absent;
				// the finally block still closes the cursor on that path.
				entity._id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
				entity.fileName = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
				entity.downloadUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
				entity.descript = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION));
				entity.totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				entity.currentSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				// Holds DownloadManager's STATUS_ constant for the entry (pending, running,
				// paused, successful or failed).
				entity.state = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
				entities.add(entity);
			}
		} finally {
			cursor.close();
		}
		return entities;
	}

	/** One download: its id, file name, address, description, sizes and status. */
	public static class DownloadEntity {
		/**
		 * Set only by queryAll, which as the enclosing class writes these private fields directly;
		 * the class has no setters.
		 */
		private long _id;
		private String fileName;
		private String downloadUri;
		private String descript;
		private float totalSize;
		private float currentSize;
		private int state;

		public long get_id() {
			return _id;
		}

		public String getFileName() {
			return fileName;
		}

		public String getDownloadUri() {
			return downloadUri;
		}

		public String getDescript() {
			return descript;
		}

		public float getTotalSize() {
			return totalSize;
		}

		public float getCurrentSize() {
			return currentSize;
		}

		public int getState() {
			return state;
		}
	}
}
