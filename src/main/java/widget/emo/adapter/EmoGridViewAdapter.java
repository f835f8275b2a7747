/*
 * Grid adapter that shows one image per drawable resource id in its list. bindView gets a reused
 * or newly inflated item layout through ViewHolder.get and finds its image view by an id resolved
 * by name. It then sets a bitmap freshly decoded from the id at that position.
 */
package widget.emo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yl.lib.tools.Logger;

import java.util.List;

import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import tools.Utils;

public class EmoGridViewAdapter extends BaseListAdapter<Integer> {
    private static Logger logger = Logger.getLogger(EmoGridViewAdapter.class);
    private Context context = null;
    /**
     * This is the same list given to the base adapter, and positions index straight into it.
     */
    private List<Integer> emoResIds = null;

    public EmoGridViewAdapter(Context context, List<Integer> ids) {
        super(context, ids);
        this.context = context;
        this.emoResIds = ids;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // The item layout and image view ids are looked up by name on every bind.
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, Utils.getResourceId(context, "item_emo_smaill", "layout"), position);
        ImageView imageView = viewHolder.getView(Utils.getResourceId(context, "iv_item", null));
        imageView.setImageBitmap(getBitmap(position));
        return viewHolder.getConvertView();
    }

    /**
     * 得到image资源对象, 不做缓存.
     */
    private Bitmap getBitmap(int position) {
        Bitmap bitmap = null;
        // Any exception, such as an out-of-range position, is logged and null is returned, so the
        // image view is cleared instead of the bind failing.
        try {
            bitmap = BitmapFactory.decodeResource(this.context.getResources(), emoResIds.get(position));
        } catch (Exception e) {
            logger.e(e.getMessage());
        }

        return bitmap;
    }
}
