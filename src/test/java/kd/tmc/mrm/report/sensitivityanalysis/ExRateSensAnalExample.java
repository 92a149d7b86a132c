/*
 * Drives the report form, its data plugin and the model on in-memory sample data, printing one
 * line per step for ExRateSensAnalExampleTest to match. main seeds the stub tables, opens the view
 * with the report's custom parameters and registers the form's listeners. It then feeds five
 * amount postbacks, opens the bill-type picker, runs the query and clicks the first row's bill
 * link. Later steps read the state that earlier ones left in the view and its model.
 */
package kd.tmc.mrm.report.sensitivityanalysis;

import java.math.BigDecimal;
import java.util.EventObject;
import java.util.List;

import kd.bos.bill.BillShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.IFormView;
import kd.bos.form.events.BeforeFieldPostBackEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.list.ListShowParameter;
import kd.bos.report.ReportList;
import kd.bos.servicehelper.QueryServiceHelper;

/** Plays the host on sample data, printing what each of the report's jobs gives. */
public class ExRateSensAnalExample {
    public static void main(String[] args) throws Throwable {
        // Of the three sources, only pay_bill is both enabled and of type exrate.
        QueryServiceHelper.TABLES.put("mrm_draft_datasource", List.of(
                record("enable", "1", "type", "exrate", "sourceBill.number", "pay_bill"),
                record("enable", "0", "type", "exrate", "sourceBill.number", "receipt_bill"),
                record("enable", "1", "type", "interest", "sourceBill.number", "loan_bill")));
        // All four exposures share source bill 7, currency 2 and rate 7.1; only 14 has org 2, and
        // only 13 has an amount above 5000.
        QueryServiceHelper.TABLES.put("mrm_exrate_draft_data", List.of(exposure(11, 1, "long", "1000"),
                exposure(12, 1, "short", "300"), exposure(13, 1, "long", "9000"), exposure(14, 2, "long", "500")));
        // The stub view builds its controls from the mrm_exrate_sensanal_rpt.properties resource,
        // which must name the maxAmount, minAmount, billType and reportlistap controls used below.
        IFormView view = new IFormView("mrm_exrate_sensanal_rpt");
        view.getFormShowParameter().getCustomParams().putAll(record("srcbillid", 7L, "org", 1L, "currency", 2, "scenario", 5));
        ExRateSensAnalRptForm form = new ExRateSensAnalRptForm();
        form.setView(view);
        // This must run before the picker and link clicks below, since those call listeners the
        // form sets on its controls here.
        form.registerListener(new EventObject(view));
        // Order matters because each bound is checked against the other as it stands: minAmount
        // 8000 crosses the accepted maxAmount 5000, the empty entry clears minAmount, and
        // maxAmount 50 then crosses minAmount 100.
        for (String entry : new String[]{"maxAmount=5000", "minAmount=8000", "minAmount=", "minAmount=100", "maxAmount=50"}) {
            // The limit 2 keeps the trailing empty string of "minAmount=", which a plain split
            // would drop, leaving no keyValue[1].
            String[] keyValue = entry.split("=", 2);
            BeforeFieldPostBackEvent event = new BeforeFieldPostBackEvent(view.getControl(keyValue[0]), keyValue[1]);
            form.beforeFieldPostBack(event);
            if (!event.isCancel()) {
                // Only a value the form did not cancel reaches the model, and empty text is stored
                // as null so that it clears the bound.
                view.getModel().put(keyValue[0], keyValue[1].isEmpty() ? null : new BigDecimal(keyValue[1]));
            }
            System.out.println(entry + (event.isCancel() ? " rejected" : " accepted"));
        }
        ListShowParameter picker = new ListShowParameter();
        view.<BasedataEdit>getControl("billType").getListener()
                .beforeF7Select(new BeforeF7SelectEvent(new IDataEntityProperty("billType"), picker));
        System.out.println("picker filter: " + picker.getListFilterParameter().getQFilters());
        ReportQueryParam param = new ReportQueryParam();
        form.beforeQuery(param);
        // A failed verification ends the run before any rows are printed.
        if (!form.verifyQuery(param)) {
            return;
        }
        var rows = new ExRateSensAnalReportListDataPlugin().query(param, null);
        for (Object[] row : rows) {
            System.out.println("row: " + row[0] + ", " + row[1] + ", " + row[2]);
        }
        // The row data nests the first result's primary key under bill.id; an empty result would
        // throw at rows.get(0).
        view.<ReportList>getControl("reportlistap").getListener()
                .hyperLinkClick(new HyperLinkClickEvent("bill", record("bill", record("id", rows.get(0)[0]))));
        // The stub view keeps the last parameter passed to showForm, and the cast expects a bill
        // to have been shown.
        BillShowParameter opened = (BillShowParameter) view.getShownForm();
        System.out.println("opened: " + opened.getFormId() + ", pk " + opened.getPkId() + ", " + opened.getStatus()
                + ", " + opened.getOpenStyle().getShowType());
    }

    private static DynamicObject exposure(long id, long org, String gapDirect, String amount) {
        return record("id", id, "srcbillid", 7L, "org", org, "currency", 2L, "gapdirect", gapDirect,
                "amount", new BigDecimal(amount), "exrate", new BigDecimal("7.1"));
    }

    /**
     * Takes alternating property names and values; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static DynamicObject record(Object... fieldsAndValues) {
        DynamicObject record = new DynamicObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            record.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return record;
    }
}
