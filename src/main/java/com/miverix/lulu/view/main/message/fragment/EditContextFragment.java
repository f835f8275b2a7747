/*
 * One edit screen, switched by the restored type: 0 edits the guild introduction, 1 edits a
 * discussion-group name, and 3 is an approval application with checks and a photo. Type 0 saves
 * through UpdateSociatyInfoAction, then posts a sticky StringEvent and goes back. Type 1 posts the
 * name as a sticky StringEvent with no request. Type 3 first queries the approval state with
 * isAttestation. A photo path arrives by event type 4. upAppRove uploads that photo first, then
 * calls itself again to send the application with the resulting url. A counter under the text box
 * shows the characters left, from 15 or from 200.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.AddAttestAtion;
import com.miverix.lulu.data.action.sociaty.IsAttestationAction;
import com.miverix.lulu.data.action.sociaty.UpdateSociatyInfoAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.UuAppRoveModel;
import com.miverix.lulu.event.StringEvent;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;

/**
 * 编辑文字信息
 */
public class EditContextFragment extends AbsThemeFragment {


    @InjectView(R.id.et_context)
    protected EditText mContent;


    @InjectView(R.id.img_add)
    protected SimpleDraweeView imgAdd;

    @InjectView(R.id.btn_approve)
    protected Button btnApprove;

    @InjectView(R.id.tv_content_length)
    protected TextView mContentLength;

    @InjectView(R.id.lay_approve)
    protected LinearLayout layApprove;

    @InjectView(R.id.tv_complete_info)
    protected TextView tvCompleteInfo;

    @InjectView(R.id.tv_complete_day)
    protected TextView tvCompleteDay;

    @InjectView(R.id.tv_complete_lv)
    protected TextView tvCompleteLv;

    /**
     * Keys界面标题
     */
    @Restore("title")
    protected String title;

    /**
     * Keys 类型
     */
    @Restore("keyString")
    protected int type;

    /**
     * Last text read from the box; ChangeInfo's success handler posts this field, not its own
     * argument.
     */
    private String content = "";//内容

    /**
     * Local photo path from event type 4. While it is empty, no upload happens and the application
     * is sent with url "".
     */
    private String takePhotoSavePath = "";//照片地址
    /**
     * Download url of the uploaded photo. It is cleared whenever a new photo path arrives, which
     * forces a new upload.
     */
    private String url = "";//图片地址

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

