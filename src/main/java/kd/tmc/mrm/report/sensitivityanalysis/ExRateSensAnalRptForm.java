/*
 * Form plugin for the exchange-rate sensitivity report that registers the hyperlink and F7
 * listeners and keeps the min/max amount filter pair in order. Before each query it copies the
 * filter fields into the query's custom parameters and then adds the form's own show parameters.
 * Clicking a bill cell opens that bill read-only in a new tab. Bill type selection is limited to
 * the source bills of enabled exchange-rate data sources.
 */
package kd.tmc.mrm.report.sensitivityanalysis;

import java.math.BigDecimal;
import java.util.EventObject;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.FilterContainerInitEvent;
import kd.bos.form.events.BeforeFieldPostBackEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.report.plugin.AbstractReportFormPlugin;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

public class ExRateSensAnalRptForm extends AbstractReportFormPlugin implements HyperLinkClickListener, BeforeF7SelectListener  {
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        ((ReportList) this.getControl("reportlistap")).addHyperClickListener(this);
        // The billType field is cast to a base-data editor so that beforeFieldSelect-style
        // filtering in beforeF7Select runs for it.
        BasedataEdit billType = getView().getControl("billType");
        billType.addBeforeF7SelectListener(this);
    }

    @Override
    public void beforeBindData(EventObject e) {
      super.beforeBindData(e);

    }

    /**
     * Cancels a posted amount that would put minAmount above maxAmount, shows a tip and redraws
     * the field. The check is skipped when the other bound is empty. For example, posting 50 while
     * maxAmount is 30 is cancelled, while 30 against 30 passes.
     */
    public void beforeFieldPostBack (BeforeFieldPostBackEvent e){
        Control source = (Control)e.getSource();
        String key = source.getKey();
        if("minAmount".equalsIgnoreCase(key)){
            // An empty entry counts as zero, and a non-numeric string throws NumberFormatException
            // here.
            BigDecimal v = EmptyUtil.isEmpty(e.getValue()) ? BigDecimal.ZERO : new BigDecimal((String) e.getValue());
            BigDecimal maxAmount =(BigDecimal) this.getModel().getValue("maxAmount");
            if(!EmptyUtil.isAnyoneEmpty(v,maxAmount)){
                if(v.compareTo(maxAmount)>0){
                    this.getView().showTipNotification(ResManager.loadKDString("输入有误，左侧金额需小于等于右侧金额，请重新输入。","ExRateSensAnalRptForm_0",
                            "tmc-mrm-report"),2000);
                    // Redrawing the field from the model removes the rejected text still shown on
                    // screen.
                    this.getView().updateView(key);
                    e.setCancel(true);
                }
            }
        }
        // This is the mirror check for the upper bound: posting 10 while minAmount is 20 is
        // cancelled, and equal values pass.
        if("maxAmount".equalsIgnoreCase(key)){
            BigDecimal v = EmptyUtil.isEmpty(e.getValue()) ? BigDecimal.ZERO : new BigDecimal((String) e.getValue());
            BigDecimal minAmount =(BigDecimal) this.getModel().getValue("minAmount");
            if(!EmptyUtil.isAnyoneEmpty(v,minAmount)){
                if(v.compareTo(minAmount)<0){
                    this.getView().showTipNotification(ResManager.loadKDString("输入有误，右侧金额需大于等于左侧金额，请重新输入。","ExRateSensAnalRptForm_1",
                            "tmc-mrm-report"),2000);
                    this.getView().updateView(key);
                    e.setCancel(true);
                }
            }
        }
    }


    @Override
    public void beforeQuery(ReportQueryParam queryParam) {
        queryParam.getCustomParam().put("bizDataSource", this.getModel().getValue("bizDataSource"));
        queryParam.getCustomParam().put("billType", this.getModel().getValue("billType"));
        queryParam.getCustomParam().put("gapDirect", this.getModel().getValue("gapDirect"));
        queryParam.getCustomParam().put("startDate", this.getModel().getValue("startDate"));
        queryParam.getCustomParam().put("endDate", this.getModel().getValue("endDate"));
        queryParam.getCustomParam().put("minAmount", this.getModel().getValue("minAmount"));
        queryParam.getCustomParam().put("maxAmount", this.getModel().getValue("maxAmount"));
        // These are added last, so show parameters overwrite any filter entry with the same key;
        // this is where values such as org or scenario can reach the data plugin.
        queryParam.getCustomParam().putAll(this.getView().getFormShowParameter().getCustomParams());
    }

    @Override
    public boolean verifyQuery(ReportQueryParam param) {
        // There is no pre-query validation; amount ordering is enforced only when a field is
        // posted back.
        return true;
    }

    @Override
    protected void filterContainerInit(FilterContainerInitEvent contInitEvent, ReportQueryParam queryParam) {
        super.filterContainerInit(contInitEvent, queryParam);
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent evt) {
        // Only the bill column acts as a link, and the row's bill object supplies the primary key
        // for the opened form.
        if ("bill".equals(evt.getFieldName())) {
            BillShowParameter showParameter = new BillShowParameter();
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            showParameter.setStatus(OperationStatus.VIEW);
            showParameter.setPkId(evt.getRowData().getDynamicObject("bill").getPkValue());
            showParameter.setFormId("mrm_exrate_draft_data");
            getView().showForm(showParameter);
        }

    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent event) {
        String property = event.getProperty().getName();
        ListShowParameter showParameter = (ListShowParameter) event.getFormShowParameter();
        if("billType".equalsIgnoreCase(property)) {
            // only offer bill types configured as enabled exchange-rate data sources
            QFilter qFilter = new QFilter("enable", "=", "1");
            qFilter.and("type", "=", "exrate");
            // Each data-source row yields its source bill's number through the dotted field path.
            DynamicObjectCollection sourceBill = QueryServiceHelper.query("mrm_draft_datasource",
                    "sourceBill.number", qFilter.toArray());
            List<String> numbers = sourceBill.stream().map(e->e.getString("sourceBill.number")).collect(Collectors.toList());
            // The number filter is appended to the list's existing filters rather than replacing
            // them.
            showParameter.getListFilterParameter().getQFilters().add(new QFilter("number", "in", numbers));
        }
    }
}
