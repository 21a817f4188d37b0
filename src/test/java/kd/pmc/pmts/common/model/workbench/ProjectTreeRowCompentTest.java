/*
 * Checks how one workbench tree row is built from a record and a shared context: ids, names,
 * widths, icons, cells, menus and ancestor ids. fillContext sets up, before each test, what the
 * tree builder would gather. The row helper then sets the entity, level and parent on a
 * ProjectTreeRowCompent before it calls createRowModel. Ancestor ids are filled only by a later
 * setPidList on each row, called here parent first. The menus are fields so that tests can check
 * whether rows reuse or copy them.
 */
package kd.pmc.pmts.common.model.workbench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bd.mpdm.common.gantt.ganttmodel.DecimalPropModel;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.orm.query.QFilter;

class ProjectTreeRowCompentTest {

    /**
     * Rebuilt before each test, so a change a test makes to it (publish flag, column map) does not
     * carry over to the next test.
     */
    private ProjectTreeBuildContext context;

    /**
     * These are shared instances: approve is conditional and the other two are not. The identity
     * checks below rely on these being the same objects the context hands out.
     */
    private final ProjectTreeMenuModel addTask = menu("addtask", false);
    private final ProjectTreeMenuModel insertSubTask = menu("insertsubtask", false);
    private final ProjectTreeMenuModel approve = menu("approve", true);

    /** Plays the tree builder: what it gathers once for all rows. */
    @BeforeEach
    void fillContext() {
        context = new ProjectTreeBuildContext();
        context.setRequestId("r1");
        // Only pmts_wbs names its rows by "number"; project and material rows fall back by their
        // entity type, and tasks get no name.
        context.getEntityTreeNameMap().put("pmts_wbs", "number");
        context.getEntityMainEntityTypeMap().put("pmpd_project", new BasedataEntityType());
        context.getEntityMainEntityTypeMap().put("pmts_materialreqlist", new BillEntityType());
        context.getEntityMenuMap().put("pmpd_project", Arrays.asList(addTask, menu("view", false)));
        context.getEntityMenuMap().put("pmts_wbs", Arrays.asList(addTask, insertSubTask, approve));
        // Conditional pmts_wbs menus apply to data id "2" only.
        context.getEntityMenuApplyIdMap().put("pmts_wbs", Collections.singleton("2"));
        // Three columns give cells at indexes 0, 1 and 2; only pmts_task maps them to fields.
        context.setColDynList(Arrays.asList(new DynamicObject().set("fieldindentif", "c1"),
                new DynamicObject().set("fieldindentif", "c2"), new DynamicObject().set("fieldindentif", "c3")));
        Map<String, String> taskCols = new HashMap<>();
        taskCols.put("c1", "status");
        taskCols.put("c2", "workload");
        taskCols.put("c3", "planstart");
        context.getEntityColMap().put("pmts_task", taskCols);
        context.getEntityComboItemsMap().put("pmts_task",
                Collections.singletonMap("status", Arrays.asList(new ValueMapItem("A", "未开始"), new ValueMapItem("B", "进行中"))));
        Map<String, DecimalPropModel> decimals = new HashMap<>();
        // workload and cost both use two decimals but differ in the second setting. The tests
        // expect cost to drop trailing zeros and to show a value that rounds to zero as empty.
        decimals.put("workload", new DecimalPropModel(2, false));
        decimals.put("cost", new DecimalPropModel(2, true));
        context.getEntityDecimalPropMap().put("pmts_task", decimals);
        context.getEntityDateFormatMap().put("pmts_task", Collections.singletonMap("planstart", "yyyy/MM/dd"));
    }

