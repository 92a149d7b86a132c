/*
 * Revalues the exchange-rate exposure rows of one source bill for a rate move of scenario percent.
 * analysis queries mrm_exrate_draft_data for the bill, org and currency, narrowed by each optional
 * condition in customParam that has a value. It gives one row per match: primary key, amount and
 * gain, with the gain negated where the gap direction is "short".
 */
package kd.tmc.mrm.business.service.exrateopen;

import java.math.BigDecimal;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

/** Revalues the exchange-rate exposures of one source bill under a rate scenario. */
public class ExRateSensitivityAnalysisModel {
    private final Object srcBillId;

    public ExRateSensitivityAnalysisModel(Object srcBillId, Long currencyId) {
        this.srcBillId = srcBillId;
    }

    /**
     * Rows of bill id, amount, and gain or loss for a rate move of scenario percent (negated for a short gap).
     */
    public DataSet analysis(Object orgId, Long currencyId, int scenario, Map<String, Object> customParam) {
        QFilter filter = new QFilter("srcbillid", "=", srcBillId).and("org", "=", orgId).and("currency", "=", currencyId);
        DynamicObject billType = (DynamicObject) customParam.get("billType");
        // Each entry is a property, an operator and a value, and each end of the date and amount
        // ranges is its own entry, so either bound can be given alone; a missing billType gives a
        // null value.
        Object[][] filters = {{"bizdatasource", "=", customParam.get("bizDataSource")},
                {"billtype", "=", billType == null ? null : billType.getPkValue()},
                {"gapdirect", "=", customParam.get("gapDirect")},
                {"bizdate", ">=", customParam.get("startDate")}, {"bizdate", "<=", customParam.get("endDate")},
                {"amount", ">=", customParam.get("minAmount")}, {"amount", "<=", customParam.get("maxAmount")}};
        for (Object[] condition : filters) {
            // A condition whose value EmptyUtil reports empty, such as a key absent from
            // customParam, is left out instead of being matched against null.
            if (!EmptyUtil.isEmpty(condition[2])) {
                filter.and((String) condition[0], (String) condition[1], condition[2]);
            }
        }
        DataSet rows = new DataSet();
        for (DynamicObject exposure : QueryServiceHelper.query("mrm_exrate_draft_data",
                "id,srcbillid,org,currency,bizdatasource,billtype,gapdirect,bizdate,amount,exrate", filter.toArray())) {
            BigDecimal amount = exposure.getBigDecimal("amount");
            // BigDecimal.valueOf(scenario, 2) is scenario / 100, so scenario 5 on amount 1000 at
            // rate 7.1 gives 1000 × 7.1 × 0.05 = 355.000, whose scale 3 is the sum of the three
            // scales.
            BigDecimal gain = amount.multiply(exposure.getBigDecimal("exrate")).multiply(BigDecimal.valueOf(scenario, 2));
            rows.add(new Object[]{exposure.getPkValue(), amount, "short".equals(exposure.getString("gapdirect")) ? gain.negate() : gain});
        }
        return rows;
    }
}
