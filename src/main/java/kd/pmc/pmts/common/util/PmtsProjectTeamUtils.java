/*
 * Returns the personnel ids from the nested team subentries of a project's team bills in status C,
 * or null when no such bill exists.
 */
package kd.pmc.pmts.common.util;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class PmtsProjectTeamUtils {

    public static List<Long> getPersonByProject(Long projectId) {
        QFilter qFilter = new QFilter("pmpdproject","=",projectId);
        qFilter.and(new QFilter("billstatus","=","C"));
        // The existence check lets callers tell "no team bill" (null) apart from a bill with no
        // people listed (an empty list).
        boolean exists = QueryServiceHelper.exists("pmpd_projectteam", new QFilter[]{qFilter});
        if (exists){
            DynamicObjectCollection query = QueryServiceHelper.query("pmpd_projectteam", "entryentity.subentryentity.enterprisehmresposys enterprisehmresposys", new QFilter[]{qFilter});
            // One id is added per subentry row, so the same person listed twice appears twice.
            return query.stream().map(x -> x.getLong("enterprisehmresposys")).collect(Collectors.toList());
        }else{
            return null;
        }
    }
}
