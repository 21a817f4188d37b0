/*
 * Checks whether the current user holds a license for a business object within an app, first
 * resolving the app's metadata entry from the given app id.
 */
package kd.pmc.pmts.common.util;

import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;

public class BaseDataLicenseCheck {
    public static LicenseCheckResult checkLicense(String bizAppId,String bizObjID) {
        AppInfo info = AppMetadataCache.getAppInfo(bizAppId);
        // The license service receives the id from the cached app info, not the bizAppId string
        // passed in.
        LicenseCheckResult lr = LicenseServiceHelper.checkByAppAndBizObj(info.getId(), bizObjID, UserServiceHelper.getCurrentUserId());
        return lr;
    }
}
