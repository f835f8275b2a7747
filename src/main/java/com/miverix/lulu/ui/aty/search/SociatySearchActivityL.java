/*
 * Offers search by id, name or game through three toggle buttons, and loads a grid of results when
 * it opens. onCreate binds the grid to a SearchResultAdapter, hides the clear icon and the
 * SuperRecyclerView, and marks the id button as chosen. It then calls loadFirstResults, which
 * shows the loading dialog and sends DateFormatter.format("6"), wrapped by RequestBuilder2, with a
 * SociatyResultCallback holding the wrapped url. buttonClick restyles the three buttons and sets
 * searchType with a matching input type and hint. Pull-to-refresh only stops the indicator, and
 * loadMore requests url when it is set.
 */
package com.miverix.lulu.ui.aty.search;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.SearchResultAdapter;
import com.miverix.lulu.ui.adapters.SociatyListAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.DateFormatter;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.ArrayList;

public class SociatySearchActivityL extends BaseRecyclerViewActivity {

    ApiRequest requestInfo;
    /**
     * The list adapter lives in listAdapter, not in the inherited adapter field. getAdapter creates
     * it on first use and reuses it afterwards.
     */
    SociatyListAdapter listAdapter;
    /**
     * Looked up by id in onCreate rather than injected, and hidden at start.
     */
    public SuperRecyclerView resultRecyclerView;
    /**
     * Starts with an empty list and serves the mFirstResult grid.
     */
    SearchResultAdapter resultAdapter;
    /**
     * Next-page address for loadMore; loadFirstResults uses a local of the same name, so it does
     * not change this field.
     */
    String url;
    String keyword;

    @InjectView(R.id.first_result)
    public GridView mFirstResult;

    @InjectView(R.id.search_title_deful)
    public TextView searchTitleDeful;


    @InjectView(R.id.search_sociaty_middle)
    LinearLayout middle;

    @InjectView(R.id.view_search_button)
    public TextView searchButton;

    @InjectView(R.id.search_id)
    public Button searchId;

    @InjectView(R.id.view_search_clear)
    public ImageView searchClear;

    @InjectView(R.id.search_name)
    public Button searchName;

    @InjectView(R.id.search_game)
    public Button searchGame;

    @InjectView(R.id.search_title)
    public RelativeLayout searchTitle;

    @InjectView(R.id.view_search_edittext)
    public EditText searchContent;

    public boolean searchEnabled = false;
    /**
     * Filled in onCreate in id, name, game order, so index 0 is the id button; buttonClick walks
     * it, so onCreate must run before any click.
     */
    private Button[] searchTypeButtons = new Button[3];
    /**
     * 1 is id, 2 is name and 3 is game, as set in buttonClick.
     */
    int searchType = 1;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected SociatyListAdapter getAdapter() {
        listAdapter = listAdapter == null ? new SociatyListAdapter(this)
                : listAdapter;
        return listAdapter;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        // No request is sent on refresh; the indicator is just stopped.
        stopRefreshing();
    }

    @Override
    protected void loadMore(int firstVisibleItemPosition, int visibleItemCount, int totalItemCount) {
        // With no url there is nothing to fetch, so the indicator is stopped and nothing is sent.
        if (url == null || url.isEmpty()) {
            stopRefreshing();
            return;
        }
        vhttp.request(url,null, 0, new NeedFlushReceiver(this));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_sociaty;
    }
    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(middle, "加入公会");
        loadingDialog = new LoadingDialog(mContext);
        resultRecyclerView = (SuperRecyclerView) findViewById(R.id.superRecyclerView);
        resultAdapter = new SearchResultAdapter(mContext, new ArrayList<>());
        mFirstResult.setAdapter(resultAdapter);
        mFirstResult.setOnItemClickListener(new FirstResultClickListener(this));
        searchClear.setVisibility(View.GONE);
        searchContent.addTextChangedListener(new AvatarHandler(this));
        resultRecyclerView.setVisibility(View.GONE);
        // This order matters: the styling just below marks index 0, the id button, as chosen.
        searchTypeButtons[0] = searchId;
        searchTypeButtons[1] = searchName;
        searchTypeButtons[2] = searchGame;
        searchTypeButtons[0].setBackground(getResources().getDrawable(R.drawable.shape_teamrriuechoose));
        searchTypeButtons[0].setTextColor(getResources().getColor(R.color.gonghuibtn));
        // Input type, searchType and hint match the search_id branch of buttonClick, so the screen
        // opens in id mode.
        searchContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchType = 1;
        searchContent.setHint("输入公会ID");
        searchContent.clearFocus();
        // loadFirstResults shows loadingDialog, so the dialog must be created before this call, as it is
        // above.
        loadFirstResults();
        // Search and clear clicks are wired here, not in the injector.
        searchButton.setOnClickListener(new NickTextWatcher(this));
        searchClear.setOnClickListener(new UpdateInfoCallback(this));
    }




    /**
     * The button whose id matches v gets the chosen background and text color; the others get
     * color_cccccc and black. The switch then sets the mode: tapping search_name marks index 1 and
     * sets searchType 2, text input and the name hint. A view matching none of the three ids
     * leaves every button unselected and the mode unchanged.
     */
    public void buttonClick(View v) {
        for(int i= 0;i < searchTypeButtons.length;i ++) {
            if (searchTypeButtons[i].getId() == v.getId()) {
                searchTypeButtons[i].setBackground(getResources().getDrawable(R.drawable.shape_teamrriuechoose));
                searchTypeButtons[i].setTextColor(getResources().getColor(R.color.gonghuibtn));
            } else {
                searchTypeButtons[i].setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                searchTypeButtons[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
        switch (v.getId()) {
            case R.id.search_id:
                // Each branch clears the text before changing the input type, so text from the
                // previous mode is dropped.
                searchContent.setText("");
                searchContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                searchType = 1;
                searchContent.setHint("输入公会ID");
                break;
            case R.id.search_name:
                searchContent.setText("");
                searchContent.setInputType(InputType.TYPE_CLASS_TEXT);
                searchType = 2;
                searchContent.setHint("输入公会名");
                break;
            case R.id.search_game:
                searchContent.setText("");
                searchType = 3;
                searchContent.setInputType(InputType.TYPE_CLASS_TEXT);
                searchContent.setHint("输入游戏名");
                break;
        }
    }

    /**
     * Shows the loading dialog, which nothing here dismisses, and passes the wrapped request's url
     * to SociatyResultCallback. The local url shadows the field, so loadMore's url stays as it
     * was.
     */
    public void loadFirstResults(){
        loadingDialog.show();
        ApiRequest result = DateFormatter.format(String.valueOf(6));
        final ApiRequest request = RequestBuilder2.build(result);
        final String url = request.url;
        vhttp.request(request.url, request.params, 0,  new SociatyResultCallback(this, url));
    }

}
