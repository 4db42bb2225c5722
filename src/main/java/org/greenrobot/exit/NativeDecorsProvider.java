/*
 * Builds ad decoration settings from a context with margins disabled, through one static call.
 */
package org.greenrobot.exit;

import android.content.Context;

import androidx.annotation.Keep;

import org.greenrobot.qwerty.common.AdDecors;

@Keep
public class NativeDecorsProvider {
    public static AdDecors getDecors(Context context) {
        return new AdDecors.Builder(context).disableMargin().build();

    }
}
