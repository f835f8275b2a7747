/*
 * Binds guild-circle posts into list rows: avatar, rank badge, text with emoticons, like and
 * comment counts, an image grid and an optional voice clip. bindView builds each row from a
 * SociatyCircleModel and attaches small click listeners. Report and like taps go out through the
 * CircleMoreListen callback the host sets, while avatar and comment taps open fragments inside
 * TitleBarActivity. Tapping a voice clip runs PlayVoice: if the post has no local file yet, it
 * decodes the voice data into an AudioMessageContent and calls downloadVoice, which stores the
 * saved path on the model before play hands it to the shared AudioPlayerHandler. The isDetail and
 * needDetail flags set in the constructor decide which listeners are attached.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.AudioMessageContent;
import com.yl.imsdk.common.entity.Multimedia;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;
import com.miverix.lulu.data.model.sociaty.VoiceModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SociatyCircleAdapter extends BaseListAdapter<SociatyCircleModel> {

    /**
     * Callback the host implements for report and like actions; the adapter passes the tapped post
     * and, for likes, the row's count text and icon so the host can update them in place.
     */
    public interface CircleMoreListen {
        public abstract void ShowReportListen(SociatyCircleModel sociatyCircleModel);

        public abstract void PraiseListen(SociatyCircleModel sociatyCircleModel, TextView tv_guildcircle_like, ImageView praise_iv);
    }

    /**
     * Until this is set, report and like taps do nothing, because both listeners check for a null
     * callback.
     */
    public void setCircleMoreListen(CircleMoreListen circleMoreListen) {
        this.circleMoreListen = circleMoreListen;
    }

    private CircleMoreListen circleMoreListen;
    /**
     * When true, tapping the avatar opens the poster's user detail screen.
     */
    private boolean needDetail;
    /**
     * When true, rows show and wire the report icon and accept like taps, and the comment area
     * opens the post detail if the app holds a non-zero guild id.
     */
    private boolean isDetail;

    public SociatyCircleAdapter(Context context, List<SociatyCircleModel> list, boolean isDetail, boolean needDetail) {
        super(context, list);
        this.isDetail = isDetail;
        this.needDetail = needDetail;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // The model is read from the backing list by position and the row view is recycled through
        // ViewHolder.get, so views set in both branches of a condition below overwrite whatever a
        // previous post left in them.
        final SociatyCircleModel info = list.get(position);
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.view_guild_circle, position);

        SimpleDraweeView userIcon = (SimpleDraweeView) viewHolder.getView(R.id.iv_guild_circle_icon);
        if (needDetail) {
            userIcon.setOnClickListener(new SeeUserDetail(info));
        }
        //头像
        if (info.getMember_photo() == null || "".equals(info.getMember_photo())) {
            ((ImageView) viewHolder.getView(R.id.iv_guild_circle_icon)).setImageResource(R.mipmap.user_default);
        } else {
            // Only a non-empty photo URL is loaded as a rounded image; a null or empty URL uses
            // the bundled default avatar set just above.
            viewHolder.setImageRoundUrl(R.id.iv_guild_circle_icon, info.getMember_photo());
        }
        // The time text set below is the relative time DateUtil.getDiffTime computes from
        // add_time.
        TextView txtContent = (TextView) viewHolder.getView(R.id.tv_guild_circle_content);
        //时间
        viewHolder.setText(R.id.tv_guild_circle_time, DateUtil.getDiffTime(Long.valueOf(info.getAdd_time())));
        //等级
        SimpleDraweeView tag = (SimpleDraweeView) viewHolder.getView(R.id.iv_guildcircle_ow);
        // The badge shows only when position_photo is non-empty and contains "http"; otherwise it
        // is made INVISIBLE, so it still keeps its space in the layout.
        if (!TextUtils.isEmpty(info.getPosition_photo()) && info.getPosition_photo().contains("http")) {
            tag.setVisibility(View.VISIBLE);
            viewHolder.setImageRoundUrl(R.id.iv_guildcircle_ow, info.getPosition_photo());
        } else {
            tag.setVisibility(View.INVISIBLE);
        }
        //图片
        NoScrollGridView gridview = (NoScrollGridView) viewHolder.getView(R.id.gv_guild_circle);
        //举报图标
        ImageView iv_guildcircle_nouse = (ImageView) viewHolder.getView(R.id.iv_guildcircle_nouse);
        LinearLayout commom_ll = (LinearLayout) viewHolder.getView(R.id.commom_ll);
        // In detail mode the report icon is shown and wired; the comment area opens the detail
        // screen only when DragonApp holds a non-zero guild id.
        if (isDetail) {
            iv_guildcircle_nouse.setVisibility(View.VISIBLE);
            iv_guildcircle_nouse.setOnClickListener(new ReportListen(info));
            if (DragonApp.INSTANCE.getSociatyId()!=0) {
                commom_ll.setOnClickListener(new MyCommonListen(info));
            }
        } else {
            iv_guildcircle_nouse.setVisibility(View.INVISIBLE);
        }
        //名字
        viewHolder.setText(R.id.tv_guild_circle_name, info.getMember_nick_name());
        //帖子内容
        if (!TextUtils.isEmpty(info.getIs_top()) && info.getIs_top().equals("1")) {
            // Both branches render the title through Emoparser so emoticon codes appear as images;
            // an is_top of "1" only adds the top marker.
            txtContent.setText(Emoparser.getInstance(mContext).emoCharsequence(info.getTitle()));
            viewHolder.getView(R.id.top_tv).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.top_tv).setVisibility(View.GONE);
            txtContent.setText(Emoparser.getInstance(mContext).emoCharsequence(info.getTitle()));
        }
        //点赞
        viewHolder.setText(R.id.tv_guildcircle_like, info.getFavour_num());
        //评论
        viewHolder.setText(R.id.tv_guildcircle_common, info.getComment_num());
        SimpleDraweeView sex = (SimpleDraweeView) viewHolder.getView(R.id.iv_guildcircle_sex);
        // The sex icon is set only when member_sex is present: "1" selects the male icon and any
        // other value the female icon.
        if (info.getMember_sex() != null) {
            ImageLoader.display(info.getMember_sex().equals("1") ? R.mipmap.icon_male : R.mipmap.icon_female, sex);
        }

        LinearLayout praise_ll = (LinearLayout) viewHolder.getView(R.id.praise_ll);
        ImageView praise_iv = (ImageView) viewHolder.getView(R.id.praise_iv);
        // Below, the like icon gets the praise animation when favour_status is "0" and the user is
        // not a visitor, and the cancel drawable in every other case.
        TextView tv_guildcircle_like = (TextView) viewHolder.getView(R.id.tv_guildcircle_like);
        //是否赞
        praise_iv.setBackgroundResource(info.getFavour_status().equals("0")
                && !DragonApp.INSTANCE.getIsVisitor() ? R.drawable.do_praise_anim : R.drawable.cancel_praise);
        // Like taps are accepted only in detail mode.
        if (isDetail) {
            praise_ll.setOnClickListener(new likeListen(info, tv_guildcircle_like, praise_iv));
        }

        // images is first parsed as a JSON string array; if that throws, the raw text is split on
        // commas instead, so "a.jpg,b.jpg" gives the two entries "a.jpg" and "b.jpg".
        List<String> imageList = null;
        if (!TextUtils.isEmpty(info.getImages())) {
            try {
                imageList = JSON.parseArray(info.getImages(), String.class);
            } catch (JSONException e) {
                String[] divide = info.getImages().split(",");
                if (divide.length > 0) {
                    imageList = new ArrayList<String>();
                    for (int i = 0; i < divide.length; i++) {
                        imageList.add(divide[i]);
                    }
                }
            }
        }

        // A null or empty list hides the grid. Otherwise a new NoScrollGridAdapter is built on
        // each bind, and the grid is made disabled and unfocusable so it does not take clicks or
        // focus itself.
        if (imageList == null || imageList.size() == 0) {
            gridview.setVisibility(View.GONE);
        } else {
            gridview.setVisibility(View.VISIBLE);
            gridview.setAdapter(new NoScrollGridAdapter(mContext, imageList));
            gridview.setClickable(false);
            gridview.setEnabled(false);
            gridview.setFocusable(false);
        }
        LinearLayout voice_ll = (LinearLayout) viewHolder.getView(R.id.voice_ll);
        // The voice area shows only when the post has voice data.
        if (!TextUtils.isEmpty(info.getVoice())) {
            voice_ll.setVisibility(View.VISIBLE);
        } else {
            voice_ll.setVisibility(View.GONE);
        }
        //语音部分

        LinearLayout playVoice = (LinearLayout) viewHolder.getView(R.id.lv_chat_content);
        View view_chat_audio = viewHolder.getView(R.id.view_chat_audio);
        TextView audLen = (TextView) viewHolder.getView(R.id.tv_chat_duration);
        TextView txt_chat_audio = (TextView) viewHolder.getView(R.id.txt_chat_audio);
        ProgressBar prob_chat_progress = (ProgressBar) viewHolder.getView(R.id.prob_chat_progress);
        // voice is parsed as a VoiceModel to fill the duration text and set the bubble width; any
        // exception, including one from a null result, is caught and leaves the text and width as
        // they were.
        try {
            VoiceModel voiceModel = JSON.parseObject(info.getVoice(), VoiceModel.class);
            audLen.setText(voiceModel.getDuration() + "");
            txt_chat_audio.setWidth(voiceModel.getWidth());
        } catch (Exception e) {
        }
        // The play listener is attached even when the voice area is hidden.
        playVoice.setOnClickListener(new PlayVoice(info, view_chat_audio, prob_chat_progress));
        return viewHolder.getConvertView();
    }

    /**
     * Forwards a like tap to the host only when JumpToActivity.VistorJump returns false; the field
     * named circle_id holds the whole post, not an id.
     */
    class likeListen implements View.OnClickListener {
        private SociatyCircleModel circle_id;
        private TextView tv_guildcircle_like;
        private ImageView mTv;

        public likeListen(SociatyCircleModel circle_id, TextView tv_guildcircle_like, ImageView mTv) {
            this.circle_id = circle_id;
            this.tv_guildcircle_like = tv_guildcircle_like;
            this.mTv = mTv;
        }

        @Override
        public void onClick(View v) {
            if (!JumpToActivity.VistorJump(mContext)) {
                if (circleMoreListen != null) {
                    circleMoreListen.PraiseListen(circle_id, tv_guildcircle_like, mTv);
                }
            }
        }
    }

    /**
     * Plays a post's voice clip, downloading it first when needed. With no localUrl and non-empty
     * voice data, the data is decoded to find the file and downloadVoice runs; otherwise play is
     * called directly and reports a missing file itself.
     */
    class PlayVoice implements View.OnClickListener {
        private SociatyCircleModel sociatyCircleModel;
        private View view_chat_audio;
        private ProgressBar prob_chat_progress;

        public PlayVoice(SociatyCircleModel sociatyCircleModel, View view_chat_audio, ProgressBar prob_chat_progress) {
            this.sociatyCircleModel = sociatyCircleModel;
            this.view_chat_audio = view_chat_audio;
            this.prob_chat_progress = prob_chat_progress;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(sociatyCircleModel.getLocalUrl()) && !TextUtils.isEmpty(sociatyCircleModel.getVoice())) {
                prob_chat_progress.setVisibility(View.VISIBLE);
                // First attempt: voice is JSON for a VoiceModel whose voice field is AES-encrypted
                // XML; after decryption XmlTransform turns it into the AudioMessageContent that
                // names the file and md5 to download.
                try {
                    VoiceModel voiceModel = JSON.parseObject(sociatyCircleModel.getVoice(), VoiceModel.class);
                    voiceModel.setVoice(EncryptUtil.aesDecrypt(voiceModel.getVoice(), "AES_KEY_16_BYTES"));
                    if (!TextUtils.isEmpty(voiceModel.getVoice())) {
                        AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(voiceModel.getVoice());
                        content.getFileName();
                        content.getMd5();
                        downloadVoice(sociatyCircleModel, content, prob_chat_progress, view_chat_audio);
                    }
                } catch (Exception e) {
                    // Fallback when the JSON path throws: voice is treated as XML if it starts
                    // with "<", otherwise as encrypted XML that is decrypted and written back to
                    // the model, so a retry after a failed download takes the "<" branch.
                    try {
                        if (!sociatyCircleModel.getVoice().startsWith("<")) {
                            sociatyCircleModel.setVoice(EncryptUtil.aesDecrypt(sociatyCircleModel.getVoice(), "AES_KEY_16_BYTES"));
                            AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(sociatyCircleModel.getVoice());
                            content.getFileName();
                            content.getMd5();
                            downloadVoice(sociatyCircleModel, content, prob_chat_progress, view_chat_audio);
                        } else {
                            AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(sociatyCircleModel.getVoice());
                            content.getFileName();
                            content.getMd5();
                            downloadVoice(sociatyCircleModel, content, prob_chat_progress, view_chat_audio);
                        }
                    } catch (Exception e2) {
                        // Failure in both paths hides the progress bar and shows the
                        // audio-not-found message.
                        prob_chat_progress.setVisibility(View.GONE);
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
                    }
                }
            } else {
                play(sociatyCircleModel, view_chat_audio, prob_chat_progress);
            }
        }
    }

    /**
     * Forwards a report tap to the host's ShowReportListen under the same VistorJump and
     * null-callback checks that likes use.
     */
    class ReportListen implements View.OnClickListener {
        private SociatyCircleModel info;

        public ReportListen(SociatyCircleModel info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            if (!JumpToActivity.VistorJump(mContext)) {
                if (circleMoreListen != null) {
                    circleMoreListen.ShowReportListen(info);
                }
            }
        }
    }

    /**
     * Opens CircleDetailFragment inside TitleBarActivity for this post's circle_id with
     * IS_FROM_COMMON set to true; unlike the other listeners it makes no VistorJump check.
     */
    class MyCommonListen implements View.OnClickListener {
        private SociatyCircleModel info;

        public MyCommonListen(SociatyCircleModel info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new BundleWidth()
                    .with("targetClass", CircleDetailFragment.class)//跳转到哪
                    .with("circle_id", info.getCircle_id())//传参
                    .with("IS_FROM_COMMON", true)
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    /**
     * Opens the poster's UserDetailFragment; member_id goes through Long.valueOf before it is put
     * in the bundle.
     */
    class SeeUserDetail implements View.OnClickListener {
        private SociatyCircleModel info;

        public SeeUserDetail(SociatyCircleModel info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            if (!JumpToActivity.VistorJump(mContext)) {
                Bundle bundle = new BundleWidth()
                        .with("targetClass", UserDetailFragment.class)//跳转到哪
                        .with("ARGS_MEMBER_ID", Long.valueOf(info.getMember_id()))//传参
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        }
    }

    /**
     * Builds a Multimedia request from the file name, the md5 and a MIME type derived from the
     * name, then starts the download through the IMClient singleton. UI work in the callbacks
     * returns to the main thread: completion uses runOnUiThread, which needs mContext to be an
     * Activity, and an error posts to the progress bar.
     */
    private void downloadVoice(final SociatyCircleModel info, final AudioMessageContent content, final ProgressBar outLinear, final View view_chat_audio) {
        Multimedia file = new Multimedia();
        file.setFileName(content.getFileName());
        file.setMd5(content.getMd5());
        file.setMediaType(FileUtil.getMIMEType(content.getFileName()));
        IMClient.getInstance().download(new TransferListenerAdapter() {
            @Override
            public void onDownloadProgress(Multimedia multimediaFile, long totalRecv, long fileLength) {
            }

            @Override
            public void onDownloadComplete(Multimedia transferFile) {
                Log.d("进度", "进度完成downloadComplete:" + transferFile.getMd5() + ",fileName:" + transferFile.getFileName() + ",temp:" + transferFile.file().getAbsolutePath());
                // srcUrl starts as the downloaded file's own path and stays that way if the file
                // does not exist.
                String srcFilePath = transferFile.file().getAbsolutePath();
                String srcUrl = srcFilePath;
                File srcFile = new File(srcFilePath);
                if (srcFile.exists()) {
                    // Only the last path segment of the reported name is kept, so "a/../x.amr"
                    // becomes "x.amr" before FileUtil.getVoicePath builds the target path.
                    String voiceFileName = transferFile.getFileName();
                    if (voiceFileName != null) {
                        voiceFileName = new File(voiceFileName).getName();
                    }
                    String destFilePath = FileUtil.getVoicePath(voiceFileName);
                    // The file is copied to the content's localUrl only when that path resolves
                    // inside the directory of the default voice path; otherwise, including when
                    // localUrl is empty, it goes to the default voice path.
                    if (TextUtils.isEmpty(content.getLocalUrl())
                            || !isWithinDir(new File(destFilePath).getParentFile(), content.getLocalUrl())) {
                        FileUtil.copyFile(srcFilePath, destFilePath);
                        Log.d("renameto", " renameto:" + destFilePath);
                        srcUrl = destFilePath;
                    } else {
                        FileUtil.copyFile(srcFilePath, content.getLocalUrl());
                        Log.d("renameto", " renameto:" + content.getLocalUrl());
                        srcUrl = content.getLocalUrl();
                    }
                }
                // Storing the path on the model means later taps skip the download and PlayVoice
                // calls play directly.
                info.setLocalUrl(srcUrl);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        outLinear.setVisibility(View.GONE);
                        play(info, view_chat_audio, outLinear);
                    }
                });

            }

            @Override
            public void onError(Multimedia transferFile, Exception e) {
                // A partly downloaded file is deleted before the error is shown.
                File file = transferFile.file();
                if (file != null && file.exists()) {
                    file.delete();
                }
                outLinear.post(new Runnable() {

                    @Override
                    public void run() {
                        outLinear.setVisibility(View.GONE);
                        ToastUtils.show(mContext, "语音文件下载失败");
                    }
                });
            }
        }, file, false);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and adds a separator to the
     * base so a sibling such as "/data/voice2/x" does not count as inside "/data/voice". A null
     * argument or an IOException gives false.
     */
    private static boolean isWithinDir(File baseDir, String path) {
        if (baseDir == null || path == null) {
            return false;
        }
        try {
            String base = baseDir.getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Uses localUrl if that file exists, else sourceUrl if that file exists, else hides the
     * progress bar, shows the not-found message and returns.
     */
    private void play(SociatyCircleModel sociatyCircleModel, View view_chat_audio, ProgressBar prob_chat_progress) {
        String playPath;
        if (sociatyCircleModel.getLocalUrl() != null && new File(sociatyCircleModel.getLocalUrl()).exists()) {
            playPath = sociatyCircleModel.getLocalUrl();
        } else if (sociatyCircleModel.getSourceUrl() != null && new File(sociatyCircleModel.getSourceUrl()).exists()) {
            playPath = sociatyCircleModel.getSourceUrl();
        } else {
            prob_chat_progress.setVisibility(View.GONE);
            ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
            return;
        }
        File file = new File(playPath);
        if (!file.exists()) {
            ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
            return;
        }

        // A tap while audio is playing stops it; if the file playing was this same file, the tap
        // acts only as a stop and nothing restarts.
        String currentPlayPath = AudioPlayerHandler.getInstance().getCurrentPlayPath();
        if (currentPlayPath != null && (AudioPlayerHandler.getInstance().isPlaying())) {
            AudioPlayerHandler.getInstance().stopPlayer();
            if (currentPlayPath.equals(playPath)) {
                return;
            }
        }

        final View viewAnimation = view_chat_audio;
        // The cast requires the audio view's background to be an AnimationDrawable.
        final AnimationDrawable animationDrawable = (AnimationDrawable) viewAnimation.getBackground();

        // When playback stops, the animation is halted and reset to its first frame.
        AudioPlayerHandler.getInstance().setAudioListener(new AudioPlayerHandler.AudioListener() {

            @Override
            public void onStop() {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
            }
        });
        final String finalPlayPath = playPath;
        // Playback starts on a new thread after a 200 ms sleep, and the animation start is posted
        // back to the view's thread; exceptions are only printed.
        Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    AudioPlayerHandler.getInstance().startPlay(finalPlayPath);
                    viewAnimation.post(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
    }

}
