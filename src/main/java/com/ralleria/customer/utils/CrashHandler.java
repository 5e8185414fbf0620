/*
 * Process-wide uncaught exception handler kept as a singleton. init stores a context, remembers
 * the handler that was installed before, and installs itself in its place. On a crash it prints
 * the stack trace, shows a toast from a new thread that has its own Looper, waits three seconds,
 * and then hands the exception to the previous handler. init must run before any crash, or the
 * toast thread has no context to use.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.ralleria.customer.R;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

    private static CrashHandler instance;
    private Context context;
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;

    // 单例模式
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    // 初始化方法
    public void init(Context context) {
        this.context = context;
        // 获取系统默认的UncaughtException处理类
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理类
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 处理异常逻辑
        showCrashToast(ex);
        // 给Toast一点时间显示，再交给系统默认处理
        try {
            // The pause gives the toast thread time to show its message before the previous
            // handler runs.
            Thread.sleep(3000);
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 异常处理方法
    private boolean showCrashToast(Throwable ex) {
        if (ex == null) {
            return false;
        }

        // 打印异常信息
        ex.printStackTrace();

        // 弹出Toast显示崩溃信息
        new Thread() {
            @Override
            public void run() {
                // Looper.prepare and Looper.loop give this fresh thread a message queue, so a
                // toast can be shown from it even while the crashing thread sleeps.
                Looper.prepare();
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.crash_toast), Toast.LENGTH_SHORT);
                Looper.loop();
            }
        }.start();
        return true;
    }
}
