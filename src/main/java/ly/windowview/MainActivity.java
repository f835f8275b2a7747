/*
 * Hosts a two-tab screen: a ViewPager with a fragment pager adapter holding a message fragment at
 * index 0 and a settings fragment at index 1, plus two header buttons that switch pages. The
 * button click listeners and the page-change listener each recolor the buttons and toggle their
 * underline views, so the tab highlight follows both taps and swipes. The layout is resolved by
 * name at runtime, and the window is sized to fill its parent.
 */
package ly.windowview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;

import ly.adapter.MyFragmentPagerAdapter;
import ly.floatwindow.R;

import tools.Utils;

public class MainActivity extends FragmentActivity {

    private ViewPager viewPager;
    private Button messageBtn;
    private Button setBtn;
    private View messageBtnLine;
    private View setBtnLine;
    private View messageView;
    private View setView;
    private ArrayList<Fragment> viewArrayList = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is looked up by resource name through Utils rather than a generated
        // constant; setContentView must run before initView, because every findViewById there
        // reads from this layout.
        int id = Utils.getResourceId(this, "main_view", "layout");
        setContentView(id);
        // Clearing FLAG_LAYOUT_IN_SCREEN and forcing MATCH_PARENT on both axes sizes the activity
        // window to its parent.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);


        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        messageBtn = (Button) findViewById(R.id.btn_message);
        setBtn = (Button) findViewById(R.id.btn_set);
        messageBtnLine = findViewById(R.id.btn_message_line);
        setBtnLine = findViewById(R.id.btn_set_line);
        // Listeners are attached only after every view field is assigned, since the click handlers
        // read viewPager and the four tab views when they fire.
        initListener();

        MessageFragment messageFragment = new MessageFragment();
        SetFragment setFragment = new SetFragment();

        // List order fixes the page indices: the message fragment is page 0 and the settings
        // fragment is page 1, matching setCurrentItem(0), setCurrentItem(1) and the position check
        // in onPageSelected.
        viewArrayList.add(messageFragment);
        viewArrayList.add(setFragment);

        // The initial highlight matches page 0, the page the pager shows first.
        messageBtn.setTextColor(getResources().getColor(R.color.text_blue));
        setBtn.setTextColor(getResources().getColor(R.color.gray));
        messageBtnLine.setVisibility(View.VISIBLE);
        setBtnLine.setVisibility(View.INVISIBLE);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), viewArrayList));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the settings tab; with two pages, that
                // can only be position 1.
                if (position == 0) {
                    messageBtn.setTextColor(getResources().getColor(R.color.text_blue));
                    setBtn.setTextColor(getResources().getColor(R.color.gray));
                    messageBtnLine.setVisibility(View.VISIBLE);
                    setBtnLine.setVisibility(View.INVISIBLE);
                } else {
                    messageBtn.setTextColor(getResources().getColor(R.color.gray));
                    setBtn.setTextColor(getResources().getColor(R.color.text_blue));
                    setBtnLine.setVisibility(View.VISIBLE);
                    messageBtnLine.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initListener() {
        messageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                messageBtn.setTextColor(getResources().getColor(R.color.text_blue));
                setBtn.setTextColor(getResources().getColor(R.color.gray));
                messageBtnLine.setVisibility(View.VISIBLE);
                setBtnLine.setVisibility(View.INVISIBLE);
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                messageBtn.setTextColor(getResources().getColor(R.color.gray));
                setBtn.setTextColor(getResources().getColor(R.color.text_blue));
                setBtnLine.setVisibility(View.VISIBLE);
                messageBtnLine.setVisibility(View.INVISIBLE);

            }
        });
    }

}
