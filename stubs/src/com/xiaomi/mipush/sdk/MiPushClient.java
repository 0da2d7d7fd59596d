package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Xiaomi push SDK's MiPushClient: the push service is not rebuilt; the aliases
 * that are set are kept so they can be read back.
 */
public class MiPushClient {

    private static final Set<String> aliases = new LinkedHashSet<>();

    public static void setAlias(Context context, String alias, String category) {
        aliases.add(alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }

    public static Set<String> getAliases() {
        return aliases;
    }
}