        // Only the approval screen fetches the check state, and that request shows its own loading
        // dialog.
        if (type == 3) {
            isAttestation();
        }

    }

    private void initData() {
        setTitle(title);

        // Type 3 gets a taller box and a 200-character counter but no input filter; the 200 limit
        // is only enforced in upAppRove.
        if (type == 3) {
            mContent.setMinLines(10);
            mContentLength.setText("200");
        }

        if (type == 0) {
            // Type 0 is capped at 15 characters at input time, so the counter never drops below 0.
            mContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});//最多15个字
            mContent.setHint("这个会长很懒，什么都没有写");
            mContent.setMinLines(1);
            mContentLength.setText("15");

            //保存
            setRightTitle(getString(R.string.save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content = mContent.getText().toString();
                    if (StringUtils.containsEmoji(content))
                        ToastUtils.show(mContext, R.string.dont_support_ex_emo);
                    else
                        ChangeInfo(content);
                }
            });

        }

        if (type == 1) {
            mContent.setHint("");
            mContent.setMinLines(1);
            mContentLength.setText("15");

            //保存
            setRightTitle(getString(R.string.save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    content = mContent.getText().toString();

                    // Names over 20 characters are refused, and emoji are checked after length. A
                    // valid name goes back only through the sticky event.
                    if (content.length() > 20)
                        ToastUtils.show(mContext, "讨论组名称不能太长");
                    else if (StringUtils.containsEmoji(content))
                        ToastUtils.show(mContext, R.string.dont_support_ex_emo);
                    else {
                        EventBus.getDefault().postSticky(new StringEvent(content, StringEvent.DISCUSSINFO));
                        getActivity().onBackPressed();
                    }
                }
            });
        }

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left. A 37-character reason on type 3 shows 163. Type 1 has
                // no filter, so 18 characters show -3.
                if(type == 3)
                    mContentLength.setText(200 - mContent.getText().toString().length() + "");
                else
                    mContentLength.setText(15 - mContent.getText().toString().length() + "");
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_edit_context;
    }

    /**
     * Both views route here, but only the approve button does anything; taps on img_add fall to
     * default.
     */
    @OnClick({R.id.img_add, R.id.btn_approve})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_approve:
                //上传
                upAppRove();
                break;
            default:
                break;
        }

    }

    /**
     * Event type 4 supplies a new photo path and shows it at once.
     */
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof StringEvent)
            switch (((StringEvent) event).getType()) {
                case 4:
                    takePhotoSavePath = ((StringEvent) event).getContext();
                    url = "";
                    ImageLoader.disLocalplay(takePhotoSavePath, imgAdd);
                    break;
                default:
                    break;

            }
    }


    /**
     * 申请认证
     */
    private void upAppRove() {
        // The checks run in order: length, then emoji, then a pending upload. The recursion
        // returns here after the upload, so a too-long reason edited meanwhile is caught again.
        content = mContent.getText().toString();
        if (content.length() > 200)
            ToastUtils.show(mContext, "认证理由暂时只能输入200字哦~");
        else if (StringUtils.containsEmoji(content))
            ToastUtils.show(mContext, R.string.dont_support_ex_emo);
        else if (!takePhotoSavePath.equals("") && url.equals("")) {
            // The picked photo goes to the file store first; its address is then sent.
            IMTransferManager.getInstance().uploadImage(takePhotoSavePath, new TransferListenerAdapter() {
                @Override
                public void onTaskComplete(TransferTask task, boolean needThumb) {
                    super.onTaskComplete(task, needThumb);
                    // The url comes from the finished task's md5. Setting it makes the second call
                    // skip the upload branch.
                    url = IMClient.getInstance().getDownloadUrl(task.getMd5(), false);
                    // The listener is not shown to run on the UI thread, so the retry is posted
                    // through the view.
                    mContent.post(new Runnable() {
                        @Override
                        public void run() {
                            upAppRove();
                        }
                    });
                }
            });
        } else {
            AddAttestAtion action = new AddAttestAtion(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId(), url, content);
            postAction(action, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> entry) {
                    // Only a successful entry closes the activity, but the server message is shown
                    // in every case; a null entry gets the network-error text.
                    if (entry != null && entry.isSuccess())
                        getActivity().finish();

                    ToastUtils.show(mContext, entry != null ? entry.getErrorMessge() : getString(R.string.dl_exception_network_error));

                    hideLoading();
                }

                @Override
                public void onFail(ErrorType errorType) {
                    hideLoading();
                    ToastUtils.show(getActivity(), errorType.getMessage());
                }
            });
        }
    }

    /**
     * 修改简介
     * @param desc
     */
    private void ChangeInfo(String desc) {
        // The save handler has already checked for emoji, so this branch only matters for other
        // callers. Empty strings leave the other profile fields unchanged in the request.
        if (StringUtils.containsEmoji(desc))
            ToastUtils.show(mContext, "不支持表情输入");
        else {
            //更新基本信息Action
            UpdateSociatyInfoAction action = new UpdateSociatyInfoAction(DragonApp.INSTANCE.getUserId_2(),
                    DragonApp.INSTANCE.getSociatyId(), "", desc, "", "", "");
            postAction(action, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> entry) {
                    if (entry != null && entry.isSuccess()) {
                        // The event carries the screen's type, 0 here, and the text stored in the
                        // content field.
                        EventBus.getDefault().postSticky(new StringEvent(content, type));
                        getActivity().onBackPressed();
                    }
                    ToastUtils.show(getActivity(), entry != null ? entry.getErrorMessge() : getString(R.string.dl_exception_network_error));
                    hideLoading();
                }

                @Override
                public void onFail(ErrorType errorType) {
                    ToastUtils.show(getActivity(), errorType.getMessage());
                    hideLoading();
                }
            });
        }

    }

    /**
     * 判断是否认证
     */
    private void isAttestation() {
        showLoading();
        IsAttestationAction action = new IsAttestationAction(DragonApp.INSTANCE.getSociatyId());
        postAction(action, new RequestCallback<BaseEntry<UuAppRoveModel>>() {
            @Override
            public void onSuccess(BaseEntry<UuAppRoveModel> o) {

                // The check rows appear only on a successful reply; a failed or null reply leaves
                // them hidden.
                if (o != null && o.isSuccess()) {
                    layApprove.setVisibility(View.VISIBLE);
                    showApprove(o.getMdata());
                }
                ToastUtils.show(mContext, o != null ? o.getErrorMessge() : getString(R.string.dl_exception_network_error));
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * The button is disabled if any of the three flags is "0" and is never re-enabled here. Flags
     * that are neither "0" nor "1" show as not finished but leave the button enabled.
     */
    private void showApprove(UuAppRoveModel model) {

        setComplete(model.getIsInfor(), tvCompleteInfo);
        setComplete(model.getIsSociatyCreate(), tvCompleteDay);
        setComplete(model.getIsSocitayLevel(), tvCompleteLv);
        if (model.getIsInfor().equals("0") || model.getIsSocitayLevel().equals("0") || model.getIsSociatyCreate().equals("0"))
            btnApprove.setEnabled(false);

    }

    /**
     * Only "1" gets the finished text, the check icon and the blue colour; other values set just
     * the not-finished text.
     */
    private void setComplete(String condition, TextView tvComplete) {
        if (condition.equals("1")) {
            tvComplete.setText(R.string.finish);
            tvComplete.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.gou), null, null, null);
            tvComplete.setTextColor(getResources().getColor(R.color.blue_text));

        } else
            tvComplete.setText(R.string.no_finish);
    }
}
