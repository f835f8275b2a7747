/*
 * A form fragment that creates a society from a name, a manifesto, a badge photo, a banner, two
 * switches and a chosen friend list. Results from other screens come back through onActivityResult
 * for the badge and through onEventMainThread for the badge path, banner URL and member string.
 * These are stored in shared fields that createSociety reads later. On create the input is
 * checked, the badge is uploaded first if one was chosen, and createSocieyTwo posts the request. A
 * successful reply is saved to the IM group manager and the local database, a sticky
 * ChangeGuildEvent is posted, and the host activity closes.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.lib.tools.FileUtils;
import com.yl.lib.tools.Logger;
import com.yl.lib.tools.PhotoUtil;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.CreateSocietyAction;
import com.miverix.lulu.data.action.sociaty.CtSociatyFdListAction;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ImageBucket;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.sociaty.SociatyDetailModel;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.event.MemberString;
import com.miverix.lulu.event.SociatyBannerEvent;
import com.miverix.lulu.event.StringEvent;
import com.miverix.lulu.event.SysBackEvent;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.helper.AlbumHelper;
import com.miverix.lulu.view.widget.DialogTwoChoose;
import com.miverix.lulu.view.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateSocietyFrg extends AbsThemeFragment {


    /**
     * Request code for the photo picker, passed to PhotoUtil.pickPhoto and matched in
     * onActivityResult.
     */
    private final int codePhoto = 100;
    /**
     * Request code handed to PhotoUtil.onPhotoFromPick. No case in onActivityResult matches it, so
     * its result only reaches the badge preview.
     */
    private static final int codeZoom = 102;

    @InjectView(R.id.img_society_badge)
    protected SimpleDraweeView mSocietyBadgeImg;
    @InjectView(R.id.img_society_bg)
    protected SimpleDraweeView mSocietyBgImg;
    @InjectView(R.id.edt_society_name)
    protected EditText mSocietyNameEdt;
    @InjectView(R.id.edt_society_manifesto)
    protected EditText mSocietyManifestoEdt;
    @InjectView(R.id.swb_isjoin)
    protected SwitchButton mIsjoinSwb;
    @InjectView(R.id.swb_isverify)
    protected SwitchButton mIsverifySwb;

    /**
     * Set in initAlbumHelper together with albumList.
     */
    private AlbumHelper albumHelper;
    private List<ImageBucket> albumList;
    private DialogTwoChoose dialogTwoChoose;
    private Logger logger = Logger.getLogger(CreateSocietyFrg.class);
    /**
     * Local path of the badge image, where the empty string means no badge. Any other value makes
     * createSociety upload the file before creating.
     */
    private String takePhotoSavePath = "";
    /**
     * Download URL of the uploaded badge, set in the upload callback. It stays empty when no badge
     * was chosen.
     */
    private String url = "";
    /**
     * Comma-separated selection taken from a MemberString event. It is null until such an event
     * arrives.
     */
    private String memberString;
    /**
     * Banner URL taken from a SociatyBannerEvent of type 1 and sent as-is with the create request.
     */
    private String urlbg = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frg_createsociety;
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        // With pan mode the window shifts up when the keyboard opens instead of being resized.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        initAlbumHelper();
    }


    private void initView() {
        setTitle("创建公会");
        setBackListener(false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The join switch starts on, which createSocieyTwo sends as join mode "0".
        mIsjoinSwb.setChecked(true);
    }

    /**
     * Called from the title back button and on SysBackEvent. Only the Submit choice closes the
     * host activity; Cancel just closes the dialog.
     */
    public void goBack() {
        dialogTwoChoose = new DialogTwoChoose(mContext, "是否放弃创建公会？", "取消", "放弃");
        dialogTwoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {

            @Override
            public void Cancel(View view) {
                dialogTwoChoose.dismiss();

            }

            @Override
            public void Submit(View view) {
                dialogTwoChoose.dismiss();
                getActivity().finish();
            }
        });
        dialogTwoChoose.showDialog();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop writes no file at the path, so the path is dropped and no badge
        // is uploaded. The badge preview keeps its previous image.
        if (resultCode != getActivity().RESULT_OK) {
            takePhotoSavePath = "";
            return;
        }
        // After a pick, codeZoom and the same save path are passed on to PhotoUtil.
        switch (requestCode) {
            case codePhoto:
                PhotoUtil.onPhotoFromPick(this, codeZoom, takePhotoSavePath, data, 400, 400, 1, true);
                break;
        }
        // This runs for every OK result, whatever the request code, so the preview shows whatever
        // file is at the path.
        ImageLoader.disLocalplay(takePhotoSavePath, mSocietyBadgeImg);
    }

    @OnClick(
            {        R.id.swb_isjoin,
                    R.id.swb_isverify,
                    R.id.lay_society_badge,
                    R.id.lay_society_bg,
                    R.id.rel_addpp,
                    R.id.tv_create
            })
    public void onClick(View view) {
        // The two switch ids are bound here but have no case, so clicking them does nothing in
        // this method. Their state is read only in createSocieyTwo.
        switch (view.getId()) {
            case R.id.lay_society_badge:
                takePhoto();
                break;
            case R.id.lay_society_bg:
                // Nothing comes back from this screen through this method. urlbg is set only by a
                // SociatyBannerEvent of type 1.
                JumpToActivity
                        .jumpToTitle(this, SociatyBannerFrg.class,new BundleWidth().with("targetClass",SociatyBannerFrg.class).with("keyString",1).get()
                );

                break;
            case R.id.rel_addpp:
                getMemberList();
                break;
            case R.id.tv_create:
                createSociety();
                break;

        }
    }

    private void initAlbumHelper() {
        albumHelper = AlbumHelper.getHelper(mContext);
        albumList = albumHelper.getImagesBucketList(false);
    }

    /**
     * The path is saved before the picker starts so onActivityResult can preview the same file. A
     * timestamped name keeps each pick in its own file.
     */
    private void takePhoto() {
        File file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        PhotoUtil.pickPhoto(this, codePhoto, file);
    }


    /**
     * Checks run in this order: emoji in the name, emoji in the manifesto, empty name, manifesto
     * length, member count. The first failing check shows a toast and stops the method.
     */
    private void createSociety() {
        final String festo=mSocietyManifestoEdt.getText().toString();
        final String socName=mSocietyNameEdt.getText().toString();
        if (Utils.containsEmoji(socName)){
            ToastUtils.show(mContext,"公会名不能包含表情字符");
            return;
        }
        if (Utils.containsEmoji(festo)){
            ToastUtils.show(mContext,"公会宣言不能包含表情字符");
            return;
        }
        if (TextUtils.isEmpty(socName)){
            ToastUtils.show(mContext,"公会名不能为空");
            return;
        }

        // length counts UTF-16 units, so 15 plain characters pass and 16 are rejected.
        if (festo.length()>15){
            ToastUtils.show(mContext, "公会宣言字数超过15字符的限制，请修改后添加！");
            return;
        }

        // A null memberString skips this check. Otherwise fewer than five comma-separated pieces
        // are rejected; for example "a,b,c,d" splits into 4 and shows the toast.
        if (memberString!=null){
            String[] s=memberString.split(",");
            if (s.length<5) {
                ToastUtils.show(mContext,"至少2名好友");
                return;
            }
        }

        // The loading state is cleared either in createSocieyTwo's callbacks or when the upload is
        // interrupted or fails.
        showLoading();
        if (!takePhotoSavePath.equals("")){
            // The upload must finish before the request is built, because createSocieyTwo reads
            // url when it builds the action.
            IMTransferManager.getInstance().uploadImage(takePhotoSavePath, new TransferListenerAdapter() {
                @Override
                public void onTaskComplete(TransferTask task, boolean success) {
                    super.onTaskComplete(task, success);
                    // The URL is built from the uploaded task's MD5. Creation then continues from
                    // this callback.
                    url=IMClient.getInstance().getDownloadUrl(task.getMd5(), false);
                    createSocieyTwo(festo, socName);
                }
                @Override
                public void onTaskInterrupt(TransferTask task) {
                    super.onTaskInterrupt(task);
                    // An interrupted or failed upload only hides the loading state, and no create
                    // request is sent.
                    hideLoading();
                }

                @Override
                public void onError(Multimedia transferFile, Exception e) {
                    super.onError(transferFile, e);
                    hideLoading();
                }

            });
        }else {
            createSocieyTwo(festo, socName);
        }


    }

    private void createSocieyTwo(final String festo, final String socName) {
        // Switches become codes: verify on gives "1" and off gives "0"; join on gives "0" and off
        // gives "2". memberString may still be null here.
        CreateSocietyAction createSociety = new CreateSocietyAction(DragonApp.INSTANCE.getUserId_2(),socName,url,festo, String.valueOf(mIsverifySwb.isChecked()? 1 : 0),String.valueOf(mIsjoinSwb.isChecked()?0:2),urlbg,memberString);

        postAction(createSociety, new RequestCallback<BaseEntry<SociatyDetailModel>>() {
            @Override
            public void onSuccess(BaseEntry<SociatyDetailModel> sociatyDetailModelBaseEntry) {
                if (sociatyDetailModelBaseEntry != null&&sociatyDetailModelBaseEntry.isSuccess()) {
                    SociatyDetailModel model = sociatyDetailModelBaseEntry.getMdata();
                    if (model != null) {
                        GroupModel groupModel = model.convertToGroupModel();
                        groupModel.setUid(DragonApp.INSTANCE.getUserId_2());
                        Map<String, GroupModel> map = new HashMap<String, GroupModel>();
                        Map<String, ItemModel> tempMap = new HashMap<String, ItemModel>();
                        DBModelDao<ItemModel> itemDao = new DBModelDao<ItemModel>(ItemModel.class);
                        DBModelDao<GroupModel> dao = new DBModelDao<GroupModel>(GroupModel.class);
                        ItemModel item = groupModel.createItemModel();
                        tempMap.put(String.valueOf(item.getItemId()), item);
                        map.put(String.valueOf(groupModel.getGroupId()), groupModel);
                        IMGroup imGroup = groupModel.convertToIMGroup();
                        // If the group is already known locally, its existing top flag is copied
                        // so re-inserting it does not reset it.
                        IMGroup _group = IMGroupManager.getInstance().findGroupByGroupId(imGroup.getGroupId());
                        if (_group != null) {
                            imGroup.setIsTop(_group.getIsTop());
                        }
                        imGroup.setTieInGroup(-1);
                        IMGroupManager.getInstance().insertGroup(imGroup);
                        // Each map holds one entry keyed by its id, and updateList is given the
                        // matching key column.
                        dao.updateList(map, "group_id");
                        itemDao.updateList(tempMap, "item_id");
                        DragonApp.INSTANCE.setSociatyId(model.getGroup_sociaty());
                        // The event is sticky, so subscribers that register later still receive
                        // it.
                        EventBus.getDefault().postSticky(new ChangeGuildEvent());
                        // The activity finishes here, and hideLoading below still runs after this.
                        getActivity().finish();
                    }
                }else{
                    ToastUtils.show(mContext,sociatyDetailModelBaseEntry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
                hideLoading();
            }

        });
    }


    /**
     * Fetches the friend list and opens MemberSearchFrg with it only when there are more than 4
     * entries. For example, 5 entries open the search screen and 4 show the toast.
     */
    private void getMemberList() {
        showLoading();
        CtSociatyFdListAction ctSociatyFdListAction = new CtSociatyFdListAction(
                DragonApp.INSTANCE.getUserId_2(), "");

        postAction(ctSociatyFdListAction,
                new RequestCallback<BaseListData<MemberModel>>() {

                    @Override
                    public void onSuccess(BaseListData<MemberModel> o) {
                        if (o!=null&&o.isSuccess()){
                            // The cast to ArrayList lets the list be put into the bundle for
                            // MemberSearchFrg.
                            ArrayList<MemberModel> list= (ArrayList<MemberModel>) o.getList();
                            if (list!=null&&list.size()>4){
                                JumpToActivity
                                        .jumpToTitle(CreateSocietyFrg.this, MemberSearchFrg.class,new BundleWidth().with("targetClass",MemberSearchFrg.class).with("keylist",list).get());
                            }else {
                                ToastUtils.show(mContext,"未加入公会的好友不足2人");
                            }
                        }else{
                            ToastUtils.show(mContext,o.getErrorMessge());
                        }
                        hideLoading();
                    }


                    @Override
                    public void onFail(ErrorType errorType) {
                        ToastUtils.show(mContext,errorType.getMessage());
                        hideLoading();
                    }
                });
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object instanceof MemberString) {
            memberString = ((MemberString) object).getMemberString();
        }
        if (object instanceof StringEvent) {
            switch (((StringEvent) object).getType()) {
                case 2:
                    // Replaces the badge path, so the next createSociety uploads this file.
                    takePhotoSavePath = ((StringEvent) object).getContext();
                    ImageLoader.disLocalplay(takePhotoSavePath, mSocietyBadgeImg);
                    break;
            }
        }
        if (object instanceof SociatyBannerEvent) {
            switch (((SociatyBannerEvent) object).getType()) {
                case 1:
                    urlbg = ((SociatyBannerEvent) object).getUrl();
                    ImageLoader.display(urlbg, mSocietyBgImg);
                    break;
            }
        }
        if (object instanceof SysBackEvent){
            // A system back press asks for the same confirmation as the title back button.
            goBack();
        }

    }
}
