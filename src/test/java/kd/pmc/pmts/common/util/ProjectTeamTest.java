/*
 * Loads team bills into the in-memory store before each test, then checks two readers of a
 * project's members. RiskRegisterUtils returns a set of user ids and PmtsProjectTeamUtils a list
 * in entry order, and neither picks up the bill with status A.
 */
package kd.pmc.pmts.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.pmc.pmrp.util.RiskRegisterUtils;

/** The members of a project's approved team bill, read by RiskRegisterUtils and PmtsProjectTeamUtils. */
class ProjectTeamTest {

    @BeforeEach
    void putTeamBills() {
        // Project 10's approved bill lists members 1, 2 and then 1 and no one across two entry
        // rows; project 30's approved bill has no rows; project 40 has no bill at all.
        BusinessDataServiceHelper.setData("pmpd_projectteam",
                bill(1L, 10L, "C", new DynamicObjectCollection(
                        new DynamicObject().set("subentryentity", members(ref(1L), ref(2L))),
                        new DynamicObject().set("subentryentity", members(ref(1L), null)))),
                bill(2L, 10L, "A", new DynamicObjectCollection(new DynamicObject().set("subentryentity", members(ref(3L))))),
                bill(3L, 20L, "C", new DynamicObjectCollection(new DynamicObject().set("subentryentity", members(ref(4L))))),
                bill(4L, 30L, "C", new DynamicObjectCollection()));
    }

    @Test
    void membersOfTheApprovedTeamBill() {
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), RiskRegisterUtils.getUserForProjectTeam(10L));
        // The list keeps duplicates and row order, and reads the row without a person as 0; the
        // set above has neither.
        assertEquals(Arrays.asList(1L, 2L, 1L, 0L), PmtsProjectTeamUtils.getPersonByProject(10L));
    }

    @Test
    void projectWithoutMembersOrWithoutApprovedBill() {
        assertTrue(RiskRegisterUtils.getUserForProjectTeam(30L).isEmpty());
        assertTrue(PmtsProjectTeamUtils.getPersonByProject(30L).isEmpty());
        assertTrue(RiskRegisterUtils.getUserForProjectTeam(40L).isEmpty());
        // Without an approved bill the list reader gives null rather than an empty list, unlike
        // project 30, whose bill has no members.
        assertNull(PmtsProjectTeamUtils.getPersonByProject(40L));
    }

    /**
     * A base-data reference is a record holding only its id, which the query and filter stubs
     * compare by.
     */
    private static DynamicObject ref(long id) {
        return new DynamicObject().set("id", id);
    }

    private static DynamicObjectCollection members(DynamicObject... people) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        for (DynamicObject person : people) {
            rows.add(new DynamicObject().set("enterprisehmresposys", person));
        }
        return rows;
    }

    private static DynamicObject bill(long id, long projectId, String billStatus, DynamicObjectCollection entry) {
        return new DynamicObject().set("id", id).set("pmpdproject", ref(projectId)).set("billstatus", billStatus).set("entryentity", entry);
    }
}
