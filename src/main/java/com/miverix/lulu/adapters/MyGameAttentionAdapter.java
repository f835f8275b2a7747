/*
 * Lists followed games with logo, name, size and a single action button. The adapter itself is the
 * click listener for every button. bindView stores the Game in the button's tag and sets its label
 * from isInstall. onClick reads both back to either launch the installed game or start a download.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class MyGameAttentionAdapter extends BaseListAdapter<Game> implements View.OnClickListener {
    public Context context;

    public MyGameAttentionAdapter(Context context, List<Game> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        Game model = getList().get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gift_list_item, parent, false);
        }
        RoundImageView game_image = ViewHolder.get(convertView, R.id.iv_logo);

        Button btn_ok = ViewHolder.get(convertView, R.id.btn_ok);
        // The tag carries the game to onClick, which is shared by all rows.
        btn_ok.setTag(model);
        btn_ok.setOnClickListener(this);
        if (model.isInstall()) {
            btn_ok.setText("启动");
        } else {
            btn_ok.setText("下载");
        }

        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        tvTitle.setText(model.getGame_cname());

        TextView tvDescript = ViewHolder.get(convertView, R.id.tv_descript);
        // Size is shown with an M suffix; for example, a size of 120 is shown as "120M".
        tvDescript.setText(model.getGame_size() + "M");

        // An empty logo URL clears the recycled image.
        if (!TextUtils.isEmpty(model.getGame_log())) {
            ImageLoader.getInstance().displayImage(model.getGame_log(),
                    game_image, LuluApplication.getImgDisplay());
        } else {
            // Cancelling first stops a load started for an earlier game on this reused view from
            // filling it after it is cleared.
            ImageLoader.getInstance().cancelDisplayTask(game_image);
            game_image.setImageDrawable(null);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Button btn = (Button)v;
        Game game = (Game)v.getTag();
        switch (btn.getId()) {
            case R.id.btn_ok:
                // The action is chosen from the button label set in bindView: launch for an
                // installed game, download otherwise.
                if(btn.getText().equals("启动")){
                    Util.launchApk(game.getGame_cname(), context);
                }else if(btn.getText().equals("下载")){
                    // A download starts only when the game's adown value is non-null, non-empty
                    // and not "0"; otherwise the click does nothing.
                    if(game.getGame_adown()!=null&&!game.getGame_adown().equals("")&&!game.getGame_adown().equals("0")){
                        Util.downLoadFile(game.getGame_id(), game.getGame_cname(), game.getGame_log(), game.getGame_adown(), context);
                    }
                }else{
                    // Any other label shows a coming-soon toast.
                    Util.showToast("游戏即将推出，敬请期待");
                }
                break;
            default:
                break;
        }
    }
}
