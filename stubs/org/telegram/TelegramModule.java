/*
 * Stand-in for the embedded messenger client, a whole messenger app that can't be had here. It keeps
 * what the app configures and, for each entry point, opens a plain screen that shows which messenger
 * screen was asked for.
 */
package org.telegram;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.greenrobot.qwerty.common.ModuleInters;

public final class TelegramModule {
    public static final String EXTRA_SCREEN = "org.telegram.screen";

    static Application application;
    static int groupNameRes;
    static int groupUrlRes;
    static ModuleInters moduleInters;

    private TelegramModule() {
    }

    public static void configure(Application app, int groupName, int groupUrl, ModuleInters inters) {
        application = app;
        groupNameRes = groupName;
        groupUrlRes = groupUrl;
        moduleInters = inters;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
    }

    public static void show(Context context) {
        open(context, "Chats");
    }

    public static void showPeopleNearby(Context context) {
        open(context, "People nearby");
    }

    public static void showSecretChat(Context context) {
        open(context, "New secret chat");
    }

    public static void showNewChannel(Context context) {
        open(context, "New channel");
    }

    private static void open(Context context, String screen) {
        Intent intent = new Intent(context, MessengerScreenActivity.class).putExtra(EXTRA_SCREEN, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
