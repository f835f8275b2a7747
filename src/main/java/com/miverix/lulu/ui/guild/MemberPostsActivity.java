/*
 * Shows another member's posts from a serialized list passed under MEMBER_POST, and opens a post's
 * content screen when a row is tapped.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.PostListAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponsePost;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.post.PostContentActivity;

import java.util.List;

public class MemberPostsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView mListView;
	private PostListAdapter mAdapter;
	private List<Post> mPostList;
	private String member_id;
	private ResponseBase reponseBase;
	private int offset = 0;
	private int LIMIT = 20;
	private String COLLECT_POST = "collect_post";
	private String CANCLE_POST = "cancle_post";
	private ResponsePost responsePost;
	public static final String MEMBER_POST = "MEMBER_POST";
	
	public MemberPostsActivity() {
		super(R.layout.activity_member_posts);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("TA的帖子");
		setBack("");
		// getSerializableExtra returns null when the key is absent, so a missing list reaches the
		// adapter as null and leads to the empty notice; it is read before initView, which builds
		// the adapter from it.
		mPostList = (List<Post>) getIntent().getSerializableExtra(MEMBER_POST);
		initView();

	}
	private void initView() {
		mListView = (ListView) findViewById(android.R.id.list);
		mAdapter = new PostListAdapter(this, mPostList, null);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mAdapter);
		if (mPostList == null || mPostList.size() == 0) {
			showEmpty("没有发布过帖子=_=!");
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is fetched through the adapter at the tapped position, with no header offset.
		Post post = mAdapter.getItem(position);
		Intent intent = new Intent(this, PostContentActivity.class);
		Bundle args = new Bundle();
		// The post's id is the only extra PostContentActivity receives, under the POST_ID key.
		args.putString("POST_ID", post.getPost_id());
		intent.putExtras(args);
		startActivity(intent);
	}
}
