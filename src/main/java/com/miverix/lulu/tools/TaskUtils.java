/*
 * Keeps a shared list of the user's tasks and answers completion questions about it, keyed by the
 * mission_code strings declared as constants. setmQuestList must be called on the singleton before
 * isQuestDone gives meaningful answers; until then every code counts as done. The two guide checks
 * take a list argument instead and only look at entries whose mission_type is 0. jumpToQuestUI
 * maps a task's code to a screen hosted by TitleBarActivity, and its return value tells the caller
 * which codes it did not navigate for.
 */
package com.miverix.lulu.tools;

import android.content.Context;
import android.os.Bundle;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.user.MyTaskModel;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.mine.function.MyGameFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.List;

/**
 * 任务任务工具类，封装判断
 */
public class TaskUtils {

    //编辑绑定手机task
    public static final String EDIT_BINDING_PHONE = "bind_mobile";
    //编辑昵称task
    public static final String EDIT_USER_NICK = "edit_nickname";
    //编辑头像task
    public static final String EDIT_USER_PHOTO = "upload_photo";
    //添加第一个好友task
    public static final String ADD_FRIST_FRIEND = "make_friends";
    //加入公会task
    public static final String JOIN_GUILD = "join_sociaty";
    //体验龙珠task
    public static final String START_FORM_LULU = "start_game";
    //回复帖子三次task
    public static final String THREE_REPLY_FORUM = "three_reply_forum";
    //回复帖子task
    public static final String REPLAY_FORUM = "reply_forum";
    //赞赏帖子task
    public static final String PRAISE_FORUM = "praise_forum";
    //创建工会task
    public static final String CREATE_BIG_GUILD = "sociaty_over30";
    //工会签到查找
    public static final String GUILD_SIGN_IN = "sociaty_sign";

    /**
     * Public static holder for the singleton, filled lazily by getInstance().
     */
    public static TaskUtils questUtils;

    /**
     * Stays null until setmQuestList is called; isQuestDone is the only reader.
     */
    private List<MyTaskModel> mQuestList;

    public static TaskUtils getInstance() {
        if (null == questUtils) {
            questUtils = new TaskUtils();
        }
        return questUtils;
    }

    public void setmQuestList(List<MyTaskModel> questList) {
        this.mQuestList = questList;
    }


    /**
     * 新手指南任务是否完成
     *
     * @param quests 所有正在进行的任务
     * @return 新手指南任务是否完成===true：完成 false===没有完成
     */
    public boolean checkGuideQuestIsClean(List<MyTaskModel> quests) {
        // Starts true, so an empty list, or one with no type-0 tasks, counts as complete. Once any
        // type-0 task has an isdone value other than 1, the result stays false for the rest of the
        // loop. For example, isdone values 1, 0, 1 give true, then false, then false.
        boolean isClean = true;
        for (MyTaskModel quest : quests) {
            if (quest.getMission_type() == 0) {
                if (isClean) {
                    if (quest.getIsdone() == 1) {
                        isClean = true;
                    } else {
                        isClean = false;
                    }
                } else {
                    isClean = false;
                }
            }
        }
        return isClean;
    }


    /**
     * 特定任务是否完成
     */
    public boolean isQuestDone(String mission_id) {
        // Returns true when the list is null or holds no task with this code. Otherwise the first
        // matching task decides, and the result is true only if its isdone is 1.
        boolean flag = true;
        if (mQuestList != null) {
            for (MyTaskModel quest : mQuestList) {
                if (quest.getMission_code().equals(mission_id)) {
                    if (quest.getIsdone() == 1) {
                        flag = true;
                    } else
                        flag = false;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 新手指南任务奖励是否已领取
     *
     * @param quests 所有正在进行的任务
     * @return 新手指南任务是否完成===true：完成 false===没有完成
     */
    public boolean checkGuideQuestIsGetWard(List<MyTaskModel> quests) {
        // Stops at the first type-0 task whose isgetreward is not 1. An empty list, or one with no
        // type-0 tasks, returns true.
        boolean isGetWard = true;
        for (MyTaskModel quest : quests) {
            if (quest.getMission_type() == 0) {
                if (quest.getIsgetreward() == 1) {
                    isGetWard = true;
                } else {
                    isGetWard = false;
                    break;
                }
            }
        }
        return isGetWard;
    }

    /**
     * 跳转特定的任务task
     *
     * @return 工会签到且未加入公会、添加好友、公会满30人任务时为true，其余为false
     */
    public boolean jumpToQuestUI(MyTaskModel task, Context mContext) {
        // Returns true for ADD_FRIST_FRIEND and CREATE_BIG_GUILD, and for GUILD_SIGN_IN when the
        // user has no guild (after a toast). Every other path returns false, including the codes
        // that navigate.
        boolean flag = true;
        String mssn = task.getMission_code();

        // The three profile-editing codes all open the same UserDetailFragment, passing the
        // current user's id from getUserId_2.
        if (mssn.equals(EDIT_USER_NICK)) {//编辑昵称
            Bundle bundle = new BundleWidth()
                    .with("targetClass", UserDetailFragment.class)
                    .with("ARGS_MEMBER_ID", DragonApp.INSTANCE.getUserId_2())
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        } else if (mssn.equals(EDIT_USER_PHOTO)) {//编辑头像
            Bundle bundle = new BundleWidth()
                    .with("targetClass", UserDetailFragment.class)
                    .with("ARGS_MEMBER_ID", DragonApp.INSTANCE.getUserId_2())
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        } else if (mssn.equals(EDIT_BINDING_PHONE)) {//绑定手机
            Bundle bundle = new BundleWidth()
                    .with("targetClass", UserDetailFragment.class)
                    .with("ARGS_MEMBER_ID", DragonApp.INSTANCE.getUserId_2())
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        } else if (mssn.equals(ADD_FRIST_FRIEND)) {//添加好友
            return flag;
        } else if (mssn.equals(START_FORM_LULU)) {//体验龙珠
            Bundle bundle = new BundleWidth()
                    .with("targetClass", MyGameFragment.class)
                    .with("ARGS_MEMBER_ID", DragonApp.INSTANCE.getUserId_2())
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        } else if (mssn.equals(GUILD_SIGN_IN)) {//工会签到
            // A sociaty id of 0 is treated as not being in a guild.
            if (DragonApp.INSTANCE.getSociatyId() == 0) {
                ToastUtils.show(mContext, "请先加入公会");
                return flag;
            }
        } else if (mssn.equals(CREATE_BIG_GUILD)) {//公会满30人
            return flag;
        }
        // Reached after a successful jump, for GUILD_SIGN_IN when the user is in a guild, and for
        // codes with no branch here, such as JOIN_GUILD or REPLAY_FORUM. The last two cases open
        // nothing.
        return false;
    }
}
