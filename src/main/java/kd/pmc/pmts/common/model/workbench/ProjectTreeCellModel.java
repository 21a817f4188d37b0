/*
 * One cell of a workbench tree row: its column position, the field it shows and the text shown.
 */
package kd.pmc.pmts.common.model.workbench;

import java.io.Serializable;

/**
 * <p>项目工作台树行数据单元MODEL</p>
 **/
public class ProjectTreeCellModel implements Serializable {

    private static final long serialVersionUID = 5082349169713251137L;

    /**
     * 列序号
     */
    private Integer colIndex;

    /**
     * 字段标识
     */
    private String fieldFlag;

    /**
     * 显示值
     */
    private String val;

    public Integer getColIndex() {
        return colIndex;
    }

    public void setColIndex(Integer colIndex) {
        this.colIndex = colIndex;
    }

    public String getFieldFlag() {
        return fieldFlag;
    }

    public void setFieldFlag(String fieldFlag) {
        this.fieldFlag = fieldFlag;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
