/*
 * Builds the same two-tab message/settings pager as the activity, but inside a floating window.
 * The pager and tab buttons come from the view handed to BaseWindow, and each page is a plain
 * inflated view wired by its own MessageWindow or SetWindow helper. A hand-written PagerAdapter
 * serves the two views directly from a list. The click and page-change listeners keep the blue
 * text and the underline on the tab of the current page. Nothing is looked up or wired until
 * onCreat is called after construction.
 */
package ly.windowview;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;

import ly.base.BaseWindow;
import ly.floatwindow.FloatView;
import ly.floatwindow.R;

public class MainWindow extends BaseWindow {

    private ViewPager viewPager;
    private Button messageBtn;
    private Button setBtn;
    private View messageBtnLine;
    private View setBtnLine;
    private View messageView;
    private View setView;
    private ArrayList<View> viewArrayList = new ArrayList<View>();

    /**
     * Only stores the FloatView and the root view through BaseWindow; findViewById and listener
     * setup are deferred to onCreat.
     */
    public MainWindow(FloatView context, View view) {
        super(context, view);

    }

    public void onCreat() {
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        messageBtn = (Button) view.findViewById(R.id.btn_message);
        setBtn = (Button) view.findViewById(R.id.btn_set);
        messageBtnLine = view.findViewById(R.id.btn_message_line);
        setBtnLine = view.findViewById(R.id.btn_set_line);

        // Each page is inflated with a null parent so the pager can attach it later in
        // instantiateItem. The page helper's onCreat must run to wire that page's own widgets.
        messageView = LayoutInflater.from(context).inflate(R.layout.message_view, null);
        MessageWindow messageWindow = new MessageWindow(context, messageView);
        messageWindow.onCreat();
        // Pressing item 0 of the message list asks the FloatView to open the send-chat window;
        // other positions are ignored here.
        messageWindow.setItemOnclick(new MessageWindow.ItemOnclik() {
            @Override
            public void itemPress(int position) {
                if (position == 0) {
                    context.getSendChatWindow();
                }
            }
        });
        setView = LayoutInflater.from(context).inflate(R.layout.set_view, null);
        SetWindow setWindow = new SetWindow(context, setView);
        setWindow.onCreat();
        initListener();

        // The message view is page 0 and the settings view is page 1; the tab buttons and
        // onPageSelected rely on this order.
        viewArrayList.add(messageView);
        viewArrayList.add(setView);

        messageBtn.setTextColor(context.getResources().getColor(R.color.text_blue));
        setBtn.setTextColor(context.getResources().getColor(R.color.gray));
        messageBtnLine.setVisibility(View.VISIBLE);
        setBtnLine.setVisibility(View.INVISIBLE);

        viewPager.setAdapter(new PagerAdapter() {

            public int getCount() {
                return viewArrayList.size();
            }

            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                ((ViewPager) container).removeView(viewArrayList
                        .get(position));
            }

            // The page view itself is returned as the page key, which is why isViewFromObject can
            // compare by identity. destroyItem removes that same list entry, so a detached page
            // can be added back later from the list.
            public Object instantiateItem(ViewGroup container, int position) {
                ((ViewPager) container).addView(viewArrayList.get(position));
                return viewArrayList.get(position);
            }

            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            // Deferring to PagerAdapter reports every position as unchanged, so calling
            // notifyDataSetChanged would not rebuild the two pages.
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            public CharSequence getPageTitle(int position) {
                return "";
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 highlights the settings tab; with two views, that can only
                // be page 1.
                if (position == 0) {
                    messageBtn.setTextColor(context.getResources().getColor(R.color.text_blue));
                    setBtn.setTextColor(context.getResources().getColor(R.color.gray));
                    messageBtnLine.setVisibility(View.VISIBLE);
                    setBtnLine.setVisibility(View.INVISIBLE);
                } else {
                    messageBtn.setTextColor(context.getResources().getColor(R.color.gray));
                    setBtn.setTextColor(context.getResources().getColor(R.color.text_blue));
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
                // When the page actually changes, setCurrentItem also fires onPageSelected, so the
                // recoloring below repeats that listener's work. It still takes effect when the
                // tapped tab is already current.
                viewPager.setCurrentItem(0);
                messageBtn.setTextColor(context.getResources().getColor(R.color.text_blue));
                setBtn.setTextColor(context.getResources().getColor(R.color.gray));
                messageBtnLine.setVisibility(View.VISIBLE);
                setBtnLine.setVisibility(View.INVISIBLE);
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                messageBtn.setTextColor(context.getResources().getColor(R.color.gray));
                setBtn.setTextColor(context.getResources().getColor(R.color.text_blue));
                setBtnLine.setVisibility(View.VISIBLE);
                messageBtnLine.setVisibility(View.INVISIBLE);

            }
        });
    }
}
