/*
 * Composes a forum post from a subject, a content box, an emoji picker and an attached photo. The
 * FID and TYPEID launch extras are sent with the post. The emoji picker is a two-page pager over
 * ExpressionStore names, with a row of dot indicators kept in pointViews. Photos come from the
 * camera or the album, pass through a crop step and are uploaded. On submit, the subject and
 * content are checked, emoji texts in the content are swapped for their codes, and one request is
 * sent.
 */
package com.miverix.lulu.ui.aty.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.utils.ImagePicker;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.ui.adapters.ExpressionAdapter;
import com.miverix.lulu.ui.adapters.ExpressionPagerAdapter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.UserManager;
import com.miverix.lulu.ui.widget.ExpandGridView;
import com.miverix.lulu.ui.widget.ExpressionStore;
import com.miverix.lulu.ui.widget.photopick.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubmitArticleActivity extends BaseActivity {

    /**
     * Holds one dot per emoji page, with each index matching a pager page.
     */
    private List<ImageView> pointViews;

    @InjectView(R.id.expression_viewpager)
    protected ViewPager expressionViewpager;
    @InjectView(R.id.layout_point)
    protected LinearLayout layout_point;
    @InjectView(R.id.submit_article_subject)
    protected EditText submit_article_subject;
    @InjectView(R.id.submit_article_content)
    protected EditText submit_article_content;
    @InjectView(R.id.show_img_ll)
    protected LinearLayout show_img_ll;
    @InjectView(R.id.more)
    protected LinearLayout more;
    @InjectView(R.id.mainContains)
    protected LinearLayout mainConatains;


    String account;


    LoadingDialog loadingDialog;

    private String forumId;
    private String typeId;

    /**
     * Target file of the current camera or album pick. It is set before the picker launches so
     * onActivityResult can find it, and onSaveInstanceState keeps it across recreation.
     */
    private String photoPath;

    /**
     * Crop bounds handed to ImagePicker in onActivityResult.
     */
    private int maxWidth = 500;
    private int maxHeight = 500;

    private List<String> emojiNames = new ArrayList<String>();

    int selectedPage = 0;
    /**
     * Paired by index with emojiTexts: submitArticle replaces emojiTexts[i] with emojiCodes[i], so
     * this list must be at least as long as emojiTexts.
     */
    List<String> emojiCodes = new ArrayList<String>();
    List<String> emojiTexts = new ArrayList<String>();

    private String subject;
    private String content;

    private ApiRequest submitRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_submit);

        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Requires both extras as written by start: with no extras, getExtras returns null and
        // this line throws.
        forumId = getIntent().getExtras().getString("FID");
        typeId = getIntent().getExtras().getString("TYPEID");

        TitleBarManager.getInstance().setTitle(mainConatains, "发帖");

        // Restores the pending photo path after recreation, for example when the activity was
        // destroyed while the camera was open.
        if (savedInstanceState != null) {

            photoPath = savedInstanceState.getString("path");
        }

        initPager();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoPath != null) {
            outState.putString("path", photoPath);
        }
    }


    private void initPager() {

        // createEmojiPage slices this list, so it must be loaded before any page is built.
        emojiNames = ExpressionStore.getInstance().getNames();

        List<View> views = new ArrayList<View>();
        // Builds pages 1 and 2 only, which cover names 0 to 39.
        for (int i = 1; i <= 2; i++) {
            views.add(createEmojiPage(i));
        }
        pointViews = new ArrayList<ImageView>();
        // Dots are created from the same view list, so the dot count equals the page count.
        initPointViews(views);
        expressionViewpager.setAdapter(new ExpressionPagerAdapter(views));
        expressionViewpager.setCurrentItem(0);
        expressionViewpager.setOnPageChangeListener(new AvatarHandler(this));

    }

    @OnClick(R.id.takeEmo)
    public void takeEmo() {
        // Swaps the image strip for the emoji panel; closeEmo does the reverse.
        show_img_ll.setVisibility(View.GONE);
        more.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.takePhoto)
    public void takePhoto() {


        // The file is named by the current millisecond time under the photo dir. Its path is
        // stored before the camera opens, because the result only carries request code 101.
        File filePath = new File(FileUtils.getPhotoDir(), System.currentTimeMillis() + ".jpg");
        photoPath = filePath.getAbsolutePath();

        ImagePicker.openCamera(this, 101, filePath);
    }

    @OnClick(R.id.takeAlbum)
    public void takeAlbum() {
        // Album picks use code 100 and the same pre-chosen path, which onActivityResult passes to
        // the crop step.
        File file = new File(FileUtils.getPhotoDir(), System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();

        ImagePicker.openAlbum(this, 100, file);
    }


    @OnClick(R.id.submit_article_content)
    public void closeEmo() {
        show_img_ll.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);

    }

    @OnClick(R.id.submit_article)
    public void submitArticle() {
        // Both fields are trimmed, so input made only of whitespace counts as empty.
        subject = submit_article_subject.getText().toString().trim();
        content = submit_article_content.getText().toString().trim();


        if (TextUtils.isEmpty(subject)) {
            ToastUtils.show(mContext, "主题不能为空");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show(mContext, "内容不能为空");
        } else {
            // Replaces every occurrence of each emoji text with its code, in list order. For
            // example, with emojiTexts [a] and emojiCodes [x], the content hi a a becomes hi x x.
            // Empty lists leave the content unchanged.
            for (int i = 0; i < emojiTexts.size(); i++) {
                if (content.contains(emojiTexts.get(i))) {
                    content = content.replace(emojiTexts.get(i), emojiCodes.get(i));
                }
            }
            // forumId and typeId come from the launch extras; loginName is inherited.
            submitRequest = RequestBuilder.articleRequest(forumId, loginName, subject, content, typeId, UserManager.getInstance().getToken(mContext));
            ApiRequest request = RequestBuilder2.build(submitRequest);
            vhttp.request(mContext, request.url, request.params, R.string.dialog, new NickTextWatcher(this));
        }

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK, such as a cancelled picker, changes nothing.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 100:

                    // Album result: crops from the returned intent with code 102. photoPath is not
                    // reassigned here.
                    ImagePicker.cropFromIntent(this, 102, photoPath, data, maxWidth, maxHeight, 1, false);
                    break;

                case 101:
                    // Camera result: crops the file at photoPath and replaces photoPath with the
                    // path the crop returns.
                    photoPath = ImagePicker.cropFromPath(this, 102, photoPath, maxWidth, maxHeight, 1, false);
                    break;

                // Any other code, 102 included, leaves photoPath as it is.
                default:
                    break;
            }

            // Runs after the switch for every OK result, whatever its code. It shows the loading
            // dialog, then uploads whatever photoPath holds, but only when photoPath is non-empty.
            if (!TextUtils.isEmpty(photoPath)) {
                loadingDialog.show();
                uploadImage(photoPath);
            }
        }
    }

    /**
     * Uploads the file to MyApplication.imageUrl with an empty header map; DelayedInitTask
     * receives the result.
     */
    private void uploadImage(String path){
        HashMap<String, List<String>> headers = new HashMap<>();
        vhttp.upload(MyApplication.imageUrl, path, headers, new DelayedInitTask(this));
    }


    private void initPointViews(List<View> views) {

        for (int i = 0; i < views.size(); i++) {

            ImageView view = new ImageView(mContext);
            // Only the first dot starts focused, matching the pager's initial item 0.
            view.setBackgroundResource(i == 0 ? R.drawable.page_indicator_focused : R.drawable.page_indicator);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 设置每个小圆点距离左边的间距
            layoutParams.leftMargin = 10;
            // 设置每个小圆点距离右边的间距
            layoutParams.rightMargin = 10;
            // 设置每个小圆点的宽高
            layoutParams.width = 8;
            layoutParams.height = 8;
            layout_point.addView(view, layoutParams);
            pointViews.add(view);

        }
    }

    /**
     * Focuses the dot at positon and unfocuses all the others. A position outside the list leaves
     * every dot unfocused.
     */
    public void setCurrentPoint(int positon) {

        for (int j = 0; j < pointViews.size(); j++) {
            if (positon == j) {
                pointViews.get(j).setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                pointViews.get(j).setBackgroundResource(R.drawable.page_indicator);
            }
        }
    }

    /**
     * Types 1 to 3 each take a 20-name slice, and type 4 takes names 60 to 63; for example, type 2
     * shows names 20 to 39. emojiNames therefore needs at least 20 times type names, or 64 for
     * type 4, or subList throws. Any other type adds no names.
     */
    public View createEmojiPage(int type) {
        View view = View.inflate(mContext, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.chat_expression_gv);

        gv.setGravity(Gravity.CENTER);

        List<String> lists = new ArrayList<String>();

        if (type == 1) {
            lists.addAll(emojiNames.subList(0, 20));
        } else if (type == 2) {
            lists.addAll(emojiNames.subList(20, 40));
        } else if (type == 3) {
            lists.addAll(emojiNames.subList(40, 60));
        } else if (type == 4) {
            lists.addAll(emojiNames.subList(60, 64));
        }

        // Every page ends with a delete_expression item after its names, so a full page holds 21
        // items.
        lists.add("delete_expression");
        final ExpressionAdapter mGvAdapter = new ExpressionAdapter(mContext, 1, lists);
        gv.setAdapter(mGvAdapter);

        // The click listener is built with this page's own adapter, so each page has a separate
        // listener.
        gv.setOnItemClickListener(new SaveClickCallback(this, mGvAdapter));
        return view;
    }

    /**
     * Puts the forum id and the type id under the FID and TYPEID keys that onCreate reads.
     */
    public static void start(Context context, String fId, String typeId) {
        Bundle b = new Bundle();
        b.putString("FID", fId);
        b.putString("TYPEID", typeId);
        ActivityLauncher.start(context, SubmitArticleActivity.class, b);
    }
}
