// Stand-in for the host platform.
package kd.bos.entity.report

import kd.bos.algo.DataSet

class ReportQueryParam {
    val customParam = HashMap<String, Any?>()
}

abstract class AbstractReportListDataPlugin {
    @Throws(Throwable::class)
    abstract fun query(param: ReportQueryParam, selectedObj: Any?): DataSet
}
