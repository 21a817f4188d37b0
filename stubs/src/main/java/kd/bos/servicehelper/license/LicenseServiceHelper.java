/*
 * Stand-in of the host platform's licence server: there is none here, so every check is refused.
 */
package kd.bos.servicehelper.license;

import kd.bos.license.api.LicenseCheckResult;

public class LicenseServiceHelper {

    public static LicenseCheckResult checkByAppAndBizObj(String appId, String bizObjId, long userId) {
        return new LicenseCheckResult(false, String.format("No licence: app %s, business object %s, user %d.", appId, bizObjId, userId));
    }
}
