/*
 * Shows a privacy settings screen with six switches: voice and shake are stored per user in
 * ConfigurationSp under the "Global" key, while the other four mirror the member's server-side
 * settings. afterCreate reads the user id, fills the two local switches, starts a list loader and
 * a SettingAction request that both set the four remote switches, and then attaches the local
 * listeners. Each tap on a remote switch goes through onCheckedChanged to one of four set methods.
 * That method posts the matching action with 1 or 0 and toasts the reply message.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.user.CheckAction;
import com.miverix.lulu.data.action.user.NewsCheckAction;
import com.miverix.lulu.data.action.user.PhotoCheckAction;
import com.miverix.lulu.data.action.user.RejectAction;
import com.miverix.lulu.data.action.user.SettingAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.user.SettingModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.widget.SwitchButton;

import java.util.List;

/**
 * 隐私设置界面
 */
public class PrivateSettingFragment extends AbsThemeFragment {

	/**
	 * afterCreate uses these fields without null checks, so they must be bound before it runs.
	 */
	@InjectView(R.id.aty_Private_Voice_Sb)
	protected SwitchButton aty_Private_Voice_Sb;
	@InjectView(R.id.aty_Private_Shake_Sb)
	protected SwitchButton aty_Private_Shake_Sb;
	@InjectView(R.id.aty_Private_Refuse_Sb)
	protected SwitchButton aty_Private_Refuse_Sb;
	@InjectView(R.id.aty_Private_Check_Sb)
	protected SwitchButton aty_Private_Check_Sb;
	@InjectView(R.id.aty_Private_Trends_Sb)
	protected SwitchButton aty_Private_Trends_Sb;
	@InjectView(R.id.aty_Private_Album_Sb)
	protected SwitchButton aty_Private_Album_Sb;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_private_setting;
	}

    /**
     * Current user id, set in afterCreate before any ConfigurationSp access and cast to int for
     * every ConfigurationSp call.
     */
    private long mUid;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        // Must come before initTitle, which reads the saved voice and shake values keyed by mUid.
        mUid = DragonApp.INSTANCE.getUserId_2();
        initTitle();
        initGameData();
        // The loader result and the network reply can both arrive, and each overwrites the four
        // remote switches, so whichever lands last decides what is shown.
        initSettingStatus();

        // Listeners are attached only after initTitle has restored the saved states, so restoring
        // them does not write the same values straight back.
        aty_Private_Voice_Sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigurationSp.instance(mContext,(int) mUid).setCfg("Global", ConfigurationSp.CfgDimension.SOUND, isChecked);
            }
        });

        aty_Private_Shake_Sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigurationSp.instance(mContext,(int) mUid).setCfg("Global", ConfigurationSp.CfgDimension.VIBRATION, isChecked);
            }
        });
    }

    private void initTitle() {
		setTitle("隐私");
        aty_Private_Voice_Sb.setChecked(ConfigurationSp.instance(mContext,(int) mUid).getCfg("Global", ConfigurationSp.CfgDimension.SOUND));
        aty_Private_Shake_Sb.setChecked(ConfigurationSp.instance(mContext,(int) mUid).getCfg("Global", ConfigurationSp.CfgDimension.VIBRATION));
    }

	/**
	 * Entered from the injector's debounced click listeners for these four ids; the view's id
	 * picks which action is posted, and any other id is ignored.
	 */
	@OnClick({ R.id.aty_Private_Refuse_Sb, R.id.aty_Private_Check_Sb,
			R.id.aty_Private_Trends_Sb, R.id.aty_Private_Album_Sb })
	public void onCheckedChanged(View currentID) {
		switch (currentID.getId()) {
		case R.id.aty_Private_Refuse_Sb:
			setReject();
			break;

		case R.id.aty_Private_Check_Sb:
			setCheck();
			break;

		case R.id.aty_Private_Trends_Sb:
			setBrowser();
			break;

		case R.id.aty_Private_Album_Sb:
			setPhoto();
			break;

		default:
			break;
		}
	}
    private void initGameData() {
        // Only the first SettingModel is used; a null or empty list leaves the remote switches
        // unchanged.
        IUpdateListener<List<SettingModel>> listener = new IUpdateListener<List<SettingModel>>() {

            @Override
            public void onUpdate(List<SettingModel> userModels) {
                if(null != userModels && !userModels.isEmpty()){
                    SettingModel sm = userModels.get(0);
                    aty_Private_Refuse_Sb.setChecked(sm.getMember_rejectfriend_check());  //拒绝任何人查看
                    aty_Private_Check_Sb.setChecked(sm.getMember_friend_check());          //查看时提示好友
                    aty_Private_Trends_Sb.setChecked(sm.getMember_browse_news());          //查看动态
                    aty_Private_Album_Sb.setChecked(sm.getMember_browse_photo());          //查看相册
                }
            }
        };
        Class modelClass = SettingModel.class;
        // The criteria select the current user's member settings; restartLoader replaces any
        // earlier load under mLoaderId, so only this listener receives results.
        ProviderCriteria criteria = ProviderCriteriaFactory.getMemberSetting(DragonApp.INSTANCE.getUserId_2());
        BasicListLoader<SettingModel> loader = new BasicListLoader<SettingModel>(modelClass, listener, criteria);
        getLoaderManager().restartLoader(mLoaderId, null, loader);
	}
    private void initSettingStatus() {
        // The indicator is hidden in both callbacks, including when the reply reports isSuccess
        // false.
        showLoading();
        SettingAction action =new SettingAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<SettingModel>>() {
            @Override
            public void onSuccess(BaseEntry<SettingModel> settingModelBaseEntry) {
                // On an unsuccessful reply the switches keep whatever the loader set, and no
                // message is shown.
                if (settingModelBaseEntry.isSuccess()){
                    aty_Private_Refuse_Sb.setChecked(settingModelBaseEntry.getMdata().getMember_rejectfriend_check());
                    aty_Private_Album_Sb.setChecked(settingModelBaseEntry.getMdata().getMember_browse_photo());
                    aty_Private_Check_Sb.setChecked(settingModelBaseEntry.getMdata().getMember_friend_check());
                    aty_Private_Trends_Sb.setChecked(settingModelBaseEntry.getMdata().getMember_browse_news());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType error) {
                hideLoading();
                ToastUtils.show(mContext,error.getMessage());
            }
        });
    }

    // 查看任何人动态
    private void setBrowser() {
        // Checked is sent as 1 and unchecked as 0, as the settings are read back (non-zero is
        // checked); the other three actions do the same. The switch keeps its position
        // whichever callback runs.
        NewsCheckAction action = new NewsCheckAction(DragonApp.INSTANCE.getUserId_2(),
                aty_Private_Trends_Sb.isChecked() ? 1 : 0);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The reply is not checked with isSuccess; whatever message it carries is toasted
                // as it is.
                ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
            }

            @Override
            public void onFail(ErrorType error) {
                ToastUtils.show(mContext,error.getMessage());
            }
        });
    }

    //  查看任何人相册
    private void setPhoto() {
        PhotoCheckAction action = new PhotoCheckAction(DragonApp.INSTANCE.getUserId_2(),
                aty_Private_Album_Sb.isChecked() ? 1 : 0);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
            }

            @Override
            public void onFail(ErrorType error) {
                ToastUtils.show(mContext, error.getMessage());
            }
        });
    }
    // 查看时告知好友
    private void setCheck() {
        CheckAction action = new CheckAction(DragonApp.INSTANCE.getUserId_2(),
                aty_Private_Check_Sb.isChecked() ? 1 : 0);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
            }

            @Override
            public void onFail(ErrorType error) {
                ToastUtils.show(mContext,error.getMessage());
            }
        });
    }

    //拒绝任何人查看
    private void setReject() {
        RejectAction action = new RejectAction(DragonApp.INSTANCE.getUserId_2(),
                aty_Private_Refuse_Sb.isChecked() ? 1 : 0);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
            }

            @Override
            public void onFail(ErrorType error) {
                ToastUtils.show(mContext,error.getMessage());
            }
        });
    }
}
