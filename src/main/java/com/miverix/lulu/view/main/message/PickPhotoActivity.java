/*
 * Flattens the cached album buckets into one grid of photos. A tap either returns a single photo
 * at once or ticks photos up to a limit. When IS_SUBMIT_SOCIATY is true, the done button uploads
 * the ticked photos and adds them through AddPhotoAction; otherwise it posts them as a SelectEvent
 * and closes. mSelected drives the tick marks and the done label, and each tap that changes it is
 * followed by updateDone and a grid refresh.
 */
package com.miverix.lulu.view.main.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.common.entity.ImageItem;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.common.entity.Multimedia;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.user.AddPhotoAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.event.AddPhotoEvent;
import com.miverix.lulu.data.model.ImageBucket;
import com.miverix.lulu.event.SelectEvent;
import com.miverix.lulu.event.StringEvent;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsUpdateActivity;
import com.miverix.lulu.view.helper.AlbumHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos from the device's albums. With extra "cs" = 1 one tap picks one photo, sent as a
 * StringEvent of type IMAGE_PATH; otherwise up to "left_count" photos are ticked and "done" sends
 * them as a SelectEvent.
 */
public class PickPhotoActivity extends AbsUpdateActivity {

    /**
     * Every photo from every bucket, in bucket order; grid positions index this list.
     */
    private final List<ImageItem> mImages = new ArrayList<>();
    /**
     * Ticked photos in the order they were ticked, never more than mLeftCount.
     */
    private final List<ImageItem> mSelected = new ArrayList<>();
    private boolean mSingle;
    /** The caller's album: the picked photos are uploaded and added (also to the guild's album). */
    private boolean mSubmit;
    private int mLeftCount;
    private TextView mDone;
    private BaseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_photo;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mSingle = getIntent().getIntExtra("cs", 0) == 1;
        // The limit defaults to 1 when the caller passes none.
        mLeftCount = getIntent().getIntExtra("left_count", 1);
        mSubmit = getIntent().getBooleanExtra("IS_SUBMIT_SOCIATY", false);
        // Passing false reuses the helper's earlier result when it has one, so photos added since
        // then are not listed until something refreshes it.
        List<ImageBucket> buckets = AlbumHelper.getHelper(this).getImagesBucketList(false);
        if (buckets != null) {
            for (ImageBucket bucket : buckets) {
                if (bucket.imageList != null) {
                    mImages.addAll(bucket.imageList);
                }
            }
        }

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pick_photo);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDone = (TextView) findViewById(R.id.right_tv_text);
        // Single mode ends on the first tap, so it shows no done button.
        mDone.setVisibility(mSingle ? View.GONE : View.VISIBLE);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the submit flag and at least one photo ticked, the screen stays open until
                // the upload and add finish. With nothing ticked, it simply closes.
                if (mSubmit && !mSelected.isEmpty()) {
                    submitPhotos(new ArrayList<>(mSelected));
                    return;
                }
                if (!mSelected.isEmpty()) {
                    // A copy is posted so later changes to mSelected do not alter what the
                    // receiver got.
                    EventBus.getDefault().post(new SelectEvent(new ArrayList<>(mSelected)));
                }
                finish();
            }
        });
        updateDone();

        GridView grid = (GridView) findViewById(R.id.gv_pick_photo);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_pick_photo, parent, false);
                }
                ImageItem item = getItem(position);
                ImageLoader.disLocal(item.getImagePath(), (SimpleDraweeView) convertView.findViewById(R.id.iv_pick_photo));
                // The tick mark is shown exactly when the photo is in mSelected.
                convertView.findViewById(R.id.iv_pick_check)
                        .setVisibility(mSelected.contains(item) ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = mImages.get(position);
                // Single mode ignores mLeftCount and ticks nothing.
                if (mSingle) {
                    EventBus.getDefault().post(new StringEvent(item.getImagePath(), StringEvent.IMAGE_PATH));
                    finish();
                    return;
                }
                // A ticked photo is unticked; an unticked one is ticked while there is room. With
                // left_count 9, for example, a tenth tick only shows a toast.
                if (mSelected.contains(item)) {
                    mSelected.remove(item);
                } else if (mSelected.size() < mLeftCount) {
                    mSelected.add(item);
                } else {
                    ToastUtils.show(mContext, getString(R.string.pick_photo_max, mLeftCount));
                }
                updateDone();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Uploads the photos to the file store, then adds them to the member's photos ("url$caption,"
     * each, as the member's page adds a shot) and posts the AddPhotoEvent the album reloads on.
     */
    private void submitPhotos(final List<ImageItem> items) {
        // The loading view stays up until addPhotos answers or an upload reports an error.
        showLoading();
        final StringBuilder photos = new StringBuilder();
        // A one-element array, so the listeners can count down the uploads still running.
        final int[] left = {items.size()};
        for (ImageItem item : items) {
            IMTransferManager.getInstance().uploadImage(item.getImagePath(), new TransferListenerAdapter() {
                @Override
                public void onTaskComplete(TransferTask task, boolean transfer) {
                    super.onTaskComplete(task, transfer);
                    // Completions append under a lock on the builder, so two uploads finishing
                    // together neither mix their text nor both see the count reach 0.
                    synchronized (photos) {
                        // Entries follow completion order, not tick order. Two photos give
                        // "url1$caption,url2$caption,", with a trailing comma.
                        photos.append(IMClient.getInstance().getDownloadUrl(task.getMd5(), transfer)).append("$怡人风景照,");
                        // Only the last completion calls addPhotos, passing all the entries.
                        if (--left[0] == 0) {
                            addPhotos(photos.toString());
                        }
                    }
                }

                @Override
                public void onError(Multimedia transferFile, final Exception e) {
                    super.onError(transferFile, e);
                    // hideLoading and the toast are posted to the UI thread with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            ToastUtils.show(mContext, e.getMessage());
                        }
                    });
                }
            });
        }
    }

    private void addPhotos(String photos) {
        postAction(new AddPhotoAction(DragonApp.INSTANCE.getUserId_2(), photos, 1), new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                hideLoading();
                // The event is posted before finish, so the album can reload while this screen
                // closes.
                EventBus.getDefault().post(new AddPhotoEvent());
                finish();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // On failure the screen stays open with the ticked photos, so done can be pressed
                // again.
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    private void updateDone() {
        // Shows the ticked count against the limit, and is refreshed after every tap that changes
        // the selection.
        mDone.setText(getString(R.string.pick_photo_done, mSelected.size(), mLeftCount));
    }
}
