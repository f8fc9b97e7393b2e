package me.garrevo.cheshmakplussdk.core.action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

/**
 * Performs an action that an ad page asks for through Garrevo.action(json): it opens the "url"
 * of the JSON, in the app named by "package" when one is given.
 */
public final class ActionHandler {

    public ActionHandler(JSONObject actionData, Context context) {
        String url = actionData.optString("url", "");
        // With no "url" the action does nothing.
        if (url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        String packageName = actionData.optString("package", "");
        if (!packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        // Needed because the context may not be an Activity, and starting an activity from one
        // without this flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
