/*
 * Stand-in of the host platform's app metadata cache: the infos that the host (the example or a
 * test) puts in, by app number.
 */
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppMetadataCache {

    private static final Map<String, AppInfo> APPS = new ConcurrentHashMap<>();

    public static void putAppInfo(String appNumber, AppInfo info) {
        APPS.put(appNumber, info);
    }

    public static AppInfo getAppInfo(String appNumber) {
        return APPS.get(appNumber);
    }
}
