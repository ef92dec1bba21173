/*
 * Runs once per process before any screen opens. It initialises the utility library with the
 * application context, sets the refresh layouts' default header and footer, and prepares the
 * downloader. It then copies the saved login values into Constant's static fields and starts push
 * registration. The static block installs the same creators as soon as the class loads, before
 * onCreate runs. Screens and requests read Constant afterwards, so its values are only as current
 * as the last saved login or the push callback.
 */
package com.melravan.driverapp;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.melravan.driverapp.utils.Constant;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The app's Application: the set-up that the screens rely on before any of them opens.
 */
public class DriverApplication extends Application {

    static {
        // The lists' SmartRefreshLayouts pull to refresh and load more through these header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils.init has to run first, because SPUtils and the other helpers below read the
        // application context it stores.
        Utils.init(this);
        // The lists' pull-to-refresh header and load-more footer; without them neither starts.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        FileDownloader.setup(this);
        // The login saves these; every request sends the token and many carry the driver's id.
        Constant.jtiToken = SPUtils.getInstance().getString("jtiToken", "");
        // Both reads fall back to an empty string when no login has been saved.
        Constant.userId = SPUtils.getInstance().getString("userId", "");
        Constant.token = Constant.walletId = Constant.userId;
        // Push registration hands out this device's token, which every request sends.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token arrives asynchronously, so a request sent before this callback carries
                // whatever value the field held earlier.
                Constant.umengDeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String code, String description) {
            }
        });
    }
}
