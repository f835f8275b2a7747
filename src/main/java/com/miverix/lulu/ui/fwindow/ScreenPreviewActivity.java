/*
 * Pages through screenshot files whose paths arrive in the IMAGE_PATH_EXTRA list, one image per
 * ViewPager page. onCreate reads the paths, binds the pager and back button, then makes one
 * ImageView per path. PreviewPagerAdapter loads each file only when its page is instantiated.
 */
package com.miverix.lulu.ui.fwindow;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miverix.lulu.R;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ScreenPreviewActivity extends Activity implements View.OnClickListener{

    private ArrayList<String> imagePaths;
    private ViewPager viewPager;
    private List<ImageView> imageViews;
    private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenpreview);
        // Callers must pass this list; setupPages calls size() on it.
        imagePaths=getIntent().getStringArrayListExtra(ScreenShotsActivity.IMAGE_PATH_EXTRA);
        initViews();
        setupPages();
    }

    private void setupPages(){
        // Views are made up front and reused by position. For example, 3 paths give 3 views, and
        // page 2 always shows in the third view.
        imageViews=new ArrayList<ImageView>();
        for(int i=0;i<imagePaths.size();i++){
            ImageView iv=new ImageView(this);
            imageViews.add(iv);
        }
        PreviewPagerAdapter previewPagerAdapter=new PreviewPagerAdapter();
        viewPager.setAdapter(previewPagerAdapter);
    }

    private void initViews(){
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        backButton=(ImageView)findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
    }


    class PreviewPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return imagePaths==null?0:imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own view.
            return view==o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPager viewPager=(ViewPager)container;
            // Removing the view on destroy lets the same ImageView be added again when the page
            // returns, since a view can have only one parent.
            viewPager.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageLoader2.displayFileImage(ScreenPreviewActivity.this, "file://"+imagePaths.get(position),imageViews.get(position));
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
