/*
 * Shows one image full screen and closes its activity on a tap. newInstance stores a URL string
 * and a PhotoModel in the arguments. onViewCreated picks the image source in this order: the
 * model's local path, then the model's photo URL, then the raw URL string. For remote sources it
 * swaps "thumbnail" for "picture".
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.PhotoModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.view.base.AbsThemeFragment;

/**
 * 大图Fragment
 */
public class ImageDetailFragment extends AbsThemeFragment {

  private String mImageUrl;
  @InjectView(R.id.image)
  protected SimpleDraweeView mImageView;
  /**
   * Argument keys written by newInstance and read back in onViewCreated.
   */
  private static final String IMG_URL = "IMG_URL";
  private static final String PHOTO_MODEL = "PHOTO_MODEL";
  private PhotoModel mModel;

  @Override
  protected int getLayoutId() {
    return R.layout.view_detail_image;
  }

  public static ImageDetailFragment newInstance(String imageUrl, PhotoModel photoModel) {
    final ImageDetailFragment f = new ImageDetailFragment();

    final Bundle args = new Bundle();
    args.putString(IMG_URL, imageUrl);
    args.putSerializable(PHOTO_MODEL, photoModel);
    f.setArguments(args);

    return f;
  }

  @OnClick(R.id.parent_fl)
  public void closeImage() {
    // Finishes the whole hosting activity, not just this fragment.
    getActivity().finish();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mImageUrl = getArguments().getString(IMG_URL);
    if (!TextUtils.isEmpty(mImageUrl)) {
      // When the string starts or ends with a quote mark, replaceAll strips every quote mark in
      // it, including any in the middle.
      if (mImageUrl.startsWith("\"")) {
        mImageUrl = mImageUrl.replaceAll("\"", "");
      }
      if (mImageUrl.endsWith("\"")) {
        mImageUrl = mImageUrl.replaceAll("\"", "");
      }
    }

    mModel = (PhotoModel) getArguments().getSerializable(PHOTO_MODEL);
    // The local path wins over both remote sources when it is set.
    if (mModel != null && (!TextUtils.isEmpty(mModel.getLoacalPath()))) {//本地
      ImageLoader.disLocal(mModel.getLoacalPath(), mImageView);
    } else if (mModel != null && !TextUtils.isEmpty(mModel.getPhoto())) {
      if(mModel.getPhoto().contains("thumbnail")){
        // replace changes every occurrence, so .../thumbnail/1.jpg becomes .../picture/1.jpg.
        mModel.setPhoto(mModel.getPhoto().replace("thumbnail","picture"));
      }
      FrescoImageLoader.setImageUrl(mModel.getPhoto(), mImageView);

    } else if (mImageUrl != null) {
      if (mImageUrl.contains("thumbnail")) {
        mImageUrl = mImageUrl.replace("thumbnail", "picture");
      }
      if (mImageUrl.contains("http")) {
        FrescoImageLoader.setImageUrl(mImageUrl, mImageView);
      } else {
        FrescoImageLoader.setImageUrl("file://" + mImageUrl, mImageView);
      }
    }
  }
}
