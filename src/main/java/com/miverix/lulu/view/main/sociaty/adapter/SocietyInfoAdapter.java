/*
 * Lists course entries, each with a formatted time, its content, edit and delete buttons and a
 * divider line. Button taps pass the row position to the ItemOnclick set through setItemOnclick.
 * Calling setIsShow(false) hides both buttons on rows bound after the call.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SocietyInfoAdapter extends BaseListAdapter<CourseModel> {
    ItemOnclick itemOnclick;
    /**
     * True by default, so the buttons show unless setIsShow(false) is called.
     */
    private boolean isShow = true;

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public SocietyInfoAdapter(Context context, List<CourseModel> list) {
        super(context, list);
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void oneditItemListener(int position);

        void ondelItemListener(int position);
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_societyinfo, position);
        TextView timeTv = viewHolder.getView(R.id.tv_time);
        TextView course_content = viewHolder.getView(R.id.course_content);
        final TextView editTv = viewHolder.getView(R.id.tv_edit);
        final TextView deltv = viewHolder.getView(R.id.tv_del);
        View line = viewHolder.getView(R.id.line);
        // The listeners are recreated on each bind so a recycled row reports its new position.
        // position is final so the anonymous classes can capture it.
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnclick.oneditItemListener(position);
            }
        });
        deltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnclick.ondelItemListener(position);
            }
        });
        CourseModel courseModel = list.get(position);
        if (!isShow) {
            editTv.setVisibility(View.GONE);
            deltv.setVisibility(View.GONE);
        }
        // DateUtil.strampToString turns course_time into display text.
        timeTv.setText(DateUtil.strampToString(
                courseModel.getCourse_time()));
        course_content.setText(courseModel.getCourse_content());
        // The last row hides its divider with INVISIBLE, which keeps the space so row height stays
        // the same. For example, with three courses only position 2 hides it.
        if (position == getList().size() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return viewHolder.getConvertView();
    }
}
