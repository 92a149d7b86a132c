/*
 * Supplies the rows for an exchange-rate sensitivity analysis report. It reads the source bill id,
 * org, currency and scenario from the query's custom parameters. It then builds an
 * ExRateSensitivityAnalysisModel for that bill and currency and returns the DataSet from the
 * model's analysis call.
 */
package kd.tmc.mrm.report.sensitivityanalysis;

import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.ReportQueryParam;
import kd.tmc.mrm.business.service.exrateopen.ExRateSensitivityAnalysisModel;

public class ExRateSensAnalReportListDataPlugin extends AbstractReportListDataPlugin {
	@Override
	public DataSet query(ReportQueryParam reportQueryParam, Object o) throws Throwable {
		Map<String, Object> customParam = reportQueryParam.getCustomParam();

		Object srcBillId = customParam.get("srcbillid");

		Object orgId = customParam.get("org");
		Long currencyId;
		// The currency id may arrive as an Integer or a Long, and both become a Long here; any
		// other type fails the cast.
		if(customParam.get("currency") instanceof Integer){
			currencyId = ((Integer) customParam.get("currency")).longValue();
		}else {
			currencyId = (Long) customParam.get("currency");
		}
		// Scenario must be present, because a null value throws when it is unboxed to int.
		int scenario = (int) customParam.get("scenario");
		ExRateSensitivityAnalysisModel model = new ExRateSensitivityAnalysisModel(srcBillId, currencyId);
		return model.analysis(orgId, currencyId, scenario, customParam);

	}
}
