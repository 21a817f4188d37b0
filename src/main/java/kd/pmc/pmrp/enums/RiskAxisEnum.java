/*
 * Axes of the risk matrix, named as the risk parameter set describes its x axis.
 */
package kd.pmc.pmrp.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * @description 风险矩阵坐标轴
 */
public enum RiskAxisEnum {

    /** 发生概率 */
    PROBABILITY("发生概率", "RiskAxisEnum_0");

    private final String name;
    private final String resId;

    RiskAxisEnum(String name, String resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return ResManager.loadKDString(name, resId, "mmc-pmts-common");
    }
}
