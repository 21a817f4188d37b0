/*
 * Holds the entity key and field keys of the batch material requirement request bill, so that
 * queries and forms refer to fields through one shared name. All members are compile-time String
 * constants, which Java inlines into the classes that use them. After changing a value, every
 * dependent class has to be recompiled, or it keeps the old string. The bill status codes B for
 * submitted and C for approved, and the service attribute codes 2001 and 2002, are stored values
 * that callers compare against.
 */
package kd.pmc.pmts.common.consts;

/**
 * 物料需求申请单（批量）
 *
 */
public class MaterialReqBatConst {

    /**
     * Entity key passed to load and query calls for this bill.
     */
    public static final String ENTITY = "pmts_materialreqlistbat";

    /**
     * Primary key field of the bill header.
     */
    public static final String ID = "id";
    /**
     * 单据编号
     */
    public static final String BILLNO = "billno";
    /**
     * 单据状态
     */
    public static final String BILLSTATUS = "billstatus";
    /**
     * 单据状态—已提交
     */
    public static final String BILLSTATUS_SUBMITTED = "B";
    /**
     * 单据状态—已审核
     */
    public static final String BILLSTATUS_APPROVED = "C";
    /**
     * 创建人
     */
    public static final String CREATOR = "creator";
    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";
    /**
     * 审核人
     */
    public static final String AUDITOR = "auditor";
    /**
     * 审核日期
     */
    public static final String AUDITDATE = "auditdate";
    /**
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";
    /**
     * 创建时间
     */
    public static final String CREATETIME = "createtime";
    /**
     * 货运组织
     */
    public static final String ORG = "org";
    /**
     * Key of the bill's entry row collection. DIRECTDEMAND and DIRDEMAND below carry the same
     * label but are different field keys, so neither can stand in for the other.
     */
    public static final String ENTRYENTITY = "entryentity";
    /**
     * 项目
     */
    public static final String PROJECT = "project";
    /**
     * 任务编码
     */
    public static final String WBS = "wbs";
    /**
     * 任务名称
     */
    public static final String TASK = "task";
    /**
     * 行号
     */
    public static final String SEQ = "seq";
    /**
     * 最新修改人
     */
    public static final String MODIFIERFIELD = "modifierfield";
    /**
     * 最新修改时间
     */
    public static final String MODIFYDATEFIELD = "modifydatefield";
    /**
     * 业务对象（任务）
     */
    public static final String ENTRYWBS = "entrywbs";
    /**
     * 业务对象（活动）
     */
    public static final String ENTRYTASK = "entrytask";
    /**
     * 物料计划
     */
    public static final String MATERIALPLAN = "materialplan";
    //物料属性
    public static final String MATERIALPROPERTY = "materialproperty";
    /**
     * 物料类型
     */
    public static final String REQUIRETYPEID = "requiretypeid";
    /**
     * 直达需求
     */
    public static final String DIRECTDEMAND = "directdemand";
    /**
     * 计量单位
     */
    public static final String BASEUNIT = "baseunit";

    /**
     * 需求数量
     */
    public static final String QUANTITY = "quantity";
    /**
     * 计划时间类型
     */
    public static final String REQTIMETYPE = "reqtimetype";
    /**
     * 偏差天数
     */
    public static final String DEVIATIONDAYS = "deviationdays";
    /**
     * 需求日期
     */
    public static final String REQDATE = "reqdate";
    /**
     * 采购组织，取自物料计划申请单头
     */
    public static final String PURCHASEORG = "purchaseorg";
    /**
     * 收货组织，取自物料计划申请单头
     */
    public static final String RECVORG = "recvorg";
    /**
     * 建议采购货源，取自物料计划申请单头
     */
    public static final String SUGGESTSUPPLY = "suggestsupply";
    /**
     * 仓库，取自物料计划申请单头
     */
    public static final String WAREHOUS = "warehous";
    /**
     * 申请人，取自物料计划申请单头
     */
    public static final String APPLICANT = "applicant";
    /**
     * 申请部门，取自物料计划申请单头
     */
    public static final String APPLICANTDEP = "applicantdep";
    /**
     * 是否单据生成
     */
    public static final String SINGLEBILL = "singlebill";
    /**
     * 单据生成情况
     */
    public static final String SINGLEBILLSTATUS = "singlebillstatus";
    /**
     * 源头单据类型
     */
    public static final String SOURCETYPE = "sourcetype";
    /**
     * 源头单据编号
     */
    public static final String SOURCEBILLNO = "sourcebillno";
    /**
     * 序号
     */
    public static final String SOURCESEQ = "sourceseq";
    /**
     * 源头单据id
     */
    public static final String SOURCEBILLID = "sourcebillid";
    /**
     * 源头单据分录id
     */
    public static final String SOURCEENTRYID = "sourceentryid";

    /**
     * 需求来源
     */
    public static final String SHIPTYPE = "shiptype";
    /**
     * 计划发货数量
     */
    public static final String PLANSHIPQTY = "planshipqty";
    /**
     * 实际物料数量
     */
    public static final String ACTUALQTY = "actualqty";
    /**
     * 剩余计划发货数量
     */
    public static final String REMAINQTY = "remainqty";
    /**
     * 发货日期
     */
    public static final String SHIPDATE = "shipdate";
    /**
     * 取自合同CBB配置的核算组织
     */
    public static final String ACCOUNTORG = "accountorg";
    /**
     * 取自合同或销售订单的财务组织
     */
    public static final String SHIPPINGORG = "shippingorg";
    /**
     * 执行核算组织
     */
    public static final String EXECUTINGORG = "executingorg";
    /**
     * 行类型 取自任务之下对应的活动CBB的直达需求行类型
     */
    public static final String LINETYPE = "linetype";

    /**
     * 直达需求
     */
    public static final String DIRDEMAND = "dirdemand";
    /**
     * 服务
     */
    public static final String SERVICEATTRIBUTE_SERVICE = "2001";
    /**
     * 费用
     */
    public static final String SERVICEATTRIBUTE_EXPENSE = "2002";
    /**
     * 预算成本
     */
    public static final String PLANNEDCOST = "plannedcost";
    /**
     * 辅助属性
     */
    public static final String AUXPROPERTY = "auxproperty";

}
