// Stand-in for the host platform.
package kd.bos.report.plugin

import java.util.EventObject
import kd.bos.entity.report.ReportQueryParam
import kd.bos.form.IFormView
import kd.bos.form.control.Control
import kd.bos.form.control.events.FilterContainerInitEvent

/**
 * Nothing here calls these hooks; the platform's form framework invokes them.
 */
abstract class AbstractReportFormPlugin {
    lateinit var view: IFormView
    val model get() = view.model
    fun getControl(key: String): Control = view.getControl(key)
    open fun registerListener(e: EventObject) {}
    open fun beforeBindData(e: EventObject) {}
    open fun beforeQuery(queryParam: ReportQueryParam) {}
    open fun verifyQuery(param: ReportQueryParam) = true
    protected open fun filterContainerInit(event: FilterContainerInitEvent, queryParam: ReportQueryParam) {}
}
