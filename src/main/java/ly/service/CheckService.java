/*
 * Polls once a second to decide whether the FloatView service should run, based on which app is in
 * the foreground. onStartCommand starts a single DetectionThread, which calls checkApp until
 * onDestroy clears the volatile isDetection flag. checkApp does nothing while FloatView.uid is
 * zero. Otherwise it stops FloatView when the home screen is in front or when the foreground app's
 * label lacks a fixed label text, and starts it in the remaining case. Above API 19 the foreground
 * app comes from running-process info; at 19 and below it comes from the top running task.
 */
package ly.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ly.floatwindow.FloatView;

/**
 *  触发机制
 *
 */

public class CheckService extends Service {

    private DetectionThread detectionThread;//检测根任务栈的线程
    private volatile boolean isDetection = true;//是否进行检测
    /**
     * Cached in onCreate and used by the old-API branch of getRunningAppName,
     * getActivePackagesCompat and getActivePackages; getAppInfo fetches its own instance.
     */
    private ActivityManager am;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The null check stops repeated startService calls from spawning extra threads; the field
        // is only ever assigned here, so one instance runs at most one thread.
        if (detectionThread == null) {
            detectionThread = new DetectionThread();
            detectionThread.start();
        }

        return super.onStartCommand(intent, flags, startId);
    }



    @Override
    public void onDestroy() {
        // The thread is not interrupted, so it may finish the checkApp or sleep in progress before
        // the loop condition sees false.
        isDetection = false;
        super.onDestroy();
    }

    /**
     * 检测游戏
     */
    public void checkApp() {

        // While uid is zero the float service is neither started nor stopped.
        if(FloatView.uid == 0l){
            return;
        }

        try {
            // If no foreground process is found, the name is empty, contains no label text and so
            // leads to stopService below.
            String gameName = getRunningAppName();
            System.out.println(gameName);
            // The launcher test comes first, so the home screen always stops the float service
            // regardless of its label.
            if(isLauncher()){
                Intent mIntent = new Intent(this, FloatView.class);
                stopService(mIntent);
            }else if(!gameName.contains("UU语音")){
                Intent mIntent = new Intent(this, FloatView.class);
                stopService(mIntent);
            }else if(FloatView.uid != 0l){
                Intent mIntent = new Intent(this, FloatView.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startService(mIntent);
            }

        }catch (Exception e){
            System.out.println("32323");
        }



    }

    /**
     * 获取任务栈
     */
    public String getRunningAppName(){
        String processName="";
        if(Build.VERSION.SDK_INT >19){
            PackageManager pm = this.getPackageManager();
            ActivityManager.RunningAppProcessInfo appInfo = getAppInfo();
            if(appInfo !=null && !TextUtils.isEmpty(appInfo.processName)){
                // The process name stays as the fallback when it is not an installed package name
                // and the label lookup throws.
                processName = appInfo.processName;
                try{
                    processName = pm.getApplicationInfo(appInfo.processName, 0).loadLabel(pm).toString();
                }catch (Exception e){

                }

            }
        }else{
            // getRunningTasks(1) returns at most the top task; an empty list makes get(0) throw,
            // which checkApp catches.
            List< ActivityManager.RunningTaskInfo >  taskInfo = am.getRunningTasks(1);
            ComponentName componentName = taskInfo.get(0).topActivity;
            processName = componentName.getPackageName();
            PackageManager pm=getPackageManager();
            try {
                processName = pm.getApplicationLabel(
                        pm.getApplicationInfo(processName, PackageManager.GET_META_DATA)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

            }

        }
        return processName;
    }

    /**
     * 获取正在处于运行状态的App
     * <p/>
     * 只在 API > 19 时使用这种方式。
     *
     * @return RunningAppProcessInfo
     */
    public ActivityManager.RunningAppProcessInfo getAppInfo() {
        // Returns the first foreground process whose processState equals START_TASK_TO_FRONT, or
        // null when none matches.
        ActivityManager.RunningAppProcessInfo currentInfo = null;
        Field field = null;
        int START_TASK_TO_FRONT = 2;
        try {
            // The field is read by reflection; if the lookup fails, field stays null, every getInt
            // below throws and is swallowed, and the method returns null.
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
        }
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo app : appList) {
            if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Integer state = null;
                try {
                    state = field.getInt(app);
                } catch (Exception e) {
                }
                if (state != null && state == START_TASK_TO_FRONT) {
                    currentInfo = app;
                    break;
                }
            }
        }
        return currentInfo;
    }

    /**
     * 判断是不是Launcher
     *
     * @return
     */
    private boolean isLauncher() {
        ArrayList<String> mPackageList = new ArrayList<String>();
        // Only a resolved default launcher is added; with none set the list stays empty and
        // matchPackName returns false.
        if (getLauncherPackageName(CheckService.this) != null) {
            mPackageList.add(getLauncherPackageName(CheckService.this));
        }
        return matchPackName(mPackageList);
    }

    // Get launcher package name.
    private static String getLauncherPackageName(Context context) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // A resolved package of "android" is treated the same as no default home app.
        final ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res.activityInfo == null || res.activityInfo.packageName.equals("android")) {
            // Launcher is not set.
            return null;
        } else {
            return res.activityInfo.packageName;
        }
    }

    /**
     * 功能：检查栈顶应用与指定应用是否匹配
     *
     * @return
     */
    private boolean matchPackName(ArrayList<String> packagelist) {
        // Returns true when any package in packagelist is among the foreground packages; any
        // exception leaves it false.
        boolean isCreate = false;
        try {
            if (Build.VERSION.SDK_INT > 19) {
                String[] forApp = getActivePackages();

                if (forApp != null) {
                    List<String> aList = packagelist, bList = new ArrayList<String>(Arrays.asList(forApp)), cList;

                    // The smaller list is intersected. With packagelist [L] and foreground {L, X},
                    // 1 < 2, so cList is the caller's list; retainAll keeps [L], giving true, and
                    // the clear below then empties the argument itself.
                    if (aList.size() < bList.size()) {
                        cList = aList;
                        cList.retainAll(bList);
                    } else {
                        cList = bList;
                        try {
                            cList.retainAll(aList);
                        } catch (Exception e) {
                        }
                    }

                    if (cList.size() > 0) {
                        isCreate = true;
                    } else {
                        isCreate = false;
                    }
                    // clear empties whichever list was intersected, after isCreate is already set.
                    cList.clear();
                }
            } else {
                String forApp[] = getActivePackagesCompat();
                if (forApp != null) {
                    // getActivePackagesCompat yields a single package, so the result comes from
                    // that one comparison.
                    for (String appName : forApp) {
                        if (packagelist.contains(appName)) {
                            isCreate = true;
                        } else {
                            isCreate = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isCreate;
    }




    @SuppressWarnings("deprecation")
    private String[] getActivePackagesCompat() {
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        final ComponentName componentName = taskInfo.get(0).topActivity;
        // Wraps the top task's package in a one-element array to match getActivePackages.
        final String[] activePackages = new String[1];
        activePackages[0] = componentName.getPackageName();
        return activePackages;
    }

    private String[] getActivePackages() {
        // A set, so packages shared by several foreground processes are counted once.
        final Set<String> activePackages = new HashSet<String>();
        final List<ActivityManager.RunningAppProcessInfo> processInfos = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // pkgList holds every package loaded in that process, not only its main one.
                activePackages.addAll(Arrays.asList(processInfo.pkgList));
            }
        }
        return activePackages.toArray(new String[activePackages.size()]);
    }





    /**
     * 检测根任务栈
     */
    class DetectionThread extends Thread {
        @Override
        public void run() {
            while (isDetection) {
                checkApp();
                try {
                    // An interrupt is only printed; the loop keeps running while isDetection is
                    // true.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
