/*
 * Screen for writing and publishing a post with a title, a body, emoticons and attached photos.
 * Startup reads the guild id, game id, action and post type from the launching intent or the saved
 * state, then builds the views and an empty Post model. Photos come back from TakePhotoActivity
 * through onActivityResult and are kept as byte arrays in imgBytes, with a thumbnail for each in
 * the flow layout. Submitting fills the model and starts an ActionTask with the "create_post" tag.
 * onActionChanges checks that tag, uploads each photo, merges the results into the content and
 * sends the post. onLoaded reports the stored response and, on success, closes the screen through
 * onBackPressed, which also sends a broadcast.
 */
package com.miverix.lulu.ui.post;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ExpressionAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.ExpressionPagerAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.single.TakePhotoActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.PhotoUtil;
import com.miverix.lulu.util.PostUtil;
import com.miverix.lulu.util.SmileUtils;
import com.miverix.lulu.ui.widget.ExpandGridView;
import com.yl.lib.widget.FlowLayout;
import com.miverix.lulu.widget.PasteEditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 发帖子
 */
public class PostCreateActivity extends BaseEditActivity implements
        View.OnClickListener {

    private String post_sociaty_id;// sociaty_id，个人中心
    private String game_id;// game_id 游戏中心
    /**
     * Filled from the inputs on each submit and sent by onActionChanges. It is created once in
     * onCreate, so a retry after a failure reuses the same object.
     */
    private Post post_model;
    private Button btn_post;
    private Button btn_add_photo;
    private String action;
    private ResponseBase responseBase;
    /**
     * Used as the request code when opening TakePhotoActivity, and also as the result code that
     * onActivityResult expects.
     */
    private static final int REQUESTCODEPOSTCREATE = 1;
    private byte[] img;
    /**
     * Photos picked so far, in display order. Each entry is the same array that is stored as its
     * thumbnail's tag, so the thumbnail's click handler can find and remove it.
     */
    private List<byte[]> imgBytes;
    private FlowLayout lv_photos;
    private ArrayAdapter<byte[]> mImageAdapter;
    public final static String POST_TYPE = "POST_TYPE"; // 发博的的类型
    private int post_type;// 主贴和引用

    private PasteEditText et_post_input_title;
    private PasteEditText et_post_input_content;
    // 当前用于输入表情的输入框
    private PasteEditText et_post_temp;
    // 表情布局
    private LinearLayout expressionContainer;
    // 键盘按钮布局
    private LinearLayout btnContainer;

    /**
     * Names ee_1 to ee_35 built by getExpressionRes. The first 20 fill page one of the picker and
     * the rest fill page two.
     */
    private List<String> reslist;

    private ViewPager expressionViewpager;
    private InputMethodManager manager;
    private View more;

    private ImageView item_emotion;

    // 要上传的图片集合
    private List<String> imgs;

    public PostCreateActivity() {
        super(R.layout.post_create);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = null;
        // On first launch the values come from the intent extras. After the activity is recreated
        // they come from the bundle written by onSaveInstanceState, which uses the same keys.
        if (savedInstanceState == null) {
            extras = getIntent().getExtras();
        } else {
            extras = savedInstanceState;
        }
        if (extras != null) {
            post_sociaty_id = extras.getString("post_sociaty_id");// 公会id
            game_id = extras.getString("game_id");// 游戏id
            action = extras.getString("action");
            // Defaults to 0 when the key is absent.
            post_type = extras.getInt(POST_TYPE, 0);
        }
        post_model = new Post();
        setTitle("\u53d1\u8868\u8bdd\u9898");
        setBack("");
        intView();
        initObject();
    }

    private void initObject() {
        imgs = new ArrayList<String>();
        imgBytes = new ArrayList<byte[]>();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the four launch values are stored, under the keys that onCreate reads back.
        outState.putString("post_sociaty_id", post_sociaty_id);
        outState.putString("game_id", game_id);
        outState.putString("action", action);
        outState.putInt(POST_TYPE, post_type);
        super.onSaveInstanceState(outState);
    }

    /*
     * 初始化控件
     */
    private void intView() {
        // 显示表情的按钮
        item_emotion = (ImageView) findViewById(R.id.item_emotion);
        item_emotion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the panel with the emoticon grid, hides the button row, then hides the
                // soft keyboard.
                more.setVisibility(View.VISIBLE);
                expressionContainer.setVisibility(View.VISIBLE);
                btnContainer.setVisibility(View.GONE);
                // 隐藏键盘
                hideKeyboard();
            }
        });
        btn_post = (Button) findViewById(R.id.btn_post);
        btn_post.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 进行提交 到服务器端
                if (et_post_input_title.getText().toString().trim().length() == 0) {
                    ShowToast("\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a");
                } else if (et_post_input_content.getText().toString().trim()
                        .length() == 0) {
                    ShowToast("\u5e16\u5b50\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    // Title and content are stored untrimmed; trimming is used only for the
                    // emptiness checks above.
                    post_model.setPost_author_id(GlobalData.getInstance()
                            .getMemberId());
                    post_model.setPost_title(et_post_input_title.getText()
                            .toString());
                    post_model.setPost_content(et_post_input_content.getText()
                            .toString());
                    post_model.setPost_sociaty_id(post_sociaty_id);
                    post_model.setPost_game_id(game_id);
                    // The type is sent as its decimal string, for example 0 becomes "0".
                    post_model.setPost_type(String.valueOf(post_type));
                    new ActionTask(PostCreateActivity.this, "\u6b63\u5728\u53d1\u5e03\u5e16\u5b50")
                            .execute("create_post");
                }
            }
        });

        // 标题
        et_post_input_title = (PasteEditText) findViewById(R.id.et_post_input_title);

        et_post_input_content = (PasteEditText) findViewById(R.id.et_post_input_content);
        // 表情进行隐藏
        expressionViewpager = (ViewPager) findViewById(R.id.vPager);
        expressionContainer = (LinearLayout) findViewById(R.id.ll_face_container);
        btnContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
        // 键盘管理
        manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        more = findViewById(R.id.more);
        more.setVisibility(View.GONE);

        et_post_input_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setEmotionView();

            }
        });

        // Focus, not clicks, decides which field receives emoticons: et_post_temp follows
        // whichever field last gained focus. Clicking either field only hides the panel.
        et_post_input_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEmotionView();
                    et_post_temp = et_post_input_content;
                }
            }
        });
        et_post_input_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEmotionView();
                    et_post_temp = et_post_input_title;
                }
            }
        });
        // 点击内容时隐藏表情布局
        et_post_input_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setEmotionView();
            }
        });

        // With 35 names and the split at 20 in getGridChildView, page one gets 20 emoticons and
        // page two gets 15.
        reslist = getExpressionRes(35);
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);
        expressionViewpager.setAdapter(new ExpressionPagerAdapter(views));

        lv_photos = (FlowLayout) findViewById(R.id.lv_photo);
        btn_add_photo = (Button) findViewById(R.id.btn_add_photos);
        btn_add_photo.setOnClickListener(this);

    }

    /**
     * 动态添加view
     * 
     * @param flowLayout
     */
    public void addViewFrame(FlowLayout flowLayout, byte[] img) {
        // The frame's tag holds a copy of the bytes, and that same copy is added to imgBytes. This
        // lets the click handler remove exactly this entry.
        @SuppressLint("InflateParams")
		View frame = LayoutInflater.from(this).inflate(
                R.layout.item_rec_photo_item, null);
        final byte[] imgCopy = img.clone();
        frame.setTag(imgCopy);
        ImageView iv_game_logo = (ImageView) frame
                .findViewById(R.id.iv_game_logo);
        iv_game_logo.setImageBitmap(PhotoUtil.Bytes2Bimap(img));
        // The add-photo button is taken out and re-appended so it stays last. It is put back only
        // while there are fewer than 8 children, so it remains after the 7th thumbnail and is left
        // out once the 8th is added.
        flowLayout.removeView(btn_add_photo);
        flowLayout.addView(frame, flowLayout.getChildCount());
        if (flowLayout.getChildCount() < 8)
            flowLayout.addView(btn_add_photo, flowLayout.getChildCount());
        imgBytes.add(imgCopy);

        frame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                byte[] b = (byte[]) v.getTag();
                // Arrays use Object.equals, so contains and remove match by identity. This removes
                // this frame's own entry even if another photo has identical bytes.
                if (imgBytes.contains(b)) {
                    imgBytes.remove(b);
                    lv_photos.removeView(v);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, so a result that does not match leaves nothing from an earlier
        // pick.
        img = null;
        // This compares resultCode, not requestCode, so the branch runs only when the picker
        // returns this value as its result code.
        if (resultCode == REQUESTCODEPOSTCREATE) {
            img = data.getExtras().getByteArray("img");
            if (img != null) {
                addViewFrame(lv_photos, img);
            }
        }
    }

    /**
     * 判断图片张数
     * 
     * @return
     */
    private boolean isPhotoLimit() {
        // True while fewer than 10 photos are held.
        return imgBytes.size() < 10;
    }

    /*
     * 隐藏表情布局
     */
    public void setEmotionView() {
        // Hides the panel, the emoticon grid and the button row together. It runs whenever either
        // input is clicked or gains focus.
        more.setVisibility(View.GONE);
        expressionContainer.setVisibility(View.GONE);
        btnContainer.setVisibility(View.GONE);
    }

    // /上限为35个表情
    public List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<String>();
        // Produces ee_1 to ee_getSum; for example, getSum 3 gives ee_1, ee_2 and ee_3. A value of
        // zero or less gives an empty list.
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;
            reslist.add(filename);

        }
        return reslist;

    }

    /**
     * 获取表情的gridview的子view
     * 
     * @param i
     * @return
     */
    private View getGridChildView(int i) {
        // Page 1 shows indexes 0 to 19 of reslist and page 2 shows index 20 to the end. Any other
        // i shows only the delete key. subList(0, 20) needs reslist to hold at least 20 names.
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        // Every page ends with the delete key, so with 35 names page one has 21 cells and page two
        // has 16.
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this,
                1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

                String filename = expressionAdapter.getItem(position);
                // Any exception is caught and ignored, so the click then does nothing. This covers
                // a cell name with no matching field and et_post_temp still being null because no
                // field has gained focus.
                try {
                    // 不是删除键，显示表情
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    if (filename != "delete_expression") {
                        // Looks up the public static field of SmileUtils with the cell's name, for
                        // example ee_5. The smiley text built from its value is appended to the
                        // end of the field, not inserted at the cursor.
                        Class<?> clz = Class
                                .forName("com.miverix.lulu.util.SmileUtils");
                        Field field = clz.getField(filename);
                        et_post_temp.append(SmileUtils.getSmiledText(
                                PostCreateActivity.this,
                                (String) field.get(null)));
                    } else {
                        // 删除文字或者表情
                        if (!TextUtils.isEmpty(et_post_temp.getText())) {

                            // Deletes backwards from the cursor. If the text before the cursor
                            // contains '[' and the piece from the last '[' to the cursor is a
                            // SmileUtils key, the whole piece is removed; otherwise one character
                            // is removed. For example, with "ab[x]" and the cursor at 5, if "[x]"
                            // is a key then characters 2 to 5 go; if not, only "]" goes.
                            int selectionStart = et_post_temp
                                    .getSelectionStart();// 获取光标的位置
                            // Nothing is deleted when the cursor is at position 0.
                            if (selectionStart > 0) {
                                String body = et_post_temp.getText().toString();
                                String tempStr = body.substring(0,
                                        selectionStart);
                                int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i,
                                            selectionStart);

                                    if (SmileUtils.containsKey(cs.toString()))

                                        et_post_temp.getEditableText().delete(i,
                                                selectionStart);
                                    else
                                        et_post_temp.getEditableText().delete(
                                                selectionStart - 1,
                                                selectionStart);
                                } else {
                                    et_post_temp.getEditableText().delete(
                                            selectionStart - 1,
                                            selectionStart);
                                }
                            }
                        }

                    }
                } catch (Exception e) {

                }
            }
        });
        return view;
    }

    private void hideKeyboard() {
        // Hides the keyboard only when the window's soft input mode is not the hidden state and
        // some view has focus, because the manager needs that view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public String onActionChanges(String... args) {
        String result = "";
        if (args[0].equals("create_post")) {

            // 有图片
            if (!imgBytes.isEmpty()) {
                // Cleared first so that a repeated submit does not carry values from an earlier
                // attempt.
                imgs.clear();
                for (byte[] bytes : imgBytes) {
                    ResponseBase uploadResponse = userHttp
                            .UploadUserImg(bytes);
                    if (uploadResponse != null
                            && uploadResponse.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                        String data = uploadResponse.getData();
                        imgs.add(data);
                    }
                }
                post_model.setPost_content(PostUtil.getInstance().parseContent(
                        post_model.getPost_content(), imgs));
            }
            responseBase = hallHttp.doPost(post_model);
            // This tag tells onLoaded which action finished. Any other argument makes the method
            // return an empty string.
            result = "create_post";
        }
        return result;
    }

    @Override
    public void onLoaded(String... result) {
        // On failure, the server message is shown if a response exists, and the content is
        // cleared. The next submit refills the content from the input, so image data merged
        // earlier is not kept.
        if (result[0].equals("create_post")) {
            if (responseBase != null
                    && responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                ShowToast("\u53d1\u5e16\u6210\u529f!");

                onBackPressed();
            } else {
                if (responseBase != null)
                    ShowToast(responseBase.getErrorMessge());
                post_model.setPost_content("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When launched with the action GuildAfterJoinActivity, it broadcasts action.guild_post.
        // Every other launch, including a null action, broadcasts action.game_post. This runs on
        // every back press, whether or not a post was made.
        if (action != null && action.equals("GuildAfterJoinActivity")) {
            Intent intent = new Intent();
            intent.setAction("action.guild_post");
            sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction("action.game_post");
            sendBroadcast(intent);
        }
    }

    /**
     * 打开照片选择activity
     */
    private void openPhotoActivity() {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        // The picked image comes back through onActivityResult.
        startActivityForResult(intent, REQUESTCODEPOSTCREATE);
    }

    @Override
    public void onClick(View v) {
        // Only the add-photo button uses this listener; the other controls have their own.
        switch (v.getId()) {

        case R.id.btn_add_photos:
            openPhotoActivity();
            break;
        default:
            break;
        }
    }
}
