/*
 * Checks the question helpers against records put into BusinessDataServiceHelper: status names by
 * code, date and description formatting, loading one question with chosen fields, and listing one
 * question's process rows. Each test that reads records puts its own records in first.
 */
package kd.pmc.pmrp.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class MyQuestionUtilsTest {

    @Test
    void statusNameFollowsTheCodeAndUnknownCodesGiveNull() {
        // Codes 1 to 4 follow the order of IssueStatusEnum; 5 and null match no constant.
        assertEquals(Arrays.asList("待处理", "处理中", "已完成", "已关闭"), Arrays.asList(MyQuestionUtils.getIssueStatusName(1),
                MyQuestionUtils.getIssueStatusName(2), MyQuestionUtils.getIssueStatusName(3), MyQuestionUtils.getIssueStatusName(4)));
        assertNull(MyQuestionUtils.getIssueStatusName(5));
        assertNull(MyQuestionUtils.getIssueStatusName(null));
    }

    @Test
    void formatsDateAndDescription() {
        // GregorianCalendar months start at 0, so 2 is March; the expected text uses a 24-hour
        // clock and includes seconds.
        assertEquals("2024-03-05 14:30:00", MyQuestionUtils.getDateStr(new GregorianCalendar(2024, 2, 5, 14, 30).getTime()));
        assertNull(MyQuestionUtils.getDateStr(null));
        // The description is wrapped, unchanged, in one fixed editor container div.
        assertEquals("<div class='w-e-text w-e-text-container'><p>漏水</p></div>", MyQuestionUtils.getExpositionHtml("<p>漏水</p>"));
        assertEquals(Long.valueOf(7L), MyQuestionUtils.getHmResPoForUserId(7L));
    }

    @Test
    void readsOneQuestionWithTheChosenFields() {
        BusinessDataServiceHelper.setData("pmrp_myquestion",
                new DynamicObject().set("id", 1L).set("billno", "Q-1").set("name", "图纸缺失"),
                new DynamicObject().set("id", 2L).set("billno", "Q-2").set("name", "材料延期"));

        // Only "billno" is asked for, so "name" comes back null even though the record has it. An
        // id with no record gives null rather than an error.
        DynamicObject question = MyQuestionUtils.getMyQuestionForId(2L, "billno");

        assertEquals("Q-2", question.getString("billno"));
        assertNull(question.get("name"));
        assertNull(MyQuestionUtils.getMyQuestionForId(3L, "billno"));
    }

    @Test
    void processRowsOfOneQuestionComeNewestFirst() {
        DynamicObject question = new DynamicObject().set("id", 1L);
        BusinessDataServiceHelper.setData("pmrp_myquestionprocess",
                new DynamicObject().set("id", 11L).set("myquestion", question).set("createtime", new GregorianCalendar(2024, 0, 1).getTime()),
                new DynamicObject().set("id", 12L).set("myquestion", question).set("createtime", new GregorianCalendar(2024, 0, 2).getTime()),
                new DynamicObject().set("id", 13L).set("myquestion", question).set("createtime", new GregorianCalendar(2024, 0, 2).getTime()),
                new DynamicObject().set("id", 14L).set("myquestion", new DynamicObject().set("id", 2L))
                        .set("createtime", new GregorianCalendar(2024, 0, 3).getTime()));

        // The question id is passed as a string, and rows of question 2 are left out.
        long[] ids = Arrays.stream(MyQuestionUtils.getMyQuestionProcess("1")).mapToLong(p -> p.getLong("id")).toArray();

        // Newest createtime comes first; 12 and 13 share 2 January, and 13 is expected before 12.
        assertArrayEquals(new long[] {13L, 12L, 11L}, ids);
        // The id is parsed as a number, so text like "Q-1" fails with NumberFormatException.
        assertThrows(NumberFormatException.class, () -> MyQuestionUtils.getMyQuestionProcess("Q-1"));
    }
}