    @Test
    void buildsRowsOfAProjectTree() {
        // Levels 0, 1 and 2, with each row's parent passed in, form a chain three rows deep.
        ProjectTreeRowCompent project = row("pmpd_project", new DynamicObject().set("id", 1L).set("name", "项目A"), 0, null);
        ProjectTreeRowCompent wbs = row("pmts_wbs", new DynamicObject().set("id", 2L).set("number", "W01&2").set("costobj", true), 1, project);
        ProjectTreeRowCompent task = row("pmts_task", new DynamicObject().set("id", 3L).set("status", "B")
                .set("workload", new BigDecimal("3.14159")).set("planstart", new GregorianCalendar(2024, 2, 5).getTime()), 2, wbs);
        // Ancestor ids are filled only at this point.
        project.setPidList();
        wbs.setPidList();
        task.setPidList();

        ProjectTreeRowModel projectRow = project.getRowDataModel();
        // The row id is request id "r1" followed by data id 1.
        assertEquals("r11", projectRow.getId());
        assertEquals("项目A", projectRow.getName());
        // Width is 10 + 20 × level 0 + 20 + 20 + the name's pixels (two CJK characters at 12, "A"
        // at 7) + 10, which is 91.
        assertEquals(10 + 0 + 20 + 20 + 2 * 12 + 7 + 10, projectRow.getTextWidth());
        assertEquals(0, projectRow.getIconIndex());
        // addtask is dropped from the project row's menus.
        assertEquals(Collections.singletonList("view"), numbers(projectRow.getMenus()));
        assertTrue(projectRow.getPids().isEmpty());

        ProjectTreeRowModel wbsRow = wbs.getRowDataModel();
        assertEquals("W01&2", wbsRow.getName());
        // Level 1 adds 20, and "W01&2" is five characters at 7, giving 10+20+20+20+35+10 = 115.
        // The version stays because publishing is off.
        assertEquals(10 + 20 + 20 + 20 + 5 * 7 + 10, wbsRow.getTextWidth());
        // With costobj true and id 2 in the apply set, all three menus stay, as the same
        // instances.
        assertEquals(Arrays.asList(addTask, insertSubTask, approve), wbsRow.getMenus());
        assertEquals(Collections.singletonList("r11"), wbsRow.getPids());

        ProjectTreeRowModel taskRow = task.getRowDataModel();
        // pmts_task has neither a tree name nor an entity type, so its name is empty.
        assertEquals("", taskRow.getName());
        assertEquals(7, taskRow.getIconIndex());
        // Combo value "B" becomes its label, 3.14159 is cut to two decimals, and the date uses the
        // field's pattern.
        assertEquals(Arrays.asList("进行中", "3.14", "2024/03/05"), taskRow.getCellList().stream().map(ProjectTreeCellModel::getVal).collect(Collectors.toList()));
        assertEquals(Arrays.asList(0, 1, 2), taskRow.getCellList().stream().map(ProjectTreeCellModel::getColIndex).collect(Collectors.toList()));
        assertEquals(Arrays.asList("r12", "r11"), taskRow.getPids());
    }

    @Test
    void nameFallsBackByEntityTypeAndPublishCutsTheVersion() {
        DynamicObject material = new DynamicObject().set("id", 4L).set("billno", "MR-01").set("name", "x");
        // A bill entity falls back to "billno", not "name".
        assertEquals("MR-01", row("pmts_materialreqlist", material, 0, null).getRowDataModel().getName());

        context.setIsPublish(Boolean.TRUE);
        // Publishing cuts a pmts_wbs number at "&".
        assertEquals("W01", row("pmts_wbs", new DynamicObject().set("id", 2L).set("number", "W01&2"), 0, null).getRowDataModel().getName());
        context.getEntityTreeNameMap().put("pmpd_project", "number");
        // pmpd_project is not among the versioned entities (pmts_wbs, pmts_task), so its number
        // stays whole even while publishing.
        assertEquals("P01&2", row("pmpd_project", new DynamicObject().set("id", 1L).set("number", "P01&2"), 0, null).getRowDataModel().getName());
    }

    @Test
    void cellsFormatByFieldSettings() {
        // Column c2 now points at cost, and c3 is left without a field.
        context.getEntityColMap().get("pmts_task").put("c2", "cost");
        context.getEntityColMap().get("pmts_task").remove("c3");
        DynamicObject task = new DynamicObject().set("id", 3L).set("status", "Z").set("cost", new BigDecimal("2.50"));
        List<ProjectTreeCellModel> cells = row("pmts_task", task, 0, null).getRowDataModel().getCellList();
        // A combo value with no item falls through to its plain text; trailing zeros are hidden.
        assertEquals("Z", cells.get(0).getVal());
        assertEquals("2.5", cells.get(1).getVal());
        // A column with no field for this entity still gets its cell.
        assertNull(cells.get(2).getFieldFlag());
        assertNull(cells.get(2).getVal());

        // A null combo value and a cost that rounds to 0.00 both show as empty text.
        task.set("status", null).set("cost", new BigDecimal("0.001"));
        cells = row("pmts_task", task, 0, null).getRowDataModel().getCellList();
        assertEquals("", cells.get(0).getVal());
        assertEquals("", cells.get(1).getVal());

        task.set("cost", new BigDecimal("100.00"));
        // 100.00 shows as a plain 100, not 1E+2.
        assertEquals("100", row("pmts_task", task, 0, null).getRowDataModel().getCellList().get(1).getVal());
    }

