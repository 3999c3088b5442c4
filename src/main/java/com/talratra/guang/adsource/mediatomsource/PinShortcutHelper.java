package com.talratra.guang.adsource.mediatomsource;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.daltatix.yhyyb.embedded_game.shortcut.PinGameShortcutReceiver;
import com.daltatix.yhyyb.embedded_game.shortcut.ShortcutsNullIconActivity;
import com.daltatix.yhyyb.launch_dispatch.InnerLaunchDispatchActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class PinShortcutHelper {
    private static WeakReference<Context> contextRef;
    private static final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if(getContextRef() == null){
                return;
            }
            Context context= (Context) getContextRef().get();
            if(context != null){
                if(message.obj instanceof PinResultEvent){
                    PinResultEvent event = (PinResultEvent) message.obj;
                    EventBusHelper.getInstance().post(event);
                }
                ToastUtils.showShort(EncodedStrings.fetchValue(""));
            }
            contextRef = null;
        }
    };

    public static WeakReference getContextRef() {
        return contextRef;
    }

    public static WeakReference setContextRef(WeakReference contextRef) {
        PinShortcutHelper.contextRef = contextRef;
        return contextRef;
    }

    public static void requestPinShortcut(Context context, String gameId, String gameName, Bitmap bitmap, String channel) {
        // Check that a shortcut can be pinned and create it if so.
        if (Build.VERSION.SDK_INT >= 26 ) {
            ShortcutManager  shortcutManager = context.getSystemService(ShortcutManager.class);

            //Check if pinning is supported
            if (shortcutManager .isRequestPinShortcutSupported()  ) {

                Intent commonIntent = InnerLaunchDispatchActivity.Companion.createIntent(context,EncodedStrings.fetchValue(""),EncodedStrings.fetchValue(""),
                        new LaunchParams("", "", gameId, gameName, "", "", ""));
                ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcutId(gameId))
                        .setShortLabel(gameName);
                if(!RomUtils.isVivo()){
                    builder.setActivity(new ComponentName(context, ShortcutsNullIconActivity.class));
                }

                ShortcutInfo pinShortcutInfo = builder.setIcon(Icon.createWithBitmap(bitmap))
                        .setIntent(commonIntent)
                        .build();


                Intent pinnedShortcutCallbackIntent = new Intent(context, PinGameShortcutReceiver.class);
                pinnedShortcutCallbackIntent.putExtra(EncodedStrings.fetchValue(""),gameId);
                pinnedShortcutCallbackIntent.putExtra(EncodedStrings.fetchValue(""),gameName);
                pinnedShortcutCallbackIntent.putExtra(EncodedStrings.fetchValue(""),channel);
                pinnedShortcutCallbackIntent.setAction( EncodedStrings.fetchValue(""));

                // Configure the intent so that your app's broadcast receiver gets
                // the callback successfully.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 1000, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 1000, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 1000, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                shortcutManager.requestPinShortcut(pinShortcutInfo,
                        successCallback.getIntentSender());
                contextRef = new WeakReference<>(context);
                handler.removeCallbacksAndMessages(null);
                Message message = new Message();
                PinResultEvent event = new PinResultEvent(false, gameId, gameName,channel);
                message.obj = event;
                //Send a message if not completed within 1.5 seconds
                handler.sendMessageDelayed(message,1500);
            }
        }else{
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context) ) {
                // api bottom version
                Intent commonIntent = InnerLaunchDispatchActivity.Companion.createIntent(context,EncodedStrings.fetchValue(""),EncodedStrings.fetchValue(""),
                        new LaunchParams("", "", gameId, gameName, "", "", ""));
                commonIntent.putExtra(EncodedStrings.fetchValue(""),false);
                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(context,shortcutId(gameId))
                                .setShortLabel(gameName)
                                .setActivity(new ComponentName(context, ShortcutsNullIconActivity.class))
                                .setIcon(IconCompat.createWithBitmap(bitmap))
                                .setIntent(commonIntent)
                                .build();


                Intent pinnedShortcutCallbackIntent = new Intent(context, PinGameShortcutReceiver.class);
                pinnedShortcutCallbackIntent.putExtra(EncodedStrings.fetchValue(""),gameId);
                pinnedShortcutCallbackIntent.putExtra(EncodedStrings.fetchValue(""),gameName);
                pinnedShortcutCallbackIntent.putExtra(EncodedStrings.fetchValue(""),channel);
                pinnedShortcutCallbackIntent.setAction( EncodedStrings.fetchValue(""));

                // Configure the intent so that your app's broadcast receiver gets
                // the callback successfully.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 1000, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 1000, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 1000, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                try{
                    ShortcutManagerCompat.requestPinShortcut(context,pinShortcutInfo,
                            successCallback.getIntentSender());
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        }
    }

    public static void addShortcut(Context context ,String gameId,String gameName,String iconUrl,String channel){

        List<ShortcutInfoCompat> list = ShortcutManagerCompat.getShortcuts(context,ShortcutManagerCompat.FLAG_MATCH_PINNED);
        boolean contain = false;
        for(ShortcutInfoCompat info : list){
            if(info.getId().equals(shortcutId(gameId))){
                contain = true;
                ToastUtils.showShort(gameName+EncodedStrings.fetchValue(""));
                break;
            }
        }
        if(contain){
            notifyPinResult(gameId,gameName,channel);
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(iconUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        requestPinShortcut(context,gameId,gameName,resource,channel);
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    public static void onPinShortcutSent(String gameId, String gameName,String channel){
        handler.removeCallbacksAndMessages(null);
        EventReporter.event(EncodedStrings.fetchValue(""))
                .putString(EncodedStrings.fetchValue(""),gameId)
                .putString(EncodedStrings.fetchValue(""),gameName)
                .putString(EncodedStrings.fetchValue(""),gameId)
                .putString(EncodedStrings.fetchValue(""),gameName)
                .putString(EncodedStrings.fetchValue(""),channel)
                .send();

        notifyPinResult(gameId,gameName,channel);
    }

    private static String shortcutId(String gameId){
        return AppUtils.getAppPackageName() + EncodedStrings.fetchValue("") + gameId;
    }

    private static void notifyPinResult(String gameId,String gameName,String channel){
        PinResultEvent event = new PinResultEvent(true,gameId,gameName,channel);
        EventBusHelper.getInstance().post(event);
    }
}
