/*
 * Stand-in of the host platform's resource manager: there is one language, so the text comes back as given.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resId, String system) {
        return text;
    }
}
