/*
 * Detects whether an alarm-clock app is in the foreground and, while it stays there, keeps the
 * lock screen out of the way. process checks the top package once, using UsageStatsManager on
 * Lollipop and newer or the running-task list on older versions. It compares that package against
 * ConstantDatas.ALARM_CLOCK_LIST. On a match it stops the lock screen and starts a background
 * poll, which restarts the lock screen on the main thread once the alarm app is no longer on top.
 * The usage-stats path needs usage-access permission, which checkPermission tests and
 * startRequestPermission asks the user for.
 */
package com.prinetec.stickerlock.other;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.prinetec.stickerlock.data.ConstantDatas;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlarmCheckManager {

    /**
     * Shared instance. Later getInstance calls replace its Context with the caller's.
     */
    private static volatile AlarmCheckManager instance = null;

    private Context con;
    /**
     * Holds the most recently used entry from the last usage-stats query.
     */
    private UsageStats stats;

    public AlarmCheckManager(Context con) {
        this.con = con;
    }

    public static AlarmCheckManager getInstance(Context con){
        if(instance == null) {
            synchronized (AlarmCheckManager.class) {
                if (instance == null) {
                    instance = new AlarmCheckManager(con);
                }
            }
        }else{
            instance.setContext(con);
        }
        return instance;
    }

    /**
     * One-shot check. Each call that finds an alarm app on top starts a new polling thread.
     */
    public void process(){

        boolean isAlaramRunning = isAlaramRunning();
        Log.d("TAG", "Alram : " + isAlaramRunning);

        if(isAlaramRunning){
            Utils.stopLockScreen();
            Thread thread = new Thread(new AlarmCheck());
            thread.start();
        }

    }

    /**
     * Chooses the detection method by OS version, because UsageStatsManager exists only from
     * Lollipop onward.
     */
    private boolean isAlaramRunning(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return highVersionCheck();
        }else{
            return lowVersionCheck();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean highVersionCheck(){

        // Without usage access, the query below would not return usable data, so the check reports
        // that no alarm is running.
        if(!checkPermission()) return false;

        long time = System.currentTimeMillis();
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) con.getSystemService(Context.USAGE_STATS_SERVICE);
        // Looks back 1000 * 1000 ms, which is 1,000,000 ms or about 16.7 minutes, over
        // daily-interval buckets. A package last used before that window is not considered.
        List<UsageStats> stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 1000, time);
        if (stats != null) {

            // An empty result, which is common when nothing has been used recently, is treated as
            // no alarm.
            if(stats.size() == 0)
                return false;

            // Most recently used package first
            Collections.sort(stats, new RecentUseComparator());

            this.stats = stats.get(0);
            String currentTopPackage = stats.get(0).getPackageName();
            long lastuse = stats.get(0).getLastTimeUsed();
            Log.d("TAG", "CURRENT Activity ::" + stats.get(0).getPackageName() + " :: total :: " + stats.get(0).getLastTimeStamp() + " :: LAST :: " + lastuse);


            // The package with the latest last-used time counts as the foreground app. It matches
            // only if the exact package name is in the alarm list.
            return ConstantDatas.ALARM_CLOCK_LIST.contains(currentTopPackage);
        }else
            return false;

    }

    private boolean lowVersionCheck(){
        ActivityManager am = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the single topmost task, whose top activity gives the foreground package.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);

        if (taskList != null) {
            ComponentName componentName = taskList.get(0).topActivity;
            Log.d("TAG", "CURRENT Activity ::" + componentName.getPackageName());
            return ConstantDatas.ALARM_CLOCK_LIST.contains(componentName.getPackageName());
        }else
            return false;
    }

    private class RecentUseComparator implements Comparator<UsageStats> {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public int compare(final UsageStats lhs, final UsageStats rhs) {
            // Sorts in descending order of last-used time: a later time returns -1 and sorts
            // first, equal times return 0.
            return (lhs.getLastTimeUsed() > rhs.getLastTimeUsed()) ? -1 : (lhs.getLastTimeUsed() == rhs.getLastTimeUsed()) ? 0 : 1;
        }
    }

    /**
     * Usage access counts as granted when the app-op mode is MODE_ALLOWED, or when the mode is
     * MODE_DEFAULT and the PACKAGE_USAGE_STATS permission is granted. Below KitKat this always
     * returns true.
     */
    public boolean checkPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) con.getSystemService(Context.APP_OPS_SERVICE);

            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), con.getPackageName());

            boolean granted = mode == AppOpsManager.MODE_ALLOWED;

            if (!granted){
                return mode == AppOpsManager.MODE_DEFAULT && con.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
            }

            return granted;
        }else{
            return true;
        }

    }

    public void startRequestPermission(){
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // Needed because the stored Context may not be an Activity, and starting an activity from
        // a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

    public void setContext(Context con){ this.con = con; }

    private class AlarmCheck implements Runnable{

        @Override
        public void run() {

            // Polls every 100 ms for as long as the alarm app stays on top.
            while (!Thread.currentThread().isInterrupted()){

                try {

                    if(!isAlaramRunning()){
                        // Lock-screen UI must start on the main thread, so the call is posted to
                        // the main looper rather than run on this worker.
                        Handler handler = new Handler(Looper.getMainLooper());

                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                Utils.startLockScreen(con);
                            }
                        });
                        // Sets the interrupt flag, so the following sleep throws at once. The
                        // catch block then breaks out of the loop and the thread ends after
                        // exactly one restart.
                        Thread.currentThread().interrupt();
                    }

                    Thread.sleep(100);


                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

}
