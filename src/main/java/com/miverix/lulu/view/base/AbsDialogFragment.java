/*
 * Base class for dialog fragments that sets the dialog's window style, size and position and opens
 * other screens. onCreate applies a frameless style with the app dialog theme and stores the host
 * activity in mContext. afterCreate then applies the default centered wrap-content layout through
 * setParams(); subclasses can call one of the other setParams variants afterwards to move or
 * resize the window. The navigation and loading helpers build a Bundle with BundleWidth and pass
 * it to the inherited nav() or swit() navigators. The loading dialog always receives its message
 * under the key "keyString".
 */
package com.miverix.lulu.view.base;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.obsadex.android.artemis.app.base.BaseDialgoFragment;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.tools.DensityUtils;
import com.miverix.lulu.tools.Res;
import com.miverix.lulu.view.TitleBarActivity;

import java.io.Serializable;

public abstract class AbsDialogFragment extends BaseDialgoFragment {


    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the default dialog frame, so the look comes from style_dialog_app
        // and the window parameters set later.
        setStyle(STYLE_NO_FRAME, R.style.style_dialog_app);
        // The host activity is kept here for later use, for example the dp-to-pixel conversion in
        // setParamsTopCenter.
        mContext = getActivity();
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        // getDialog() must already exist at this point, because setParams dereferences its window;
        // a subclass that overrides setParams replaces these defaults for every dialog it creates.
        setParams();
    }

    protected void go(Serializable object) {
        // The object is placed under "targetClass", and TitleBarActivity is always the
        // destination, whatever the object is.
        Bundle bundle = new BundleWidth().with("targetClass", object).get();
        nav().with(bundle).to(TitleBarActivity.class).go();
    }


    protected void showDialog(Class<?> clazz, Bundle args) {
        // The caller's arguments are copied into a fresh bundle through BundleWidth before the
        // dialog of the given class is shown.
        Bundle bundle = new BundleWidth().with(args).get();
        swit().with(bundle).to(clazz).show(true);
    }

    protected void hideDialog(Class<?> clazz) {
        swit().to(clazz).hide();
    }


    protected void setParams() {
        // Every variant reads the current attributes, edits them and writes them back with
        // setAttributes; without that last call the edits have no effect on the window.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    protected void setParamsLoadingMsg() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // TOP|LEFT gravity with MATCH_PARENT width gives a full-width strip, and the y offset of
        // one title-bar height places it just below the title bar.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.y = Res.getDimension(R.dimen.height_title_bar);
        getDialog().getWindow().setAttributes(params);
    }

    protected void setParamsWindow() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // With RIGHT gravity, x is measured inward from the right edge, so window_margin_right
        // insets the window from that side.
        params.gravity = Gravity.TOP | Gravity.RIGHT;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;

        params.y = Res.getDimension(R.dimen.height_title_bar);
        params.x = Res.getDimension(R.dimen.window_margin_right);
        getDialog().getWindow().setAttributes(params);
    }

    protected void setParamsTopCenter() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is a fixed 150 dp converted to pixels for mContext's display, instead of
        // wrapping the content.
        params.width =  DensityUtils.dip2px(mContext,150);

        params.y = Res.getDimension(R.dimen.height_title_bar);
        params.x = Res.getDimension(R.dimen.window_margin_right);
        getDialog().getWindow().setAttributes(params);
    }

    protected void setParamsSign() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The size is fixed by the sign_height and sign_width dimensions instead of wrapping the
        // content.
        params.height = Res.getDimension(R.dimen.sign_height);
        params.width = Res.getDimension(R.dimen.sign_width);
        getDialog().getWindow().setAttributes(params);
    }

    protected void setParams4(int x, int y) {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y are absolute pixel offsets from the window's top-left
        // corner, so callers pass screen positions, for example ones derived from getWindowSize.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = x;
        params.y = y;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it instead
        // of being consumed by the dialog.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Makes a square window whose sides are both size pixels, placed at absolute offset (x, y).
     */
    protected void setParams(int size, int x, int y) {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.height = size;
        params.width = size;
        params.x = x;
        params.y = y;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Applies the same centered wrap-content values as setParams(), so a subclass can restore that
     * layout after using another variant.
     */
    protected void setParams3() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Returns the default display's width and height in pixels; it needs an attached activity,
     * because getActivity() supplies the window service.
     */
    protected Point getWindowSize() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    protected void showLoading() {
        // The default message is the please_wait string.
        Bundle bundle = new BundleWidth().with("keyString", getString(R.string.please_wait)).get();
        swit().with(bundle).to(LoadingFragment.class).show(true);
    }


    protected void showLoading(String msg) {
        Bundle bundle = new BundleWidth().with("keyString", msg).get();
        swit().with(bundle).to(LoadingFragment.class).show(true);
    }

    protected void hideLoading() {
        // Hides the dialog by its class, the same key showLoading uses to show it.
        swit().to(LoadingFragment.class).hide();
    }

}
