/*
 * Binds each UserCircleModel post into a list row: its text, relative time, like and comment
 * counts, an image grid and an optional voice clip. A tap on the comment count opens the post's
 * detail screen. A tap on the like area is passed to the PraiseArticleListen the host set. A tap
 * on the voice row either plays a file already on disk or decodes the voice payload, downloads it
 * through IMClient, then plays it. Playback goes through the shared AudioPlayerHandler singleton,
 * and play stops whatever it is playing before starting a new clip. Callbacks cast mContext to
 * Activity to reach the UI thread, so the adapter must be built with an Activity context.
 */
package com.miverix.lulu.view.main.mine.adapter;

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
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.AudioMessageContent;
import com.yl.imsdk.common.entity.Multimedia;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.data.model.sociaty.VoiceModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.sociaty.adapter.NoScrollGridAdapter;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends BaseListAdapter<UserCircleModel> {

    /**
     * 赞的点击事件
     */
    private PraiseArticleListen praiseArticleListen;

    /**
     * Optional. While it is unset, taps on the like area do nothing, because likeListen checks for
     * null.
     */
    public void setPraiseArticleListen(PraiseArticleListen praiseArticleListen) {
        this.praiseArticleListen = praiseArticleListen;
    }

    public DetailAdapter(Context context, List<UserCircleModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.view_detail_list, position);
        // The row's model is looked up by the holder's position, not by the position argument.
        UserCircleModel info = list.get(viewHolder.getPosition());

        // add_time and favour_num must be numeric strings. Integer.valueOf is used only to clamp
        // the like count, so "-2" or "0" shows "0" and "5" shows "5".
        viewHolder.setText(R.id.tv_guild_circle_content, Emoparser.getInstance(mContext).emoCharsequence(info.getTitle()))
                .setText(R.id.tv_guild_circle_time, DateUtil.getDiffTime(Long.valueOf(info.getAdd_time())))
                .setText(R.id.tv_guildcircle_like, Integer.valueOf(info.getFavour_num()) <= 0 ? String.valueOf(0)
                        : info.getFavour_num()).
                setText(R.id.tv_guildcircle_common, info.getComment_num());

        TextView common = (TextView) viewHolder.getView(R.id.tv_guildcircle_common);
        TextView title = (TextView) viewHolder.getView(R.id.tv_guild_circle_content);
        // Posts without a title hide the text line instead of leaving an empty gap.
        title.setVisibility(TextUtils.isEmpty(info.getTitle()) ? View.GONE : View.VISIBLE);

        // New listeners are made on every bind, so a recycled row acts on the post it now shows,
        // not on an earlier one.
        common.setOnClickListener(new MyCommonListen(info));

        NoScrollGridView gridview = (NoScrollGridView) viewHolder.getView(R.id.gv_guild_circle);
        LinearLayout praise_ll = (LinearLayout) viewHolder.getView(R.id.praise_ll);
        ImageView praise_iv = (ImageView) viewHolder.getView(R.id.praise_iv);

        TextView textView = (TextView) viewHolder.getView(R.id.tv_guildcircle_like);
        // The count view and the icon go to the host's PraiseArticle so it can update them in
        // place.
        praise_ll.setOnClickListener(new likeListen(info, textView, praise_iv));

        // The like animation shows only when favour_status is "1" and the user is not a visitor;
        // otherwise the cancel animation shows. favour_status must be non-null, and both drawables
        // must be AnimationDrawables for the cast below.
        praise_iv.setBackgroundResource(info.getFavour_status().equals("1")
                &&!DragonApp.INSTANCE.getIsVisitor() ? R.drawable.do_praise_anim : R.drawable.cancel_praise);
        ((AnimationDrawable) praise_iv.getBackground()).start();
        //解析图片
        List<String> imageUrls = null;
        // images is read first as a JSON array of strings. If parsing throws JSONException, the
        // raw string is split on commas instead, so "a.jpg,b.jpg" gives two URLs.
        if (!TextUtils.isEmpty(info.getImages())) {
            try {
                imageUrls = JSON.parseArray(info.getImages(), String.class);
            } catch (JSONException e) {
                String[] urls = info.getImages().split(",");
                if (0 < urls.length) {
                    imageUrls = new ArrayList<>();
                    for (int i = 0; i < urls.length; i++) {
                        imageUrls.add(urls[i]);
                    }
                }
            }
        }
        // null covers an empty images field, and the size check covers a parsed "[]" or a split
        // with no pieces. Either way the grid is hidden.
        if (null == imageUrls || 0 == imageUrls.size())
            gridview.setVisibility(View.GONE);
        else {
            gridview.setVisibility(View.VISIBLE);
            NoScrollGridAdapter adapter = new NoScrollGridAdapter(mContext, imageUrls);
            gridview.setAdapter(adapter);
            // The grid is made non-clickable, disabled and non-focusable, so its cells take no
            // clicks or focus of their own.
            gridview.setClickable(false);
            gridview.setEnabled(false);
            gridview.setFocusable(false);
        }

        final LinearLayout voice_ll = (LinearLayout) viewHolder.getView(R.id.voice_ll);
        // An empty voice hides the voice area, but the views inside it are still bound below.
        voice_ll.setVisibility(!TextUtils.isEmpty(info.getVoice()) ? View.VISIBLE : View.GONE);
        LinearLayout playVoice = (LinearLayout) viewHolder.getView(R.id.lv_chat_content);
        View view_chat_audio = viewHolder.getView(R.id.view_chat_audio);
        TextView audLen = (TextView) viewHolder.getView(R.id.tv_chat_duration);
        TextView txt_chat_audio = (TextView) viewHolder.getView(R.id.txt_chat_audio);
        final ProgressBar prob_chat_progress = (ProgressBar) viewHolder.getView(R.id.prob_chat_progress);
        // Any failure here, including an empty or non-JSON voice, is swallowed. The duration text
        // and width then keep whatever this row's views held before.
        try {
            VoiceModel voiceModel = JSON.parseObject(info.getVoice(), VoiceModel.class);
            audLen.setText(voiceModel.getDuration() + "");
            txt_chat_audio.setWidth(voiceModel.getWidth());
        } catch (Exception e) {

        }
        // The handler gets the animated view and the progress bar so that both download and
        // playback can update this row.
        playVoice.setOnClickListener(new PlayVoice(info, view_chat_audio, prob_chat_progress));
        return viewHolder.getConvertView();
    }

    /**
     * Builds a Multimedia request from the message's file name and MD5, with its MIME type taken
     * from the file name, and hands it to IMClient. The callbacks touch views only through
     * runOnUiThread.
     */
    private void downloadVoice(final UserCircleModel info, final AudioMessageContent audioMessage, final ProgressBar outLinear, final View view_chat_audio) {
        Multimedia file = new Multimedia();
        file.setFileName(audioMessage.getFileName());
        file.setMd5(audioMessage.getMd5());
        file.setMediaType(FileUtil.getMIMEType(audioMessage.getFileName()));

        IMClient.getInstance().download(new TransferListenerAdapter() {

            @Override
            public void onError(Multimedia transferFile, Exception e) {
                // A failed transfer deletes whatever file it left behind, then hides the progress
                // bar and shows a not-found message.
                File file = transferFile.file();
                if (file != null && file.exists()) {
                    file.delete();
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        outLinear.setVisibility(View.GONE);
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
                    }
                });
            }

            @Override
            public void onDownloadComplete(Multimedia transferFile) {
                Log.d("进度", "进度完成downloadComplete:" + transferFile.getMd5() + ",fileName:" + transferFile.getFileName() + ",temp:" + transferFile.file().getAbsolutePath());
                String srcFilePath = transferFile.file().getAbsolutePath();
                String srcUrl = srcFilePath;
                File srcFile = new File(srcFilePath);
                // If the downloaded file exists, it is copied to the message's localUrl when that
                // is set, or else to FileUtil's voice path for the file name. If it does not
                // exist, the download path itself is kept.
                if (srcFile.exists()) {
                    if (TextUtils.isEmpty(audioMessage.getLocalUrl())) {
                        String voicePath = FileUtil.getVoicePath(transferFile.getFileName());
                        FileUtil.copyFile(srcFilePath, voicePath);
                        Log.d("renameto", " renameto:" + voicePath);
                        srcUrl = voicePath;
                    } else {
                        FileUtil.copyFile(srcFilePath, audioMessage.getLocalUrl());
                        Log.d("renameto", " renameto:" + audioMessage.getLocalUrl());
                        srcUrl = audioMessage.getLocalUrl();

                    }

                }
                // Storing the path on the model means a later tap finds getLocalUrl set and skips
                // the download.
                info.setLocalUrl(srcUrl);
                ((Activity) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        outLinear.setVisibility(View.GONE);
                        // play checks again that a file exists. If none does, it shows the
                        // not-found message.
                        play(info, view_chat_audio, outLinear);
                    }
                });
            }

            @Override
            public void onDownloadProgress(Multimedia multimediaFile, long totalRecv, long fileLength) {
            }
        }, file, false);
    }

    /**
     * The file to play is localUrl if that file exists, else sourceUrl if it exists. If neither
     * exists, the progress bar is hidden, a not-found message shows and nothing plays.
     */
    private void play(UserCircleModel sociatyCircleModel, View view_chat_audio, ProgressBar prob_chat_progress) {
        String playPath = "";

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
        } else {

            String currentPlayPath = AudioPlayerHandler.getInstance().getCurrentPlayPath();

            // A clip already playing is stopped first, whichever row started it.
            if (currentPlayPath != null && AudioPlayerHandler.getInstance().isPlaying()) {
                AudioPlayerHandler.getInstance().stopPlayer();

                // clicking the clip that is already playing only stops it
                if (currentPlayPath.equals(playPath)) {
                    return;
                }
            }
            // view_chat_audio's background must be an AnimationDrawable. On stop it is rewound to
            // frame 0 so the row shows its idle icon.
            final AnimationDrawable animationDrawable = (AnimationDrawable) view_chat_audio.getBackground();

            // The singleton holds one listener, and each play replaces it, so only the row played
            // last gets its animation reset on stop.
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
            // startPlay runs on a worker thread after a 200 ms pause, and the animation is then
            // started on the UI thread. If startPlay throws, the exception is only printed and the
            // animation never starts.
            Thread myThread = new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                        AudioPlayerHandler.getInstance().startPlay(finalPlayPath);
                        ((Activity) mContext).runOnUiThread(new Runnable() {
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


    /**
     * Holds the post and the row views captured at bind time, so a tap plays or downloads that
     * post's clip.
     */
    class PlayVoice implements View.OnClickListener {
        private UserCircleModel sociatyCircleModel;
        private ProgressBar prob_chat_progress;
        private View view_chat_audio;

        public PlayVoice(UserCircleModel sociatyCircleModel, View view_chat_audio, ProgressBar prob_chat_progress) {
            this.sociatyCircleModel = sociatyCircleModel;
            this.view_chat_audio = view_chat_audio;
            this.prob_chat_progress = prob_chat_progress;
        }

        @Override
        public void onClick(View v) {
            // A download is tried only when no local path is known and a voice payload exists.
            // Otherwise play runs, and it shows the not-found message if no file is on disk.
            if (TextUtils.isEmpty(sociatyCircleModel.getLocalUrl()) && !TextUtils.isEmpty(sociatyCircleModel.getVoice())) {
                prob_chat_progress.setVisibility(View.VISIBLE);
                try {
                    // First attempt: voice is a JSON VoiceModel whose voice field holds encrypted
                    // XML. It is decrypted, then turned into an AudioMessageContent. If the
                    // decrypted text is empty, nothing further happens and the progress bar stays
                    // visible.
                    VoiceModel voiceModel = JSON.parseObject(sociatyCircleModel.getVoice(), VoiceModel.class);
                    voiceModel.setVoice(EncryptUtil.aesDecrypt(voiceModel.getVoice(), "AES_KEY_PLACEHOLDER"));
                    if (!TextUtils.isEmpty(voiceModel.getVoice())) {
                        AudioMessageContent audioMessage = (AudioMessageContent) XmlTransform.getInstance().
                                xmlToMessage(voiceModel.getVoice());
                        audioMessage.getFileName();
                        audioMessage.getMd5();
                        downloadVoice(sociatyCircleModel, audioMessage, prob_chat_progress, view_chat_audio);
                    }
                } catch (Exception e) {
                    // Fallback when voice is not a VoiceModel: text starting with "<" is read as
                    // plain XML, and anything else is decrypted first.
                    try {
                        if (!sociatyCircleModel.getVoice().startsWith("<")) {
                            // The model's voice is overwritten with the decrypted XML. If this
                            // download fails, a later tap fails the JSON parse, finds "<" here,
                            // and reads the XML directly.
                            sociatyCircleModel.setVoice(EncryptUtil.aesDecrypt(sociatyCircleModel.getVoice(),
                                    "AES_KEY_PLACEHOLDER"));
                            AudioMessageContent audioMessage = (AudioMessageContent) XmlTransform.getInstance().
                                    xmlToMessage(sociatyCircleModel.getVoice());
                            audioMessage.getFileName();
                            audioMessage.getMd5();
                            downloadVoice(sociatyCircleModel, audioMessage, prob_chat_progress, view_chat_audio);
                        } else {
                            AudioMessageContent audioMessage = (AudioMessageContent) XmlTransform.getInstance().
                                    xmlToMessage(sociatyCircleModel.getVoice());
                            audioMessage.getFileName();
                            audioMessage.getMd5();
                            downloadVoice(sociatyCircleModel, audioMessage, prob_chat_progress, view_chat_audio);
                        }
                    } catch (Exception e2) {
                        // Both attempts failed, so the spinner is hidden and the not-found message
                        // shows.
                        prob_chat_progress.setVisibility(View.GONE);
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
                    }
                }

            } else
                play(sociatyCircleModel, view_chat_audio, prob_chat_progress);
        }
    }

    /**
     * Opens the post's detail screen: TitleBarActivity is given CircleDetailFragment as its target
     * class, the circle id, and the IS_FROM_COMMON and IS_MINE flags set to true.
     */
    class MyCommonListen implements View.OnClickListener {
        private UserCircleModel info;

        public MyCommonListen(UserCircleModel info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new BundleWidth().
                    with("targetClass", CircleDetailFragment.class).
                    with("circle_id", info.getCircle_id()).
                    with("IS_FROM_COMMON", true).
                    with("IS_MINE", true).get();

            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    /**
     * Only forwards the tap to the host's PraiseArticleListen, together with the post and its like
     * count and icon views.
     */
    class likeListen implements View.OnClickListener {
        private UserCircleModel circleModel;
        private TextView tv_guildcircle_like;
        private ImageView mTv;

        public likeListen(UserCircleModel circleModel, TextView tv_guildcircle_like, ImageView mTv) {
            this.circleModel = circleModel;
            this.tv_guildcircle_like = tv_guildcircle_like;
            this.mTv = mTv;
        }

        @Override
        public void onClick(View v) {
            if (null != praiseArticleListen)
                praiseArticleListen.PraiseArticle(circleModel, tv_guildcircle_like, mTv);
        }
    }

    /**
     * 赞的事件
     */
    public interface PraiseArticleListen {
        /**
         * 赞的具体事件
         *
         * @param model 实体
         * @param tv    赞数
         * @param mTv   赞
         */
        void PraiseArticle(UserCircleModel model, TextView tv, ImageView mTv);
    }
}
