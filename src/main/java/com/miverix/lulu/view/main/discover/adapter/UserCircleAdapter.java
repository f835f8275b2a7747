/*
 * Binds each post of a circle feed: author avatar, role tag, relative time, title with an optional
 * pinned badge, like and comment counts, sex icon, praise state, an image grid and a voice clip.
 * Row clicks go through inner listeners: praise and report are handed to the CircleMoreListen set
 * by the host, while the comment area and avatar open CircleDetailFragment or UserDetailFragment
 * inside TitleBarActivity. Voice playback runs in order: PlayVoice decodes the post's voice field,
 * downloadVoice fetches the file through IMClient and stores its local path in the model, and play
 * starts the shared AudioPlayerHandler. The background callbacks cast mContext to Activity to
 * reach the UI thread, so the adapter must be created with an Activity context.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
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
import com.miverix.lulu.data.model.discover.UserCircleModel;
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
import com.miverix.lulu.view.main.sociaty.adapter.NoScrollGridAdapter;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserCircleAdapter extends BaseListAdapter<UserCircleModel> {

    /**
     * Stays null until setCircleMoreListen is called; while null, praise and report clicks do
     * nothing.
     */
    private CircleMoreListen circleMoreListen;
    /**
     * When true the report icon is shown and wired, the comment area opens the post detail, and
     * the praise area is clickable.
     */
    private boolean isDetail;
    /**
     * The avatar opens the user detail only when this is true and the current user belongs to a
     * guild, i.e. getSociatyId() is not 0.
     */
    private boolean needDetail;

    public void setCircleMoreListen(CircleMoreListen circleMoreListen) {
        this.circleMoreListen = circleMoreListen;
    }

    public UserCircleAdapter(Context context, List<UserCircleModel> list, boolean isDetail,
                             boolean needDetail) {
        super(context, list);
        this.isDetail = isDetail;
        this.needDetail = needDetail;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final UserCircleModel info = list.get(position);
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.view_guild_circle, position);

        SimpleDraweeView userIcon = (SimpleDraweeView) viewHolder.getView(R.id.iv_guild_circle_icon);
        if (needDetail && DragonApp.INSTANCE.getSociatyId() != 0)
            userIcon.setOnClickListener(new SeeUserDetail(info));
        viewHolder.setImageRoundUrl(R.id.iv_guild_circle_icon, info.getMember_photo());

        TextView txtContent = (TextView) viewHolder.getView(R.id.tv_guild_circle_content);

        // add_time must be a numeric string; Long.valueOf throws NumberFormatException otherwise,
        // and DateUtil.getDiffTime turns the value into relative text.
        viewHolder.setText(R.id.tv_guild_circle_time, DateUtil.getDiffTime(Long.valueOf(info.getAdd_time())));

        ImageView owIv = (ImageView) viewHolder.getView(R.id.iv_guildcircle_ow);
        // An empty level counts as 0. The variable is then reused to hold a drawable id: "-1"
        // gives the president tag, "11" the manager tag, "10" the vice tag, and any other value
        // gives 0, meaning no tag.
        int level = !TextUtils.isEmpty(info.getMember_level()) ? Integer.parseInt(info.getMember_level()) : 0;
        switch (level) {
            case -1://会长图标
                level = R.mipmap.tag_president;
                break;
            case 11://管理员标志
                level = R.mipmap.tag_manager;
                break;
            case 10://副会长图标
                level = R.mipmap.tag_vice_resident;
                break;
            default://其他成员不显示图标
                level = 0;
                break;
        }
        if (level == 0) {
            // INVISIBLE rather than GONE keeps the tag's space, so names stay aligned whether or
            // not a tag is shown.
            owIv.setVisibility(View.INVISIBLE);
        } else {
            owIv.setVisibility(View.VISIBLE);
            owIv.setImageResource(level);
        }
        NoScrollGridView gridview = (NoScrollGridView) viewHolder.getView(R.id.gv_guild_circle);
        ImageView iv_guildcircle_nouse = (ImageView) viewHolder.getView(R.id.iv_guildcircle_nouse);
        LinearLayout commom_ll = (LinearLayout) viewHolder.getView(R.id.commom_ll);
        // Report and comment handlers are attached only in detail mode; in list mode the report
        // icon is just hidden.
        if (isDetail) {
            iv_guildcircle_nouse.setVisibility(View.VISIBLE);
            iv_guildcircle_nouse.setOnClickListener(new ReportListen(info));
            commom_ll.setOnClickListener(new MyCommonListen(info));
        } else {
            iv_guildcircle_nouse.setVisibility(View.INVISIBLE);
        }
        viewHolder.setText(R.id.tv_guild_circle_name, info.getMember_nick_name());
        // Only an is_top of exactly "1" marks a post as pinned; the leading space separates the
        // title from the badge that setTopChar puts in front.
        if (!TextUtils.isEmpty(info.getIs_top()) && info.getIs_top().equals("1")) {
            setTopChar(txtContent, " " + info.getTitle());
        } else {
            txtContent.setText(Emoparser.getInstance(mContext).emoCharsequence(info.getTitle()));
        }
        viewHolder.setText(R.id.tv_guildcircle_like, info.getFavour_num());
        viewHolder.setText(R.id.tv_guildcircle_common, info.getComment_num());
        SimpleDraweeView sex = (SimpleDraweeView) viewHolder.getView(R.id.iv_guildcircle_sex);
        // Sex "0" passes resource 0 to ImageLoader, "1" selects the male icon, and any other value
        // selects the female icon.
        ImageLoader.display(info.getMember_sex().equals("0") ? 0
                : (info.getMember_sex().equals("1") ? R.mipmap.icon_male : R.mipmap.icon_female), sex);
        ImageView praise_iv = ((ImageView) viewHolder.getView(R.id.praise_iv));
        // The liked image is shown only when favour_status is "1" and the user is not a visitor;
        // visitors always see the not-yet-liked animation.
        praise_iv.setBackgroundResource(
                info.getFavour_status().equals("1") && !DragonApp.INSTANCE.getIsVisitor() ? R.drawable.cancel_praise
                        : R.drawable.do_praise_anim);
        LinearLayout praise_ll = (LinearLayout) viewHolder.getView(R.id.praise_ll);
        TextView textView = (TextView) viewHolder.getView(R.id.tv_guildcircle_like);
        if (isDetail)
            praise_ll.setOnClickListener(new
                    likeListen(info, textView, praise_iv));
        // The images field is first read as a JSON array such as ["a.jpg","b.jpg"]. If fastjson
        // throws JSONException, it is split on commas instead, so "a.jpg,b.jpg" gives two URLs.
        List<String> imageUrls = null;
        if (!TextUtils.isEmpty(info.getImages())) {
            try {
                imageUrls = JSON.parseArray(info.getImages(), String.class);
            } catch (JSONException e) {
                String[] urls = info.getImages().split(",");
                // split drops trailing empty strings, so an input like ",," yields a zero-length
                // array and imageUrls stays null.
                if (urls.length > 0) {
                    imageUrls = new ArrayList<>();
                    for (int i = 0; i < urls.length; i++) {
                        imageUrls.add(urls[i]);
                    }
                }
            }
        }
        // Both a null list and an empty JSON array hide the grid.
        if (imageUrls == null || imageUrls.size() == 0) {
            gridview.setVisibility(View.GONE);
        } else {
            gridview.setVisibility(View.VISIBLE);
            gridview.setAdapter(new NoScrollGridAdapter(mContext, imageUrls));
            //点击失效
            gridview.setFocusable(false);
            gridview.setEnabled(false);
            gridview.setClickable(false);
        }

        LinearLayout voice_ll = (LinearLayout) viewHolder.getView(R.id.voice_ll);
        // The voice row is shown only when the voice field is not empty.
        voice_ll.setVisibility(!TextUtils.isEmpty(info.getVoice()) ? View.VISIBLE : View.GONE);
        LinearLayout playVoice = (LinearLayout) viewHolder.getView(R.id.lv_chat_content);
        View view_chat_audio = viewHolder.getView(R.id.view_chat_audio);
        TextView audLen = (TextView) viewHolder.getView(R.id.tv_chat_duration);
        TextView txt_chat_audio = (TextView) viewHolder.getView(R.id.txt_chat_audio);
        ProgressBar prob_chat_progress = (ProgressBar) viewHolder.getView(R.id.prob_chat_progress);

        // The duration and bubble width come from the voice field read as a JSON VoiceModel. If
        // that parse fails, for example on encrypted or XML text, the exception is swallowed and
        // both views keep their current contents.
        try {
            VoiceModel voiceModel = JSON.parseObject(info.getVoice(), VoiceModel.class);
            audLen.setText("" + voiceModel.getDuration());
            txt_chat_audio.setWidth(voiceModel.getWidth());
        } catch (Exception e) {
        }
        // The play listener is attached even when the voice row is hidden; it captures this row's
        // model and views.
        playVoice.setOnClickListener(new PlayVoice(info, view_chat_audio, prob_chat_progress));
        return viewHolder.getConvertView();
    }


    /**
     * Click handler for the voice bubble. It either plays a known local file right away or decodes
     * the voice field and starts a download, showing the row's spinner meanwhile.
     */
    class PlayVoice implements View.OnClickListener {

        private UserCircleModel sociatyCircleModel;
        private View view_chat_audio;
        private ProgressBar prob_chat_progress;

        public PlayVoice(UserCircleModel sociatyCircleModel, View view_chat_audio,
                         ProgressBar prob_chat_progress) {
            this.sociatyCircleModel = sociatyCircleModel;
            this.view_chat_audio = view_chat_audio;
            this.prob_chat_progress = prob_chat_progress;
        }


        @Override
        public void onClick(View v) {
            // A post that already has a local file, or has no voice text at all, goes straight to
            // play, which picks an existing file or shows the not-found toast.
            if (!TextUtils.isEmpty(sociatyCircleModel.getLocalUrl())
                    || TextUtils.isEmpty(sociatyCircleModel.getVoice())) {
                play(sociatyCircleModel, view_chat_audio, prob_chat_progress);
                return;
            }
            // The spinner is hidden again by the download callbacks, or by the catch below when
            // decoding fails.
            prob_chat_progress.setVisibility(View.VISIBLE);
            try {
                // First format: a JSON object whose voice field holds encrypted XML. It is
                // decrypted with EncryptUtil.aesDecrypt and parsed into an AudioMessageContent
                // that carries the file name and md5 used for the download.
                VoiceModel voiceModel = JSON.parseObject(sociatyCircleModel.getVoice(), VoiceModel.class);
                voiceModel.setVoice(EncryptUtil.aesDecrypt(voiceModel.getVoice(), "AES_KEY_PLACEHOLDER"));
                if (!TextUtils.isEmpty(voiceModel.getVoice())) {
                    AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(voiceModel.getVoice());
                    String fileName = content.getFileName();
                    String md5 = content.getMd5();
                    downloadVoice(sociatyCircleModel, content, prob_chat_progress, view_chat_audio);
                }
            } catch (Exception e) {
                //voice 不是 JSON 时：非 XML 开头的先解密，否则直接按 XML 解析
                try {
                    if (!sociatyCircleModel.getVoice().startsWith("<")) {
                        // The decrypted XML is written back into the model, so a later click finds
                        // text starting with "<" and parses it without decrypting again.
                        sociatyCircleModel.setVoice(EncryptUtil.aesDecrypt(sociatyCircleModel.getVoice(), "AES_KEY_PLACEHOLDER"));
                        AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(sociatyCircleModel.getVoice());
                        String fileName = content.getFileName();
                        String md5 = content.getMd5();
                        downloadVoice(sociatyCircleModel, content, prob_chat_progress, view_chat_audio);
                    } else {
                        AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(sociatyCircleModel.getVoice());
                        String fileName = content.getFileName();
                        String md5 = content.getMd5();
                        downloadVoice(sociatyCircleModel, content, prob_chat_progress, view_chat_audio);
                    }
                } catch (Exception e2) {
                    // Any failure in either fallback hides the spinner and reports that the audio
                    // file was not found.
                    prob_chat_progress.setVisibility(View.GONE);
                    ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
                }

            }
        }
    }

    /**
     * Builds a Multimedia request from the message's file name and md5, with a MIME type derived
     * from the file name, and downloads it through IMClient. The result is stored in the model's
     * local URL, then played on the UI thread.
     */
    private void downloadVoice(final UserCircleModel info, final AudioMessageContent content,
                               final ProgressBar outLinear, final View view_chat_audio) {
        final Multimedia file = new Multimedia();
        file.setFileName(content.getFileName());
        file.setMd5(content.getMd5());
        file.setMediaType(FileUtil.getMIMEType(content.getFileName()));
        IMClient.getInstance().download(new TransferListenerAdapter() {
            @Override
            public void onDownloadProgress(final Multimedia multimediaFile, long totalRecv, long fileLength) {
            }

            @Override
            public void onDownloadComplete(Multimedia transferFile) {
                Log.d("进度", "进度完成" + "downloadComplete:" + transferFile.getMd5() + ",fileName:"
                        + transferFile.getFileName() + ",temp:" + transferFile.file().getAbsolutePath());
                String srcFilePath = transferFile.file().getAbsolutePath();
                File srcFile = new File(srcFilePath);
                final String srcUrl;
                // If the temporary file exists, it is copied to the message's local URL when one
                // is set, otherwise to FileUtil.getVoicePath for the file name. If it does not
                // exist, its path is used as is.
                if (srcFile.exists()) {
                    if (TextUtils.isEmpty(content.getLocalUrl())) {
                        String voicePath = FileUtil.getVoicePath(transferFile.getFileName());
                        FileUtil.copyFile(srcFilePath, voicePath);
                        srcUrl = voicePath;
                        Log.d("renameto", " renameto:" + voicePath);
                    } else {
                        FileUtil.copyFile(srcFilePath, content.getLocalUrl());
                        Log.d("renameto", " renameto:" + content.getLocalUrl());
                        srcUrl = content.getLocalUrl();
                    }
                } else {
                    srcUrl = srcFilePath;
                }
                // Saving the path in the model makes the next click on this post take the direct
                // play branch in PlayVoice.onClick.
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
            public void onError(final Multimedia transferFile, Exception e) {
                // A partly written file is deleted so it is not later taken for a complete clip.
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
        }, file, false);
    }


    /**
     * Plays the post's local file if it exists, otherwise its source file; when neither exists it
     * shows the not-found toast and hides the spinner.
     */
    private void play(UserCircleModel sociatyCircleModel, View view_chat_audio, final ProgressBar outLinear) {
        final String playPath;
        if (sociatyCircleModel.getLocalUrl() != null && new File(sociatyCircleModel.getLocalUrl()).exists()) {
            playPath = sociatyCircleModel.getLocalUrl();
        } else if (sociatyCircleModel.getSourceUrl() != null && new File(sociatyCircleModel.getSourceUrl()).exists()) {
            playPath = sociatyCircleModel.getSourceUrl();
        } else {
            ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
            outLinear.setVisibility(View.GONE);
            return;
        }
        final File file = new File(playPath);
        if (!file.exists()) {
            ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
            return;
        }
        // Acts as a toggle: if any clip is playing it is stopped, and if that clip is this same
        // path, e.g. a second tap on a playing bubble, the method returns without restarting it.
        String currentPlayPath = AudioPlayerHandler.getInstance().getCurrentPlayPath();
        if (currentPlayPath != null && AudioPlayerHandler.getInstance().isPlaying()) {
            AudioPlayerHandler.getInstance().stopPlayer();
            if (currentPlayPath.equals(playPath)) {
                return;
            }
        }

        // The bubble view's background must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) view_chat_audio.getBackground();
        // The shared player holds one listener, so each play replaces it. On stop, the animation
        // is halted and reset to its first frame.
        AudioPlayerHandler.getInstance().setAudioListener(new AudioPlayerHandler.AudioListener() {
            @Override
            public void onStop() {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
            }
        });
        // Playback starts on a separate thread after a 200 ms pause; the bubble animation is
        // started on the UI thread afterwards.
        Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200);
                    AudioPlayerHandler.getInstance().startPlay(playPath);
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    });
                } catch (Exception e) {
                    // On failure the exception is only printed and the animation is never started.
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
    }

    /**
     * Implemented by the host. PraiseListen receives the post, the like-count view and the praise
     * icon so the host can update that row; ShowReportListen receives the post to report.
     */
    public interface CircleMoreListen {
        public void PraiseListen(UserCircleModel circle_id, TextView textView, ImageView mTv);

        public void ShowReportListen(UserCircleModel info);
    }

    /**
     * Attached only in detail mode; it holds the post and the row's count and icon views captured
     * at bind time.
     */
    class likeListen implements View.OnClickListener {
        private UserCircleModel circle_id;
        private TextView textView;
        private ImageView mTv;

        public likeListen(UserCircleModel circle_id, TextView textView, ImageView mTv) {
            this.circle_id = circle_id;
            this.textView = textView;
            this.mTv = mTv;
        }

        @Override
        public void onClick(View v) {
            // The callback is skipped when no host listener is set or when
            // JumpToActivity.VistorJump returns true for this context.
            if (circleMoreListen != null && !JumpToActivity.VistorJump(mContext)) {
                circleMoreListen.PraiseListen(circle_id, textView, mTv);
            }
        }
    }

    class MyCommonListen implements View.OnClickListener {
        private UserCircleModel info;

        public MyCommonListen(UserCircleModel info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // Opens CircleDetailFragment inside TitleBarActivity for this post's circle id, with
            // the IS_FROM_COMMON and USER_CIRCLE flags set to true.
            Bundle bundle = new BundleWidth().with("targetClass", CircleDetailFragment.class)
                    .with("circle_id", info.getCircle_id())
                    .with("IS_FROM_COMMON", true)
                    .with("USER_CIRCLE", true)
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    class ReportListen implements View.OnClickListener {

        private UserCircleModel info;

        public ReportListen(UserCircleModel info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // Same guard as the praise click: skipped when no host listener is set or VistorJump
            // returns true.
            if (circleMoreListen != null && !JumpToActivity.VistorJump(mContext)) {
                circleMoreListen.ShowReportListen(info);
            }
        }
    }

    /**
     * 设置置顶bar
     */
    private void setTopChar(TextView textView, CharSequence content) {
        // The badge text is padded with spaces, and its red background and white text span every
        // badge character.
        String top = " 置顶 ";
        SpannableString sp = new SpannableString(top);
        sp.setSpan(new BackgroundColorSpan(Color.RED), 0, top.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.WHITE), 0, top.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The title is coloured dark gray over its full length, then run through Emoparser before
        // being appended after the badge.
        SpannableString sp1 = new SpannableString(content);
        sp1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_text_gray)), 0, content.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // setText followed by append keeps the badge first, with the coloured title right after
        // it.
        textView.setText(sp);
        textView.append(Emoparser.getInstance(mContext).emoCharsequence(sp1));
    }


    /**
     * Attached to the avatar only when needDetail is set and the current user belongs to a guild.
     */
    class SeeUserDetail implements View.OnClickListener {
        private UserCircleModel info;

        public SeeUserDetail(UserCircleModel info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // member_id is parsed with Long.valueOf and passed as ARGS_MEMBER_ID to
            // UserDetailFragment, opened inside TitleBarActivity.
            Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class)
                    .with("ARGS_MEMBER_ID", Long.valueOf(info.getMember_id())).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }
}
