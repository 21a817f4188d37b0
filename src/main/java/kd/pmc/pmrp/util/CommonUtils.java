/*
 * Small helpers shared by the question and risk utilities: building a select list and trimming
 * decimals.
 */
package kd.pmc.pmrp.util;

import java.math.BigDecimal;

/**
 * @description 公共工具类
 */
public class CommonUtils {

    /**
     * 拼接查询字段
     *
     * @param fields 字段
     * @return 以逗号分隔的字段
     */
    public static String getSelects(String... fields) {
        return String.join(",", fields);
    }

    /**
     * 去掉小数末尾无用的零，例如 2.50 得到 2.5，100.00 得到 100
     *
     * @param value 数值
     * @return 数值
     */
    public static BigDecimal clearNoUseZeroForBigDecimal(BigDecimal value) {
        // toPlainString keeps 100 from becoming 1E+2 after the zeros are stripped.
        return new BigDecimal(value.stripTrailingZeros().toPlainString());
    }
}
