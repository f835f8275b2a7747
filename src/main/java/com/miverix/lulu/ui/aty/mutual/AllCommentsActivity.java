/*
 * Shows the full comment list for one dynamic post, with its logo and title above the list and an
 * input box for replying. onCreate runs initViews before initData, because initData uses the list,
 * logo and title views that initViews looks up. initData reads the post from the intent extra
 * "data", hands it to DynamicCommentAdapter and starts loadComments, whose reply goes to
 * CommentLoadCallback. buildReturnContent prepares a content object for the current member, and
 * sendComment posts a reply and hands the post and content to CommentSendCallback.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belvaro.lulu.util.DensityUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.DynamicCommentAdapter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.CustomInputBox;
import com.miverix.lulu.utils.UserManager;

public class AllCommentsActivity extends BaseActivity{
	private ListView commentList;
	private ImageView logoImage;
	private TextView titleText;
	private LinearLayout backLayout;
		
	DynamicCommentAdapter commentAdapter;
	DB_getDynamicByFocusGame game;
	
	DB_Return_Content replyContent;
	DB_getDynamicByFocusGame selectedGame;
	
	CustomInputBox inputBox;
	LinearLayout inputLayout;
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView or Android throws, so the
		// order of these two lines matters.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dailog_common);
		initViews();
		initData();
	}
	
	public void initData(){
		game = (DB_getDynamicByFocusGame) getIntent().getSerializableExtra("data");
		// Without the "data" extra the list gets no adapter and no comments are requested.
		if(game!=null){
			commentAdapter = new DynamicCommentAdapter(mContext, game);
			commentAdapter.setOnCommentClickListener(new CommentClickListener(this));
			commentList.setAdapter(commentAdapter);
			// The same pixel size is used for both sides in the resize below, so the cropped logo
			// comes out square.
			int logoSize=DensityUtils.dip2px(mContext, 56.0F);
			if (!TextUtils.isEmpty(game.getNews_logo())) {
				
				// Picasso refuses centerCrop without a resize target, which is why resize is
				// chained here; the error drawable replaces a failed download.
				Picasso.with(mContext)
						.load(game.getNews_logo())
						.centerCrop()
						.error(R.drawable.douwa)
						.resize(logoSize, logoSize)
						.into(logoImage);
			}else{
				// A null or empty logo URL skips the network and shows the default drawable
				// directly.
				logoImage.setImageResource(R.drawable.douwa);
			}
			if (game.getNews_title() != null) {
				titleText.setText(game.getNews_title());
			}
			//请求数据
			if ((game.getId()+"") != null) {
				loadComments(game.getId()+"");
			}
				
			// Runs right after the comment request is queued, so it shows only what the post
			// object already holds; server results come back later through the callback.
			commentAdapter.notifyDataSetChanged();
		}
	}

	public void initViews(){
		RelativeLayout topLayout=(RelativeLayout) findViewById(R.id.dialog_title_layout);
		backLayout =(LinearLayout) findViewById(R.id.dialog_title_back_layout);
		commentList = (ListView) findViewById(R.id.dialog_title_comment_list);
		inputBox = (CustomInputBox) findViewById(R.id.dialog_title_inputbox);
		inputBox.hideKeyboard();
		inputLayout=(LinearLayout) inputBox.findViewById(R.id.cb_root_layout);
		logoImage=(ImageView) findViewById(R.id.dialog_title_logo);
		titleText =(TextView) findViewById(R.id.dialog_title_game_title);
		
		topLayout.setOnClickListener(new BackClickListener(this));
		backLayout.setOnClickListener(new ReplyLayoutClickListener(this));
		// ADJUST_RESIZE shrinks the window when the keyboard opens, so the input box is not
		// covered.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		inputBox.setEndHide(false);
		inputBox.setOnSendMsgListening(new SendMsgListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the keyboard again each time the screen returns to the front.
		inputBox.hideKeyboard();
	}
	
	
	/**
	 * Builds the reply from the current member id, the member being replied to, the post id and
	 * the text, then passes it through RequestBuilder2.build before sending.
	 */
	public void sendComment(DB_Return_Content content, DB_getDynamicByFocusGame game) {
		ApiRequest request = RequestBuilder2.build(RequestBuilder2.replyDynamic(UserManager.getInstance().getMemberId(mContext)+"", 
				content.getReturned_member(), game.getId()+"",content.getContent()));

		vhttp.request(mContext, request.url, request.params, 0, 
				new CommentSendCallback(this, game, content));

	}

	/**
	 * The request before build is handed to CommentLoadCallback, while the built one is what gets
	 * sent.
	 */
	public void loadComments(String newsId) {
		ApiRequest request = RequestBuilder2.getDynamicComments(newsId, UserManager.getInstance().getMemberId(mContext)+"") ;  	
		ApiRequest signedRequest = RequestBuilder2.build(request);
	
		vhttp.request(mContext,signedRequest.url, signedRequest.params, 0, new CommentLoadCallback(this, request));
	}
	/**
	 * Fills in the sender's id and nick name, using "" when the nick name is null; the text that
	 * sendComment reads through getContent is not set here.
	 */
	public DB_Return_Content buildReturnContent() {
		Member mb = UserManager.getInstance().getMember(mContext);
		String nickName = mb.getMember_nick_name() != null ? mb.getMember_nick_name() : "";
		DB_Return_Content content = new DB_Return_Content();
		content.setMember_id(mb.getId());
		content.setMember_nick_name(nickName);
		content.setReturned_member(Integer.parseInt("0"));
		content.setReturned_member_nick_name("");
		return content;
	}	
}
