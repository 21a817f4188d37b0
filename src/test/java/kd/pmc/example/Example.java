/*
 * The library's example: plays the host platform by putting a few records into the stand-in in
 * stubs/, builds one workbench tree row, calls each public utility once and prints what comes back.
 * Run with: mvn -B -q test-compile exec:java
 */
package kd.pmc.example;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.BasedataEntityType;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.pmc.pmrp.util.MyQuestionUtils;
import kd.pmc.pmrp.util.RiskRegisterUtils;
import kd.pmc.pmts.common.model.workbench.ProjectTreeBuildContext;
import kd.pmc.pmts.common.model.workbench.ProjectTreeRowCompent;
import kd.pmc.pmts.common.model.workbench.ProjectTreeRowModel;
import kd.pmc.pmts.common.util.BaseDataLicenseCheck;
import kd.pmc.pmts.common.util.PmtsProjectTeamUtils;

public class Example {

    /**
     * Records and app info are put in place before any utility below reads them.
     */
    public static void main(String[] args) {
        // Project 1 is both the team's project and the tree row, so its name and number show up
        // again in the row's name and cell.
        DynamicObject project = ref(1L).set("name", "滨江大桥项目").set("number", "PRJ-001");
        DynamicObject paraSet = ref(7L);
        DynamicObject question = ref(100L).set("billno", "Q-100").set("status", 2);

        // This is the team of project 1, in bill status "C". Person 501 sits in both entries, so
        // the set form and the list form printed below show how each one handles a repeated
        // person.
        BusinessDataServiceHelper.setData("pmpd_projectteam", ref(11L).set("pmpdproject", project).set("billstatus", "C")
                .set("entryentity", new DynamicObjectCollection(
                        ref(1L).set("subentryentity", new DynamicObjectCollection(member(501L), member(502L))),
                        ref(2L).set("subentryentity", new DynamicObjectCollection(member(501L))))));
        // All three registers are approved and belong to parameter set 7. The tests leave status
        // type "100" out of the points, so only 21 and 22 should be plotted.
        BusinessDataServiceHelper.setData("pmrp_riskregister",
                risk(21L, paraSet, "基坑坍塌", "0.3", "4", "2").set("entryentity", new DynamicObjectCollection(
                        new DynamicObject().set("riskpersonliablesys_e", ref(501L).set("name", "王工")))),
                risk(22L, paraSet, "材料涨价", "0.8", "2", "2"),
                risk(23L, paraSet, "已关闭风险", "0.5", "1", "100"));
        BusinessDataServiceHelper.setData("pmrp_myquestion", question);
        // The two process rows are 3,600,000 ms (one hour) apart; newest first, 32 prints before
        // 31.
        BusinessDataServiceHelper.setData("pmrp_myquestionprocess",
                ref(31L).set("myquestion", question).set("desc", "提交").set("createtime", new Date(1700000000000L)),
                ref(32L).set("myquestion", question).set("desc", "处理中").set("createtime", new Date(1700003600000L)));
        AppMetadataCache.putAppInfo("pmts", new AppInfo("2ABC9Z"));

        // The workbench tree builder's part: one context, one project row.
        ProjectTreeBuildContext context = new ProjectTreeBuildContext();
        // With this prefix the project row's id comes out as "req-1".
        context.setRequestId("req-");
        // A base data type with no tree name entry makes the row take its name from "name".
        context.getEntityMainEntityTypeMap().put("pmpd_project", new BasedataEntityType());
        // There is one column, "code", mapped to the project's number, so the only cell shows
        // "PRJ-001".
        context.setColDynList(Collections.singletonList(new DynamicObject().set("fieldindentif", "code")));
        context.getEntityColMap().put("pmpd_project", Collections.singletonMap("code", "number"));
        ProjectTreeRowCompent row = new ProjectTreeRowCompent(context, project);
        row.setEntityName("pmpd_project");
        // createRowModel reads the entity name set above, and setPidList runs after it, as in the
        // row tests; level and parent are left unset here.
        row.createRowModel();
        row.setPidList();
        ProjectTreeRowModel rowModel = row.getRowDataModel();
        System.out.println("tree row: id=" + rowModel.getId() + " name=" + rowModel.getName() + " width=" + rowModel.getTextWidth()
                + " icon=" + rowModel.getIconIndex() + " cell=" + rowModel.getCellList().get(0).getVal());

        System.out.println("team (set): " + RiskRegisterUtils.getUserForProjectTeam(1L));
        System.out.println("team (list): " + PmtsProjectTeamUtils.getPersonByProject(1L));
        // Five probability ticks 0.2 apart and five impact levels. Each grid row holds an x tick,
        // a y tick, two unused entries and a colour.
        String[] ticks = {"0.2", "0.4", "0.6", "0.8", "1"};
        String[] impacts = {"1", "2", "3", "4", "5"};
        List<List<String>> grid = Arrays.asList(Arrays.asList("0.4", "4", "", "", "#FF0000"), Arrays.asList("0.8", "2", "", "", "#FFCC00"));
        // "发生概率" puts probability on x. Register 21 (0.3, 4) should land on the red cell at tick
        // 0.4, and register 22 (0.8, 2) on the amber one.
        System.out.println("risk points: " + RiskRegisterUtils.getRiskRegisterToParaSetId(7L, "发生概率", grid,
                RiskRegisterUtils.getAxisMap(ticks, impacts), null));
        // The step is 0.2 for these evenly spaced ticks.
        System.out.println("axis step: " + RiskRegisterUtils.getAverage(ticks) + ", border: " + RiskRegisterUtils.getBorderStyle());
        // Registers 21 and 22 use status id 2, so {2} is expected back.
        System.out.println("risk statuses in use: " + RiskRegisterUtils.getRiskStatus(Collections.singleton(2L)));

        DynamicObject q = MyQuestionUtils.getMyQuestionForId(100L, "billno,status");
        // Status 2 reads as "处理中".
        System.out.println("question: " + q.getString("billno") + " " + MyQuestionUtils.getIssueStatusName((int) q.getLong("status")));
        for (DynamicObject process : MyQuestionUtils.getMyQuestionProcess("100")) {
            System.out.println("  process " + process.getLong("id") + " " + MyQuestionUtils.getDateStr(process.getDate("createtime"))
                    + " " + MyQuestionUtils.getExpositionHtml(process.getString("desc")));
        }
        System.out.println("person of user 501: " + MyQuestionUtils.getHmResPoForUserId(501L));
        System.out.println("licence: " + BaseDataLicenseCheck.checkLicense("pmts", "pmts_task").getMsg());
    }

    private static DynamicObject ref(long id) {
        return new DynamicObject().set("id", id);
    }

    private static DynamicObject member(long personId) {
        return new DynamicObject().set("enterprisehmresposys", ref(personId));
    }

    /**
     * Status type "100" gets status id 3 and any other type gets id 2; every register is approved
     * and has the same evaluation date.
     */
    private static DynamicObject risk(long id, DynamicObject paraSet, String name, String probability, String impact, String statusType) {
        return ref(id).set("name", name).set("riskparaset", paraSet).set("billstatus", "C").set("evaluationdate", new Date(1700000000000L))
                .set("riskstatus", ref(statusType.equals("100") ? 3L : 2L).set("type", statusType))
                .set("riskprobability", new BigDecimal(probability)).set("riskimpactdegree", new BigDecimal(impact));
    }
}