    @Test
    void iconIndexByEntityAndTaskFlags() {
        // Icons are 0 for the project, 1 for a WBS, 6 for a material list and -1 for an unknown
        // entity; the plain task in the first test gets 7.
        assertEquals(1, icon("pmts_wbs", new DynamicObject()));
        assertEquals(6, icon("pmts_materialreqlist", new DynamicObject()));
        assertEquals(-1, icon("pmts_other", new DynamicObject()));
        // An important task gets 3, an important and special task gets 4, and a special task with
        // schedule type "3" gets 2.
        assertEquals(3, icon("pmts_task", new DynamicObject().set("importanttask", true)));
        assertEquals(4, icon("pmts_task", new DynamicObject().set("importanttask", true).set("isspecial", true)));
        assertEquals(2, icon("pmts_task", new DynamicObject().set("isspecial", true).set("scheduletype", "3")));
    }

    @Test
    void menusFollowConditionsAndCostObject() {
        // Id 5 is not in the apply set, so approve is dropped, and without costobj, insertsubtask
        // comes back disabled.
        List<ProjectTreeMenuModel> menus = row("pmts_wbs", new DynamicObject().set("id", 5L), 0, null).getRowDataModel().getMenus();

        assertEquals(Arrays.asList("addtask", "insertsubtask"), numbers(menus));
        // A menu that stays unchanged is reused as the same instance.
        assertSame(addTask, menus.get(0));
        // The disabled insertsubtask is a copy, and the shared instance stays enabled for other
        // rows.
        assertTrue(menus.get(1).getDisabled());
        assertFalse(insertSubTask.getDisabled());
    }

    @Test
    void menusInJsonLeaveOutConditionAndFilters() throws Exception {
        // Filters are set on the conditional menu so the JSON check below can show they are not
        // written out.
        approve.setqFilters(Collections.singletonList(new QFilter("id", "=", 2L)));
        ProjectTreeRowModel wbsRow = row("pmts_wbs", new DynamicObject().set("id", 2L).set("costobj", true), 0, null).getRowDataModel();

        // Jackson writes the row through its getters, the same form the page receives.
        String json = new ObjectMapper().writeValueAsString(wbsRow);

        assertTrue(json.contains("\"cbNumber\":\"approve\""), json);
        // cbNumber is written, but the condition flag and the filters are not.
        assertFalse(json.contains("isCondition") || json.contains("qFilters") || json.contains("condition"), json);
    }

    /**
     * Sets id 9, which is not in any apply set.
     */
    private int icon(String entityName, DynamicObject record) {
        return row(entityName, record.set("id", 9L), 0, null).getRowDataModel().getIconIndex();
    }

    /**
     * Sets entity, level and parent before createRowModel, the order every test here uses.
     */
    private ProjectTreeRowCompent row(String entityName, DynamicObject record, int level, ProjectTreeRowCompent parent) {
        ProjectTreeRowCompent compent = new ProjectTreeRowCompent(context, record);
        compent.setEntityName(entityName);
        compent.setLevel(level);
        compent.setParentComponent(parent);
        compent.createRowModel();
        return compent;
    }

    private static List<String> numbers(List<ProjectTreeMenuModel> menus) {
        return menus.stream().map(ProjectTreeMenuModel::getCbNumber).collect(Collectors.toList());
    }

    /**
     * Name and number are the same; the condition flag marks a menu that is kept only for ids in
     * the apply set.
     */
    private static ProjectTreeMenuModel menu(String number, boolean condition) {
        ProjectTreeMenuModel menu = new ProjectTreeMenuModel();
        menu.setCbNumber(number);
        menu.setCbName(number);
        menu.setIsCondition(condition);
        return menu;
    }
}
