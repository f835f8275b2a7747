/*
 * Keeps the GameEntityDao game table in step with package installs and removals. On an install it
 * reads the app's label, then either saves a new GameEntity or, when a row with that label exists,
 * stores the package name and sets status to -1. On a full uninstall it deletes the row found by
 * package name.
 */
package com.miverix.lulu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.miverix.lulu.db.GameEntityDao;
import com.miverix.lulu.entities.GameEntity;

/**
 * 安装 ， 卸载 检测。
 */
public class PackageReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // The package intent's data URI has the form package:name, so the scheme-specific part is
        // the package name; the intent must carry data.
        String packageName = intent.getData().getSchemeSpecificPart();

        if (action.equals(Intent.ACTION_PACKAGE_ADDED))
        {
            try
            {
                GameEntityDao dao = new GameEntityDao(context);
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                String label = pm.getApplicationLabel(appInfo).toString();
                // Rows are matched by app label rather than package name, so an entry known only
                // by its label gets its package name filled in here.
                GameEntity game = dao.queryByLabel(label);
                if (game == null)
                {
                	GameEntity newGame = new GameEntity(packageName,label);                    
                    dao.save(newGame);
                }
                else
                {
                    game.setPackageName(packageName);
                    game.setStatus(-1);
                    dao.update(game);
                }
            } catch (PackageManager.NameNotFoundException e)
            {
                // A package that can no longer be found is printed and skipped, leaving the table
                // unchanged.
                e.printStackTrace();
            }
        }
        else if (action.equals(Intent.ACTION_PACKAGE_REMOVED) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
        {
            // Removals that are part of an update (EXTRA_REPLACING true) never reach here, so only
            // real uninstalls delete rows.
            GameEntityDao dao = new GameEntityDao(context);
            PackageManager pm = context.getPackageManager();
            GameEntity game = dao.queryByPackageName(packageName);
            // An id of 0 is taken as a row that was never stored, so nothing is deleted for it.
            if (game !=null && game.get_id() != 0)
            {
                dao.deleteById(game);                
            }
        }

    }

}
