/*
 * Status of a project question, with the code stored on the question and its display name.
 */
package kd.pmc.pmrp.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * @description 问题状态
 */
public enum IssueStatusEnum {

    /** 待处理 */
    PENDING(1, "待处理", "IssueStatusEnum_0"),
    /** 处理中 */
    PROCESSING(2, "处理中", "IssueStatusEnum_1"),
    /** 已完成 */
    COMPLETE(3, "已完成", "IssueStatusEnum_2"),
    /** 已关闭 */
    CLOSE(4, "已关闭", "IssueStatusEnum_3");

    private final Integer number;
    private final String name;
    private final String resId;

    IssueStatusEnum(Integer number, String name, String resId) {
        this.number = number;
        this.name = name;
        this.resId = resId;
    }

    public Integer getNumber() {
        return number;
    }

    public String getName() {
        return ResManager.loadKDString(name, resId, "mmc-pmts-common");
    }
}
