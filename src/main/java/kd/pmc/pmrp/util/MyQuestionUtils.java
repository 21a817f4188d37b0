/*
 * Helpers for the "my question" pages: formatting dates, wrapping description HTML, mapping status
 * codes to names and reading question and process records through the platform query services.
 * Every method is static and keeps no state, so they can be called in any order.
 * getMyQuestionForId returns only the fields the caller asks for. getMyQuestionProcess loads the
 * full process rows for one question, newest first.
 */
package kd.pmc.pmrp.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.pmc.pmrp.enums.IssueStatusEnum;

/**
 * @description 问题
 * 我的项目问题工具类
 */
public class MyQuestionUtils extends AttachmentServiceHelper {

	/** 人员档案实体 */
	private static final String PMBD_ENTERPRISE_HM_RES_PO = "pmbd_enterprise_hm_res_po";
	/** 实体字段【编号】 */
	private static final String NUMBER = "number";
	/** 实体字段 【id】 */
	private static final String ID = "id";

	/**
	 * 获取人员id（直接返回传入的用户id）
	 * 
	 * @param userId
	 * @return
	 */
	public static Long getHmResPoForUserId(Long userId) {
		// Returns the argument unchanged, with no lookup, so a null id comes back as null.
		return userId;
	}

	/**
	 * 根据id 获取问题单信息
	 * 
	 * @param id
	 * @return
	 */
	public static DynamicObject getMyQuestionForId(Long id, String selectFields) {
		// Matches exactly one primary key, so queryOne reads at most that one question row and
		// only the caller's selectFields.
		QFilter idsFilter = new QFilter(ID, "=", id);
		// 返回数据
		return QueryServiceHelper.queryOne("pmrp_myquestion", selectFields, new QFilter[] { idsFilter });
	}

	/**
	 * 日期格式化
	 * 
	 * @param date
	 * @return
	 */
	public static String getDateStr(Date date) {
		if (date == null) {
			return null;
		}
		// A new formatter is built on every call because SimpleDateFormat keeps mutable state and
		// must not be shared across threads. The pattern is 24-hour, so half past two in the
		// afternoon prints as 14:30:00.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return sdf.format(date);
	}

	/**
	 * 获取说明格式化
	 * 
	 * @param context
	 * @return
	 */
	public static String getExpositionHtml(String context) {
		StringBuilder problemHtml = new StringBuilder();
		// The text is inserted as given inside the editor-style div. A null context becomes the
		// literal text "null" because StringBuilder appends it that way.
		problemHtml.append("<div class='w-e-text w-e-text-container'>").append(context).append("</div>");

		return problemHtml.toString();
	}

	/**
	 * 获取问题单的名称
	 * 
	 * @param number
	 * @return
	 */
	public static String getIssueStatusName(Integer number) {
		// Each branch compares the enum's code with equals, so any value that matches none of the
		// four statuses, including null, ends at the final return of null.
		if (IssueStatusEnum.PENDING.getNumber().equals(number)) {
			return IssueStatusEnum.PENDING.getName();
		} else if (IssueStatusEnum.PROCESSING.getNumber().equals(number)) {
			return IssueStatusEnum.PROCESSING.getName();
		} else if (IssueStatusEnum.COMPLETE.getNumber().equals(number)) {
			return IssueStatusEnum.COMPLETE.getName();
		} else if (IssueStatusEnum.CLOSE.getNumber().equals(number)) {
			return IssueStatusEnum.CLOSE.getName();
		}
		return null;
	}

	public static DynamicObject[] getMyQuestionProcess(String pkValue) {

		String selectFields = CommonUtils.getSelects("myquestion", "handlersys",
				"statustaggroup", "desc", "createtime",
				"creator", "id", "active");
		// Long.parseLong throws NumberFormatException on a non-numeric pkValue. Rows are sorted by
		// createtime descending, and id descending breaks ties between rows created at the same
		// moment.
		return BusinessDataServiceHelper.load(
				"pmrp_myquestionprocess",
				selectFields,
				new QFilter[] { new QFilter("myquestion", "=", Long.parseLong(pkValue)) },"createtime desc, id DESC");

	}
}
