/*
 * Keys of the demand source entry in the project reference entity, with its source type codes A
 * for sales contract and B for sales order.
 */
package kd.pmc.pmts.common.consts;

/**
 * 项目引用实体
 */
public class ProjectRefConst {

    // 来源单据内码
    public static final String DEMANDSOURCEENTRY = "demandsourceentry";
    /**
     * Holds only the field key. Reaching it through the entry needs a path joined with a dot, such
     * as demandsourceentry.demandsourcebillid.
     */
    public static final String DEMANDSOURCEENTRY_DEMANDSOURCEBILLID = "demandsourcebillid";

    // 来源单据类型
    public static final String DEMANDSOURCEENTRY_DEMANDSOURCETYPE = "demandsourcetype";
    // 来源单据类型-销售合同
    public static final String DEMANDSOURCEENTRY_DEMANDSOURCETYPE_CONTRACT = "A";
    // 来源单据类型-销售订单
    public static final String DEMANDSOURCEENTRY_DEMANDSOURCETYPE_SALE = "B";

    // 来源单据编号
    public static final String DEMANDSOURCEENTRY_DEMANDBILLNO = "demandbillno";

}
