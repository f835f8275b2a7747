/*
 * Binds collected items to rows of the guild circle layout and plays their attached voice clips.
 * bindView fills only rows whose type_id is 101, showing the author, time, emoji-parsed title,
 * like and comment counts, an image grid and a voice bar, and attaches a PlayVoice listener to the
 * voice bar. On a click, PlayVoice either plays the model's local file through play or, when no
 * local URL is set, decodes the voice field into an AudioMessageContent and hands it to
 * downloadVoice. downloadVoice fetches the file through IMClient, stores the copied path as the
 * model's local URL and then calls play on the UI thread, so later clicks skip the download. play
 * toggles playback through the shared AudioPlayerHandler singleton and drives the row's frame
 * animation.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.VoiceModel;
import com.miverix.lulu.data.model.user.MyCollectModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.sociaty.adapter.NoScrollGridAdapter;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends BaseListAdapter<MyCollectModel> {
    /**
     * Shared by all rows: each bound type 101 row reassigns it before use, and the grid adapter
     * built for that row is given the list.
     */
    private List<String> imageUrls;
    /**
     * Passed into each new NoScrollGridAdapter, so setChooseToSendTag only affects grids built by
     * binds made after the call.
     */
    private boolean choose = false;

    public MyCollectAdapter(Context context, List<MyCollectModel> list) {
        super(context, list);
    }

    public void setChooseToSendTag(boolean tag) {
        this.choose = tag;
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        // The holder is looked up or inflated from convertView, and the model is read at the
        // holder's position.
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.view_guild_circle, position);
        final MyCollectModel model = list.get(viewHolder.getPosition());
        ImageView iv_guildcircle_nouse = viewHolder.getView(R.id.iv_guildcircle_nouse);
        // INVISIBLE rather than GONE, so the marker keeps its layout space.
        iv_guildcircle_nouse.setVisibility(View.INVISIBLE);
        // Rows of any other type_id only get the marker hidden; the rest of the reused view is
        // left as it was.
        if (model.getType_id() == 101) {
            viewHolder.setImageRoundUrl(R.id.iv_guild_circle_icon, model.getMember_photo())
                    .setText(R.id.tv_guild_circle_name, model.getMember_nick_name());
            ImageView iv_guildcircle_ow = viewHolder.getView(R.id.iv_guildcircle_ow);
            NoScrollGridView gridview = viewHolder.getView(R.id.gv_guild_circle);
            TextView time = viewHolder.getView(R.id.tv_guild_circle_time);
            iv_guildcircle_ow.setVisibility(View.GONE);
            time.setText(DateUtil.getDiffTime(model.getAdd_time()));
            TextView textView = viewHolder.getView(R.id.tv_guild_circle_content);
            // Emoji codes in the title are converted by the emo parser before display.
            textView.setText(Emoparser.getInstance(mContext).emoCharsequence(model.getTitle()));
            viewHolder.setText(R.id.tv_guildcircle_like,model.getFavour_num()+"")
                    .setText(R.id.tv_guildcircle_common,model.getComment_num()+"");
            // images is first read as a JSON array of strings; if that throws, it is split as a
            // comma list, e.g. "a.jpg,,b.jpg" gives [a.jpg, b.jpg] because empty pieces are
            // dropped.
            try {
                imageUrls = JSON.parseArray(model.getImages(),String.class);
            } catch (JSONException e) {
                String[] urls = model.getImages().split(",");
                if (urls.length > 0) {
                    imageUrls = new ArrayList<>();
                    for (int i = 0; i < urls.length; i++) {
                        if (!TextUtils.isEmpty(urls[i]))
                            imageUrls.add(urls[i]);
                    }
                }
            }
            // A missing or empty list hides the grid; otherwise a fresh grid adapter is built on
            // every bind, and the grid is made non-focusable, non-clickable and disabled so it
            // does not take focus or clicks from the row.
            if (imageUrls == null || imageUrls.size() == 0) {
                gridview.setVisibility(View.GONE);
            }else {
                gridview.setVisibility(View.VISIBLE);
                gridview.setAdapter(new NoScrollGridAdapter(mContext, imageUrls,choose));
                gridview.setFocusable(false);
                gridview.setClickable(false);
                gridview.setEnabled(false);
            }
            final LinearLayout voice_ll=viewHolder.getView(R.id.voice_ll);
            // The voice bar is shown only when the voice field is non-empty.
            voice_ll.setVisibility(TextUtils.isEmpty(model.getVoice())?View.GONE:View.VISIBLE);
            LinearLayout playVoice=viewHolder.getView(R.id.lv_chat_content);
            final View view_chat_audio=viewHolder.getView(R.id.view_chat_audio);
            TextView audLen=viewHolder.getView(R.id.tv_chat_duration);
            final TextView txt_chat_audio=viewHolder.getView(R.id.txt_chat_audio);
            final ProgressBar prob_chat_progress=viewHolder.getView(R.id.prob_chat_progress);
            // voice is expected to be JSON carrying a duration and a width; any parse failure is
            // swallowed and leaves the duration label and bubble width untouched.
            try {
                if (!TextUtils.isEmpty(model.getVoice())){
                    VoiceModel voiceModel= JSON.parseObject(model.getVoice(),VoiceModel.class);
                    audLen.setText(voiceModel.getDuration()+"");
                    // TextView.setWidth takes pixels, so the width from the JSON sizes the audio
                    // bubble in pixels.
                    txt_chat_audio.setWidth(voiceModel.getWidth());
                }
            }catch (Exception o){

            }
            // The listener captures this row's model and views, and a new one replaces the
            // previous listener on every bind.
            playVoice.setOnClickListener(new PlayVoice(model,view_chat_audio,prob_chat_progress));
        }
        return viewHolder.getConvertView();
    }

    /**
     * Describes the file by the content's name, MD5 and a MIME type derived from the name, then
     * asks IMClient to download it with the listener below.
     */
    private void downloadVoice(final MyCollectModel info, final AudioMessageContent content, final ProgressBar progressBar, final View view_chat_audio) {
        Multimedia file = new Multimedia();
        file.setFileName(content.getFileName());
        file.setMd5(content.getMd5());
        file.setMediaType(FileUtil.getMIMEType(content.getFileName()));
        IMClient.getInstance().download(new TransferListenerAdapter() {
            @Override
            public void onDownloadProgress(Multimedia multimediaFile, long totalRecv,
                                           long fileLength) {
            }

            @Override
            public void onDownloadComplete(Multimedia transferFile) {
                Log.d("\u8fdb\u5ea6", "\u8fdb\u5ea6\u5b8c\u6210downloadComplete:"
                        + transferFile.getMd5() + ",fileName:"
                        + transferFile.getFileName() + ",temp:"
                        + transferFile.file().getAbsolutePath());
                // On completion the temp file is copied to the content's local URL, or to
                // FileUtil's voice path for the file name when that URL is empty; if the temp file
                // does not exist, its own path becomes the local URL.
                String srcFilePath = transferFile.file().getAbsolutePath();
                File file = new File(srcFilePath);
                String srcUrl = srcFilePath;
                if (file.exists()) {
                    if (TextUtils.isEmpty(content.getLocalUrl())) {
                        String voicePath = FileUtil.getVoicePath(transferFile
                                .getFileName());
                        FileUtil.copyFile(srcFilePath, voicePath);
                        Log.d("renameto", " renameto:" + voicePath);
                        srcUrl = voicePath;
                    } else {
                        FileUtil.copyFile(srcFilePath, content.getLocalUrl());
                        Log.d("renameto", " renameto:" + content.getLocalUrl());
                        srcUrl = content.getLocalUrl();
                    }
                }
                // Storing the path on the model is what makes PlayVoice call play directly on
                // later clicks.
                info.setLocalUrl(srcUrl);
                ((Activity) mContext).runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        play(info,view_chat_audio,progressBar);
                    }
                });
            }

            @Override
            public void onError(Multimedia transferFile, Exception e) {
                // On error the partial file is deleted and the progress bar is hidden.
                File file = transferFile.file();
                if (null != file && file.exists()) {
                    file.delete();
                }
                ((Activity) mContext).runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }, file, false);
    }
    /**
     * Click handler for one row's voice bar, holding that row's model, animation view and progress
     * bar.
     */
    class PlayVoice implements View.OnClickListener{
        private MyCollectModel sociatyCircleModel;
        private View view_chat_audio;
        private ProgressBar prob_chat_progress;
        public PlayVoice(MyCollectModel sociatyCircleModel, View view_chat_audio, ProgressBar prob_chat_progress) {
            this.sociatyCircleModel=sociatyCircleModel;
            this.view_chat_audio=view_chat_audio;
            this.prob_chat_progress=prob_chat_progress;
        }

        @Override
        public void onClick(View view) {
            // A download is tried only when there is no local URL but there is voice data;
            // otherwise play is called, and play itself reports a missing file.
            if (TextUtils.isEmpty(sociatyCircleModel.getLocalUrl())
                    && !TextUtils.isEmpty(sociatyCircleModel.getVoice())){
                // The progress bar stays visible while decoding and downloading, and the download
                // callbacks hide it.
                prob_chat_progress.setVisibility(View.VISIBLE);
                try {
                    // First path: voice is JSON whose inner voice field is AES-decrypted into the
                    // XML of an AudioMessageContent.
                    VoiceModel voiceModel= JSON.parseObject(sociatyCircleModel.getVoice(),VoiceModel.class);
                    voiceModel.setVoice(EncryptUtil.aesDecrypt(voiceModel.getVoice(),"AES_KEY_PLACEHOLDER"));
                    if (!TextUtils.isEmpty(voiceModel.getVoice())){
                        AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(voiceModel.getVoice());
                        String fileName = content.getFileName();
                        String md5 = content.getMd5();
                        downloadVoice(sociatyCircleModel,content,prob_chat_progress,view_chat_audio);
                    }
                }catch (Exception ex){
                    // Any exception on the JSON path falls back to treating the whole field as
                    // encrypted text or as raw XML.
                    try {
                        // Voice is not JSON: either an encrypted string or plain XML
                        if (!sociatyCircleModel.getVoice().startsWith("<")){
                            // The decrypted text replaces the model's voice field, so the model no
                            // longer holds the encrypted form.
                            sociatyCircleModel.setVoice(EncryptUtil.aesDecrypt(sociatyCircleModel.getVoice(),"AES_KEY_PLACEHOLDER"));
                            AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(sociatyCircleModel.getVoice());
                            String fileName = content.getFileName();
                            String md5 = content.getMd5();
                            downloadVoice(sociatyCircleModel,content,prob_chat_progress,view_chat_audio);
                        }else {
                            AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(sociatyCircleModel.getVoice());
                            String fileName = content.getFileName();
                            String md5 = content.getMd5();
                            downloadVoice(sociatyCircleModel,content,prob_chat_progress,view_chat_audio);
                        }
                    } catch (Exception e2) {
                        // If both paths fail, the progress bar is hidden and the missing audio
                        // file message is shown.
                        prob_chat_progress.setVisibility(View.GONE);
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
                    }
                }
            }else {
                play(sociatyCircleModel,view_chat_audio,prob_chat_progress);
            }
        }
    }
    /**
     * Plays the model's local file, or stops it if it is already the clip playing. When no local
     * file exists, it shows the missing-file message and hides outLinear, which callers pass as
     * the progress bar.
     */
    private void play(MyCollectModel sociatyCircleModel,View view_chat_audio,ProgressBar outLinear){
        if (sociatyCircleModel.getLocalUrl() != null
                && new File(sociatyCircleModel.getLocalUrl()).exists()) {
            String playPath = sociatyCircleModel.getLocalUrl();
            File file = new File(playPath);
            if (!file.exists()) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
                return;
            }
            String currentPlayPath = AudioPlayerHandler.getInstance()
                    .getCurrentPlayPath();
            // Example: tapping the row that is playing stops it and returns, which acts as a
            // toggle; tapping another row stops the old clip and goes on to start the new one.
            if (currentPlayPath != null
                    && AudioPlayerHandler.getInstance().isPlaying()) {
                AudioPlayerHandler.getInstance().stopPlayer();
                if (currentPlayPath.equals(playPath)) {
                    return;
                }
            }
            final AnimationDrawable animationDrawable;
            // The audio view's background must be an AnimationDrawable, or this cast throws.
            animationDrawable = (AnimationDrawable) view_chat_audio.getBackground();
            // The listener is set on the shared handler, replacing the one from any earlier play
            // call, so on stop only the latest row's animation is reset to its first frame.
            AudioPlayerHandler.getInstance().setAudioListener(new AudioPlayerHandler.AudioListener() {
                @Override
                public void onStop() {
                    if (animationDrawable != null) {
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                        }
                    }
                }
            });
            // Playback starts on a separate thread after a 200 ms pause. The animation is started
            // on the UI thread, and any error is only printed.
            Thread myThread = new Thread() { // 创建子线程
                // playPath is copied into this field by the instance initializer for use inside
                // run.
                private String finalPlayPath;

                {
                    this.finalPlayPath = playPath;
                }
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                        AudioPlayerHandler.getInstance().startPlay(finalPlayPath);
                        ((Activity) mContext).runOnUiThread(new Runnable(){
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
        }else {
            ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
            outLinear.setVisibility(View.GONE);
        }
    }
}
