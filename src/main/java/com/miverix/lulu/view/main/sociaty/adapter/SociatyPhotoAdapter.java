/*
 * Shows sociaty photos in two modes switched by setType: browse mode shows the praise count, and
 * select mode shows a check box bound to each photo's select flag. Tapping a photo serializes the
 * whole list to JSON and opens TitleBarActivity at that index, passing the sociaty id and the
 * verify flag. A check box tap updates the model, puts the model in the view's tag and forwards
 * the view to the listener given in the constructor. The owner reads the selection from that tag.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDetailFrg;

import java.util.List;

public class SociatyPhotoAdapter extends BaseListAdapter<SociatyPhotoModel> {
    private Refresh refresh;
    /**
     * Starts false, which is browse mode. setType does not notify, so a change shows only when the
     * rows are bound again.
     */
    private boolean type;
    private long mSociaty_Id;
    /**
     * Passed to the detail screen under the key "NEED_SAVE".
     */
    private boolean isVerify;
    private View.OnClickListener onClickListener;

    public SociatyPhotoAdapter(Context context, List<SociatyPhotoModel> list, long mSociaty_Id, boolean isVerify, View.OnClickListener onClickListener) {
        super(context, list);
        this.mSociaty_Id = mSociaty_Id;
        this.isVerify = isVerify;
        this.onClickListener = onClickListener;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.item_sociaty_photo, position);
        SociatyPhotoModel sociatyPhotoModel = list.get(viewHolder.getPosition());
        SimpleDraweeView sociatyPhoto = viewHolder.getView(R.id.iv_sociaty_photo);
        viewHolder.setImageRoundUrl(R.id.iv_sociaty_photo, sociatyPhotoModel.getPhoto());
        // A new listener is made on each bind, so a recycled view captures this row's position and
        // not the old one.
        sociatyPhoto.setOnClickListener(new SeeMorePhotoListen(viewHolder.getPosition()));
        CheckBox check = viewHolder.getView(R.id.check);
        LinearLayout lay_praise = viewHolder.getView(R.id.lay_praise);
        if (type) {
            lay_praise.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
            check.setOnClickListener(new ChangeClick(position));
            // The check state is restored from the model, because a recycled check box keeps the
            // previous row's state.
            check.setChecked(sociatyPhotoModel.isSelect());
        } else {
            lay_praise.setVisibility(View.VISIBLE);
            check.setVisibility(View.GONE);
        }
        // Copies the praise count into the like number, cast to int.
        sociatyPhotoModel.setLike_num((int) sociatyPhotoModel.getPraise_count());
        viewHolder.setText(R.id.tv_sociaty_count, sociatyPhotoModel.getPraise_count());
        return viewHolder.getConvertView();
    }

    public void setType(boolean type) {
        this.type = type;
    }

    class SeeMorePhotoListen implements View.OnClickListener {
        private int position;

        public SeeMorePhotoListen(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The whole list is serialized, not just this photo, so the detail screen gets every
            // photo along with the start index.
            String string = JSON.toJSONString(list);
            imageBrower(position, string);
        }
    }

    public interface Refresh {
        void refreshText();
    }

    public class ChangeClick implements View.OnClickListener {
        private int position;

        public ChangeClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // This listener is attached only to the check box in bindView, so the cast holds.
            CheckBox checkBox = (CheckBox) v;
            SociatyPhotoModel sociatyPhotoModel = getList().get
                    (position);
            // The shared listener receives only the view, so the tag is how the model reaches it.
            v.setTag(sociatyPhotoModel);
            // isChecked already reflects the tap here, because a CheckBox toggles before its click
            // listener runs.
            sociatyPhotoModel.setIsSelect(checkBox.isChecked());
            onClickListener.onClick(v);
        }
    }

    protected void imageBrower(int position, String string) {
        // The opened screen receives the fragment class under "targetClass", together with the
        // start index, the JSON photo list, the sociaty id and the save flag.
        Bundle bundle = new BundleWidth()
                .with("targetClass", SociatyPhotoDetailFrg.class).with("EXTRA_IMAGE_INDEX", position)
                .with("EXTRA_IMAGE_URLS", string)
                .with("sociaty_id", mSociaty_Id).with("NEED_SAVE", isVerify).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }
}
