/*
 * Holds one context-menu entry for a workbench tree row: its code, display name and whether it is
 * shown greyed out. It also carries a condition flag and filter list that @JsonIgnore keeps out of
 * JSON output.
 */
package kd.pmc.pmts.common.model.workbench;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import kd.bos.orm.query.QFilter;

/**
 * <p>项目工作台菜单MODEL</p>
 **/
public class ProjectTreeMenuModel implements Serializable {

    private static final long serialVersionUID = 930560745775720352L;

    /**
     * 菜单编码
     */
    private String cbNumber;

    /**
     * 菜单名称
     */
    private String cbName;

    /**
     * 是否置灰展示
     */
    private Boolean disabled = Boolean.FALSE;

    /**
     * 是否是有条件的
     */
    @JsonIgnore
    private Boolean isCondition = Boolean.FALSE;

    /**
     * 条件的过滤条件
     */
    @JsonIgnore
    private List<QFilter> qFilters;

    public String getCbNumber() {
        return cbNumber;
    }

    public void setCbNumber(String cbNumber) {
        this.cbNumber = cbNumber;
    }

    public String getCbName() {
        return cbName;
    }

    public void setCbName(String cbName) {
        this.cbName = cbName;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Defaults to FALSE, so an entry counts as unconditional unless a caller sets the flag.
     */
    public Boolean getIsCondition() {
        return isCondition;
    }

    public void setIsCondition(Boolean isCondition) {
        this.isCondition = isCondition;
    }

    public List<QFilter> getqFilters() {
        return qFilters;
    }

    public void setqFilters(List<QFilter> qFilters) {
        this.qFilters = qFilters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProjectTreeMenuModel that = (ProjectTreeMenuModel) o;
        // Only code, name and disabled are compared, so two entries that differ only in condition
        // flag or filters are equal.
        return Objects.equals(cbNumber, that.cbNumber) && Objects.equals(cbName, that.cbName) && Objects.equals(disabled, that.disabled);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, keeping equal entries in the same hash
        // bucket.
        return Objects.hash(cbNumber, cbName, disabled);
    }
}
