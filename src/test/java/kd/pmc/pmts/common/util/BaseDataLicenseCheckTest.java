/*
 * Registers app pmts under internal id 2ABC9Z, then expects checkLicense to be refused, because
 * the licence stub refuses every check.
 */
package kd.pmc.pmts.common.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.license.api.LicenseCheckResult;

class BaseDataLicenseCheckTest {

    @Test
    void asksWithTheAppInfoIdAndIsRefused() {
        AppMetadataCache.putAppInfo("pmts", new AppInfo("2ABC9Z"));

        LicenseCheckResult result = BaseDataLicenseCheck.checkLicense("pmts", "pmts_task");

        assertFalse(result.getHasLicense());
        // The stub's refusal message names the app and object it was asked about, so this shows
        // the AppInfo id was sent, not the app number.
        assertTrue(result.getMsg().contains("2ABC9Z") && result.getMsg().contains("pmts_task"), result.getMsg());
    }
}
