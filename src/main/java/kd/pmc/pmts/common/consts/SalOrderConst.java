/*
 * Field keys of the sales order entity. They are the same strings as in SalContractConst, so
 * shared code can read both bills and only the entity key differs.
 */
package kd.pmc.pmts.common.consts;

/**
 * 销售订单
 * 实体码：sm_salorder
 */
public class SalOrderConst {

    // 实体标识
    public final static String ENTITY = "sm_salorder";

    // 分录-基本信息【字段标识】
    public final static String ENTRY_BILL = "billentry";
    // 物料名称【字段标识】
    public final static String MATERIAL = "material";
    // 物料编码【字段标识】
    public final static String MATERIAL_MASTER_ID = "materialmasterid";
    // 含税单价【字段标识】
    public final static String PRICE_AND_TAX = "priceandtax";
    // 基准计量单位【字段标识】
    public final static String UNIT = "unit";
    // 含税执行金额【字段标识】
    public final static String AMOUNT_AND_TAX = "amountandtax";

    // 基本数量【字段标识】
    public final static String BASE_QTY = "baseqty";

    // 价税合计【字段标识】
    public final static String TOTAL_ALL_AMOUNT = "totalallamount";

    /**
     * A private constructor stops instances from being created, so the constants are used only
     * through the class name.
     */
    private SalOrderConst() {
    }
}
