/*
 * Checks the risk matrix helpers against five registers that are put back before each test. It
 * covers which registers become points, how their coordinates pick a background colour and fill
 * the hover content, the axis tick lists and step, the border style, and which status ids are in
 * use. Points are keyed by id because their order is not checked.
 */
package kd.pmc.pmrp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class RiskRegisterUtilsTest {

    /**
     * Ticks 1, 2 and 3 are used for both axes.
     */
    private static final String[] TICKS = {"1", "2", "3"};

    /** Background grid: x, y, two unused entries, colour. */
    private static final List<List<String>> GRID = Arrays.asList(
            Arrays.asList("2", "3", "", "", "#x2y3"),
            Arrays.asList("3", "2", "", "", "#x3y2"));

    @BeforeEach
    void putRegisters() {
        DynamicObject paraSet = ref(7L);
        // Register 1 is approved in set 7 and is expected as a point. Register 2 has status type
        // "100", 3 is in bill status "A" and 4 belongs to set 8, so those three are left out.
        // Register 5 is kept but has no date or responsible people.
        BusinessDataServiceHelper.setData("pmrp_riskregister",
                register(1L, paraSet, "C", ref(51L).set("type", "1"), "1.5", "2.50")
                        .set("evaluationdate", new GregorianCalendar(2024, 2, 5, 10, 0).getTime())
                        .set("entryentity", new DynamicObjectCollection(
                                new DynamicObject().set("riskpersonliablesys_e", ref(1L).set("name", "张三")),
                                new DynamicObject().set("riskpersonliablesys_e", ref(2L).set("name", "李四")))),
                register(2L, paraSet, "C", ref(53L).set("type", "100"), "1", "1"),
                register(3L, paraSet, "A", ref(51L).set("type", "1"), "1", "1"),
                register(4L, ref(8L), "C", ref(54L).set("type", "1"), "1", "1"),
                register(5L, paraSet, "C", ref(52L).set("type", "2"), "0.5", "3.5"));
    }

    @Test
    void pointsOfApprovedRegistersOfTheParameterSet() {
        Map<String, List<BigDecimal>> axis = RiskRegisterUtils.getAxisMap(TICKS, TICKS);

        List<Map<String, Object>> points = RiskRegisterUtils.getRiskRegisterToParaSetId(7L, "发生概率", GRID, axis, null);

        Map<Long, Map<String, Object>> byId = new HashMap<>();
        points.forEach(p -> byId.put((Long) p.get("id"), p));
        assertEquals(new HashSet<>(Arrays.asList(1L, 5L)), byId.keySet());
        Map<String, Object> first = byId.get(1L);
        // x and y keep the stored scale ("2.50"), while the content below shows trimmed values
        // ("2.5").
        assertEquals("1.5", first.get("x"));
        assertEquals("2.50", first.get("y"));
        assertEquals("R1", first.get("title"));
        // x 1.5 snaps to tick 2 and y 2.5 to tick 3.
        assertEquals("#x2y3", first.get("color"));
        @SuppressWarnings("unchecked")
        Map<String, String> content = (Map<String, String>) first.get("content");
        // Only the date part of the evaluation time is shown.
        assertEquals("2024-03-05", content.get("评估时间"));
        // The responsible people are joined with commas in no fixed order, so the names are
        // compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("张三", "李四")), new HashSet<>(Arrays.asList(content.get("风险责任人").split(","))));
        assertEquals("2.5", content.get("影响程度"));
        assertEquals("1.5", content.get("发生概率"));
        // y 3.5 lies past the last tick, and register 5 has no date or people.
        assertNull(byId.get(5L).get("color"));
        // Without a date or people, the content holds only the impact and probability entries.
        assertEquals(new HashSet<>(Arrays.asList("影响程度", "发生概率")), ((Map<?, ?>) byId.get(5L).get("content")).keySet());
    }

    @Test
    void otherAxisDescriptionSwapsTheAxesAndExtraFilterNarrows() {
        Map<String, List<BigDecimal>> axis = RiskRegisterUtils.getAxisMap(TICKS, TICKS);

        // "影响程度" swaps the axes, and the extra filter keeps only register 1.
        List<Map<String, Object>> points = RiskRegisterUtils.getRiskRegisterToParaSetId(7L, "影响程度", GRID, axis,
                new QFilter("id", "=", 1L));

        assertEquals(1, points.size());
        assertEquals("2.50", points.get(0).get("x"));
        assertEquals("1.5", points.get(0).get("y"));
        // Now x 2.5 meets tick 3 and y 1.5 meets tick 2, which is the other grid cell.
        assertEquals("#x3y2", points.get(0).get("color"));
    }

    @Test
    void axisTicksStepAndBorder() {
        // Ticks are parsed in order into BigDecimals; the two arrays need not be the same length.
        Map<String, List<BigDecimal>> axis = RiskRegisterUtils.getAxisMap(new String[] {"1", "2.5"}, new String[] {"10"});
        assertEquals(Arrays.asList(new BigDecimal("1"), new BigDecimal("2.5")), axis.get("xAxisSet"));
        assertEquals(Arrays.asList(new BigDecimal("10")), axis.get("yAxisSet"));

        // The step of evenly spaced ticks: 1, 3, 5 give 2, and 0.00, 100.00 give 100 with the
        // trailing zeros gone. A single tick has no step and gives null.
        assertEquals("2", RiskRegisterUtils.getAverage(new String[] {"1", "3", "5"}).toString());
        assertEquals("100", RiskRegisterUtils.getAverage(new String[] {"0.00", "100.00"}).toString());
        assertNull(RiskRegisterUtils.getAverage(new String[] {"1"}));

        assertEquals("1PX", RiskRegisterUtils.getBorderStyle().get("borderWidth"));
        assertEquals("#FFF", RiskRegisterUtils.getBorderStyle().get("borderColor"));
    }

    @Test
    void riskStatusesInUse() {
        // 53 is returned although its only register is left out of the points; 99 is used by no
        // register and is dropped.
        assertEquals(new HashSet<>(Arrays.asList(51L, 53L)), RiskRegisterUtils.getRiskStatus(new HashSet<>(Arrays.asList(51L, 53L, 99L))));
    }

    private static DynamicObject ref(long id) {
        return new DynamicObject().set("id", id);
    }

    /**
     * Builds a register named "R" followed by its id, which the titles checked above expect.
     */
    private static DynamicObject register(long id, DynamicObject paraSet, String billStatus, DynamicObject status, String probability, String impact) {
        return new DynamicObject().set("id", id).set("name", "R" + id).set("riskparaset", paraSet).set("billstatus", billStatus)
                .set("riskstatus", status).set("riskprobability", new BigDecimal(probability)).set("riskimpactdegree", new BigDecimal(impact));
    }
}
