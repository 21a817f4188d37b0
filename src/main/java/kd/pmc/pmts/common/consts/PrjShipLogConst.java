/*
 * Field keys of the material issue log entity. One log row records who ran an operation and when,
 * the project, task and material involved, the source and target bills down to entry level, and
 * the start or end status with its result. The code values next to opstatus and operateresult are
 * the only values these constants define for those fields.
 */
package kd.pmc.pmts.common.consts;

/**
 * 物料投料日志实体
 */
public class PrjShipLogConst {

    /**
     * Entity key under which log rows are saved and queried.
     */
    public static final String ENTITY = "pmts_prjship_log";

    // 【日志字段】-操作人
    public static final String USERNAME = "username";
    // 【日志字段】-操作项
    public static final String OPNAME = "opname";
    // 【日志字段】-操作描述
    public static final String OPDESC = "opdesc";
    // 【日志字段】-操作日期
    public static final String OPDATE = "opdate";
    // 【日志字段】-日志追踪号
    public static final String TRACEID = "traceid";

    // 【日志字段】-投料项目id
    public static final String PROJECTID = "projectid";
    // 【日志字段】-投料项目编码
    public static final String PROJECTNUMBER = "projectnumber";
    // 【日志字段】-投料项目名称
    public static final String PROJECTNAME = "projectname";
    // 【日志字段】-投料项任务id
    public static final String WBSID = "wbsid";
    // 【日志字段】-投料项任务编码
    public static final String WBSNUMBER = "wbsnumber";
    // 【日志字段】-投料项任务名称
    public static final String WBSNAME = "wbsname";
    // 【日志字段】-投料物料id
    public static final String MATERIALID = "materialid";
    // 【日志字段】-投料物料编码
    public static final String MATERIALNUMBER = "materialnumber";
    // 【日志字段】-投料物料名称
    public static final String MATERIALNAME = "materialname";
    // 【日志字段】-物料需求申请单单据编号
    public static final String MRLBILLNO = "mrlbillno";
    // 【日志字段】-投料数量
    public static final String OPERATEQTY = "operateqty";

    // 【日志字段】-源单类型
    public static final String SRCBILLTYPE = "srcbilltype";
    // 【日志字段】-源单编号
    public static final String SRCBILLNO = "srcbillno";
    // 【日志字段】-源单单据id
    public static final String SRCBILLID = "srcbillid";
    // 【日志字段】-源单分录行号
    public static final String SRCENTRYSEQ = "srcentryseq";
    // 【日志字段】-源单分录id
    public static final String SRCENTRYID = "srcentryid";
    // 【日志字段】-目标单类型
    public static final String TGTBILLTYPE = "tgtbilltype";
    // 【日志字段】-目标单编号
    public static final String TGTBILLNO = "tgtbillno";
    // 【日志字段】-目标单单据id
    public static final String TGTBILLID = "tgtbillid";
    // 【日志字段】-目标单分录行号
    public static final String TGTENTRYSEQ = "tgtentryseq";
    // 【日志字段】-目标单分录id
    public static final String TGTENTRYID = "tgtentryid";
    // 【日志字段】-目标单分录失败原因
    public static final String ENTRYFAILREASON = "entryfailreason";

    // 【日志字段】-操作状态
    public static final String OPSTATUS = "opstatus";
    /**
     * Values for opstatus, which separate the row written when an operation starts from the row
     * written when it ends.
     */
    public static final String OPSTATUS_START = "start";
    public static final String OPSTATUS_END = "end";
    // 【日志字段】-操作结果
    public static final String OPERATERESULT = "operateresult";
    /**
     * operateresult is stored as the string "1" or "0", not as a boolean, so comparisons must use
     * these strings.
     */
    public static final String RESULT_SUCCESS = "1";
    public static final String RESULT_FAIL = "0";

}
