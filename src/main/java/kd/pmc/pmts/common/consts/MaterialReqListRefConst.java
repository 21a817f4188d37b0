/*
 * Entity key, field keys and code values of the material reference request bill. The codes A and B
 * in sourcetype point to a sales contract or a sales order, whose entity keys are listed at the
 * end.
 */
package kd.pmc.pmts.common.consts;

/**
 * 物料引用申请单
 */
public class MaterialReqListRefConst {

    /**
     * Entity key used to load or query this bill.
     */
    public static final String ENTITY = "pmts_materialreqlist";

    // 单据状态
    public static final String BILLSTATUS = "billstatus";
    // 项目引用
    public static final String PROJECT = "project";
    // 物料引用
    public static final String MATERIALPLAN = "materialplan";
    // 物料引用-数量
    public static final String QUANTITY = "quantity";
    // 物料引用-基准计量单位
    public static final String BASEUNIT = "baseunit";
    // 物料引用-需求类型
    public static final String REQUIRETYPEID = "requiretypeid";
    // 源头单据类型
    public static final String SOURCETYPE = "sourcetype";
    /**
     * Stored sourcetype codes: A means the source bill is a sales contract (SALCONTRACT_ENTITY), B
     * a sales order (SALORDER_ENTITY).
     */
    public static final String SOURCETYPE_CONTRACT = "A";
    public static final String SOURCETYPE_SALE = "B";
    // 源头单据编号
    public static final String SOURCEBILLNO = "sourcebillno";
    // 源头单据内码
    public static final String SOURCEBILLID = "sourcebillid";
    // 源头单据行号
    public static final String SOURCESEQ = "sourceseq";
    // 源头单据分录内码
    public static final String SOURCEENTRYID = "sourceentryid";
    // 发货类型
    public static final String SHIPTYPE = "shiptype";
    /**
     * The three stored values of the shiptype field; any other value matches none of them.
     */
    public static final String SHIPTYPE_SALE = "A";
    public static final String SHIPTYPE_PROJECT = "B";
    public static final String SHIPTYPE_NONE = "C";
    // 计划发货数量
    public static final String PLANSHIPQTY = "planshipqty";
    // 发货日期
    public static final String SHIPDATE = "shipdate";

    // 销售合同-实体编码
    public static final String SALCONTRACT_ENTITY = "conm_salcontract";
    // 销售订单-实体编码
    public static final String SALORDER_ENTITY = "sm_salorder";
}
